/*
 * Binds the fifteen views of ElectricityQualityFragment to its fields and clears them again. bind
 * creates an InnerUnbinder, whose constructor first lets the base binder handle the parent's
 * views, then looks up each view by id in source and stores it in the matching target field.
 * unbind runs the base unbind and then nulls the same fields. The fields set here must match the
 * fragment's @BindView fields one for one, so a new view needs a line both in the constructor and
 * in unbind.
 */
package com.norvelio.zszt.ui.room;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;
import com.norvelio.zszt.util.views.MyProgressBar;

public class ElectricityQualityFragment$$ViewBinder<T extends ElectricityQualityFragment> extends MyBaseFragment$$ViewBinder<T> {
  /**
   * The returned Unbinder is the handle whose unbind later releases every view bound here.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ElectricityQualityFragment> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      // The base constructor runs first, so the parent's views are bound before this class's own.
      super(target, finder, source);

      // findRequiredViewAsType fails with an error that names the quoted field if the id is absent
      // or the view has another type, so a layout missing any of these ids fails at bind time
      // instead of leaving a null field.
      target.aWaveRate = finder.findRequiredViewAsType(source, R.id.a_wave_rate, "field 'aWaveRate'", MyProgressBar.class);
      target.bWaveRate = finder.findRequiredViewAsType(source, R.id.b_wave_rate, "field 'bWaveRate'", MyProgressBar.class);
      target.cWaveRate = finder.findRequiredViewAsType(source, R.id.c_wave_rate, "field 'cWaveRate'", MyProgressBar.class);
      target.aVRate = finder.findRequiredViewAsType(source, R.id.a_v_rate, "field 'aVRate'", MyProgressBar.class);
      target.bVRate = finder.findRequiredViewAsType(source, R.id.b_v_rate, "field 'bVRate'", MyProgressBar.class);
      target.cVRate = finder.findRequiredViewAsType(source, R.id.c_v_rate, "field 'cVRate'", MyProgressBar.class);
      target.aWaveValue = finder.findRequiredViewAsType(source, R.id.a_wave_value, "field 'aWaveValue'", TextView.class);
      target.bWaveValue = finder.findRequiredViewAsType(source, R.id.b_wave_value, "field 'bWaveValue'", TextView.class);
      target.cWaveValue = finder.findRequiredViewAsType(source, R.id.c_wave_value, "field 'cWaveValue'", TextView.class);
      target.aDate = finder.findRequiredViewAsType(source, R.id.a_date, "field 'aDate'", TextView.class);
      target.bDate = finder.findRequiredViewAsType(source, R.id.b_date, "field 'bDate'", TextView.class);
      target.cDate = finder.findRequiredViewAsType(source, R.id.c_date, "field 'cDate'", TextView.class);
      target.stopCount = finder.findRequiredViewAsType(source, R.id.stop_count, "field 'stopCount'", TextView.class);
      target.stopTime = finder.findRequiredViewAsType(source, R.id.stop_time, "field 'stopTime'", TextView.class);
      target.advice = finder.findRequiredViewAsType(source, R.id.advice, "field 'advice'", TextView.class);
    }

    @Override public void unbind() {
      // The fragment is held in a local so the fields below can still be cleared after the base
      // class's unbind has run.
      T target = this.target;
      super.unbind();

      // Nulling drops the fragment's references to the old view hierarchy, so none of these fields
      // may be used again until the next bind.
      target.aWaveRate = null;
      target.bWaveRate = null;
      target.cWaveRate = null;
      target.aVRate = null;
      target.bVRate = null;
      target.cVRate = null;
      target.aWaveValue = null;
      target.bWaveValue = null;
      target.cWaveValue = null;
      target.aDate = null;
      target.bDate = null;
      target.cDate = null;
      target.stopCount = null;
      target.stopTime = null;
      target.advice = null;
    }
  }
}
