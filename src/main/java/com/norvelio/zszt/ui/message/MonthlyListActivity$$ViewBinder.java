/*
 * Binds the monthly list activity's expandable list after the base activity binder has bound its
 * own views, and nulls that field on unbind so the activity no longer holds the view.
 */
package com.norvelio.zszt.ui.message;

import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseActivity$$ViewBinder;
import com.norvelio.zszt.R;

public class MonthlyListActivity$$ViewBinder<T extends com.norvelio.zszt.ui.message.MonthlyListActivity> extends MyBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.message.MonthlyListActivity> extends MyBaseActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // This lookup throws when the layout lacks the id or holds another view type, so the
      // activity can use expandableListView without null checks.
      target.expandableListView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'expandableListView'", ExpandableListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();
      target.expandableListView = null;

    }
  }
}
