/*
 * Binds the tab strip and view pager of the report activity after the base activity binder has
 * run. unbind nulls both fields after the base unbind. Neither view gets a listener, so this
 * binder keeps no view references of its own.
 */
package com.norvelio.zszt.ui.room;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.norvelio.zszt.MyBaseActivity$$ViewBinder;
import com.norvelio.zszt.R;

public class RoomReportActivity$$ViewBinder<T extends RoomReportActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RoomReportActivity> extends MyBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // findRequiredViewAsType fails when the view is missing or is not of the given class.
      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override public void unbind() {
      T target = this.target;
      super.unbind();

      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
