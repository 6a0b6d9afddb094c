/*
 * Binds the option fragment's single ImageView for ButterKnife. After the base binder runs, the
 * view with id img is looked up as an ImageView and stored in imageView, and unbind clears that
 * field after the base unbinding. A layout without img fails as soon as bind runs.
 */
package com.norvelio.zszt.ui.room;

import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class WorkOrderOptionFragment$$ViewBinder<T extends WorkOrderOptionFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderOptionFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.imageView = finder.findRequiredViewAsType(source, R.id.img, "field 'imageView'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      super.unbind();

      target.imageView = null;
    }
  }
}
