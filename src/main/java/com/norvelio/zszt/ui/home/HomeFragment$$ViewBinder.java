/*
 * Binds HomeFragment's pager and tab strip on top of the base fragment's bindings, and releases
 * them again on unbind. bind hands the work to InnerUnbinder: its constructor runs the base
 * bindings first, then looks up both views as required views of the stated types. unbind lets the
 * base class release its part before nulling these two fields.
 */
package com.norvelio.zszt.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MySwipeViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class HomeFragment$$ViewBinder<T extends HomeFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", MySwipeViewPager.class);
      target.tabs = finder.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SmartTabLayout.class);
    }

    @Override public void unbind() {
      // The target is held in a local so the two fields below are cleared on this same object,
      // whatever super.unbind() does to this.target.
      T target = this.target;

      super.unbind();

      target.viewPager = null;
      target.tabs = null;
    }
  }
}
