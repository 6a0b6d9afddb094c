/*
 * Binds and releases the six views that MonthReportDtRevisionFragment declares with @BindView, on
 * top of whatever the base fragment binder handles. Binding happens in the InnerUnbinder
 * constructor, and clearing happens in unbind().
 */
package com.norvelio.zszt.ui.room;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MySwipeViewPager;

public class MonthReportDtRevisionFragment$$ViewBinder<T extends MonthReportDtRevisionFragment> extends MyBaseFragment$$ViewBinder<T> {
  /**
   * Doing the lookups in the unbinder's constructor means a single call both assigns the fields
   * and returns the object that can later clear them.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MonthReportDtRevisionFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The base binder runs first, so the base fragment's views are bound before this subclass's
      // fields.
      super(target, finder, source);

      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MySwipeViewPager.class);
      target.status_tag = finder.findRequiredViewAsType(source, R.id.status_tag, "field 'status_tag'", TextView.class);
      target.room_name = finder.findRequiredViewAsType(source, R.id.room_name, "field 'room_name'", TextView.class);
      target.last_report = finder.findRequiredViewAsType(source, R.id.last_report, "field 'last_report'", TextView.class);
      target.this_report = finder.findRequiredViewAsType(source, R.id.this_report, "field 'this_report'", TextView.class);
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabs'", XTabLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;

      // The target is captured before super.unbind() so this subclass's fields can still be nulled
      // after the base class has done its own release.
      super.unbind();

      target.viewPager = null;
      target.status_tag = null;
      target.room_name = null;
      target.last_report = null;
      target.this_report = null;
      target.tabs = null;
    }
  }
}
