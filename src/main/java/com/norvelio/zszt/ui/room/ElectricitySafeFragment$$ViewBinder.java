/*
 * Binds ElectricitySafeFragment's fifteen views for ButterKnife. bind returns an InnerUnbinder
 * whose constructor lets the base fragment binder bind first, then looks up each id and assigns
 * the view to the matching target field. unbind releases the base bindings before clearing those
 * fields. No click listeners are set, so nothing beyond the fields needs detaching.
 */
package com.norvelio.zszt.ui.room;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class ElectricitySafeFragment$$ViewBinder<T extends ElectricitySafeFragment>
        extends MyBaseFragment$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Holds no state of its own; the target it clears in unbind comes from the base unbinder.
     */
    protected static class InnerUnbinder<T extends ElectricitySafeFragment>
            extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
        /**
         * Every lookup is required, so a layout lacking any of these ids makes binding fail with
         * an error naming the field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            super(target, finder, source);

            target.vHigh = finder.findRequiredViewAsType(source, R.id.v_high, "field 'vHigh'",
                    TextView.class);
            target.vHighDate = finder.findRequiredViewAsType(source, R.id.v_high_date,
                    "field 'vHighDate'", TextView.class);
            target.vLow = finder.findRequiredViewAsType(source, R.id.v_low, "field 'vLow'",
                    TextView.class);
            target.vLowDate = finder.findRequiredViewAsType(source, R.id.v_low_date,
                    "field 'vLowDate'", TextView.class);
            target.vTimeLength = finder.findRequiredViewAsType(source, R.id.v_time_length,
                    "field 'vTimeLength'", TextView.class);
            target.kwHigh = finder.findRequiredViewAsType(source, R.id.kw_high, "field 'kwHigh'",
                    TextView.class);
            target.kwHighDate = finder.findRequiredViewAsType(source, R.id.kw_high_date,
                    "field 'kwHighDate'", TextView.class);
            target.kwHighTimeLength = finder.findRequiredViewAsType(source, R.id.kw_high_time_length,
                    "field 'kwHighTimeLength'", TextView.class);
            target.transforTmpHigh = finder.findRequiredViewAsType(source, R.id.transfor_tmp_high,
                    "field 'transforTmpHigh'", TextView.class);
            target.transforTmpHighDate = finder.findRequiredViewAsType(source, R.id.transfor_tmp_high_date,
                    "field 'transforTmpHighDate'", TextView.class);
            // The field and id names differ here: transforTmpHighLength is bound to
            // R.id.transfor_tmp_time_length, so layout changes must keep that id.
            target.transforTmpHighLength = finder.findRequiredViewAsType(source, R.id.transfor_tmp_time_length,
                    "field 'transforTmpHighLength'", TextView.class);
            target.roomContainer = finder.findRequiredViewAsType(source, R.id.room_container,
                    "field 'roomContainer'", LinearLayout.class);
            target.offCount = finder.findRequiredViewAsType(source, R.id.off_count, "field "
                    + "'offCount'", TextView.class);
            target.repireCount = finder.findRequiredViewAsType(source, R.id.repire_count, "field "
                    + "'repireCount'", TextView.class);
            // Bound as a plain TextView, unlike the editable advice field in
            // ElectricityReasonableFragment2; this screen only sets its text.
            target.advice = finder.findRequiredViewAsType(source, R.id.advice, "field 'advice'",
                    TextView.class);
        }

        @Override public void unbind() {
            // Read before super.unbind() so the fields below are cleared on the same target
            // whatever the base unbind does to this.target.
            T target = this.target;

            super.unbind();

            // Clearing the fields lets the fragment's views be released while the fragment object
            // itself lives on.
            target.vHigh = null;
            target.vHighDate = null;
            target.vLow = null;
            target.vLowDate = null;
            target.vTimeLength = null;
            target.kwHigh = null;
            target.kwHighDate = null;
            target.kwHighTimeLength = null;
            target.transforTmpHigh = null;
            target.transforTmpHighDate = null;
            target.transforTmpHighLength = null;
            target.roomContainer = null;
            target.offCount = null;
            target.repireCount = null;
            target.advice = null;
        }
    }
}
