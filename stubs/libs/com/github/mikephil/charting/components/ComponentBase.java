// Stand-in for MPAndroidChart's ComponentBase (a chart library not served by any registry here).
package com.github.mikephil.charting.components;

import android.graphics.Color;

/** What axes and the legend share: shown or not, text colour and size (sp), y offset (dp). */
public abstract class ComponentBase {
    private boolean mEnabled = true;
    private int mTextColor = Color.BLACK;
    private float mTextSize = 10f;
    private float mYOffset = 5f;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /**
     * Any size is kept as given here; MPAndroidChart clamps it to 6 to 24 and converts it to
     * pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    public void setYOffset(float offset) {
        mYOffset = offset;
    }
}
