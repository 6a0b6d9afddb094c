/*
 * Binds RoomWorkStatusFragment's tab strip and pager by resource id on top of the base fragment
 * binder's bindings. On unbind the base class releases its part first and then both fields are set
 * to null. A missing view or one of the wrong type is reported under the field name passed to each
 * lookup.
 */
package com.norvelio.zszt.ui.room;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.androidkun.xtablayout.XTabLayout;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class RoomWorkStatusFragment$$ViewBinder<T extends RoomWorkStatusFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RoomWorkStatusFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.tabLayout = finder.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
      // The target is kept in a local before super.unbind() so the nulling below acts on the same
      // object.
      T target = this.target;

      super.unbind();

      target.tabLayout = null;
      target.viewPager = null;
    }
  }
}
