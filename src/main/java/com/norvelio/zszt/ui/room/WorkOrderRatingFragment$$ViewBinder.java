/*
 * Binds the rating fragment's four RatingBar fields and one TextView field on top of whatever the
 * base binder binds, and clears them again on unbind. bind returns an InnerUnbinder whose
 * constructor does every lookup, so the fields are set by the time bind returns.
 */
package com.norvelio.zszt.ui.room;

import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class WorkOrderRatingFragment$$ViewBinder<T extends WorkOrderRatingFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderRatingFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup is required, so Butterknife throws if the id is missing or the view has
      // another type; the quoted text names the field in that error.
      target.zt = finder.findRequiredViewAsType(source, R.id.ratingBar_zt, "field 'zt'", RatingBar.class);
      target.zl = finder.findRequiredViewAsType(source, R.id.ratingBar_zl, "field 'zl'", RatingBar.class);
      target.xl = finder.findRequiredViewAsType(source, R.id.ratingBar_xl, "field 'xl'", RatingBar.class);
      target.td = finder.findRequiredViewAsType(source, R.id.ratingBar_td, "field 'td'", RatingBar.class);
      target.py = finder.findRequiredViewAsType(source, R.id.textView_py, "field 'py'", TextView.class);
    }

    @Override public void unbind() {
      // The target is read into a local before delegating, and only the five fields set here are
      // nulled after the base unbinder runs.
      T target = this.target;

      super.unbind();

      target.zt = null;
      target.zl = null;
      target.xl = null;
      target.td = null;
      target.py = null;
    }
  }
}
