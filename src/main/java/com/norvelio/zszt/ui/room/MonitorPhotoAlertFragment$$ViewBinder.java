/*
 * Binds the alert fragment's two date labels and its expandable list, and sends clicks on either
 * label to the fragment's onClickView. The two clickable views are also kept in fields of the
 * unbinder. On unbind the fragment's fields are cleared first, then the listeners are removed from
 * the saved views.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class MonitorPhotoAlertFragment$$ViewBinder<T extends MonitorPhotoAlertFragment> extends MyBaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MonitorPhotoAlertFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
        private View timeStartView;
        private View timeEndView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            super(target, finder, source);
            View view;
            // One found view is both cast into the timeStart field and given the click listener,
            // so the error description names the field and the method.
            view = finder.findRequiredView(source, R.id.time_start, "field 'timeStart' and method 'onClickView'");
            target.timeStart = finder.castView(view, R.id.time_start, "field 'timeStart'");
            timeStartView = view;
            // The debouncing listener ignores further clicks until the current one has been
            // handled, so a quick double tap opens a single date picker.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickView(p0);
                }
            });
            // Same steps for the end label: bind the field, keep the view, route clicks to
            // onClickView.
            view = finder.findRequiredView(source, R.id.time_end, "field 'timeEnd' and method 'onClickView'");
            target.timeEnd = finder.castView(view, R.id.time_end, "field 'timeEnd'");
            timeEndView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClickView(p0);
                }
            });
            // The list needs no listener, so the typed lookup alone is enough.
            target.expandableListView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
        }

        @Override
        public void unbind() {
            // Held before super.unbind(), so the fields can still be cleared if the base drops its
            // reference.
            T target = this.target;
            super.unbind();
            target.timeStart = null;
            target.timeEnd = null;
            target.expandableListView = null;

            // Removing the listeners stops the saved views from calling into the fragment after
            // unbind; the view references are then dropped.
            timeStartView.setOnClickListener(null);
            timeStartView = null;
            timeEndView.setOnClickListener(null);
            timeEndView = null;
        }

    }
}
