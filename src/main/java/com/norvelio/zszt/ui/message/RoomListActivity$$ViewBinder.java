/*
 * Binds the room list view and its hint layout after the base activity binder has bound its own
 * views, and nulls both fields on unbind. Each lookup throws if its id is missing or the view has
 * the wrong type, so the activity can use these fields without null checks once bound.
 */
package com.norvelio.zszt.ui.message;

import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseActivity$$ViewBinder;
import com.norvelio.zszt.R;

public class RoomListActivity$$ViewBinder<T extends com.norvelio.zszt.ui.message.RoomListActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.message.RoomListActivity> extends MyBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Required lookup of the list that RoomListActivity fills with matching rooms.
      target.roomLv = finder.findRequiredViewAsType(source, R.id.roomLv, "field 'roomLv'", ListView.class);
      // Required lookup of the layout that the activity passes to roomLv as its empty view.
      target.hintLayout = finder.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();
      target.roomLv = null;
      target.hintLayout = null;

    }
  }
}
