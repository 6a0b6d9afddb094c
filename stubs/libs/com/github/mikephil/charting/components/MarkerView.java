// Stand-in for MPAndroidChart's MarkerView (a chart library not served by any registry here).
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * A layout shown over the selected value. The constructor inflates the layout into this view, so
 * subclasses can look up its views right away. The chart draws it; it is never added to the
 * chart as a child.
 */
public abstract class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /** Called when an entry is selected, before the marker is drawn. */
    public abstract void refreshContent(Entry e, Highlight highlight);

    /** Horizontal shift (px) from the value's position to the marker's left edge. */
    public abstract int getXOffset(float xpos);

    /** Vertical shift (px) from the value's position to the marker's top edge. */
    public abstract int getYOffset(float ypos);

    /** Draws the marker at the value's position (px). */
    public void draw(Canvas canvas, float posX, float posY) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
        canvas.save();
        canvas.translate(posX + getXOffset(posX), posY + getYOffset(posY));
        draw(canvas);
        canvas.restore();
    }
}
