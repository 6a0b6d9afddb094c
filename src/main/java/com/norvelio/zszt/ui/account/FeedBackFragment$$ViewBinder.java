/*
 * Binds FeedBackFragment's suggestion and phone EditTexts after the base class's views and nulls
 * both on unbind. Neither view gets a click listener.
 */
package com.norvelio.zszt.ui.account;

import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class FeedBackFragment$$ViewBinder<T extends FeedBackFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FeedBackFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Both lookups throw if the view is missing or is not an EditText, so the layout has to
      // contain both ids.
      target.suggestion = finder.findRequiredViewAsType(source, R.id.suggestion, "field 'suggestion'", EditText.class);
      target.phone = finder.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      target.suggestion = null;
      target.phone = null;
    }
  }
}
