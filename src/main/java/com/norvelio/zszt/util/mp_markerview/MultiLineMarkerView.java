/*
 * Marker with four text rows whose content comes entirely from a registered callback. When the
 * chart highlights an entry, refreshContent forwards three values to the callback: the entry's x
 * index, the highlighted data set's index and the entry's data. The callback writes the rows
 * through the four getters, and the offset methods then place the view centred above the point.
 * setMyCallBack has to run before the first highlight, or the marker keeps showing whatever the
 * layout holds.
 */
package com.norvelio.zszt.util.mp_markerview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.norvelio.zszt.R;

/**
 * 柱形图（尖、峰、平、谷）四行的游标，像 WorkStatusMarkerView2 一样不自己填字：
 * 点中时把 x 索引、数据集序号和 Entry 的 data 交给 CallBack，由回调通过 getTvValue1..4 写入。
 */
public class MultiLineMarkerView extends MarkerView {
    /**
     * Resolved once, after the superclass constructor inflated layoutResource. An id missing from
     * that layout leaves its field null.
     */
    private TextView tvValue1 = findViewById(R.id.tvValue1);
    private TextView tvValue2 = findViewById(R.id.tvValue2);
    private TextView tvValue3 = findViewById(R.id.tvValue3);
    private TextView tvValue4 = findViewById(R.id.tvValue4);

    public TextView getTvValue1() {
        return tvValue1;
    }

    public TextView getTvValue2() {
        return tvValue2;
    }

    public TextView getTvValue3() {
        return tvValue3;
    }

    public TextView getTvValue4() {
        return tvValue4;
    }

    /**
     * xIndex is the entry's int x index widened to float, so index 3 arrives as 3.0f. text is the
     * entry's data cast to String and may be null.
     */
    public interface CallBack {
        void MyCallBack(float xIndex, int dataSetIndex, String text);
    }

    /**
     * While this is null, refreshContent changes nothing.
     */
    private CallBack myCallBack;

    /**
     * Only the latest callback is kept. It applies from the next highlight, so it may be set after
     * the marker is attached to a chart.
     */
    public void setMyCallBack(CallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    public MultiLineMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (myCallBack != null) {
            // The entry's data must be a String or null.
            myCallBack.MyCallBack(e.getXIndex(), highlight.getDataSetIndex(), (String) e.getData());
        }
    }

    /**
     * For a 160-pixel-wide marker this returns -80, centring it on the highlighted x position.
     */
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
