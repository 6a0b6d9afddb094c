/*
 * Binds the fragment's list view and add-order button from the inflated layout, on top of the
 * bindings the base fragment binder makes. Clicks on the button are debounced and passed to the
 * fragment's onClickView. unbind releases the base bindings first, then clears both fields and
 * detaches the click listener.
 */
package com.norvelio.zszt.ui.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshListView;

public class WorkOrderFragment$$ViewBinder<T extends WorkOrderFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * The add-order view is kept so unbind can remove the click listener from the same view it was
     * set on.
     */
    private View view;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyRefreshListView.class);
      view = finder.findRequiredView(source, R.id.add_order, "field 'addOrder' and method 'onClickView'");
      target.addOrder = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();
      target.listView = null;
      target.addOrder = null;

      view.setOnClickListener(null);
      view = null;
    }
  }
}
