/*
 * Binds the rating screen's rating bar, comment field and submit view after the base activity
 * binder has run. It routes submit clicks to onClickView through a debouncing listener. unbind
 * nulls those fields and detaches the click listener, so the views stop referring back to the
 * activity.
 */
package com.norvelio.zszt.ui.message;

import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseActivity$$ViewBinder;
import com.norvelio.zszt.R;

public class RatingWorkOrderActivity$$ViewBinder<T extends com.norvelio.zszt.ui.message.RatingWorkOrderActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.message.RatingWorkOrderActivity> extends MyBaseActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept apart from target.submit so unbind can still remove the click listener after that field
     * has been set to null.
     */
    private View submitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.zt = finder.findRequiredViewAsType(source, R.id.ratingBar_zt, "field 'zt'", RatingBar.class);
      target.py = finder.findRequiredViewAsType(source, R.id.edit_py, "field 'py'", EditText.class);
      View view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickView'");
      target.submit = view;
      submitView = view;
      // The debouncing listener ignores a click that arrives before the previous one has been
      // reset, so a quick double tap calls onClickView once rather than sending two submissions.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();
      target.zt = null;
      target.py = null;
      target.submit = null;

      submitView.setOnClickListener(null);
      submitView = null;
    }
  }
}
