/*
 * Binds the services fragment's refresh layout, list view and empty-state view to its fields after
 * the base fragment's own bindings, and sets them back to null on unbind.
 */
package com.norvelio.zszt.ui.home;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshLayout;

public class HomeServicesFragment$$ViewBinder<T extends com.norvelio.zszt.ui.home.HomeServicesFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.home.HomeServicesFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      // Base fragment fields are bound first, and the three lookups below then search the same
      // source.
      super(target, finder, source);

      // Each required lookup throws if the id is not in source, and the quoted field name is what
      // the error message reports.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MyRefreshLayout.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
      target.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    }

    @Override public void unbind() {
      // Kept in a local so the three fields below can still be cleared after super.unbind() has
      // run, whatever it does to this.target.
      T target = this.target;

      super.unbind();
      target.refreshLayout = null;
      target.listView = null;
      target.nodata = null;
    }
  }
}
