/*
 * Wires the views of a WorkStatusDetailFragment's layout into the fragment's fields, routes taps
 * on eighteen of those views to the fragment's single onClickView method, and undoes both on
 * request. bind creates an InnerUnbinder whose constructor first runs the base binder's
 * constructor. It then looks up each view by resource id through the Finder, stores the view in
 * the matching fragment field and, for each clickable view, keeps its own reference so the
 * listener can be removed later. The returned Unbinder is the only handle for undoing this work:
 * unbind runs the base unbind, sets every fragment field bound here back to null and detaches all
 * eighteen listeners.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.LineChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.triggertrap.seekarc.SeekArc;

/**
 * The type bound lets this binder serve the fragment or any subclass of it. Extending
 * MyBaseFragment$$ViewBinder chains the work, so each InnerUnbinder here also runs the base
 * InnerUnbinder's constructor and unbind.
 */
public class WorkStatusDetailFragment$$ViewBinder<T extends WorkStatusDetailFragment> extends MyBaseFragment$$ViewBinder<T> {
  /**
   * All binding happens inside the InnerUnbinder constructor. By the time bind returns, the
   * fragment fields are filled, or a lookup has thrown and bind never returns.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The fragment's own fields hold every bound view, but this class keeps its own references to
   * the clickable ones so that unbind can still reach them.
   */
  protected static class InnerUnbinder<T extends WorkStatusDetailFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Each view2131690... field holds one view that received a click listener. This includes
     * more_kw and more_quality, which have no fragment field. unbind uses these references, not
     * the fragment fields, to remove the listeners.
     */
    private View view2131690174;

    private View view2131690109;

    private View view2131690110;

    private View view2131690112;

    private View view2131690178;

    private View view2131690181;

    private View view2131690184;

    private View view2131690209;

    private View view2131690214;

    private View view2131690217;

    private View view2131690224;

    private View view2131690226;

    private View view2131690228;

    private View view2131690232;

    private View view2131690235;

    private View view2131690238;

    private View view2131690206;

    private View view2131690221;

