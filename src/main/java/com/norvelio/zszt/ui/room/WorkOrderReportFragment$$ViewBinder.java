/*
 * Binds the report fragment's RadioGroup and ExpandableListView fields on top of the base binder's
 * fields. The fragment's radio listener and list updates depend on these being set.
 */
package com.norvelio.zszt.ui.room;

import android.widget.ExpandableListView;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class WorkOrderReportFragment$$ViewBinder<T extends WorkOrderReportFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderReportFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // A missing or wrongly typed view makes Butterknife throw here, and the quoted field name
      // appears in that error.
      target.radioGroup = finder.findRequiredViewAsType(source, R.id.group, "field 'radioGroup'", RadioGroup.class);
      target.listView = finder.findRequiredViewAsType(source, R.id.expandableListView, "field 'listView'", ExpandableListView.class);
    }

    @Override public void unbind() {
      T target = this.target;

      super.unbind();

      // Only the two fields this binder set are cleared, after the base unbinder has run.
      target.radioGroup = null;
      target.listView = null;
    }
  }
}
