/*
 * Binds the three views YunyingFragment works with (refresh layout, list and empty-state view) by
 * id from the inflated layout. It does this after the base fragment binder has bound its own
 * fields. On unbind it clears them again, so the fragment keeps no view references once its view
 * is gone.
 */
package com.norvelio.zszt.ui.home;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshLayout;

public class YunyingFragment$$ViewBinder<T extends YunyingFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends YunyingFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);
      // Each lookup is required: if the id is absent from the layout, ButterKnife raises an error
      // naming the quoted field, and the typed variant also fails if the view is not of the given
      // class.
      target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", MyRefreshLayout.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", ListView.class);
      target.nodata = finder.findRequiredView(source, R.id.nodata, "field 'nodata'");
    }

    @Override public void unbind() {
      T target = this.target;
      super.unbind();

      target.refreshLayout = null;
      target.listView = null;
      target.nodata = null;
    }
  }
}
