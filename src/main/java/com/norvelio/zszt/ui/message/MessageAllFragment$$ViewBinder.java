/*
 * Binds MessageAllFragment's listView as a MyRefreshListView after the base binder's fields, and
 * nulls it again on unbind so the fragment drops the view reference.
 */
package com.norvelio.zszt.ui.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshListView;

public class MessageAllFragment$$ViewBinder<T extends MessageAllFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageAllFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      // Required lookup: a missing id or a view that is not a MyRefreshListView raises an error
      // naming 'listView'.
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyRefreshListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      super.unbind();

      target.listView = null;
    }
  }
}
