/*
 * Chart marker shown over a highlighted point that reports the selection to an optional callback
 * instead of writing its own text. The superclass constructor inflates the given layout, then the
 * field initializers look up twelve row layouts and thirteen text views inside it, and getters and
 * setters expose each view. On every redraw, refreshContent forwards the entry's x index,
 * truncated y value and attached data to the registered WorkStatusCallBack2, if there is one. The
 * offset methods then place the marker centred above the point.
 */
package com.norvelio.zszt.util.mp_markerview;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.norvelio.zszt.R;

public class WorkStatusMarkerView2 extends MarkerView {
    /**
     * Java runs field initializers after super(context, layoutResource) returns, so these lookups
     * search the marker's inflated layout; each id must exist in that layout, since findViewById
     * returns null for an id it cannot find and the field then stays null.
     */
    private LinearLayout uDianyaLayout=findViewById(R.id.uDianyaLayout);
    private LinearLayout vDianyaLayout=findViewById(R.id.vDianyaLayout);
    private LinearLayout wDianyaLayout=findViewById(R.id.wDianyaLayout);
    private LinearLayout uDianliuLayout=findViewById(R.id.uDianliuLayout);
    private LinearLayout vDianliuLayout=findViewById(R.id.vDianliuLayout);
    private LinearLayout wDianliuLayout=findViewById(R.id.wDianliuLayout);
    private LinearLayout shuruDianyaLayout=findViewById(R.id.shuruDianyaLayout);
    private LinearLayout shuruDianliuLayout=findViewById(R.id.shuruDianliuLayout);
    private LinearLayout shuruGonglvLayout=findViewById(R.id.shuruGonglvLayout);
    private LinearLayout dianwangPinlvLayout=findViewById(R.id.dianwangPinlvLayout);
    private LinearLayout riFadianLayout=findViewById(R.id.riFadianLayout);
    private LinearLayout leijiFadianLayout=findViewById(R.id.leijiFadianLayout);

    /**
     * Same lookup rule as the row layouts above; timeTv and the twelve value views are found once
     * at construction, and this class never sets text on any of them.
     */
    private TextView timeTv =findViewById(R.id.timeTv);
    private TextView udianyaValue =findViewById(R.id.udianyaValue);
    private TextView vdianyaValue =findViewById(R.id.vdianyaValue);
    private TextView wdianyaValue =findViewById(R.id.wdianyaValue);
    private TextView udianliuValue =findViewById(R.id.udianliuValue);
    private TextView vdianliuValue =findViewById(R.id.vdianliuValue);
    private TextView wdianliuValue =findViewById(R.id.wdianliuValue);
    private TextView shuruDianyaValue =findViewById(R.id.shuruDianyaValue);
    private TextView shuruDianliuValue =findViewById(R.id.shuruDianliuValue);
    private TextView shuruGonglvValue =findViewById(R.id.shuruGonglvValue);
    private TextView dianwangPinlvValue =findViewById(R.id.dianwangPinlvValue);
    private TextView riFadianValue =findViewById(R.id.riFadianValue);
    private TextView leijiFadianValue =findViewById(R.id.leijiFadianValue);

    /**
     * Returns the listener stored by setWorkStatusCallBack, or null when none has been set.
     */
    public WorkStatusCallBack2 getWorkStatusCallBack() {
        return workStatusCallBack;
    }

    /**
     * Replaces any earlier listener; passing null stops refreshContent from notifying anyone.
     */
    public void setWorkStatusCallBack(WorkStatusCallBack2 workStatusCallBack) {
        this.workStatusCallBack = workStatusCallBack;
    }

    public LinearLayout getuDianyaLayout() {
        return uDianyaLayout;
    }

    /**
     * Each setter below only reassigns its field: the passed view is not added to the marker's
     * layout, and the view found at construction remains in the inflated layout, so a later getter
     * returns the new object rather than the displayed one.
     */
    public void setuDianyaLayout(LinearLayout uDianyaLayout) {
        this.uDianyaLayout = uDianyaLayout;
    }

    public LinearLayout getvDianyaLayout() {
        return vDianyaLayout;
    }

    public void setvDianyaLayout(LinearLayout vDianyaLayout) {
        this.vDianyaLayout = vDianyaLayout;
    }

    public LinearLayout getwDianyaLayout() {
        return wDianyaLayout;
    }

    public void setwDianyaLayout(LinearLayout wDianyaLayout) {
        this.wDianyaLayout = wDianyaLayout;
    }

    public LinearLayout getuDianliuLayout() {
        return uDianliuLayout;
    }

    public void setuDianliuLayout(LinearLayout uDianliuLayout) {
        this.uDianliuLayout = uDianliuLayout;
    }

    public LinearLayout getvDianliuLayout() {
        return vDianliuLayout;
    }

    public void setvDianliuLayout(LinearLayout vDianliuLayout) {
        this.vDianliuLayout = vDianliuLayout;
    }

    public LinearLayout getwDianliuLayout() {
        return wDianliuLayout;
    }

    public void setwDianliuLayout(LinearLayout wDianliuLayout) {
        this.wDianliuLayout = wDianliuLayout;
    }

    public LinearLayout getShuruDianyaLayout() {
        return shuruDianyaLayout;
    }

    public void setShuruDianyaLayout(LinearLayout shuruDianyaLayout) {
        this.shuruDianyaLayout = shuruDianyaLayout;
    }

    public LinearLayout getShuruDianliuLayout() {
        return shuruDianliuLayout;
    }

