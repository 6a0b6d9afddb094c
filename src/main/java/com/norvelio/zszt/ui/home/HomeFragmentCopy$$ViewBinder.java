/*
 * Binds HomeFragmentCopy's RadioGroup and ViewPager on top of the base fragment's bindings, and
 * releases them on unbind. bind creates InnerUnbinder, whose constructor runs the base bindings
 * first and then looks up both views as required views of the stated types. unbind lets the base
 * class release its part before nulling these two fields.
 */
package com.norvelio.zszt.ui.home;

import android.support.v4.view.ViewPager;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class HomeFragmentCopy$$ViewBinder<T extends HomeFragmentCopy> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeFragmentCopy> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.radioGroup = finder.findRequiredViewAsType(source, R.id.group, "field 'radioGroup'", RadioGroup.class);
      target.viewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override public void unbind() {
      // The target is held in a local so both fields below are cleared on this same object,
      // whatever super.unbind() does to this.target.
      T target = this.target;

      super.unbind();

      target.radioGroup = null;
      target.viewPager = null;
    }
  }
}
