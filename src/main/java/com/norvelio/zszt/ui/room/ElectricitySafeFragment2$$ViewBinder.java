/*
 * Attaches the ElectricitySafeFragment2 charts, advice box and save button from a layout source to
 * the fragment's fields, and detaches them again. bind creates an InnerUnbinder. Its constructor
 * runs the base binding first, then looks up each required view by id and assigns it to the
 * target, and routes the save view's clicks to onClickView. unbind reverses each of these steps.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class ElectricitySafeFragment2$$ViewBinder<T extends ElectricitySafeFragment2> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new ElectricitySafeFragment2$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ElectricitySafeFragment2> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    private View view2131689856;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each lookup fails with an error naming the quoted field if the id is missing or the view
      // has another type, so the layout and the fragment's fields must stay in step.
      target.temperatureBarChart = finder.findRequiredViewAsType(source, R.id.temperatureBarChart, "field 'temperatureBarChart'", BarChart.class);
      target.humidityBarChart = finder.findRequiredViewAsType(source, R.id.humidityBarChart, "field 'humidityBarChart'", BarChart.class);
      target.powerBarChart = finder.findRequiredViewAsType(source, R.id.powerBarChart, "field 'powerBarChart'", BarChart.class);
      target.threeLowestBarchart = finder.findRequiredViewAsType(source, R.id.threeLowestBarchart, "field 'threeLowestBarchart'", BarChart.class);
      target.threeLimitedBarchart = finder.findRequiredViewAsType(source, R.id.threeLimitedBarchart, "field 'threeLimitedBarchart'", BarChart.class);
      target.advice = finder.findRequiredViewAsType(source, R.id.advice, "field 'advice'", EditText.class);
      // The save view is kept in view2131689856 so unbind can remove its listener later. Clicks
      // are debounced, so rapid repeat taps do not all reach onClickView.
      View view = finder.findRequiredView(source, R.id.yySave, "field 'yySave' and method 'onClickView'");
      target.yySave = (TextView) finder.castView(view, R.id.yySave, "field 'yySave'");
      view2131689856 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is captured in a local before the base unbind runs, and the subclass fields are
      // then cleared through that local.
      T target = (T) this.target;

      super.unbind();

      target.temperatureBarChart = null;
      target.humidityBarChart = null;
      target.powerBarChart = null;
      target.threeLowestBarchart = null;
      target.threeLimitedBarchart = null;
      target.advice = null;
      target.yySave = null;

      // Removing the listener drops the anonymous class's reference to the target, so the view no
      // longer holds the fragment after unbinding.
      view2131689856.setOnClickListener(null);
      view2131689856 = null;
    }
  }
}
