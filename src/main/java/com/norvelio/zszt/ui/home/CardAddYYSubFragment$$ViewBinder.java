/*
 * Binds the fragment's single yyxx CardLayout with a required, type-checked lookup and sets the
 * field to null in unbind after the base unbinder runs.
 */
package com.norvelio.zszt.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.CardLayout;

public class CardAddYYSubFragment$$ViewBinder<T extends CardAddYYSubFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardAddYYSubFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.yyxx = finder.findRequiredViewAsType(source, R.id.yyxx, "field 'yyxx'", CardLayout.class);
    }

    @Override
    public void unbind() {
      // The target is read before super.unbind() so its field can still be cleared afterwards.
      T target = (T) this.target;
      super.unbind();
      target.yyxx = null;

    }
  }
}