    public void setShuruDianliuLayout(LinearLayout shuruDianliuLayout) {
        this.shuruDianliuLayout = shuruDianliuLayout;
    }

    public LinearLayout getShuruGonglvLayout() {
        return shuruGonglvLayout;
    }

    public void setShuruGonglvLayout(LinearLayout shuruGonglvLayout) {
        this.shuruGonglvLayout = shuruGonglvLayout;
    }

    public LinearLayout getDianwangPinlvLayout() {
        return dianwangPinlvLayout;
    }

    public void setDianwangPinlvLayout(LinearLayout dianwangPinlvLayout) {
        this.dianwangPinlvLayout = dianwangPinlvLayout;
    }

    public LinearLayout getRiFadianLayout() {
        return riFadianLayout;
    }

    public void setRiFadianLayout(LinearLayout riFadianLayout) {
        this.riFadianLayout = riFadianLayout;
    }

    public LinearLayout getLeijiFadianLayout() {
        return leijiFadianLayout;
    }

    public void setLeijiFadianLayout(LinearLayout leijiFadianLayout) {
        this.leijiFadianLayout = leijiFadianLayout;
    }

    public TextView getTimeTv() {
        return timeTv;
    }

    public void setTimeTv(TextView timeTv) {
        this.timeTv = timeTv;
    }

    public TextView getUdianyaValue() {
        return udianyaValue;
    }

    public void setUdianyaValue(TextView udianyaValue) {
        this.udianyaValue = udianyaValue;
    }

    public TextView getVdianyaValue() {
        return vdianyaValue;
    }

    public void setVdianyaValue(TextView vdianyaValue) {
        this.vdianyaValue = vdianyaValue;
    }

    public TextView getWdianyaValue() {
        return wdianyaValue;
    }

    public void setWdianyaValue(TextView wdianyaValue) {
        this.wdianyaValue = wdianyaValue;
    }

    public TextView getUdianliuValue() {
        return udianliuValue;
    }

    public void setUdianliuValue(TextView udianliuValue) {
        this.udianliuValue = udianliuValue;
    }

    public TextView getVdianliuValue() {
        return vdianliuValue;
    }

    public void setVdianliuValue(TextView vdianliuValue) {
        this.vdianliuValue = vdianliuValue;
    }

    public TextView getWdianliuValue() {
        return wdianliuValue;
    }

    public void setWdianliuValue(TextView wdianliuValue) {
        this.wdianliuValue = wdianliuValue;
    }

    public TextView getShuruDianyaValue() {
        return shuruDianyaValue;
    }

    public void setShuruDianyaValue(TextView shuruDianyaValue) {
        this.shuruDianyaValue = shuruDianyaValue;
    }

    public TextView getShuruDianliuValue() {
        return shuruDianliuValue;
    }

    public void setShuruDianliuValue(TextView shuruDianliuValue) {
        this.shuruDianliuValue = shuruDianliuValue;
    }

    public TextView getShuruGonglvValue() {
        return shuruGonglvValue;
    }

    public void setShuruGonglvValue(TextView shuruGonglvValue) {
        this.shuruGonglvValue = shuruGonglvValue;
    }

    public TextView getDianwangPinlvValue() {
        return dianwangPinlvValue;
    }

    public void setDianwangPinlvValue(TextView dianwangPinlvValue) {
        this.dianwangPinlvValue = dianwangPinlvValue;
    }

    public TextView getRiFadianValue() {
        return riFadianValue;
    }

    public void setRiFadianValue(TextView riFadianValue) {
        this.riFadianValue = riFadianValue;
    }

    public TextView getLeijiFadianValue() {
        return leijiFadianValue;
    }

    public void setLeijiFadianValue(TextView leijiFadianValue) {
        this.leijiFadianValue = leijiFadianValue;
    }

    /**
     * Listener for highlight changes: date receives the entry's x index widened to float, index
     * receives the entry's y value cast to int, and deviceId receives the entry's data object cast
     * to String.
     */
    public interface WorkStatusCallBack2{
        void MyWorkStatusCallBack2(float date, int index, String deviceId);
    }
    /**
     * Optional listener; while it is null, refreshContent does nothing observable.
     */
    private WorkStatusCallBack2 workStatusCallBack;



    /**
     * layoutResource must contain every id looked up by the fields above, because the superclass
     * inflates it before those initializers run.
     */
    public WorkStatusMarkerView2(Context context, int layoutResource) {
        super(context, layoutResource);



    }


    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (e instanceof CandleEntry) {
            CandleEntry ce = (CandleEntry) e;
        }
        // The listener is called only when set. Worked case: an entry at x index 4 with value 7.9
        // and data "A1" calls back with (4.0f, 7, "A1"); a value of -2.5 becomes -2 because the
        // int cast truncates toward zero. The data object must be a String or null, otherwise the
        // cast throws ClassCastException during drawing.
        if (workStatusCallBack!=null){
            workStatusCallBack.MyWorkStatusCallBack2(e.getXIndex(), (int) e.getVal(), (String) e.getData());
        }
    }
    /**
     * Integer division truncates, so a marker 201 pixels wide gets -100, which shifts its left
     * edge so the marker sits centred on the touched x; xpos is not used.
     */
    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    /**
     * Shifting up by the full height puts the marker's bottom edge on the point, so an
     * 80-pixel-tall marker starts 80 pixels above it; ypos is not used.
     */
    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -getHeight();
    }

}
