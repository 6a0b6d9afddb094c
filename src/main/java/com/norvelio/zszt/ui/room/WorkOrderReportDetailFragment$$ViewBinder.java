/*
 * Binds the views of WorkOrderReportDetailFragment's layout to its fields, after the base
 * fragment's own bindings, and undoes all of it on unbind. bind creates an InnerUnbinder whose
 * constructor does every lookup. It also routes clicks on the operate button to the fragment's
 * onClickView through a debouncing listener. The returned Unbinder is the only handle on these
 * bindings: calling its unbind when the view is torn down nulls every field set here and detaches
 * the click listener.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MySeekBar;

public class WorkOrderReportDetailFragment$$ViewBinder<T extends WorkOrderReportDetailFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // All binding happens inside the InnerUnbinder constructor, so the views are bound as soon as
    // this returns, and the caller must keep the result to release them later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WorkOrderReportDetailFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    /**
     * Kept apart from target.operateButton because unbind nulls that field before it detaches the
     * listener, and it still needs the view at that point.
     */
    private View operateButtonView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The superclass binds the base fragment's views first, so those fields are already set when
      // the lookups below run.
      super(target, finder, source);

      // Each lookup is required: if source has no view with that id, or the view is not of the
      // given class, ButterKnife throws an exception whose message carries the description string.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.createDate = finder.findRequiredViewAsType(source, R.id.create_date, "field 'createDate'", TextView.class);
      target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", TextView.class);
      // normal and alert are bound as plain View because the fragment only toggles their
      // visibility between the two report sections.
      target.normal = finder.findRequiredView(source, R.id.normal_layout, "field 'normal'");
      target.zyggl = finder.findRequiredViewAsType(source, R.id.zyggl, "field 'zyggl'", TextView.class);
      target.zxygdn = finder.findRequiredViewAsType(source, R.id.zxygdnl, "field 'zxygdn'", TextView.class);
      target.ygglysSeek = finder.findRequiredViewAsType(source, R.id.glys_seek, "field 'ygglysSeek'", MySeekBar.class);
      target.ygglysText = finder.findRequiredViewAsType(source, R.id.glys_text, "field 'ygglysText'", TextView.class);
      target.zwggl = finder.findRequiredViewAsType(source, R.id.zwggl, "field 'zwggl'", TextView.class);
      target.zxwgdn = finder.findRequiredViewAsType(source, R.id.zxwgdnl, "field 'zxwgdn'", TextView.class);
      target.monthElectri = finder.findRequiredViewAsType(source, R.id.month_electri, "field 'monthElectri'", BarChart.class);
      target.vapContainer = finder.findRequiredViewAsType(source, R.id.vap_container, "field 'vapContainer'", LinearLayout.class);
      target.tempContainer = finder.findRequiredViewAsType(source, R.id.temp_container, "field 'tempContainer'", LinearLayout.class);
      target.jystyxq = finder.findRequiredViewAsType(source, R.id.jystyxq, "field 'jystyxq'", TextView.class);
      target.jyxyxq = finder.findRequiredViewAsType(source, R.id.jyxyxq, "field 'jyxyxq'", TextView.class);
      target.jybyxq = finder.findRequiredViewAsType(source, R.id.jybyxq, "field 'jybyxq'", TextView.class);
      target.gyydbyxq = finder.findRequiredViewAsType(source, R.id.gyydbyxq, "field 'gyydbyxq'", TextView.class);
      target.sfysj = finder.findRequiredViewAsType(source, R.id.sfysj, "field 'sfysj'", TextView.class);
      target.sfyyczy = finder.findRequiredViewAsType(source, R.id.sfyyczy, "field 'sfyyczy'", TextView.class);
      target.sfymhq = finder.findRequiredViewAsType(source, R.id.sfymhq, "field 'sfymhq'", TextView.class);
      target.qkms = finder.findRequiredViewAsType(source, R.id.qkms, "field 'qkms'", TextView.class);
      target.alert = finder.findRequiredView(source, R.id.alert_layout, "field 'alert'");
      target.fdVapContainer = finder.findRequiredViewAsType(source, R.id.fd_vap_container, "field 'fdVapContainer'", LinearLayout.class);
      target.fdzyggl = finder.findRequiredViewAsType(source, R.id.fd_zyggl, "field 'fdzyggl'", TextView.class);
      target.fdzxygdn = finder.findRequiredViewAsType(source, R.id.fd_zxygdnl, "field 'fdzxygdn'", TextView.class);
      target.fdygglysSeek = finder.findRequiredViewAsType(source, R.id.fd_glys_seek, "field 'fdygglysSeek'", MySeekBar.class);
      target.fdzwggl = finder.findRequiredViewAsType(source, R.id.fd_zwggl, "field 'fdzwggl'", TextView.class);
      target.fdzxwgdn = finder.findRequiredViewAsType(source, R.id.fd_zxwgdnl, "field 'fdzxwgdn'", TextView.class);
      target.fdglysText = finder.findRequiredViewAsType(source, R.id.fd_glys_text, "field 'fdglysText'", TextView.class);
      target.gzpd = finder.findRequiredViewAsType(source, R.id.gzpd, "field 'gzpd'", TextView.class);
      target.gzcl = finder.findRequiredViewAsType(source, R.id.gzcl, "field 'gzcl'", TextView.class);
      target.ghyqj = finder.findRequiredViewAsType(source, R.id.ghyqj, "field 'ghyqj'", TextView.class);
      // A single lookup serves both the field and the click handler, which is why the description
      // names both.
      View view = finder.findRequiredView(source, R.id.operate_button, "field 'operateButton' and method 'onClickView'");
      target.operateButton = (TextView) finder.castView(view, R.id.operate_button, "field 'operateButton'");
      operateButtonView = view;
      // A debouncing listener drops a second click that arrives before the first has been handled,
      // so a quick double tap calls onClickView only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClickView(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is read before super.unbind so this method still holds it after the base
      // bindings are released.
      T target = (T) this.target;
      super.unbind();
      target.title = null;
      target.createDate = null;
      target.line = null;
      target.normal = null;
      target.zyggl = null;
      target.zxygdn = null;
      target.ygglysSeek = null;
      target.ygglysText = null;
      target.zwggl = null;
      target.zxwgdn = null;
      target.monthElectri = null;
      target.vapContainer = null;
      target.tempContainer = null;
      target.jystyxq = null;
      target.jyxyxq = null;
      target.jybyxq = null;
      target.gyydbyxq = null;
      target.sfysj = null;
      target.sfyyczy = null;
      target.sfymhq = null;
      target.qkms = null;
      target.alert = null;
      target.fdVapContainer = null;
      target.fdzyggl = null;
      target.fdzxygdn = null;
      target.fdygglysSeek = null;
      target.fdzwggl = null;
      target.fdzxwgdn = null;
      target.fdglysText = null;
      target.gzpd = null;
      target.gzcl = null;
      target.ghyqj = null;
      target.operateButton = null;

      // The anonymous listener captured target, so removing it stops the button view from keeping
      // the fragment reachable after unbind.
      operateButtonView.setOnClickListener(null);
      operateButtonView = null;
    }
  }
}
