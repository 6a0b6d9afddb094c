/*
 * Connects the temperature-detail fragment's view fields to views in its layout, and clears those
 * fields again when unbinding. bind hands the work to InnerUnbinder. Its constructor first lets
 * the base binder wire the inherited fields, then looks up fourteen views by id and assigns each
 * to its field. unbind runs the base unbind and then nulls those same fourteen fields.
 */
package com.norvelio.zszt.ui.room;

import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.github.mikephil.charting.charts.LineChart;
import com.norvelio.zszt.MyBaseFragment$$ViewBinder;
import com.norvelio.zszt.R;

public class WorkStatusDetailCenwenFragment$$ViewBinder<T extends WorkStatusDetailCenwenFragment>
        extends MyBaseFragment$$ViewBinder<T> {
    public WorkStatusDetailCenwenFragment$$ViewBinder() {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The returned unbinder keeps the target, so the caller has to hold on to it and call
        // unbind to release the views.
        return new WorkStatusDetailCenwenFragment$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends WorkStatusDetailCenwenFragment>
            extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target, Finder finder, Object source) {
            // The base constructor runs first, so inherited bindings exist before these fields are
            // set. Each lookup needs a view with that id and the given type in source. The quoted
            // text names the field in the error raised when a view is missing.
            super(target, finder, source);
            target.deviceStatus = finder.findRequiredViewAsType(source, R.id.status_tag, "field \'deviceStatus\'", TextView.class);
            target.wenduTv = finder.findRequiredViewAsType(source, R.id.wenduTv, "field \'wenduTv\'", TextView.class);
            target.dateSearch = finder.findRequiredViewAsType(source, R.id.dateSearch, "field \'dateSearch\'", TextView.class);
            target.temperatureChart = finder.findRequiredViewAsType(source, R.id.line_chart_temperature, "field \'temperatureChart\'", LineChart.class);
            target.dateGroup = finder.findRequiredViewAsType(source, R.id.radioGroup, "field \'dateGroup\'", RadioGroup.class);
            target.button1 = finder.findRequiredViewAsType(source, R.id.button1, "field \'button1\'", RadioButton.class);
            target.button2 = finder.findRequiredViewAsType(source, R.id.button2, "field \'button2\'", RadioButton.class);
            target.button3 = finder.findRequiredViewAsType(source, R.id.button3, "field \'button3\'", RadioButton.class);
            target.button4 = finder.findRequiredViewAsType(source, R.id.button4, "field \'button4\'", RadioButton.class);
            target.button5 = finder.findRequiredViewAsType(source, R.id.button5, "field \'button5\'", RadioButton.class);
            target.button6 = finder.findRequiredViewAsType(source, R.id.button6, "field \'button6\'", RadioButton.class);
            target.button7 = finder.findRequiredViewAsType(source, R.id.button7, "field \'button7\'", RadioButton.class);
            target.hourBtn = finder.findRequiredViewAsType(source, R.id.hour, "field \'hourBtn\'", RadioButton.class);
            target.minBtn = finder.findRequiredViewAsType(source, R.id.min, "field \'minBtn\'", RadioButton.class);
        }

        @Override
        public void unbind() {
            // The target is copied to a local before super.unbind, so the nulling below does not
            // depend on the base class still holding its reference.
            WorkStatusDetailCenwenFragment target = (WorkStatusDetailCenwenFragment) this.target;
            super.unbind();
            // Nulling every field bound above drops the fragment's references to the old layout's
            // views. The fields must not be used again until a new bind.
            target.deviceStatus = null;
            target.wenduTv = null;
            target.dateSearch = null;
            target.temperatureChart = null;
            target.dateGroup = null;
            target.button1 = null;
            target.button2 = null;
            target.button3 = null;
            target.button4 = null;
            target.button5 = null;
            target.button6 = null;
            target.button7 = null;
            target.hourBtn = null;
            target.minBtn = null;
        }
    }
}
