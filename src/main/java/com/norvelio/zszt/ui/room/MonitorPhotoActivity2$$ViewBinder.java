/*
 * Binds the tab layout and view pager of MonitorPhotoActivity2 after the base activity binder has
 * bound its own fields, and clears both on unbind.
 */
package com.norvelio.zszt.ui.room;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseActivity$$ViewBinder;
import com.norvelio.zszt.R;

public class MonitorPhotoActivity2$$ViewBinder<T extends MonitorPhotoActivity2> extends MyBaseActivity$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MonitorPhotoActivity2> extends MyBaseActivity$$ViewBinder.InnerUnbinder<T> {

        protected InnerUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);
            // Each lookup throws, with its field description, when the id is missing or the view
            // has another type, so onInitView can use both fields without null checks.
            target.tablayout = finder.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
            target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        }

        @Override
        public void unbind() {
            // Taken before super.unbind(), so both fields can still be cleared even if the base
            // drops its target reference.
            T target = this.target;
            super.unbind();
            target.tablayout = null;
            target.viewPager = null;
        }

    }
}
