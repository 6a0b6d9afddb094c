/*
 * Butter Knife binding for RemindFragment: bind builds an InnerUnbinder whose constructor first
 * runs the base fragment binding, then looks up the list view and hint layout by id and stores
 * them in the fragment's fields; unbind releases the base bindings and then nulls both fields.
 * Both lookups are required, so a layout lacking either id fails during binding.
 */
package com.norvelio.zszt.ui.room;

import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyRefreshListView;

public class RemindFragment$$ViewBinder<T extends com.norvelio.zszt.ui.room.RemindFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new RemindFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.room.RemindFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.listView = finder.findRequiredViewAsType(source, R.id.listview, "field 'listView'", MyRefreshListView.class);
      target.hintLayout = finder.findRequiredViewAsType(source, R.id.hintLayout, "field 'hintLayout'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = (T) this.target;

      super.unbind();

      target.listView = null;
      target.hintLayout = null;
    }
  }
}
