/*
 * Binds the fragment's filter labels, list, create button and empty-state layout to views found in
 * a given source, and routes clicks on the three filter labels and the create button to the
 * fragment's onClickView through debouncing listeners. bind does all the work in the InnerUnbinder
 * constructor. That constructor lets the parent binder bind the base fragment's views first, then
 * looks up each view here by id, raising an error if one is missing. unbind reverses this: it
 * clears the fragment's view fields and removes every listener it set.
 */
package com.norvelio.zszt.ui.message;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshListView;

public class MessageWorkOrderFragment$$ViewBinder<T extends MessageWorkOrderFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned object is what the caller keeps in order to undo the binding later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageWorkOrderFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Holds the bound view so unbind can remove the listener attached in the constructor; the next
     * three fields do the same for the other clickable views.
     */
    private View view2131689766;

    private View view2131689655;

    private View view2131689908;

    private View view2131689909;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      // The description string only appears in the error raised when this id is not found in the
      // source.
      view = finder.findRequiredView(source, R.id.date, "field 'date' and method 'onClickView'");
      target.date = finder.castView(view, R.id.date, "field 'date'");
      view2131689766 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.status, "field 'status' and method 'onClickView'");
      target.status = finder.castView(view, R.id.status, "field 'status'");
      view2131689655 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.appointStatus, "field 'appointStatus' and method 'onClickView'");
      target.appointStatus = finder.castView(view, R.id.appointStatus, "field 'appointStatus'");
      view2131689908 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // listView and hintLayout get no listener, so no view is kept for them.
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyRefreshListView.class);
      view = finder.findRequiredView(source, R.id.add_order, "field 'addOrder' and method 'onClickView'");
      target.addOrder = view;
      view2131689909 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.hintLayout = finder.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      // Read into a local before super.unbind() so the fragment's fields can still be reached
      // after the parent has run.
      T target = this.target;
      super.unbind();
      target.date = null;
      target.status = null;
      target.appointStatus = null;
      target.listView = null;
      target.addOrder = null;
      target.hintLayout = null;

      // Removing each listener drops the anonymous callbacks, which hold a reference to the
      // fragment.
      view2131689766.setOnClickListener(null);
      view2131689766 = null;
      view2131689655.setOnClickListener(null);
      view2131689655 = null;
      view2131689908.setOnClickListener(null);
      view2131689908 = null;
      view2131689909.setOnClickListener(null);
      view2131689909 = null;
    }
  }
}
