/*
 * Marker for the distribution-equipment curves that only owns views and leaves every content
 * decision to a registered WorkStatusCallBack. Construction inflates the layout and immediately
 * resolves eighteen row containers and twenty-five text views into fields, and the getters hand
 * out those same instances. On each highlight refreshContent passes the callback three values: the
 * entry's x index, the highlighted data set's index and the entry's data string. The callback
 * hides or shows rows and writes their text, and getXOffset and getYOffset then place the result
 * centred above the touched point. Without a callback, the marker keeps whatever text and
 * visibility it last had.
 */
package com.norvelio.zszt.util.mp_markerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.norvelio.zszt.R;

/**
 * 配电设备（电压、电流、谐波、功率、电能、功率因数、小时电量）曲线的游标，模板同 WorkStatusMarkerView2：
 * 它不自己填字，点中时把 x 索引、数据集序号和 Entry 的 data 交给 WorkStatusCallBack，
 * 由回调决定显示哪些行并写入数值。
 */
public class WorkStatusMarkerView extends MarkerView {
    /**
     * Field initialisers run right after super(context, layoutResource) returns, so these lookups
     * search the layout that constructor inflated.
     */
    private LinearLayout aDianyaLayout = findViewById(R.id.aDianyaLayout);
    /**
     * Each row has its own container, so a row can be shown or hidden as a unit. A null here means
     * layoutResource has no view with that id.
     */
    private LinearLayout bDianyaLayout = findViewById(R.id.bDianyaLayout);
    private LinearLayout cDianyaLayout = findViewById(R.id.cDianyaLayout);
    private LinearLayout aDianliuLayout = findViewById(R.id.aDianliuLayout);
    private LinearLayout bDianliuLayout = findViewById(R.id.bDianliuLayout);
    private LinearLayout cDianliuLayout = findViewById(R.id.cDianliuLayout);
    private LinearLayout aDianyaXieboLayout = findViewById(R.id.aDianyaXieboLayout);
    private LinearLayout bDianyaXieboLayout = findViewById(R.id.bDianyaXieboLayout);
    private LinearLayout cDianyaXieboLayout = findViewById(R.id.cDianyaXieboLayout);
    private LinearLayout aDianliuXieboLayout = findViewById(R.id.aDianliuXieboLayout);
    private LinearLayout bDianliuXieboLayout = findViewById(R.id.bDianliuXieboLayout);
    private LinearLayout cDianliuXieboLayout = findViewById(R.id.cDianliuXieboLayout);
    /**
     * The remaining six containers follow the same lookup rules as those above.
     */
    private LinearLayout yougongGonglvLayout = findViewById(R.id.yougongGonglvLayout);
    private LinearLayout wugongGonglvLayout = findViewById(R.id.wugongGonglvLayout);
    private LinearLayout yougongDiannengLayout = findViewById(R.id.yougongDiannengLayout);
    private LinearLayout wugongDiannengLayout = findViewById(R.id.wugongDiannengLayout);
    private LinearLayout gonglvYingshuLayout = findViewById(R.id.gonglvYingshuLayout);
    private LinearLayout xiaoshiDianliangLayout = findViewById(R.id.xiaoshiDianliangLayout);

    /**
     * timeTv has no container field, so the layout getters offer no way to hide it.
     */
    private TextView timeTv = findViewById(R.id.timeTv);
    /**
     * Only the six rows of the first two groups pair a name view with a value view, so only those
     * labels can be rewritten from code. Every later row exposes just its value.
     */
    private TextView adianyaName = findViewById(R.id.adianyaName);
    private TextView adianyaValue = findViewById(R.id.adianyaValue);
    private TextView bdianyaName = findViewById(R.id.bdianyaName);
    private TextView bdianyaValue = findViewById(R.id.bdianyaValue);
    private TextView cdianyaName = findViewById(R.id.cdianyaName);
    private TextView cdianyaValue = findViewById(R.id.cdianyaValue);
    private TextView adianliuName = findViewById(R.id.adianliuName);
    private TextView adianliuValue = findViewById(R.id.adianliuValue);
    private TextView bdianliuName = findViewById(R.id.bdianliuName);
    private TextView bdianliuValue = findViewById(R.id.bdianliuValue);
    private TextView cdianliuName = findViewById(R.id.cdianliuName);
    private TextView cdianliuValue = findViewById(R.id.cdianliuValue);
    private TextView aDianyaXieboValue = findViewById(R.id.aDianyaXieboValue);
    private TextView bDianyaXieboValue = findViewById(R.id.bDianyaXieboValue);
    private TextView cDianyaXieboValue = findViewById(R.id.cDianyaXieboValue);
    private TextView aDianliuXieboValue = findViewById(R.id.aDianliuXieboValue);
    private TextView bDianliuXieboValue = findViewById(R.id.bDianliuXieboValue);
    private TextView cDianliuXieboValue = findViewById(R.id.cDianliuXieboValue);
    private TextView yougongGonglvValue = findViewById(R.id.yougongGonglvValue);
    private TextView wugongGonglvValue = findViewById(R.id.wugongGonglvValue);
    private TextView yougongDiannengValue = findViewById(R.id.yougongDiannengValue);
    private TextView wugongDiannengValue = findViewById(R.id.wugongDiannengValue);
    private TextView gonglvYingshuValue = findViewById(R.id.gonglvYingshuValue);
    private TextView xiaoshiDianliangValue = findViewById(R.id.xiaoshiDianliangValue);

