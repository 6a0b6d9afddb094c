/*
 * Binds ElectricityReasonableFragment2's views for ButterKnife. bind creates an InnerUnbinder
 * whose constructor first lets the base fragment binder bind its own views. It then looks up the
 * two charts, the advice field and the yySave view by id, assigns them to the target's fields, and
 * routes yySave clicks to target.onClickView. unbind reverses this: it releases the base bindings,
 * clears the fields and detaches the click listener.
 */
package com.norvelio.zszt.ui.room;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class ElectricityReasonableFragment2$$ViewBinder<T extends ElectricityReasonableFragment2>
        extends MyBaseFragment$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends ElectricityReasonableFragment2>
            extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
        /**
         * Kept apart from target.yySave so unbind can still remove the click listener from the
         * same view after the target field has been cleared.
         */
        private View yySaveView;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            super(target, finder, source);

            target.timePeriodtBarChart = finder.findRequiredViewAsType(source,
                    R.id.timePeriodtBarChart, "field 'timePeriodtBarChart'", BarChart.class);
            target.run_time_chart = finder.findRequiredViewAsType(source, R.id.run_time_chart,
                    "field 'run_time_chart'", HorizontalBarChart.class);
            target.advice = finder.findRequiredViewAsType(source, R.id.advice, "field 'advice'",
                    EditText.class);
            // The description text appears in the error ButterKnife raises when the id is missing
            // from the layout, so it names both the field and the click method that need this
            // view.
            View view = finder.findRequiredView(source, R.id.yySave, "field 'yySave' and method"
                    + " 'onClickView'");
            target.yySave = finder.castView(view, R.id.yySave, "field 'yySave'");
            yySaveView = view;
            // The debouncing listener ignores further clicks until the current one has been
            // handled on the main thread, so a quick double tap reaches onClickView once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onClickView(p0);
                }
            });
        }

        @Override public void unbind() {
            // Read before super.unbind() so the fields below are cleared on the same target
            // whatever the base unbind does to this.target.
            T target = this.target;

            super.unbind();

            target.timePeriodtBarChart = null;
            target.run_time_chart = null;
            target.advice = null;
            target.yySave = null;

            yySaveView.setOnClickListener(null);
            yySaveView = null;
        }
    }
}
