/*
 * Binds the views of ElectricityQualityFragment2 and connects the yySave button to the fragment's
 * onClickView. After the base binder, the constructor looks up three charts, the advice EditText
 * and yySave, and keeps the yySave view in a field. unbind nulls the fragment fields and then
 * removes the listener through that kept view.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class ElectricityQualityFragment2$$ViewBinder<T extends ElectricityQualityFragment2> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ElectricityQualityFragment2> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Keeps the yySave view after target.yySave is nulled, so unbind can still detach its
     * listener.
     */
    private View view2131689856;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      target.dianyaxieboBarchart = finder.findRequiredViewAsType(source, R.id.horizontalBarChart, "field 'dianyaxieboBarchart'", HorizontalBarChart.class);
      target.bar_chart_harmonic = finder.findRequiredViewAsType(source, R.id.bar_chart_harmonic, "field 'bar_chart_harmonic'", BarChart.class);
      target.radachart1 = finder.findRequiredViewAsType(source, R.id.radachart1, "field 'radachart1'", RadarChart.class);
      target.advice = finder.findRequiredViewAsType(source, R.id.advice, "field 'advice'", EditText.class);
      // The raw View is fetched first and cast separately so the same object can receive the click
      // listener.
      View view = finder.findRequiredView(source, R.id.yySave, "field 'yySave' and method 'onClickView'");
      target.yySave = (TextView) finder.castView(view, R.id.yySave, "field 'yySave'");
      view2131689856 = view;
      // DebouncingOnClickListener ignores further clicks until the current one has been handled,
      // which limits repeated save requests from fast taps.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClickView(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      super.unbind();

      target.dianyaxieboBarchart = null;
      target.bar_chart_harmonic = null;
      target.radachart1 = null;
      target.advice = null;
      target.yySave = null;

      // The listener is removed before the reference is dropped, so the view can no longer call
      // into the fragment.
      view2131689856.setOnClickListener(null);
      view2131689856 = null;
    }
  }
}
