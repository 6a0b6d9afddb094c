// Stand-in for MPAndroidChart's PieRadarChartBase (a chart library not served by any registry here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Round charts drawn around the centre of the content area, starting at the rotation angle
 * (degrees, clockwise from 3 o'clock). The chart does not turn by touch; the setting is only kept.
 */
public abstract class PieRadarChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;

    public PieRadarChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    protected float getRadius() {
        return Math.min(mContentRect.width(), mContentRect.height()) / 2f;
    }

    /** Angle of the point seen from the centre, measured from the rotation angle, 0 to 360. */
    protected float getAngleFromRotation(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - mContentRect.centerY(), x - mContentRect.centerX()));
        return (float) (((angle - mRotationAngle) % 360 + 720) % 360);
    }

    /** The point at this distance from the centre, at this angle from the rotation angle. */
    protected float[] getPosition(float distance, float angleFromRotation) {
        double a = Math.toRadians(mRotationAngle + angleFromRotation);
        return new float[]{(float) (mContentRect.centerX() + distance * Math.cos(a)),
                (float) (mContentRect.centerY() + distance * Math.sin(a))};
    }
}
