/*
 * Binds the person and tool text views of the work-order claim fragment onto its fields, on top of
 * the views bound by the base fragment binder, and nulls them again on unbind; binding happens as
 * soon as bind creates the InnerUnbinder.
 */
package com.norvelio.zszt.ui.room;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class ObtainWorkOrderFragment$$ViewBinder<T extends com.norvelio.zszt.ui.room.ObtainWorkOrderFragment>
    extends com.norvelio.zszt.MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.room.ObtainWorkOrderFragment>
      extends com.norvelio.zszt.MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup fails with the quoted field description if the layout lacks the id or the view
      // is not a TextView.
      target.person = finder.findRequiredViewAsType(source, R.id.person, "field 'person'", TextView.class);
      target.tool = finder.findRequiredViewAsType(source, R.id.tool, "field 'tool'", TextView.class);
    }

    @Override public void unbind() {
      // The target is kept in a local so its fields can still be cleared after super.unbind() has
      // run.
      T target = this.target;

      super.unbind();

      target.person = null;
      target.tool = null;
    }
  }
}
