/*
 * Connects WorkStatusDetailFragment3zlhlx's annotated fields to the views of its inflated layout,
 * following the ButterKnife binder pattern. bind() returns an InnerUnbinder, whose constructor
 * first lets the base fragment binder bind its own views and then looks up each view of this
 * fragment. Its unbind() reverses that work: it clears every field it set and detaches the one
 * click listener it installed.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.LineChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.NoScrolListView;

public class WorkStatusDetailFragment3zlhlx$$ViewBinder<T extends WorkStatusDetailFragment3zlhlx> extends MyBaseFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkStatusDetailFragment3zlhlx> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept only so unbind() can remove the click listener that was set on this view.
     */
    private View moreAVView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      super(target, finder, source);

      // Each required lookup fails with an error naming the quoted field if the id is missing from
      // the layout, so a layout change shows up at bind time rather than as a later null.
      target.deviceStatus = finder.findRequiredViewAsType(source, R.id.status_tag, "field 'deviceStatus'", TextView.class);
      target.zlhlxV = finder.findRequiredViewAsType(source, R.id.zlhlx_v, "field 'zlhlxV'", TextView.class);
      target.zlhlxA = finder.findRequiredViewAsType(source, R.id.zlhlx_a, "field 'zlhlxA'", TextView.class);
      View view;
      view = finder.findRequiredView(source, R.id.more_a_v_zlhlx, "field 'moreAV' and method 'onClickView'");
      target.moreAV = finder.castView(view, R.id.more_a_v_zlhlx, "field 'moreAV'");
      moreAVView = view;
      // Clicks go through a debouncing listener, which drops rapid repeats, and then on to
      // target.onClickView, which toggles the chart panel.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
      target.linechartAVLayout = finder.findRequiredView(source, R.id.linechart_a_v_layout_zlhlx, "field 'linechartAVLayout'");
      target.lineChartV = finder.findRequiredViewAsType(source, R.id.line_chart_v_zlhlx, "field 'lineChartV'", LineChart.class);
      target.lineChartA = finder.findRequiredViewAsType(source, R.id.line_chart_a_zlhlx, "field 'lineChartA'", LineChart.class);
      target.zujianlist_container = finder.findRequiredViewAsType(source, R.id.zujianlist_container, "field 'zujianlist_container'", LinearLayout.class);
      target.listviewZuJian = finder.findRequiredViewAsType(source, R.id.work_status_detail_zujian_listview, "field 'listviewZuJian'", NoScrolListView.class);
    }

    @Override
    public void unbind() {
      // The target is copied to a local before super.unbind(), so the resets below use that
      // reference whatever the base unbind does to this.target.
      T target = this.target;

      super.unbind();
      target.deviceStatus = null;
      target.zlhlxV = null;
      target.zlhlxA = null;
      target.moreAV = null;
      target.linechartAVLayout = null;
      target.lineChartV = null;
      target.lineChartA = null;
      target.zujianlist_container = null;
      target.listviewZuJian = null;

      // Removing the listener drops the anonymous listener's reference to the fragment.
      moreAVView.setOnClickListener(null);
      moreAVView = null;
    }
  }
}
