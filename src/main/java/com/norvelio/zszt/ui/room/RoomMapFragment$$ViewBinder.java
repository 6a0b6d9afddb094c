/*
 * Binds the map fragment's views by id and sends their clicks back to the fragment. The
 * constructor first lets the base fragment binder run. It then looks up the area label, the status
 * label, the map and the location button, and stores each one in the target's field. The three
 * clickable views each get a debouncing listener that calls onClickView. The binder keeps its own
 * references to those three views, so unbind can null the target's fields and also detach the
 * listeners.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.amap.api.maps2d.MapView;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class RoomMapFragment$$ViewBinder<T extends RoomMapFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RoomMapFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Held only so unbind can remove the click listener. The target's own field holds the same
     * view, cast to TextView.
     */
    private View textViewAreaView;
    private View textViewStatusView;
    private View locationView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // findRequiredView fails when the id is absent from the layout. The description string names
      // the field and the method in that failure message.
      view = finder.findRequiredView(source, R.id.textview_area, "field 'textview_area' and method 'onClickView'");
      target.textview_area = finder.castView(view, R.id.textview_area, "field 'textview_area'");
      textViewAreaView = view;
      // The debouncing listener ignores extra taps until the next frame, so a quick double tap
      // calls onClickView once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.textview_status, "field 'textview_status' and method 'onClickView'");
      target.textview_status = finder.castView(view, R.id.textview_status, "field 'textview_status'");
      textViewStatusView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // The map gets no click binding, so the binder keeps no reference of its own for it.
      target.mapView = finder.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
      view = finder.findRequiredView(source, R.id.location, "field 'location' and method 'onClickView'");
      target.location = view;
      locationView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override public void unbind() {
      // The target is copied into a local before super.unbind runs, and the field clearing below
      // works on that copy.
      T target = this.target;
      super.unbind();

      target.textview_area = null;
      target.textview_status = null;
      target.mapView = null;
      target.location = null;

      // Each listener is detached before the reference is dropped, so the views stop calling back
      // into the fragment.
      textViewAreaView.setOnClickListener(null);
      textViewAreaView = null;
      textViewStatusView.setOnClickListener(null);
      textViewStatusView = null;
      locationView.setOnClickListener(null);
      locationView = null;
    }
  }
}
