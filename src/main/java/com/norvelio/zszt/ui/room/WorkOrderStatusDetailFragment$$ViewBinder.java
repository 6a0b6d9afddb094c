/*
 * Binds WorkOrderStatusDetailFragment's refresh list view from the R.id.listview view after the
 * base fragment binder has bound its own views, and nulls that field after the base unbinds.
 */
package com.norvelio.zszt.ui.room;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshListView;

public class WorkOrderStatusDetailFragment$$ViewBinder<T extends WorkOrderStatusDetailFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderStatusDetailFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyRefreshListView.class);
    }

    @Override
    public void unbind() {
      // Captured before super.unbind() so the field can still be cleared if the parent drops its
      // reference.
      T target = (T) this.target;
      super.unbind();

      target.listView = null;
    }
  }
}