    /**
     * target is final because every anonymous listener below captures it and calls its onClickView
     * when the listener's view is tapped.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // Runs before any lookup here, so the base bindings exist first. If it throws, none of the
      // fields below are set.
      super(target, finder, source);

      // Each findRequiredViewAsType call finds the id in source and casts the view to the given
      // class. The quoted text only names the binding in the error the library throws when the
      // view is absent or is of another class. If a lookup fails part way, the fields and
      // listeners set before it stay in place and the later ones are never set.
      target.deviceStatus = finder.findRequiredViewAsType(source, R.id.status_tag, "field 'deviceStatus'", TextView.class);
      target.av = finder.findRequiredViewAsType(source, R.id.a_v, "field 'av'", TextView.class);
      target.bv = finder.findRequiredViewAsType(source, R.id.b_v, "field 'bv'", TextView.class);
      target.cv = finder.findRequiredViewAsType(source, R.id.c_v, "field 'cv'", TextView.class);
      target.aa = finder.findRequiredViewAsType(source, R.id.a_a, "field 'aa'", TextView.class);
      target.ba = finder.findRequiredViewAsType(source, R.id.b_a, "field 'ba'", TextView.class);
      target.ca = finder.findRequiredViewAsType(source, R.id.c_a, "field 'ca'", TextView.class);
      target.work_status_detail_pinlv_title = finder.findRequiredViewAsType(source, R.id.work_status_detail_pinlv_title, "field 'work_status_detail_pinlv_title'", TextView.class);
      target.work_status_detail_pinlv_container = finder.findRequiredViewAsType(source, R.id.work_status_detail_pinlv_container, "field 'work_status_detail_pinlv_container'", RelativeLayout.class);
      // SeekArc and LineChart are library widgets, so a layout that declares a different class at
      // these ids fails here at bind time rather than later in the fragment.
      target.seekArcAVHz = finder.findRequiredViewAsType(source, R.id.seekarc_a_v_hz, "field 'seekArcAVHz'", SeekArc.class);
      target.textViewAVHz = finder.findRequiredViewAsType(source, R.id.text_a_v_hz, "field 'textViewAVHz'", TextView.class);
      // A view that is both a field and a click target is looked up once as a plain View. The same
      // object then gets the listener and, after castView, fills the TextView field. The
      // description names both uses, so an error for a missing view points at each of them.
      View view = finder.findRequiredView(source, R.id.more_a_v, "field 'moreAV' and method 'onClickView'");
      target.moreAV = (TextView) finder.castView(view, R.id.more_a_v, "field 'moreAV'");
      // Saved before the listener is attached because unbind nulls moreAV first and then needs
      // this reference to detach the listener.
      view2131690174 = view;
      // The library's DebouncingOnClickListener forwards a tap to doClick. After a handled tap it
      // drops further taps on any such listener until the main thread runs the re-enable step it
      // posts. Every click target in this constructor funnels into the same onClickView, so that
      // method has to tell the views apart by the View it receives.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // p0 is the tapped view, here the more_a_v view.
          target.onClickView(p0);
        }
      });
      // Looked up with findRequiredView and no class argument, so any View subclass at this id is
      // accepted; only its presence is checked. linechartKWLayout and linechartWaveLayout below
      // are bound the same way.
      target.linechartAVLayout = finder.findRequiredView(source, R.id.linechart_a_v_layout, "field 'linechartAVLayout'");
      target.lineChartV = finder.findRequiredViewAsType(source, R.id.line_chart_v, "field 'lineChartV'", LineChart.class);
      target.lineChartA = finder.findRequiredViewAsType(source, R.id.line_chart_a, "field 'lineChartA'", LineChart.class);
      target.work_status_detail_zonggl_title = finder.findRequiredViewAsType(source, R.id.work_status_detail_zonggl_title, "field 'work_status_detail_zonggl_title'", TextView.class);
      target.work_status_detail_zonggl_container = finder.findRequiredViewAsType(source, R.id.work_status_detail_zonggl_container, "field 'work_status_detail_zonggl_container'", LinearLayout.class);
      target.kwYou = finder.findRequiredViewAsType(source, R.id.kw_you, "field 'kwYou'", TextView.class);
      target.kwWu = finder.findRequiredViewAsType(source, R.id.kw_wu, "field 'kwWu'", TextView.class);
      target.work_status_detail_zhengxdnl_title = finder.findRequiredViewAsType(source, R.id.work_status_detail_zhengxdnl_title, "field 'work_status_detail_zhengxdnl_title'", TextView.class);
      target.work_status_detail_zhengxdnl_container = finder.findRequiredViewAsType(source, R.id.work_status_detail_zhengxdnl_container, "field 'work_status_detail_zhengxdnl_container'", LinearLayout.class);
      target.kvarYou = finder.findRequiredViewAsType(source, R.id.kvar_you, "field 'kvarYou'", TextView.class);
      target.kvarWu = finder.findRequiredViewAsType(source, R.id.kvar_wu, "field 'kvarWu'", TextView.class);
      target.seekArcKwHz = finder.findRequiredViewAsType(source, R.id.seekarc_kw_hz, "field 'seekArcKwHz'", SeekArc.class);
      target.textViewKwHz = finder.findRequiredViewAsType(source, R.id.text_kw_hz, "field 'textViewKwHz'", TextView.class);
      target.linechartKWLayout = finder.findRequiredView(source, R.id.linechart_kw_layout, "field 'linechartKWLayout'");
      target.lineChartKWYs = finder.findRequiredViewAsType(source, R.id.linechart_kw_ys, "field 'lineChartKWYs'", LineChart.class);
      target.linechart_kw_container = finder.findRequiredViewAsType(source, R.id.linechart_kw_container, "field 'linechart_kw_container'", LinearLayout.class);
      target.lineChartKW = finder.findRequiredViewAsType(source, R.id.linechart_kw, "field 'lineChartKW'", LineChart.class);
      target.work_status_detail_diannzl_container = finder.findRequiredViewAsType(source, R.id.work_status_detail_diannzl_container, "field 'work_status_detail_diannzl_container'", LinearLayout.class);
      target.avWave = finder.findRequiredViewAsType(source, R.id.av_wave, "field 'avWave'", TextView.class);
      target.bvWave = finder.findRequiredViewAsType(source, R.id.bv_wave, "field 'bvWave'", TextView.class);
      target.cvWave = finder.findRequiredViewAsType(source, R.id.cv_wave, "field 'cvWave'", TextView.class);
      target.aaWave = finder.findRequiredViewAsType(source, R.id.aa_wave, "field 'aaWave'", TextView.class);
      target.baWave = finder.findRequiredViewAsType(source, R.id.ba_wave, "field 'baWave'", TextView.class);
      target.caWave = finder.findRequiredViewAsType(source, R.id.ca_wave, "field 'caWave'", TextView.class);
      target.linechartWaveLayout = finder.findRequiredView(source, R.id.linechart_wave_layout, "field 'linechartWaveLayout'");
      target.lineChartVWave = finder.findRequiredViewAsType(source, R.id.line_chart_v_wave, "field 'lineChartVWave'", LineChart.class);
      target.lineChartAWave = finder.findRequiredViewAsType(source, R.id.line_chart_a_wave, "field 'lineChartAWave'", LineChart.class);
      // view is reused for every click target from here on. Each assignment replaces the previous
      // view, and nothing is lost because that view was already stored in its own view2131690...
      // field.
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
      // The same four steps repeat for each clickable TextView: look up, cast into the field, save
      // the reference, attach a forwarding listener. A new click target needs all four, plus a
      // matching field declaration and two lines in unbind.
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
      view = finder.findRequiredView(source, R.id.allPowerTv, "field 'allPowerTv' and method 'onClickView'");
      target.allPowerTv = (TextView) finder.castView(view, R.id.allPowerTv, "field 'allPowerTv'");
      view2131690209 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.yougongTv, "field 'yougongTv' and method 'onClickView'");
      target.yougongTv = (TextView) finder.castView(view, R.id.yougongTv, "field 'yougongTv'");
      view2131690214 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.wugongTv, "field 'wugongTv' and method 'onClickView'");
      target.wugongTv = (TextView) finder.castView(view, R.id.wugongTv, "field 'wugongTv'");
      view2131690217 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // These two containers are bound only as fields and get no listener, unlike the TextViews
      // bound on either side of them.
      target.dianyaBoLayoutB = finder.findRequiredViewAsType(source, R.id.dianyaBoLayoutB, "field 'dianyaBoLayoutB'", LinearLayout.class);
      target.dianliuBoLayoutB = finder.findRequiredViewAsType(source, R.id.dianliuBoLayoutB, "field 'dianliuBoLayoutB'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.dianyaBoATv, "field 'dianyaBoATv' and method 'onClickView'");
      target.dianyaBoATv = (TextView) finder.castView(view, R.id.dianyaBoATv, "field 'dianyaBoATv'");
      view2131690224 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dianyaBoBTv, "field 'dianyaBoBTv' and method 'onClickView'");
      target.dianyaBoBTv = (TextView) finder.castView(view, R.id.dianyaBoBTv, "field 'dianyaBoBTv'");
      view2131690226 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dianyaBoCTv, "field 'dianyaBoCTv' and method 'onClickView'");
      target.dianyaBoCTv = (TextView) finder.castView(view, R.id.dianyaBoCTv, "field 'dianyaBoCTv'");
      view2131690228 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dianliuBoATv, "field 'dianliuBoATv' and method 'onClickView'");
      target.dianliuBoATv = (TextView) finder.castView(view, R.id.dianliuBoATv, "field 'dianliuBoATv'");
      view2131690232 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dianliuBoBTv, "field 'dianliuBoBTv' and method 'onClickView'");
      target.dianliuBoBTv = (TextView) finder.castView(view, R.id.dianliuBoBTv, "field 'dianliuBoBTv'");
      view2131690235 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.dianliuBoCTv, "field 'dianliuBoCTv' and method 'onClickView'");
      target.dianliuBoCTv = (TextView) finder.castView(view, R.id.dianliuBoCTv, "field 'dianliuBoCTv'");
      view2131690238 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.hintTv = finder.findRequiredViewAsType(source, R.id.hintTv, "field 'hintTv'", TextView.class);
      target.hintTv2 = finder.findRequiredViewAsType(source, R.id.hintTv2, "field 'hintTv2'", TextView.class);
      // more_kw and more_quality are click targets only. No fragment field receives them, so the
      // description names just the method, and view2131690206 and view2131690221 hold the only
      // references this binder keeps to them.
      view = finder.findRequiredView(source, R.id.more_kw, "method 'onClickView'");
      view2131690206 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      // Once this listener is attached, all eighteen saved view fields are non-null, which unbind
      // relies on.
      view = finder.findRequiredView(source, R.id.more_quality, "method 'onClickView'");
      view2131690221 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    /**
     * Expects a bind that completed and a single call per InnerUnbinder. It dereferences each
     * saved view field without a null check and leaves all of them null.
     */
    @Override
    public void unbind() {
      // this.target belongs to the base InnerUnbinder. It is read into a local before
      // super.unbind() so the clearing below reaches the fragment whatever the base does to its
      // own reference.
      T target = (T) this.target;

      // Base bindings are cleared before this class's own fields and listeners.
      super.unbind();

      // After this block the fragment no longer references any view bound here, so any fragment
      // code that runs after unbind must expect these fields to be null.
      target.deviceStatus = null;
      target.av = null;
      target.bv = null;
      target.cv = null;
      target.aa = null;
      target.ba = null;
      target.ca = null;
      target.work_status_detail_pinlv_title = null;
      target.work_status_detail_pinlv_container = null;
      target.seekArcAVHz = null;
      target.textViewAVHz = null;
      target.moreAV = null;
      target.linechartAVLayout = null;
      target.lineChartV = null;
      target.lineChartA = null;
      target.work_status_detail_zonggl_title = null;
      target.work_status_detail_zonggl_container = null;
      target.kwYou = null;
      target.kwWu = null;
      target.work_status_detail_zhengxdnl_title = null;
      target.work_status_detail_zhengxdnl_container = null;
      target.kvarYou = null;
      target.kvarWu = null;
      target.seekArcKwHz = null;
      target.textViewKwHz = null;
      target.linechartKWLayout = null;
      target.lineChartKWYs = null;
      target.linechart_kw_container = null;
      target.lineChartKW = null;
      target.work_status_detail_diannzl_container = null;
      target.avWave = null;
      target.bvWave = null;
      target.cvWave = null;
      target.aaWave = null;
      target.baWave = null;
      target.caWave = null;
      target.linechartWaveLayout = null;
      target.lineChartVWave = null;
      target.lineChartAWave = null;
      target.vATv = null;
      target.vBTv = null;
      target.vCTv = null;
      target.dianliuATv = null;
      target.dianliuBTv = null;
      target.dianliuCTv = null;
      target.allPowerTv = null;
      target.yougongTv = null;
      target.wugongTv = null;
      target.dianyaBoLayoutB = null;
      target.dianliuBoLayoutB = null;
      target.dianyaBoATv = null;
      target.dianyaBoBTv = null;
      target.dianyaBoCTv = null;
      target.dianliuBoATv = null;
      target.dianliuBoBTv = null;
      target.dianliuBoCTv = null;
      target.hintTv = null;
      target.hintTv2 = null;

      // Listeners are removed through the saved views because the fragment fields for them were
      // nulled above, and more_kw and more_quality never had a field. Removing each listener also
      // drops that anonymous listener's captured reference to target.
      view2131690174.setOnClickListener(null);
      view2131690174 = null;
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
      view2131690209.setOnClickListener(null);
      view2131690209 = null;
      view2131690214.setOnClickListener(null);
      view2131690214 = null;
      view2131690217.setOnClickListener(null);
      view2131690217 = null;
      view2131690224.setOnClickListener(null);
      view2131690224 = null;
      view2131690226.setOnClickListener(null);
      view2131690226 = null;
      view2131690228.setOnClickListener(null);
      view2131690228 = null;
      view2131690232.setOnClickListener(null);
      view2131690232 = null;
      view2131690235.setOnClickListener(null);
      view2131690235 = null;
      view2131690238.setOnClickListener(null);
      view2131690238 = null;
      // The more_kw and more_quality views are released the same way as the others, even though
      // only this binder ever held them.
      view2131690206.setOnClickListener(null);
      view2131690206 = null;
      // After this pair, no listener set by this binder can call onClickView.
      view2131690221.setOnClickListener(null);
      view2131690221 = null;
    }
  }
}
