/*
 * Binds the views of WorkStatusDetailFragment2 into that fragment's fields and routes their
 * clicks, then undoes both. bind creates an InnerUnbinder, and its constructor does all the work:
 * it looks up each required view in the source, assigns it to the matching fragment field, and,
 * for the fourteen clickable views, also keeps the view in its own numbered field and attaches a
 * listener that forwards to the fragment's onClickView. unbind reverses this by clearing every
 * fragment field and detaching each stored listener. The parent MyBaseFragment binder is
 * constructed and unbound first, so its bindings are handled by super.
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

/**
 * T is bounded by WorkStatusDetailFragment2 so the inner unbinder can write that fragment's
 * package-private view fields directly; this works only because both classes share the same
 * package.
 */
public class WorkStatusDetailFragment2$$ViewBinder<T extends WorkStatusDetailFragment2> extends MyBaseFragment$$ViewBinder<T> {
  /**
   * Binding completes inside the InnerUnbinder constructor, so every field on target is already
   * set when this returns; the returned Unbinder is what the caller keeps in order to release the
   * views later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the clickable views between bind and unbind. It needs these views again in unbind to
   * remove their listeners, because the fragment's own fields are nulled first.
   */
  protected static class InnerUnbinder<T extends WorkStatusDetailFragment2> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    private View view2131690174;

    private View view2131690186;

    private View view2131690200;

    private View view2131690109;

    private View view2131690110;

    private View view2131690112;

    private View view2131690178;

    private View view2131690181;

    private View view2131690184;

    private View view2131690188;

    private View view2131690190;

    private View view2131690192;

    private View view2131690202;

    private View view2131690204;

