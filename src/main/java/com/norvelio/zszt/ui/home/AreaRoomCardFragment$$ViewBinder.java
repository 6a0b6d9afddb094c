/*
 * Connects an AreaRoomCardFragment to its layout. The inner unbinder's constructor lets the base
 * binder bind its own views first. It then looks up the two flow layouts, the list view and the
 * all and submit views by id and stores them in the fragment's fields. Taps on all and submit go
 * through a debouncing listener to the fragment's onClickView, so near-simultaneous taps are
 * delivered once. unbind undoes this by clearing the fragment's fields and detaching both
 * listeners, and it expects one call per bind.
 */
package com.norvelio.zszt.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyFlowLayout;
import com.norvelio.zszt.util.views.MyListView;

public class AreaRoomCardFragment$$ViewBinder<T extends com.norvelio.zszt.ui.home.AreaRoomCardFragment>
  extends com.norvelio.zszt.MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AreaRoomCardFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept here so unbind can still detach the click listeners after the fragment's own fields
     * have been set to null.
     */
    private View allView;
    private View submitView;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      target.recentContainer = finder.findRequiredViewAsType(source, R.id.recent_room_container, "field 'recentContainer'", MyFlowLayout.class);
      target.serviceContainer = finder.findRequiredViewAsType(source, R.id.service_container, "field 'serviceContainer'", MyFlowLayout.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyListView.class);
      // findRequiredView throws when the id is absent, so a layout without all or submit fails at
      // bind time rather than on first use.
      View view = finder.findRequiredView(source, R.id.all, "field 'all' and method 'onClickView'");
      target.all = view;
      allView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClickView'");
      target.submit = view;
      submitView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override public void unbind() {
      // Held in a local so the fields below can still be cleared through it after the base
      // unbinder has run.
      T target = this.target;
      super.unbind();
      target.recentContainer = null;
      target.serviceContainer = null;
      target.listView = null;
      target.all = null;
      target.submit = null;

      allView.setOnClickListener(null);
      allView = null;
      submitView.setOnClickListener(null);
      submitView = null;
    }
  }
}
