/*
 * On each onDraw, fits the largest centred square into the view and draws into it, so the geometry
 * always follows the current size. setProgress only stores a clamped value and asks for a redraw.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvelio.zszt.R;

/**
 * 圆形进度条: 背景圆环, 从顶部顺时针画进度弧, 中间显示百分比.
 */
public class RoundProgressBar extends View {
    private int progress = 0;//进度 0..100
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF = new RectF();

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        // The arc rectangle is the centred square inset by half the stroke, so the ring's outer
        // edge meets the square. In a 200 by 100 view: size 100, stroke 10, and the rect runs from
        // (55, 5) to (145, 95).
        float left = (getWidth() - size) / 2 + stroke / 2;
        float top = (getHeight() - size) / 2 + stroke / 2;
        rectF.set(left, top, left + size - stroke, top + size - stroke);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(getResources().getColor(R.color.bg_color));
        canvas.drawArc(rectF, 0, 360, false, paint);
        paint.setColor(getResources().getColor(R.color.tint_color));
        // -90 degrees is the top and each percent is 3.6 degrees, so 25 sweeps 90 degrees.
        canvas.drawArc(rectF, -90, progress * 3.6f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 5);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(getResources().getColor(R.color.text_black));
        // Subtracting half of descent plus ascent moves the baseline so the text sits centred
        // vertically.
        canvas.drawText(progress + "%", getWidth() / 2f,
                getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
