/*
 * Binds the home fragment's views to its fields and clears them again, on top of the base
 * fragment's own binding. bind hands the work to InnerUnbinder, whose constructor first runs the
 * base unbinder's lookups and then fetches each view by its resource id, cast to the field's type.
 * The quoted field name goes into the error that findRequiredViewAsType raises when a required
 * view is missing. unbind reverses this: the base fields are released first, then every field set
 * here goes back to null, so the fragment holds no views once its layout is gone.
 */
package com.norvelio.zszt.ui.home;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class HomeNormalFragment$$ViewBinder<T extends HomeNormalFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // A fresh InnerUnbinder is made on each call and its constructor does all the lookups, so when
    // this returns every field below is set or an exception has been thrown.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeNormalFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target, Finder finder, Object source) {
      super(target, finder, source);

      target.username = finder.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
      target.zrl = finder.findRequiredViewAsType(source, R.id.zrl, "field 'zrl'", LinearLayout.class);
      target.ts = finder.findRequiredViewAsType(source, R.id.ts, "field 'ts'", LinearLayout.class);
      target.roomNameOne = finder.findRequiredViewAsType(source, R.id.roomNameOne, "field 'roomNameOne'", TextView.class);
      target.roomNameTwo = finder.findRequiredViewAsType(source, R.id.roomNameTwo, "field 'roomNameTwo'", TextView.class);
      target.roomNameThree = finder.findRequiredViewAsType(source, R.id.roomNameThree, "field 'roomNameThree'", TextView.class);
      target.dayTotal = finder.findRequiredViewAsType(source, R.id.dayTotal, "field 'dayTotal'", TextView.class);
      target.dayLineChart = finder.findRequiredViewAsType(source, R.id.dayLineChart, "field 'dayLineChart'", LineChart.class);
      target.monthTotal = finder.findRequiredViewAsType(source, R.id.monthTotal, "field 'monthTotal'", TextView.class);
      target.monthLineChart = finder.findRequiredViewAsType(source, R.id.monthLineChart, "field 'monthLineChart'", LineChart.class);
      target.yearTotal = finder.findRequiredViewAsType(source, R.id.yearTotal, "field 'yearTotal'", TextView.class);
      target.yearLineChart = finder.findRequiredViewAsType(source, R.id.yearLineChart, "field 'yearLineChart'", LineChart.class);
      target.glysTv = finder.findRequiredViewAsType(source, R.id.glysTv, "field 'glysTv'", TextView.class);
      target.glysHintTv = finder.findRequiredViewAsType(source, R.id.glysHintTv, "field 'glysHintTv'", TextView.class);
      target.pieChart = finder.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", PieChart.class);
    }

    @Override public void unbind() {
      // The target is copied to a local before super.unbind() so the fields below can still be
      // reached whatever the base unbinder does with its own reference.
      T target = this.target;

      super.unbind();

      target.username = null;
      target.zrl = null;
      target.ts = null;
      target.roomNameOne = null;
      target.roomNameTwo = null;
      target.roomNameThree = null;
      target.dayTotal = null;
      target.dayLineChart = null;
      target.monthTotal = null;
      target.monthLineChart = null;
      target.yearTotal = null;
      target.yearLineChart = null;
      target.glysTv = null;
      target.glysHintTv = null;
      target.pieChart = null;
    }
  }
}