    /**
     * Each layout getter returns the instance found at construction, not a fresh lookup. The
     * callback and this marker therefore always act on the same view.
     */
    public LinearLayout getaDianyaLayout() {
        return aDianyaLayout;
    }

    public LinearLayout getbDianyaLayout() {
        return bDianyaLayout;
    }

    public LinearLayout getcDianyaLayout() {
        return cDianyaLayout;
    }

    public LinearLayout getaDianliuLayout() {
        return aDianliuLayout;
    }

    public LinearLayout getbDianliuLayout() {
        return bDianliuLayout;
    }

    public LinearLayout getcDianliuLayout() {
        return cDianliuLayout;
    }

    public LinearLayout getaDianyaXieboLayout() {
        return aDianyaXieboLayout;
    }

    public LinearLayout getbDianyaXieboLayout() {
        return bDianyaXieboLayout;
    }

    public LinearLayout getcDianyaXieboLayout() {
        return cDianyaXieboLayout;
    }

    public LinearLayout getaDianliuXieboLayout() {
        return aDianliuXieboLayout;
    }

    public LinearLayout getbDianliuXieboLayout() {
        return bDianliuXieboLayout;
    }

    public LinearLayout getcDianliuXieboLayout() {
        return cDianliuXieboLayout;
    }

    public LinearLayout getYougongGonglvLayout() {
        return yougongGonglvLayout;
    }

    public LinearLayout getWugongGonglvLayout() {
        return wugongGonglvLayout;
    }

    public LinearLayout getYougongDiannengLayout() {
        return yougongDiannengLayout;
    }

    public LinearLayout getWugongDiannengLayout() {
        return wugongDiannengLayout;
    }

    public LinearLayout getGonglvYingshuLayout() {
        return gonglvYingshuLayout;
    }

    public LinearLayout getXiaoshiDianliangLayout() {
        return xiaoshiDianliangLayout;
    }

    /**
     * The text getters work the same way, so the callback writes straight into the views this
     * marker draws. Text stays until it is written again, so a row filled for one data set keeps
     * its value for the next highlight unless the callback clears or hides it.
     */
    public TextView getTimeTv() {
        return timeTv;
    }

    public TextView getAdianyaName() {
        return adianyaName;
    }

    public TextView getAdianyaValue() {
        return adianyaValue;
    }

    public TextView getBdianyaName() {
        return bdianyaName;
    }

    public TextView getBdianyaValue() {
        return bdianyaValue;
    }

    public TextView getCdianyaName() {
        return cdianyaName;
    }

    public TextView getCdianyaValue() {
        return cdianyaValue;
    }

    public TextView getAdianliuName() {
        return adianliuName;
    }

    public TextView getAdianliuValue() {
        return adianliuValue;
    }

    public TextView getBdianliuName() {
        return bdianliuName;
    }

    public TextView getBdianliuValue() {
        return bdianliuValue;
    }

    public TextView getCdianliuName() {
        return cdianliuName;
    }

    public TextView getCdianliuValue() {
        return cdianliuValue;
    }

    public TextView getaDianyaXieboValue() {
        return aDianyaXieboValue;
    }

    public TextView getbDianyaXieboValue() {
        return bDianyaXieboValue;
    }

    public TextView getcDianyaXieboValue() {
        return cDianyaXieboValue;
    }

    public TextView getaDianliuXieboValue() {
        return aDianliuXieboValue;
    }

    public TextView getbDianliuXieboValue() {
        return bDianliuXieboValue;
    }

    public TextView getcDianliuXieboValue() {
        return cDianliuXieboValue;
    }

    public TextView getYougongGonglvValue() {
        return yougongGonglvValue;
    }

    public TextView getWugongGonglvValue() {
        return wugongGonglvValue;
    }

    public TextView getYougongDiannengValue() {
        return yougongDiannengValue;
    }

    public TextView getWugongDiannengValue() {
        return wugongDiannengValue;
    }

    public TextView getGonglvYingshuValue() {
        return gonglvYingshuValue;
    }

    public TextView getXiaoshiDianliangValue() {
        return xiaoshiDianliangValue;
    }

    /**
     * xIndex is the entry's int x index widened to float, so 12 arrives as 12.0f. dataSetIndex is
     * the highlighted data set's position in the chart data. data is the entry's data object cast
     * to String, and may be null.
     */
    public interface WorkStatusCallBack {
        void MyWorkStatusCallBack(float xIndex, int dataSetIndex, String data);
    }

    /**
     * While this is null, refreshContent changes nothing.
     */
    private WorkStatusCallBack workStatusCallBack;

    /**
     * Only the latest callback is kept. It may be set at any time after construction and applies
     * from the next highlight.
     */
    public void setWorkStatusCallBack(WorkStatusCallBack workStatusCallBack) {
        this.workStatusCallBack = workStatusCallBack;
    }

    /**
     * layoutResource should contain every id the fields look up. A missing id does not fail here,
     * but leaves that field, and its getter's result, null.
     */
    public WorkStatusMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Rows the callback shows or hides change this view's width and height, and the offset
        // methods read those when placing it.
        if (workStatusCallBack != null) {
            // The entry's data must be a String or null.
            workStatusCallBack.MyWorkStatusCallBack(e.getXIndex(), highlight.getDataSetIndex(), (String) e.getData());
        }
    }

    /**
     * With a 200-pixel-wide marker this returns -100, so its centre lines up with the highlighted
     * x position.
     */
    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    /**
     * With a 120-pixel-tall marker this returns -120, putting the bottom edge on the highlighted
     * point.
     */
    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }
}
