/*
 * Connects ShowPhotoActivity's single image view to its img field, on top of the bindings done by
 * the base activity's binder, and removes that connection again on unbind.
 */
package com.norvelio.zszt.ui.message;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseActivity$$ViewBinder;
import com.norvelio.zszt.R;

public class ShowPhotoActivity$$ViewBinder<T extends ShowPhotoActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShowPhotoActivity> extends MyBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.img = finder.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    }

    @Override public void unbind() {
      // The target is saved to a local before the base unbind runs, so img can still be cleared
      // afterwards.
      T target = this.target;

      super.unbind();

      target.img = null;
    }
  }
}
