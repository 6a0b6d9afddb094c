/*
 * Binds a CardAddFWSubFragment's single CardLayout field to the view with id fwxx after the base
 * binder's views. The lookup throws at bind time if the view is missing or of another type, and
 * unbind sets the field back to null.
 */
package com.norvelio.zszt.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.CardLayout;

public class CardAddFWSubFragment$$ViewBinder<T extends com.norvelio.zszt.ui.home.CardAddFWSubFragment>
  extends com.norvelio.zszt.MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardAddFWSubFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      target.fwxx = finder.findRequiredViewAsType(source, R.id.fwxx, "field 'fwxx'", CardLayout.class);
    }

    @Override public void unbind() {
      // A local copy lets the field be cleared after the base unbinder runs.
      T target = this.target;
      super.unbind();
      target.fwxx = null;

    }
  }
}
