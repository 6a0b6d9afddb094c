/*
 * Attaches the photo image view and the name, status and time text views of the photo detail
 * fragment after the base binder's views, and nulls them on unbind. The image field is named
 * imageView but is looked up by the photo id.
 */
package com.norvelio.zszt.ui.room;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class PhotoDetailFragment$$ViewBinder<T extends com.norvelio.zszt.ui.room.PhotoDetailFragment>
    extends com.norvelio.zszt.MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.room.PhotoDetailFragment>
      extends com.norvelio.zszt.MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each typed lookup fails if the id is absent or the view is not of the given class; for
      // example, R.id.photo must be an ImageView.
      target.imageView = finder.findRequiredViewAsType(source, R.id.photo, "field 'imageView'", ImageView.class);
      target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
      target.status = finder.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
      target.time = finder.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override public void unbind() {
      // The target is read into a local first so its fields can still be cleared once
      // super.unbind() has returned.
      T target = this.target;

      super.unbind();

      target.imageView = null;
      target.name = null;
      target.status = null;
      target.time = null;
    }
  }
}
