/*
 * Binds MonitorPhotoWallFragment's single expandable list through ButterKnife, after the base
 * binder's fields, and unbind clears it again. No click listeners are attached here.
 */
package com.norvelio.zszt.ui.room;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class MonitorPhotoWallFragment$$ViewBinder<T extends MonitorPhotoWallFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MonitorPhotoWallFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.expandableListView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
      // Read before super.unbind(), so clearing the field does not depend on what the base class
      // does with its reference.
      T target = this.target;
      super.unbind();
      target.expandableListView = null;

    }
  }
}