    /**
     * super runs first so the parent binder's views are bound before this class binds its own;
     * target is final because every anonymous listener below captures it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // findRequiredViewAsType fails with an exception when the id is missing from source or the
      // view has another type, and the quoted description names the field in that error, so a
      // layout change surfaces here at bind time rather than later as a null field.
      target.deviceStatus = finder.findRequiredViewAsType(source, R.id.status_tag, "field 'deviceStatus'", TextView.class);
      target.av = finder.findRequiredViewAsType(source, R.id.a_v, "field 'av'", TextView.class);
      target.bv = finder.findRequiredViewAsType(source, R.id.b_v, "field 'bv'", TextView.class);
      target.cv = finder.findRequiredViewAsType(source, R.id.c_v, "field 'cv'", TextView.class);
      target.aa = finder.findRequiredViewAsType(source, R.id.a_a, "field 'aa'", TextView.class);
      target.ba = finder.findRequiredViewAsType(source, R.id.b_a, "field 'ba'", TextView.class);
      target.ca = finder.findRequiredViewAsType(source, R.id.c_a, "field 'ca'", TextView.class);
      target.seekArcAVHz = finder.findRequiredViewAsType(source, R.id.seekarc_a_v_hz, "field 'seekArcAVHz'", SeekArc.class);
      target.textViewAVHz = finder.findRequiredViewAsType(source, R.id.text_a_v_hz, "field 'textViewAVHz'", TextView.class);
      // Clickable views are fetched untyped first, because the same View is needed three times:
      // cast into the fragment field, stored for unbind, and given the listener. The description
      // therefore names both the field and onClickView.
      View view = finder.findRequiredView(source, R.id.more_a_v, "field 'moreAV' and method 'onClickView'");
      target.moreAV = (TextView) finder.castView(view, R.id.more_a_v, "field 'moreAV'");
      // Kept so unbind can call setOnClickListener(null) on this exact view.
      view2131690174 = view;
      // DebouncingOnClickListener drops a click that arrives too soon after the previous one, so a
      // quick double tap reaches onClickView only once; doClick just hands the view to the
      // fragment, which decides what to do by its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // Declared as a plain View in the fragment, so no type check or cast is needed; the fragment
      // only toggles its visibility.
      target.linechartAVLayout = finder.findRequiredView(source, R.id.linechart_a_v_layout, "field 'linechartAVLayout'");
      target.lineChartV = finder.findRequiredViewAsType(source, R.id.line_chart_v, "field 'lineChartV'", LineChart.class);
      target.lineChartA = finder.findRequiredViewAsType(source, R.id.line_chart_a, "field 'lineChartA'", LineChart.class);
      target.inputV = finder.findRequiredViewAsType(source, R.id.input_v, "field 'inputV'", TextView.class);
      target.inputA = finder.findRequiredViewAsType(source, R.id.input_a, "field 'inputA'", TextView.class);
      target.inputP = finder.findRequiredViewAsType(source, R.id.input_p, "field 'inputP'", TextView.class);
      view = finder.findRequiredView(source, R.id.more_input_a_v, "field 'moreInputAV' and method 'onClickView'");
      target.moreInputAV = (TextView) finder.castView(view, R.id.more_input_a_v, "field 'moreInputAV'");
      view2131690186 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.linechartInputAVLayout = finder.findRequiredView(source, R.id.linechart_a_v_input_layout, "field 'linechartInputAVLayout'");
      target.lineChartInputV = finder.findRequiredViewAsType(source, R.id.line_chart_input_v, "field 'lineChartInputV'", LineChart.class);
      target.lineChartInputA = finder.findRequiredViewAsType(source, R.id.line_chart_input_a, "field 'lineChartInputA'", LineChart.class);
      target.lineChartInputP = finder.findRequiredViewAsType(source, R.id.line_chart_input_p, "field 'lineChartInputP'", LineChart.class);
      target.riFadianLiang = finder.findRequiredViewAsType(source, R.id.rifadianliang, "field 'riFadianLiang'", TextView.class);
      target.leiJiFaDianLiang = finder.findRequiredViewAsType(source, R.id.leijifadianliang, "field 'leiJiFaDianLiang'", TextView.class);
      view = finder.findRequiredView(source, R.id.more_fadianliang, "field 'more_fadianliang' and method 'onClickView'");
      target.more_fadianliang = (TextView) finder.castView(view, R.id.more_fadianliang, "field 'more_fadianliang'");
      view2131690200 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.linechart_fdliang_layout = finder.findRequiredView(source, R.id.linechart_fadianliang_layout, "field 'linechart_fdliang_layout'");
      target.line_chart_riFdliang = finder.findRequiredViewAsType(source, R.id.line_chart_rifadianliang, "field 'line_chart_riFdliang'", LineChart.class);
      target.line_chart_leijiFdliang = finder.findRequiredViewAsType(source, R.id.line_chart_leijifadianliang, "field 'line_chart_leijiFdliang'", LineChart.class);
      // From here on, eleven views follow the same pattern as the three expand buttons above.
      // These are the series toggles for the output, input and energy charts, and all of them
      // forward to the same onClickView.
      view = finder.findRequiredView(source, R.id.vATv, "field 'vATv' and method 'onClickView'");
      target.vATv = (TextView) finder.castView(view, R.id.vATv, "field 'vATv'");
      view2131690109 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.vBTv, "field 'vBTv' and method 'onClickView'");
      target.vBTv = (TextView) finder.castView(view, R.id.vBTv, "field 'vBTv'");
      view2131690110 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.vCTv, "field 'vCTv' and method 'onClickView'");
      target.vCTv = (TextView) finder.castView(view, R.id.vCTv, "field 'vCTv'");
      view2131690112 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dianliuATv, "field 'dianliuATv' and method 'onClickView'");
      target.dianliuATv = (TextView) finder.castView(view, R.id.dianliuATv, "field 'dianliuATv'");
      view2131690178 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dianliuBTv, "field 'dianliuBTv' and method 'onClickView'");
      target.dianliuBTv = (TextView) finder.castView(view, R.id.dianliuBTv, "field 'dianliuBTv'");
      view2131690181 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dianliuCTv, "field 'dianliuCTv' and method 'onClickView'");
      target.dianliuCTv = (TextView) finder.castView(view, R.id.dianliuCTv, "field 'dianliuCTv'");
      view2131690184 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // Like the phase toggles, this one and the four after it only forward the click; which chart
      // they affect is decided in the fragment's switch.
      view = finder.findRequiredView(source, R.id.dianyaTv, "field 'dianyaTv' and method 'onClickView'");
      target.dianyaTv = (TextView) finder.castView(view, R.id.dianyaTv, "field 'dianyaTv'");
      view2131690188 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dianliuTv, "field 'dianliuTv' and method 'onClickView'");
      target.dianliuTv = (TextView) finder.castView(view, R.id.dianliuTv, "field 'dianliuTv'");
      view2131690190 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.gonglvTv, "field 'gonglvTv' and method 'onClickView'");
      target.gonglvTv = (TextView) finder.castView(view, R.id.gonglvTv, "field 'gonglvTv'");
      view2131690192 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dayFaDianTv, "field 'dayFaDianTv' and method 'onClickView'");
      target.dayFaDianTv = (TextView) finder.castView(view, R.id.dayFaDianTv, "field 'dayFaDianTv'");
      view2131690202 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.allFaDianTv, "field 'allFaDianTv' and method 'onClickView'");
      target.allFaDianTv = (TextView) finder.castView(view, R.id.allFaDianTv, "field 'allFaDianTv'");
      view2131690204 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    /**
     * Clears what the constructor set up; the fragment fields are nulled before listeners are
     * removed, and the numbered fields keep the views reachable for that second step.
     */
    @Override
    public void unbind() {
      // The target is read into a local before super.unbind() so the clearing below works on the
      // same fragment whatever the parent's unbind does to its own state.
      T target = this.target;

      super.unbind();

      // Nulling every bound field means the fragment no longer references views from a destroyed
      // layout; each field set in the constructor has a matching line here.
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
      target.inputV = null;
      target.inputA = null;
      target.inputP = null;
      target.moreInputAV = null;
      target.linechartInputAVLayout = null;
      target.lineChartInputV = null;
      target.lineChartInputA = null;
      target.lineChartInputP = null;
      target.riFadianLiang = null;
      target.leiJiFaDianLiang = null;
      target.more_fadianliang = null;
      target.linechart_fdliang_layout = null;
      target.line_chart_riFdliang = null;
      target.line_chart_leijiFdliang = null;
      target.vATv = null;
      target.vBTv = null;
      target.vCTv = null;
      target.dianliuATv = null;
      target.dianliuBTv = null;
      target.dianliuCTv = null;
      target.dianyaTv = null;
      target.dianliuTv = null;
      target.gonglvTv = null;
      target.dayFaDianTv = null;
      target.allFaDianTv = null;

      // Removing each listener drops the view's reference to the anonymous listener, and with it
      // the captured target. Each field is then nulled so the unbinder itself holds no view.
      view2131690174.setOnClickListener(null);
      view2131690174 = null;
      view2131690186.setOnClickListener(null);
      view2131690186 = null;
      view2131690200.setOnClickListener(null);
      view2131690200 = null;
      view2131690109.setOnClickListener(null);
      view2131690109 = null;
      view2131690110.setOnClickListener(null);
      view2131690110 = null;
      view2131690112.setOnClickListener(null);
      view2131690112 = null;
      view2131690178.setOnClickListener(null);
      view2131690178 = null;
      view2131690181.setOnClickListener(null);
      view2131690181 = null;
      view2131690184.setOnClickListener(null);
      view2131690184 = null;
      view2131690188.setOnClickListener(null);
      view2131690188 = null;
      view2131690190.setOnClickListener(null);
      view2131690190 = null;
      view2131690192.setOnClickListener(null);
      view2131690192 = null;
      view2131690202.setOnClickListener(null);
      view2131690202 = null;
      // The last of the fourteen stored views; the order of these pairs does not matter, since
      // each pair touches only its own view.
      view2131690204.setOnClickListener(null);
      view2131690204 = null;
    }
  }
}
