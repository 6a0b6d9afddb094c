/*
 * Binds MonthReportDetailFragment's pager, status label and tab strip after the parent binder's
 * own fields, and nulls them on unbind. bind returns an InnerUnbinder whose constructor performs
 * the lookups in the source view, so that object both completes binding and is the handle used to
 * release the views later.
 */
package com.norvelio.zszt.ui.room;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MySwipeViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class MonthReportDetailFragment$$ViewBinder<T extends MonthReportDetailFragment> extends MyBaseFragment$$ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MonthReportDetailFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T>
    {

        protected InnerUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            // Each required lookup fails with an error naming the field description when the id is
            // absent, instead of leaving the field null.
            target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MySwipeViewPager.class);
            target.status_tag = finder.findRequiredViewAsType(source, R.id.status_tag, "field 'status_tag'", TextView.class);
            target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SmartTabLayout.class);

        }

        @Override
        public void unbind() {
            T target = this.target;
            super.unbind();
            // Clearing the fields keeps the fragment from referencing the released views.
            target.viewPager = null;
            target.status_tag = null;
            target.tabs = null;

        }
    }
}
