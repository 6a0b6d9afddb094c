/*
 * Binds MonthReportFragment's single list view and clears it again on unbind, after delegating to
 * the base fragment binder.
 */
package com.norvelio.zszt.ui.room;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class MonthReportFragment$$ViewBinder<T extends MonthReportFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MonthReportFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // The layout id is named expandableListView, but the view is fetched and cast as a plain
      // ListView to match the field's type.
      target.listView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'listView'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;

      // The subclass field is nulled only after the base unbind has run.
      super.unbind();

      target.listView = null;
    }
  }
}
