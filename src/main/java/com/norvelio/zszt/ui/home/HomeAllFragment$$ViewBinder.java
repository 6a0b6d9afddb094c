/*
 * Binds HomeAllFragment's refreshLayout, mListView and nodata fields to the views with ids
 * refresh_layout, listview and nodata, after the base binder has bound the parent fragment's
 * fields. Butter Knife's findRequiredView fails when a view is absent, so the layout must contain
 * all three ids. unbind lets the parent unbind first, then nulls the three fields so the fragment
 * holds no view references afterwards.
 */
package com.norvelio.zszt.ui.home;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshLayout;

public class HomeAllFragment$$ViewBinder<T extends HomeAllFragment> extends MyBaseFragment$$ViewBinder<T> {

  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new HomeAllFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeAllFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MyRefreshLayout.class);
      target.mListView = finder.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
      target.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      target.refreshLayout = null;
      target.mListView = null;
      target.nodata = null;
    }
  }
}
