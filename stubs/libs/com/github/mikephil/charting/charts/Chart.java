// Stand-in for MPAndroidChart's Chart (a chart library not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Base of all charts: keeps the data, x axis, legend, description, marker and listener, draws
 * the data (subclasses), the legend row, the description and the marker of the selected values,
 * and selects the value under a tap. Animations are not played: the chart draws at once.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T mData;
    private String mDescription = "Description";
    private String mNoDataText = "No chart data available.";
    private String mNoDataTextDescription;
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private MarkerView mMarkerView;
    private OnChartValueSelectedListener mSelectionListener;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private final float[] mExtraOffsets = new float[4];
    private Highlight[] mIndicesToHighlight;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The area the data is drawn in, set before drawData. */
    protected final RectF mContentRect = new RectF();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Removes all data sets; the chart shows its no-data text. */
    public void clearValues() {
        if (mData != null) {
            mData.getDataSets().clear();
            mData.notifyDataChanged();
        }
        mIndicesToHighlight = null;
        invalidate();
    }

    /** Call after the data changed. */
    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextDescription(String text) {
        mNoDataTextDescription = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /**
     * Only stored. In MPAndroidChart this coefficient slows the fling after a drag, and this stub
     * has no fling.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    /** Extra space (dp) around the drawing: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setMarkerView(MarkerView markerView) {
        mMarkerView = markerView;
    }

    public MarkerView getMarkerView() {
        return mMarkerView;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    /**
     * Selects the given values (null or empty: none). For each value found, the marker's content
     * is refreshed and the listener told.
     */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        if (mIndicesToHighlight == null) {
            if (mSelectionListener != null) {
                mSelectionListener.onNothingSelected();
            }
        } else {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = getEntryFor(h);
                if (e == null) {
                    continue;
                }
                if (mMarkerView != null) {
                    mMarkerView.refreshContent(e, h);
                }
                if (mSelectionListener != null) {
                    mSelectionListener.onValueSelected(e, h.getDataSetIndex(), h);
                }
            }
        }
        invalidate();
    }

    protected Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    protected Entry getEntryFor(Highlight h) {
        if (mData == null) {
            return null;
        }
        IDataSet<? extends Entry> set = mData.getDataSetByIndex(h.getDataSetIndex());
        return set == null ? null : set.getEntryForXIndex(h.getXIndex());
    }

    /** Selects the x index under the point in the first data set; -1 when there is none. */
    protected void selectAt(float x, float y) {
        int xIndex = getXIndexAt(x, y);
        if (xIndex < 0 || getEntryFor(new Highlight(xIndex, 0)) == null) {
            highlightValues(null);
        } else {
            highlightValues(new Highlight[]{new Highlight(xIndex, 0)});
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mHighlightPerTapEnabled) {
                selectAt(event.getX(), event.getY());
            }
            performClick();
        }
        return true;
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean hasValues() {
        return mData != null && mData.getDataSetCount() > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setStyle(Paint.Style.FILL);
        if (!hasValues()) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            if (mNoDataTextDescription != null) {
                canvas.drawText(mNoDataTextDescription, getWidth() / 2f, getHeight() / 2f + dp(16), mPaint);
            }
            return;
        }
        float legendHeight = mLegend.isEnabled() ? dp(mLegend.getTextSize()) + dp(8) : 0f;
        // The margins are a fixed 16dp plus the extra offsets. MPAndroidChart instead sizes them
        // from the widths of its axis labels and from the legend.
        mContentRect.set(dp(16 + mExtraOffsets[0]), dp(16 + mExtraOffsets[1]),
                getWidth() - dp(16 + mExtraOffsets[2]), getHeight() - dp(16 + mExtraOffsets[3]) - legendHeight);
        drawData(canvas);
        if (mLegend.isEnabled()) {
            drawLegend(canvas, getHeight() - legendHeight);
        }
        if (mDescription != null && mDescription.length() > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(9));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - dp(4), getHeight() - dp(4), mPaint);
        }
        if (mMarkerView != null && mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = getEntryFor(h);
                if (e != null) {
                    float[] pos = getMarkerPosition(e, h);
                    mMarkerView.draw(canvas, pos[0], pos[1]);
                }
            }
        }
    }

    /** One square form and label per legend entry, in a row starting at the left. */
    private void drawLegend(Canvas canvas, float top) {
        float form = dp(mLegend.getFormSize());
        float x = dp(8);
        mPaint.setTextSize(dp(mLegend.getTextSize()));
        mPaint.setTextAlign(Paint.Align.LEFT);
        float baseline = top + dp(4) + dp(mLegend.getTextSize());
        for (int i = 0; i < getLegendCount(); i++) {
            mPaint.setColor(getLegendColor(i));
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, baseline - form / 2 - dp(1), x + form, baseline - form / 2 + dp(1), mPaint);
            } else {
                canvas.drawRect(x, baseline - form, x + form, baseline, mPaint);
            }
            x += form + dp(3);
            String label = getLegendLabel(i);
            if (label != null) {
                mPaint.setColor(mLegend.getTextColor());
                canvas.drawText(label, x, baseline, mPaint);
                x += mPaint.measureText(label);
            }
            x += dp(mLegend.getXEntrySpace());
        }
    }

    protected int getLegendCount() {
        return mData.getDataSetCount();
    }

    protected int getLegendColor(int i) {
        return mData.getDataSetByIndex(i).getColor();
    }

    protected String getLegendLabel(int i) {
        return mData.getDataSetByIndex(i).getLabel();
    }

    /** Draws the data sets into mContentRect. */
    protected abstract void drawData(Canvas canvas);

    /** The x index under this point, or -1. */
    protected abstract int getXIndexAt(float x, float y);

    /** Where (px) the marker of this selected entry points at. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight h);
}
