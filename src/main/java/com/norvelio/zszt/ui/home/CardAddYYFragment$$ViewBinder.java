/*
 * Binds the fragment's three CardLayout fields, khtj, sbtj and yygk, from its layout with
 * required, type-checked lookups, and sets all three to null again in unbind after the base
 * unbinder runs.
 */
package com.norvelio.zszt.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.CardLayout;

public class CardAddYYFragment$$ViewBinder<T extends CardAddYYFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardAddYYFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.khtj = finder.findRequiredViewAsType(source, R.id.khtj, "field 'khtj'", CardLayout.class);
      target.sbtj = finder.findRequiredViewAsType(source, R.id.sbtj, "field 'sbtj'", CardLayout.class);
      target.yygk = finder.findRequiredViewAsType(source, R.id.yygk, "field 'yygk'", CardLayout.class);
    }

    @Override
    public void unbind() {
      // The target is captured before super.unbind() so the same object's fields are cleared
      // afterwards.
      T target = (T) this.target;
      super.unbind();
      target.khtj = null;
      target.sbtj = null;
      target.yygk = null;

    }
  }
}
