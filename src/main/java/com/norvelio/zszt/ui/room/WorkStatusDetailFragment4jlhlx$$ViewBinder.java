/*
 * Connects the fields of WorkStatusDetailFragment4jlhlx to views found in its layout and sends
 * clicks on three views to target.onClickView. unbind later undoes both. bind only creates an
 * InnerUnbinder, and that constructor does all the work. It first lets the base binder bind the
 * inherited fields, then looks up each view of this class by id. A required view that is missing
 * makes the lookup fail instead of leaving a null field. The three clickable views are kept in
 * fields so that unbind can detach their listeners after it has nulled every target field bound
 * here.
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
import com.triggertrap.seekarc.SeekArc;

public class WorkStatusDetailFragment4jlhlx$$ViewBinder<T extends WorkStatusDetailFragment4jlhlx> extends MyBaseFragment$$ViewBinder<T> {
  /**
   * The binding happens inside the returned object's constructor, so the caller must keep that
   * object in order to undo the binding later.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkStatusDetailFragment4jlhlx> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept only so unbind can remove this view's click listener. The other two view fields below
     * serve the same purpose for their own views.
     */
    private View view2131690174;

    private View view2131690206;

    private View view2131690221;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The base class's fields are bound before this class's own fields, so inherited fields are
      // already in place when the lookups below run.
      super(target, finder, source);

      View view;
      target.deviceStatus = finder.findRequiredViewAsType(source, R.id.status_tag, "field 'deviceStatus'", TextView.class);
      target.av = finder.findRequiredViewAsType(source, R.id.a_v, "field 'av'", TextView.class);
      target.bv = finder.findRequiredViewAsType(source, R.id.b_v, "field 'bv'", TextView.class);
      target.cv = finder.findRequiredViewAsType(source, R.id.c_v, "field 'cv'", TextView.class);
      target.aa = finder.findRequiredViewAsType(source, R.id.a_a, "field 'aa'", TextView.class);
      target.ba = finder.findRequiredViewAsType(source, R.id.b_a, "field 'ba'", TextView.class);
      target.ca = finder.findRequiredViewAsType(source, R.id.c_a, "field 'ca'", TextView.class);
      target.seekArcAVHz = finder.findRequiredViewAsType(source, R.id.seekarc_a_v_hz, "field 'seekArcAVHz'", SeekArc.class);
      target.textViewAVHz = finder.findRequiredViewAsType(source, R.id.text_a_v_hz, "field 'textViewAVHz'", TextView.class);
      // A single lookup serves both as a field and as a click source. The description names both
      // uses, so a failure message says which binding could not be made.
      view = finder.findRequiredView(source, R.id.more_a_v, "field 'moreAV' and method 'onClickView'");
      // castView checks the type against TextView and reports the field description on a mismatch,
      // rather than throwing a bare cast error.
      target.moreAV = (TextView) finder.castView(view, R.id.more_a_v, "field 'moreAV'");
      view2131690174 = view;
      // The debouncing listener ignores a click that follows another too closely, so a quick
      // double tap toggles the section only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.linechartAVLayout = finder.findRequiredView(source, R.id.linechart_a_v_layout, "field 'linechartAVLayout'");
      target.lineChartV = finder.findRequiredViewAsType(source, R.id.line_chart_v, "field 'lineChartV'", LineChart.class);
      target.lineChartA = finder.findRequiredViewAsType(source, R.id.line_chart_a, "field 'lineChartA'", LineChart.class);
      target.seekArcKwHz = finder.findRequiredViewAsType(source, R.id.seekarc_kw_hz, "field 'seekArcKwHz'", SeekArc.class);
      target.textViewKwHz = finder.findRequiredViewAsType(source, R.id.text_kw_hz, "field 'textViewKwHz'", TextView.class);
      target.linechartKWLayout = finder.findRequiredView(source, R.id.linechart_kw_layout, "field 'linechartKWLayout'");
      target.lineChartKWYs = finder.findRequiredViewAsType(source, R.id.linechart_kw_ys, "field 'lineChartKWYs'", LineChart.class);
      target.avWave = finder.findRequiredViewAsType(source, R.id.av_wave, "field 'avWave'", TextView.class);
      target.bvWave = finder.findRequiredViewAsType(source, R.id.bv_wave, "field 'bvWave'", TextView.class);
      target.cvWave = finder.findRequiredViewAsType(source, R.id.cv_wave, "field 'cvWave'", TextView.class);
      target.aaWave = finder.findRequiredViewAsType(source, R.id.aa_wave, "field 'aaWave'", TextView.class);
      target.baWave = finder.findRequiredViewAsType(source, R.id.ba_wave, "field 'baWave'", TextView.class);
      target.caWave = finder.findRequiredViewAsType(source, R.id.ca_wave, "field 'caWave'", TextView.class);
      target.linechartWaveLayout = finder.findRequiredView(source, R.id.linechart_wave_layout, "field 'linechartWaveLayout'");
      target.lineChartVWave = finder.findRequiredViewAsType(source, R.id.line_chart_v_wave, "field 'lineChartVWave'", LineChart.class);
      target.lineChartAWave = finder.findRequiredViewAsType(source, R.id.line_chart_a_wave, "field 'lineChartAWave'", LineChart.class);
      // This view is bound only as a click source and is not stored on the target, so it is never
      // cast here. onClickView casts it to TextView when it handles the click.
      view = finder.findRequiredView(source, R.id.more_kw, "method 'onClickView'");
      view2131690206 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.more_quality, "method 'onClickView'");
      view2131690221 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override public void unbind() {
      // The target is copied to a local before super.unbind(), so the clearing below does not
      // depend on what the base does with its own reference.
      T target = this.target;
      super.unbind();
      target.deviceStatus = null;
      target.av = null;
      target.bv = null;
      target.cv = null;
      target.aa = null;
      target.ba = null;
      target.ca = null;
      target.seekArcAVHz = null;
      target.textViewAVHz = null;
      target.moreAV = null;
      target.linechartAVLayout = null;
      target.lineChartV = null;
      target.lineChartA = null;
      target.seekArcKwHz = null;
      target.textViewKwHz = null;
      target.linechartKWLayout = null;
      target.lineChartKWYs = null;
      target.avWave = null;
      target.bvWave = null;
      target.cvWave = null;
      target.aaWave = null;
      target.baWave = null;
      target.caWave = null;
      target.linechartWaveLayout = null;
      target.lineChartVWave = null;
      target.lineChartAWave = null;

      // Each anonymous listener captures target. Removing the listeners means a view that outlives
      // the fragment no longer keeps it reachable.
      view2131690174.setOnClickListener(null);
      view2131690174 = null;
      view2131690206.setOnClickListener(null);
      view2131690206 = null;
      view2131690221.setOnClickListener(null);
      view2131690221 = null;
    }
  }
}
