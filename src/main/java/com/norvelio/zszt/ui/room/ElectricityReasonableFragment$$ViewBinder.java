/*
 * Connects each view-typed field of ElectricityReasonableFragment to its view in the layout, and
 * later clears those fields. bind passes the work to InnerUnbinder. Its constructor first lets the
 * base fragment's binder bind its own fields, then looks up each view by id, checks its type and
 * stores it on the fragment. unbind runs the base unbind before it nulls the same eleven fields.
 */
package com.norvelio.zszt.ui.room;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class ElectricityReasonableFragment$$ViewBinder<T extends ElectricityReasonableFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ElectricityReasonableFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup is required. Butter Knife throws if the id is missing or the view has another
      // type, and it puts the quoted field description in the message.
      target.jian = finder.findRequiredViewAsType(source, R.id.jian, "field 'jian'", TextView.class);
      target.feng = finder.findRequiredViewAsType(source, R.id.feng, "field 'feng'", TextView.class);
      target.ping = finder.findRequiredViewAsType(source, R.id.ping, "field 'ping'", TextView.class);
      target.gu = finder.findRequiredViewAsType(source, R.id.gu, "field 'gu'", TextView.class);
      target.count = finder.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
      target.electriChart = finder.findRequiredViewAsType(source, R.id.electri_chart, "field 'electriChart'", HorizontalBarChart.class);
      target.fzlContainer = finder.findRequiredViewAsType(source, R.id.fzl_container, "field 'fzlContainer'", LinearLayout.class);
      target.runTimeChart = finder.findRequiredViewAsType(source, R.id.run_time_chart, "field 'runTimeChart'", HorizontalBarChart.class);
      target.suihaoLayout = finder.findRequiredViewAsType(source, R.id.suihaoLayout, "field 'suihaoLayout'", LinearLayout.class);
      target.yshContainer = finder.findRequiredViewAsType(source, R.id.ysh_container, "field 'yshContainer'", LinearLayout.class);
      target.advice = finder.findRequiredViewAsType(source, R.id.advice, "field 'advice'", TextView.class);
    }

    @Override public void unbind() {
      // The target is copied to a local before the base unbind runs, and the fields below are
      // cleared through that local.
      T target = this.target;

      super.unbind();

      target.jian = null;
      target.feng = null;
      target.ping = null;
      target.gu = null;
      target.count = null;
      target.electriChart = null;
      target.fzlContainer = null;
      target.runTimeChart = null;
      target.suihaoLayout = null;
      target.yshContainer = null;
      target.advice = null;
    }
  }
}
