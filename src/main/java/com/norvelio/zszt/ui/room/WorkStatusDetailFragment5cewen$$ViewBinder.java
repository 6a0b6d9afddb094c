/*
 * Binds the views of WorkStatusDetailFragment5cewen by id onto its fields, wires two of them to
 * its onClickView, and undoes all of it on unbind. bind creates an InnerUnbinder whose constructor
 * first lets the base binder bind the shared fragment views, then looks up each required view in
 * source; a missing id makes the lookup fail rather than leave a field null. unbind releases the
 * base bindings, nulls every field set here and detaches the two click listeners.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.LineChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class WorkStatusDetailFragment5cewen$$ViewBinder<T extends WorkStatusDetailFragment5cewen> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkStatusDetailFragment5cewen> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept so unbind can remove the click listener from the hint_cewen view; the listener captures
     * target, so leaving it set would keep the fragment reachable from the view.
     */
    private View view2131689973;

    private View view2131689974;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      View view;
      target.deviceStatus = finder.findRequiredViewAsType(source, R.id.status_tag, "field 'deviceStatus'", TextView.class);
      target.temperature = finder.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
      view = finder.findRequiredView(source, R.id.hint_cewen, "field 'hint_cewen' and method 'onClickView'");
      target.hint_cewen = finder.castView(view, R.id.hint_cewen, "field 'hint_cewen'");
      view2131689973 = view;
      // Butterknife's debouncing listener ignores a click that arrives right after another, so a
      // burst of taps does not reach onClickView repeatedly.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // The same onClickView handles this view as well; it tells the two apart by id.
      view = finder.findRequiredView(source, R.id.more_temperature, "field 'moreTemp' and method 'onClickView'");
      target.moreTemp = finder.castView(view, R.id.more_temperature, "field 'moreTemp'");
      view2131689974 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.linechartTempLayout = finder.findRequiredView(source, R.id.linechart_temperature_layout, "field 'linechartTempLayout'");
      target.lineChartT = finder.findRequiredViewAsType(source, R.id.line_chart_temperature, "field 'lineChartT'", LineChart.class);
    }

    @Override
    public void unbind() {
      T target = this.target;

      super.unbind();

      target.deviceStatus = null;
      target.temperature = null;
      target.hint_cewen = null;
      target.moreTemp = null;
      target.linechartTempLayout = null;
      target.lineChartT = null;

      view2131689973.setOnClickListener(null);
      view2131689973 = null;
      view2131689974.setOnClickListener(null);
      view2131689974 = null;
    }
  }
}
