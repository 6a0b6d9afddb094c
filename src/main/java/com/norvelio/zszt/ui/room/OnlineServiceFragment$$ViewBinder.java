/*
 * Looks up the two pie charts, the three round progress bars and the two no-data placeholder views
 * of the online-service report fragment, and releases them on unbind, after the base fragment
 * binder has handled its own views. The placeholders are bound as plain View, and the charts and
 * bars are bound with a type check.
 */
package com.norvelio.zszt.ui.room;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.PieChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.RoundProgressBar;

public class OnlineServiceFragment$$ViewBinder<T extends com.norvelio.zszt.ui.room.OnlineServiceFragment>
    extends com.norvelio.zszt.MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.room.OnlineServiceFragment>
      extends com.norvelio.zszt.MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each lookup fails with the quoted field description if the layout lacks that id.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.eventPieChart = finder.findRequiredViewAsType(source, R.id.eventPieChart, "field 'eventPieChart'", PieChart.class);
      target.deviceEventPieChart = finder.findRequiredViewAsType(source, R.id.deviceEventPieChart, "field 'deviceEventPieChart'", PieChart.class);
      target.roundProgressBar1 = finder.findRequiredViewAsType(source, R.id.roundProgressBar1, "field 'roundProgressBar1'", RoundProgressBar.class);
      target.roundProgressBar2 = finder.findRequiredViewAsType(source, R.id.roundProgressBar2, "field 'roundProgressBar2'", RoundProgressBar.class);
      target.roundProgressBar3 = finder.findRequiredViewAsType(source, R.id.roundProgressBar3, "field 'roundProgressBar3'", RoundProgressBar.class);
      // findRequiredView only checks that the id exists. Unlike the typed lookups above, it does
      // no cast, which matches the View-typed fields.
      target.eventNodata = finder.findRequiredView(source, R.id.event_nodata, "field 'eventNodata'");
      target.device_nodata = finder.findRequiredView(source, R.id.device_nodata, "field 'device_nodata'");
    }

    @Override public void unbind() {
      // Holding the target in a local lets the fields be nulled after super.unbind() has run.
      T target = this.target;

      super.unbind();

      target.eventPieChart = null;
      target.deviceEventPieChart = null;
      target.roundProgressBar1 = null;
      target.roundProgressBar2 = null;
      target.roundProgressBar3 = null;
      target.eventNodata = null;
      target.device_nodata = null;
    }
  }
}
