/*
 * Binds the list view of WorkStatusSubRoomListFragment onto its listView field after the base
 * binder has bound the shared fragment views, and clears it again on unbind after the base
 * bindings are released.
 */
package com.norvelio.zszt.ui.room;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class WorkStatusSubRoomListFragment$$ViewBinder<T extends WorkStatusSubRoomListFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkStatusSubRoomListFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Required lookup: a layout without R.id.listview makes binding fail instead of leaving
      // listView null.
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();

      target.listView = null;
    }
  }
}
