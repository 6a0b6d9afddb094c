/*
 * Binds the four rating bars, the comment edit text and the submit view of the rating fragment,
 * and routes submit clicks to target.onClickView. Unbinding clears the fields and removes the
 * click listener from the submit view held in view2131689665, so that listener's hold on the
 * target is released.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class RatingWorkOrderFragment$$ViewBinder<T extends com.norvelio.zszt.ui.room.RatingWorkOrderFragment>
    extends com.norvelio.zszt.MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.room.RatingWorkOrderFragment>
      extends com.norvelio.zszt.MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * This is kept apart from target.submit so unbind can still detach the listener after that
     * field has been nulled.
     */
    private View view2131689665;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.zt = finder.findRequiredViewAsType(source, R.id.ratingBar_zt, "field 'zt'", RatingBar.class);
      target.zl = finder.findRequiredViewAsType(source, R.id.ratingBar_zl, "field 'zl'", RatingBar.class);
      target.xl = finder.findRequiredViewAsType(source, R.id.ratingBar_xl, "field 'xl'", RatingBar.class);
      target.td = finder.findRequiredViewAsType(source, R.id.ratingBar_td, "field 'td'", RatingBar.class);
      target.py = finder.findRequiredViewAsType(source, R.id.edit_py, "field 'py'", EditText.class);
      view2131689665 = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickView'");
      target.submit = view2131689665;
      ((View) view2131689665).setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      target.zt = null;
      target.zl = null;
      target.xl = null;
      target.td = null;
      target.py = null;
      target.submit = null;

      // The listener is removed before the reference is dropped; after this the view no longer
      // calls back into the target.
      view2131689665.setOnClickListener(null);
      view2131689665 = null;
    }
  }
}
