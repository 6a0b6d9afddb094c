/*
 * Binds ContactFragment's phone EditText after the base class's views and nulls it again on
 * unbind. No click listeners are set, so none need removing.
 */
package com.norvelio.zszt.ui.account;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class ContactFragment$$ViewBinder<T extends ContactFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ContactFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Throws at bind time if the layout has no phone view or if that view is not an EditText.
      target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      target.phone = null;
    }
  }
}
