/*
 * Binds the two views RoomWorkOrderFragment needs, the refreshing list and the empty-state hint
 * layout, by resource id after the base fragment binder has bound its own views. unbind lets the
 * base class release its part first and then nulls both fields.
 */
package com.norvelio.zszt.ui.room;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshListView;

public class RoomWorkOrderFragment$$ViewBinder<T extends RoomWorkOrderFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RoomWorkOrderFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyRefreshListView.class);
      target.hintLayout = finder.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // The target is read into a local before super.unbind() runs, so the two fields below are
      // cleared on the same object the base binder released.
      T target = this.target;

      super.unbind();

      target.listView = null;
      target.hintLayout = null;
    }
  }
}
