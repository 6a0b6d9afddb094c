/*
 * Binds the views of an AllFragment with Butterknife. bind() creates an InnerUnbinder, whose
 * constructor lets the parent binder set up the base fields first, then looks up three required
 * views by id and assigns them to the fragment. unbind() runs the parent unbind, then clears the
 * same three fields.
 */
package com.norvelio.zszt.ui.home;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshLayout;

public class AllFragment$$ViewBinder<T extends AllFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AllFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      // findRequiredView* throws if the id is absent from the inflated layout, so
      // R.layout.fragment_services_info must contain all three ids.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MyRefreshLayout.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
      target.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();

      target.refreshLayout = null;
      target.listView = null;
      target.nodata = null;
    }
  }
}
