/*
 * Butter Knife binding for RoomListFragment: the constructor runs the base binding, then finds the
 * refresh layout, list view and the area and status text views, and gives each text view a
 * debouncing click listener that calls the fragment's onClickView. The two clickable views are
 * also kept in this unbinder, so unbind can detach their listeners after it has run the base
 * unbind and nulled the fragment's fields.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshLayout;

public class RoomListFragment$$ViewBinder<T extends com.norvelio.zszt.ui.room.RoomListFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RoomListFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.room.RoomListFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept apart from the fragment's field so the listener can still be removed after that field
     * is set to null.
     */
    private View textviewAreaView;

    private View textviewStatusView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.myRefreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'myRefreshLayout'", MyRefreshLayout.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
      View view;
      // Looked up once and then cast, because the same view serves both the field and the click
      // binding.
      view = finder.findRequiredView(source, R.id.textview_area, "field 'textview_area' and method 'onClickView'");
      target.textview_area = (TextView) finder.castView(view, R.id.textview_area, "field 'textview_area'");
      textviewAreaView = view;
      // Butter Knife's debouncing listener drops clicks on any debounced view until its posted
      // re-enable runs, so a quick double tap reaches onClickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textview_status, "field 'textview_status' and method 'onClickView'");
      target.textview_status = (TextView) finder.castView(view, R.id.textview_status, "field 'textview_status'");
      textviewStatusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = (T) this.target;

      super.unbind();

      target.myRefreshLayout = null;
      target.listView = null;
      target.textview_area = null;
      target.textview_status = null;

      textviewAreaView.setOnClickListener(null);
      textviewAreaView = null;
      textviewStatusView.setOnClickListener(null);
      textviewStatusView = null;
    }
  }
}
