/*
 * Binds the month report fragment's expandable list after the base fragment binder has bound its
 * own views, and clears that field again on unbind.
 */
package com.norvelio.zszt.ui.message;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class MonthReportFragment$$ViewBinder<T extends com.norvelio.zszt.ui.message.MonthReportFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.message.MonthReportFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // If the layout has no view with this id, or the view is not an ExpandableListView, this
      // throws, so after binding eList is never null.
      target.eList = finder.findRequiredViewAsType(source, R.id.eList, "field 'eList'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();
      target.eList = null;

    }
  }
}
