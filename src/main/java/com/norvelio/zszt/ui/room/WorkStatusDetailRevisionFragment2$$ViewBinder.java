/*
 * Binds the views of WorkStatusDetailRevisionFragment2 with Butter Knife on top of the bindings
 * made by MyBaseFragment$$ViewBinder. bind hands off to InnerUnbinder. Its constructor first lets
 * the base class bind its own views, then looks up sixteen view ids in source and assigns them to
 * the fragment's fields. unbind clears the same sixteen fields after the base class has unbound.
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
import com.norvelio.zszt.util.views.MyViewPager;

import me.relex.circleindicator.CircleIndicator;

public class WorkStatusDetailRevisionFragment2$$ViewBinder<T extends WorkStatusDetailRevisionFragment2> extends MyBaseFragment$$ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The Unbinder it returns is what the caller later uses to release the views; it is the
        // only holder of the target reference.
        return new WorkStatusDetailRevisionFragment2$$ViewBinder.InnerUnbinder<>(target,finder,source);
    }


    protected static class InnerUnbinder<T extends WorkStatusDetailRevisionFragment2> extends MyBaseFragment$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target, Finder finder, Object source) {
            // The base bindings run first, so a failure there stops the fragment's own lookups.
            super(target, finder, source);
            // findRequiredViewAsType throws when the id is missing from the inflated layout or the
            // view is not of the given class. The quoted field name only appears in that error
            // message.
            target.deviceStatus=finder.findRequiredViewAsType(source, R.id.status_tag, "field 'deviceStatus'", TextView.class);
            target.headerViewPager=finder.findRequiredViewAsType(source, R.id.header_viewPager, "field 'headerViewPager'", MyViewPager.class);
            target.circleIndicator=finder.findRequiredViewAsType(source, R.id.header_indicator, "field 'circleIndicator'", CircleIndicator.class);
            target.dateSearch=finder.findRequiredViewAsType(source, R.id.dateSearch, "field 'dateSearch'", TextView.class);
            target.switchValue=finder.findRequiredViewAsType(source, R.id.switchValue, "field 'switchValue'", TextView.class);
            target.dateGroup=finder.findRequiredViewAsType(source, R.id.radioGroup, "field 'dateGroup'", RadioGroup.class);
            target.button1=finder.findRequiredViewAsType(source, R.id.button1, "field 'button1'", RadioButton.class);
            target.button2=finder.findRequiredViewAsType(source, R.id.button2, "field 'button2'", RadioButton.class);
            target.button3=finder.findRequiredViewAsType(source, R.id.button3, "field 'button3'", RadioButton.class);
            target.button4=finder.findRequiredViewAsType(source, R.id.button4, "field 'button4'", RadioButton.class);
            target.button5=finder.findRequiredViewAsType(source, R.id.button5, "field 'button5'", RadioButton.class);
            target.button6=finder.findRequiredViewAsType(source, R.id.button6, "field 'button6'", RadioButton.class);
            target.button7=finder.findRequiredViewAsType(source, R.id.button7, "field 'button7'", RadioButton.class);
            target.hourBtn=finder.findRequiredViewAsType(source, R.id.hour, "field 'hourBtn'", RadioButton.class);
            target.minBtn=finder.findRequiredViewAsType(source, R.id.min, "field 'minBtn'", RadioButton.class);
            target.lineChartV=finder.findRequiredViewAsType(source, R.id.line_chart_v, "field 'lineChartV'", LineChart.class);
        }

        @Override
        public void unbind() {
            // The target is copied into a local before super.unbind() so the fields below can
            // still be cleared whatever the base unbind does with its own reference.
            T target=(T) this.target;
            super.unbind();
            // Each field bound in the constructor is set to null here, so the fragment holds no
            // view references once the views are gone.
            target.deviceStatus=null;
            target.headerViewPager=null;
            target.circleIndicator=null;
            target.dateSearch=null;
            target.switchValue=null;
            target.dateGroup=null;
            target.button1=null;
            target.button2=null;
            target.button3=null;
            target.button4=null;
            target.button5=null;
            target.button6=null;
            target.button7=null;
            target.hourBtn=null;
            target.minBtn=null;
            target.lineChartV=null;
        }
    }
}
