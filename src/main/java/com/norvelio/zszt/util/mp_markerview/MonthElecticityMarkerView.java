package com.norvelio.zszt.util.mp_markerview;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.norvelio.zszt.R;

/**
 * 首页当月用电量折线图的游标：点中时把 x 索引、数值和 Entry 的 data 交给 CallBack，由回调写入文字。
 */
public class MonthElecticityMarkerView extends MarkerView {
    private TextView tvTitle = findViewById(R.id.tvTitle);
    private TextView tvValue = findViewById(R.id.tvValue);

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvValue() {
        return tvValue;
    }

    public interface CallBack {
        void MyCallBack(float xIndex, float value, String content);
    }

    /**
     * While this is null, refreshContent changes nothing.
     */
    private CallBack myCallBack;

    public void setMyCallBack(CallBack myCallBack) {
        this.myCallBack = myCallBack;
    }

    public MonthElecticityMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (myCallBack != null) {
            // The entry's data must be a String or null.
            myCallBack.MyCallBack(e.getXIndex(), e.getVal(), (String) e.getData());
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
