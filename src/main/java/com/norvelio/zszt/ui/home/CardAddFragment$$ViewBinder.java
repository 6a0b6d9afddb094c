/*
 * Binds the card-adding fragment's views after the base binder has bound its own. Each view is
 * looked up by id and stored in the fragment's fields. Clicks on the add and convert views go to
 * the fragment's onClickView through debouncing listeners. The unbinder keeps its own references
 * to those two clickable views, so unbind can still detach their listeners after it has nulled the
 * fragment fields.
 */
package com.norvelio.zszt.ui.home;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MySwipeViewPager;
import com.norvelio.zszt.util.views.SelectLayout;

public class CardAddFragment$$ViewBinder<T extends CardAddFragment> extends MyBaseFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // All lookups happen in the unbinder's constructor, so the returned object is both the
        // result of binding and the only way to undo it.
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends CardAddFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
        /**
         * Kept apart from target.cardAdd because unbind nulls the fragment field before it removes
         * this view's listener.
         */
        private View cardAddView;
        private View convertView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            // The base binder runs first, so its fields are set before any of this fragment's
            // lookups can fail.
            super(target, finder, source);

            // findRequiredViewAsType fails when the id is missing from the layout or has another
            // type. The string only names the field in that failure message.
            target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MySwipeViewPager.class);
            View view;
            view = finder.findRequiredView(source, R.id.card_add, "field 'cardAdd' and method 'onClickView'");
            target.cardAdd = view;
            cardAddView = view;
            // The debouncing listener drops rapid repeat clicks before doClick forwards the view
            // to the fragment.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickView(p0);
                }
            });
            target.selectLayout = finder.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", SelectLayout.class);
            view = finder.findRequiredView(source, R.id.convert, "field 'convert' and method 'onClickView'");
            target.convert = view;
            convertView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickView(p0);
                }
            });
            target.cardCount = finder.findRequiredViewAsType(source, R.id.card_add_count, "field 'cardCount'", TextView.class);
        }

        @Override
        public void unbind() {
            // The fragment is read into a local before the base unbind runs, so the fields below
            // are cleared on that same fragment.
            T target = this.target;
            super.unbind();
            target.tabLayout = null;
            target.viewPager = null;
            target.cardAdd = null;
            target.selectLayout = null;
            target.convert = null;
            target.cardCount = null;
            // Removing the listeners drops the anonymous listeners' hold on the fragment once it
            // is unbound.
            cardAddView.setOnClickListener(null);
            cardAddView = null;
            convertView.setOnClickListener(null);
            convertView = null;
        }
    }
}
