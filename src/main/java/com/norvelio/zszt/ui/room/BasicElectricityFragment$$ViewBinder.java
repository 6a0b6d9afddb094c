/*
 * Binds a BasicElectricityFragment's view fields to views looked up by id in a source, and sends
 * clicks on three of those views to the fragment's onClickView. bind only creates an
 * InnerUnbinder, and the lookups happen in that unbinder's constructor, after the base class has
 * bound its own fields. unbind reverses the binding: it clears each field the constructor set and
 * removes the three click listeners. The unbinder keeps its own references to the clickable views,
 * so the listeners can still be removed after the target's fields have been cleared.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MySeekBar;

public class BasicElectricityFragment$$ViewBinder<T extends BasicElectricityFragment> extends MyBaseFragment$$ViewBinder<T> {
  /**
   * The binding happens as a side effect of constructing the unbinder, so the caller must keep the
   * returned Unbinder to undo it later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Extends the base unbinder so that binding and unbinding cover both the base fragment's fields
   * and this subclass's fields.
   */
  protected static class InnerUnbinder<T extends BasicElectricityFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * These three hold the views that get click listeners. unbind uses them to detach those
     * listeners, and they are set to null only after that.
     */
    private View yySaveView;
    private View monthDianView;
    private View dayXulianView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The base class binds first, so its fields are ready before this subclass's fields are
      // bound.
      super(target, finder, source);

      // Each description string names the target field. The finder puts it in its error when the
      // id is missing or the view has another type, so a layout that lacks any of these ids fails
      // here, at bind time.
      target.clienName = finder.findRequiredViewAsType(source, R.id.clienName, "field 'clienName'", TextView.class);
      target.serviceComp = finder.findRequiredViewAsType(source, R.id.serviceComp, "field 'serviceComp'", TextView.class);
      target.serviceTerm = finder.findRequiredViewAsType(source, R.id.serviceTerm, "field 'serviceTerm'", TextView.class);
      target.elecLine = finder.findRequiredViewAsType(source, R.id.elecLine, "field 'elecLine'", TextView.class);
      target.high_counter = finder.findRequiredViewAsType(source, R.id.high_counter, "field 'high_counter'", TextView.class);
      target.low_counter = finder.findRequiredViewAsType(source, R.id.low_counter, "field 'low_counter'", TextView.class);
      target.transformer_count = finder.findRequiredViewAsType(source, R.id.transformer_count, "field 'transformer_count'", TextView.class);
      target.capacity = finder.findRequiredViewAsType(source, R.id.capacity, "field 'capacity'", TextView.class);
      target.zxygzdn = finder.findRequiredViewAsType(source, R.id.zxygzdn, "field 'zxygzdn'", TextView.class);
      target.zxwgzdn = finder.findRequiredViewAsType(source, R.id.zxwgzdn, "field 'zxwgzdn'", TextView.class);
      target.rise_and_fall = finder.findRequiredViewAsType(source, R.id.rise_and_fall, "field 'rise_and_fall'", TextView.class);
      target.month_yongdian = finder.findRequiredViewAsType(source, R.id.month_yongdian, "field 'month_yongdian'", TextView.class);
      target.rise_and_fall2 = finder.findRequiredViewAsType(source, R.id.rise_and_fall2, "field 'rise_and_fall2'", TextView.class);
      target.day_xulian = finder.findRequiredViewAsType(source, R.id.day_xulian, "field 'day_xulian'", TextView.class);
      target.glys_seek = finder.findRequiredViewAsType(source, R.id.glys_seek, "field 'glys_seek'", MySeekBar.class);
      target.glys_text = finder.findRequiredViewAsType(source, R.id.glys_text, "field 'glys_text'", TextView.class);
      target.monthMaxelectri = finder.findRequiredViewAsType(source, R.id.monthMaxelectri, "field 'monthMaxelectri'", LineChart.class);
      target.barsCharts = finder.findRequiredViewAsType(source, R.id.barsCharts, "field 'barsCharts'", BarChart.class);
      target.barChartYearLast = finder.findRequiredViewAsType(source, R.id.bar_chart_year_last, "field 'barChartYearLast'", BarChart.class);
      // The layout id and the field name differ here and on the next line (transformer_nenghao
      // goes to nenghao_container, pie_chart goes to nengHaoPieChart). The description string
      // carries the field name, not the id.
      target.nenghao_container = finder.findRequiredViewAsType(source, R.id.transformer_nenghao, "field 'nenghao_container'", GridView.class);
      target.nengHaoPieChart = finder.findRequiredViewAsType(source, R.id.pie_chart, "field 'nengHaoPieChart'", PieChart.class);
      target.advice = finder.findRequiredViewAsType(source, R.id.advice, "field 'advice'", EditText.class);
      // Clickable views are first looked up untyped, so the same instance can be cast into the
      // field and also receive the listener. The description mentions both the field and the
      // handler method.
      View view = finder.findRequiredView(source, R.id.yySave, "field 'yySave' and method 'onClickView'");
      target.yySave = (TextView) finder.castView(view, R.id.yySave, "field 'yySave'");
      yySaveView = view;
      // ButterKnife's debouncing listener ignores further clicks until its reset runs on the main
      // thread, so a rapid double tap reaches onClickView only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // The monthDian id is bound to the field monthDianTv, and later the dayXulian id is bound to
      // dayXulianTv. The fragment's switch uses the ids, not the field names.
      view = finder.findRequiredView(source, R.id.monthDian, "field 'monthDianTv' and method 'onClickView'");
      target.monthDianTv = (TextView) finder.castView(view, R.id.monthDian, "field 'monthDianTv'");
      monthDianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dayXulian, "field 'dayXulianTv' and method 'onClickView'");
      target.dayXulianTv = (TextView) finder.castView(view, R.id.dayXulian, "field 'dayXulianTv'");
      dayXulianView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // pieNodata is kept as a plain View, so no cast or type check is applied to it.
      target.pieNodata = finder.findRequiredView(source, R.id.pie_nodata, "field 'pieNodata'");
      target.day_junDian = finder.findRequiredViewAsType(source, R.id.day_junDian, "field 'day_junDian'", TextView.class);
    }

    @Override
    public void unbind() {
      // The base class stores the target untyped, and this cast restores the subclass type so the
      // fields below can be reached.
      T target = (T) this.target;

      // The target is read into a local before super.unbind() runs, so clearing these fields does
      // not depend on this.target after the base class has finished.
      super.unbind();

      // Clearing every bound field releases the fragment's references to the view tree. Code that
      // runs after unbind must not use these fields.
      target.clienName = null;
      target.serviceComp = null;
      target.serviceTerm = null;
      target.elecLine = null;
      target.high_counter = null;
      target.low_counter = null;
      target.transformer_count = null;
      target.capacity = null;
      target.zxygzdn = null;
      target.zxwgzdn = null;
      target.rise_and_fall = null;
      target.month_yongdian = null;
      target.rise_and_fall2 = null;
      target.day_xulian = null;
      target.glys_seek = null;
      target.glys_text = null;
      target.monthMaxelectri = null;
      target.barsCharts = null;
      target.barChartYearLast = null;
      target.nenghao_container = null;
      target.nengHaoPieChart = null;
      target.advice = null;
      target.yySave = null;
      target.monthDianTv = null;
      target.dayXulianTv = null;
      target.pieNodata = null;
      target.day_junDian = null;

      // Removing the listeners drops the anonymous listeners, which capture target. Each view is
      // detached before its own reference is cleared, so unbind expects to run once per bind.
      yySaveView.setOnClickListener(null);
      yySaveView = null;
      monthDianView.setOnClickListener(null);
      monthDianView = null;
      dayXulianView.setOnClickListener(null);
      dayXulianView = null;
    }
  }
}
