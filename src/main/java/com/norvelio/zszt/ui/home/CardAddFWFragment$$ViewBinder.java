/*
 * Binds a CardAddFWFragment's three CardLayout fields to the views with ids gdcl, gzap and gzmx
 * after the base binder has bound its own, and sets them to null again in unbind. Each lookup
 * throws at bind time if the view is missing or is not a CardLayout.
 */
package com.norvelio.zszt.ui.home;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.CardLayout;

public class CardAddFWFragment$$ViewBinder<T extends com.norvelio.zszt.ui.home.CardAddFWFragment>
  extends com.norvelio.zszt.MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CardAddFWFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      target.gdcl = finder.findRequiredViewAsType(source, R.id.gdcl, "field 'gdcl'", CardLayout.class);
      target.gzap = finder.findRequiredViewAsType(source, R.id.gzap, "field 'gzap'", CardLayout.class);
      target.gzmx = finder.findRequiredViewAsType(source, R.id.gzmx, "field 'gzmx'", CardLayout.class);
    }

    @Override public void unbind() {
      // Held in a local so the fields can still be cleared after the base unbinder has run.
      T target = this.target;
      super.unbind();
      target.gdcl = null;
      target.gzap = null;
      target.gzmx = null;

    }
  }
}
