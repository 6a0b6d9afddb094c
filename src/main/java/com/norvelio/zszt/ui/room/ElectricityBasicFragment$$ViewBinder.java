/*
 * Connects the views of the ElectricityBasicFragment layout to the fragment's package-visible
 * fields, and later clears them. bind returns an InnerUnbinder, and its constructor does all the
 * lookups. The super constructor binds the base fragment's views first. unbind then clears both
 * levels, base class first. Every lookup here is required, so a layout missing any of these ids
 * fails at bind time instead of leaving a field null.
 */
package com.norvelio.zszt.ui.room;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

/**
 * The binder is typed on T so it can assign straight into the fragment's fields without casts. It
 * extends the base fragment binder so both levels of views bind together.
 */
public class ElectricityBasicFragment$$ViewBinder<T extends com.norvelio.zszt.ui.room.ElectricityBasicFragment> extends MyBaseFragment$$ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder,
      final T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor. The caller keeps the returned object so
    // it can release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * A static nested class, so it holds no reference to the outer binder; it only carries the
   * target set up by the base class.
   */
  protected static class InnerUnbinder<T extends com.norvelio.zszt.ui.room.ElectricityBasicFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(final T target, final butterknife.internal.Finder finder,
        final Object source) {
      // Runs the base class lookups before this class assigns its own fields.
      super(target, finder, source);
      // Each findRequiredViewAsType call finds the id in source and casts the view to the given
      // class. The quoted text is used only in the error message when the view is missing or has
      // another type.
      target.roomName = finder.findRequiredViewAsType(source, R.id.room_name, "field 'roomName'", android.widget.TextView.class);
      target.dateLimit = finder.findRequiredViewAsType(source, R.id.date_limit, "field 'dateLimit'", android.widget.TextView.class);
      target.lastReport = finder.findRequiredViewAsType(source, R.id.last_report, "field 'lastReport'", android.widget.TextView.class);
      target.thisReport = finder.findRequiredViewAsType(source, R.id.this_report, "field 'thisReport'", android.widget.TextView.class);
      target.line = finder.findRequiredViewAsType(source, R.id.line, "field 'line'", android.widget.TextView.class);
      target.transformerCount = finder.findRequiredViewAsType(source, R.id.transformer_count, "field 'transformerCount'", android.widget.TextView.class);
      target.highCounter = finder.findRequiredViewAsType(source, R.id.high_counter, "field 'highCounter'", android.widget.TextView.class);
      target.lowCounter = finder.findRequiredViewAsType(source, R.id.low_counter, "field 'lowCounter'", android.widget.TextView.class);
      target.transformaerContainer = finder.findRequiredViewAsType(source, R.id.transformer_container, "field 'transformaerContainer'", android.widget.LinearLayout.class);
      target.zxygzdn = finder.findRequiredViewAsType(source, R.id.zxygzdn, "field 'zxygzdn'", android.widget.TextView.class);
      target.zxwgzdn = finder.findRequiredViewAsType(source, R.id.zxwgzdn, "field 'zxwgzdn'", android.widget.TextView.class);
      target.glysText = finder.findRequiredViewAsType(source, R.id.glys_text, "field 'glysText'", android.widget.TextView.class);
      // These fields are bound to the app's MySeekBar and to the charting library's BarChart and
      // PieChart types, so the layout must declare those exact classes for these ids.
      target.glysSeek = finder.findRequiredViewAsType(source, R.id.glys_seek, "field 'glysSeek'", com.norvelio.zszt.util.views.MySeekBar.class);
      target.jbdf = finder.findRequiredViewAsType(source, R.id.jbdf, "field 'jbdf'", android.widget.TextView.class);
      target.dddf = finder.findRequiredViewAsType(source, R.id.dddf, "field 'dddf'", android.widget.TextView.class);
      target.glystzdf = finder.findRequiredViewAsType(source, R.id.glystzdf, "field 'glystzdf'", android.widget.TextView.class);
      target.month6ElectriBar = finder.findRequiredViewAsType(source, R.id.month_6_electri, "field 'month6ElectriBar'", com.github.mikephil.charting.charts.BarChart.class);
      target.yearLastBar = finder.findRequiredViewAsType(source, R.id.bar_chart_year_last, "field 'yearLastBar'", com.github.mikephil.charting.charts.BarChart.class);
      target.monthElectri = finder.findRequiredViewAsType(source, R.id.month_electri, "field 'monthElectri'", com.github.mikephil.charting.charts.BarChart.class);
      target.advice = finder.findRequiredViewAsType(source, R.id.advice, "field 'advice'", android.widget.TextView.class);
      target.bydfpg = finder.findRequiredViewAsType(source, R.id.bydfpg, "field 'bydfpg'", android.widget.TextView.class);
      target.nenghaoContainer = finder.findRequiredViewAsType(source, R.id.transformer_nenghao_container, "field 'nenghaoContainer'", android.widget.LinearLayout.class);
      target.pieChart = finder.findRequiredViewAsType(source, R.id.pie_chart, "field 'pieChart'", com.github.mikephil.charting.charts.PieChart.class);
      // findRequiredView takes no type because the field is a plain View and needs no cast.
      target.pieNodata = finder.findRequiredView(source, R.id.pie_nodata, "field 'pieNodata'");
    }

    @Override
    public void unbind() {
      // The target is kept in a local before super.unbind() runs, so the fields below can still be
      // cleared whatever the base class does with its own reference.
      final T target = this.target;
      super.unbind();
      // After unbind every bound field is null, so any later access to these views throws
      // NullPointerException.
      target.roomName = null;
      target.dateLimit = null;
      target.lastReport = null;
      target.thisReport = null;
      target.line = null;
      target.transformerCount = null;
      target.highCounter = null;
      target.lowCounter = null;
      target.transformaerContainer = null;
      target.zxygzdn = null;
      target.zxwgzdn = null;
      target.glysText = null;
      target.glysSeek = null;
      target.jbdf = null;
      target.dddf = null;
      target.glystzdf = null;
      target.month6ElectriBar = null;
      target.yearLastBar = null;
      target.monthElectri = null;
      target.advice = null;
      target.bydfpg = null;
      target.nenghaoContainer = null;
      target.pieChart = null;
      target.pieNodata = null;
    }
  }
}
