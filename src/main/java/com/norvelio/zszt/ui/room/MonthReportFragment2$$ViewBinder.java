/*
 * Binds and clears MonthReportFragment2's ExpandableListView, with the base fragment binder
 * handling its own views first.
 */
package com.norvelio.zszt.ui.room;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class MonthReportFragment2$$ViewBinder<T extends MonthReportFragment2> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MonthReportFragment2> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // The view is looked up by its id and checked against ExpandableListView, so a layout whose
      // view has a different type fails at bind time.
      target.expandableListView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      target.expandableListView = null;
    }
  }
}
