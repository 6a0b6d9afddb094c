/*
 * Chart marker that looks up timeTv and wenduTv in its inflated layout and, on each redraw,
 * reports the highlighted entry to an optional WenduCallBack instead of filling those views
 * itself; the offset methods centre it above the point.
 */
package com.norvelio.zszt.util.mp_markerview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.norvelio.zszt.R;

public class WorkStatusWenduMarker extends MarkerView {
    /**
     * Looked up after the superclass inflates layoutResource; a missing id leaves the field null,
     * and the setters only reassign the field without touching the layout.
     */
    private TextView timeTv=findViewById(R.id.timeTv);
    private TextView wenduTv=findViewById(R.id.wenduTv);

    public TextView getTimeTv() {
        return timeTv;
    }

    public void setTimeTv(TextView timeTv) {
        this.timeTv = timeTv;
    }

    public TextView getWenduTv() {
        return wenduTv;
    }

    public void setWenduTv(TextView wenduTv) {
        this.wenduTv = wenduTv;
    }
    public interface WenduCallBack{
        /**
         * xpos receives the entry's data object cast to String, not a position; date gets the x
         * index as float and index the y value truncated to int.
         */
        void MyWenduCallBack(float date, int index, String xpos);
    }
    private WenduCallBack wenduCallBack;
    public WenduCallBack getWenduCallBack() {
        return wenduCallBack;
    }

    public void setWenduCallBack(WenduCallBack wenduCallBack) {
        this.wenduCallBack = wenduCallBack;
    }


    public WorkStatusWenduMarker(Context context, int layoutResource) {
        super(context, layoutResource);


    }


    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
        }
        // Skipped when no listener is set; entry data that is neither a String nor null makes the
        // cast throw ClassCastException.
        if (wenduCallBack!=null){
            wenduCallBack.MyWenduCallBack(e.getXIndex(), (int) e.getVal(), (String) e.getData());
        }
    }
    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }

}
