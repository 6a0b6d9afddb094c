/*
 * Binds and releases the two views of WorkOrderReportFragment2 on top of the base fragment binder.
 * The InnerUnbinder constructor lets the parent bind first, then looks up the list view and hint
 * layout by id into the target's fields; unbind lets the parent release first, then nulls both
 * fields.
 */
package com.norvelio.zszt.ui.room;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshListView;

public class WorkOrderReportFragment2$$ViewBinder<T extends WorkOrderReportFragment2> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderReportFragment2> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // findRequiredViewAsType fails if the id is missing from source or has another type; the
      // quoted text names the field in that error.
      target.listView = finder.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyRefreshListView.class);
      target.hintLayout = finder.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // The target is captured before super.unbind() so the two fields can still be cleared if the
      // parent drops its own reference.
      T target = (T) this.target;
      super.unbind();

      target.listView = null;
      target.hintLayout = null;
    }
  }
}
