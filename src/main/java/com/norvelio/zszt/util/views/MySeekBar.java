/*
 * Draws a half-ring gauge: an upper semicircle as the track and a second arc over it whose sweep
 * is proportional to a progress value capped at 100. Size, track width and initial progress come
 * from XML attributes read once at construction, when the oval and three paints are also built;
 * onDraw only strokes those arcs. The view measures itself as the diameter wide and half the
 * diameter high.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.norvelio.zszt.R;

public class MySeekBar extends View {
    private int diameter = 300;

    private int strokeBgWidth = 30;//背景进度宽度
    private int progress = 0;//进度
    private int startAngle = 180;
    private int endAngle = 180;//圆弧度数

    private int strokeProgressWidth = strokeBgWidth;//设置半圆的内部小的进度条宽度
    private int barColor = getResources().getColor(R.color.tint_color);//默认颜色
    private int smallBgColor = getResources().getColor(R.color.bg_color);//默认小的进度条的背景颜色

    private Paint paintProgress = null;
    private Paint paintBg = null;
    private Paint paintRect = null;
    private RectF rectF = null;//画圆所在的矩形区域

    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initParams(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        myDraw(canvas);
    }

    //初始化参数
    void initParams(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.MyBar, 0, 0);
        try {
            // Attributes are read by index 0, 1 and 2 of the MyBar styleable; a missing or zero
            // diameter or width falls back to 300 or 30.
            diameter = typedArray.getInteger(0, 0);
            if (diameter == 0) {
                diameter = 300;
            }
            strokeBgWidth = typedArray
                    .getInteger(1, 0);
            if (strokeBgWidth == 0) {
                strokeBgWidth = 30;
            }

            progress = typedArray.getInteger(2, 0);
        } finally {
            typedArray.recycle();
        }

        // With diameter 300 and width 30 the oval is (15, 15, 285, 300), inset by half the stroke
        // on the left, top and right. Integer division applies, so a width of 25 gives an inset of
        // 12.
        rectF = new RectF(strokeBgWidth / 2, strokeBgWidth / 2, diameter - strokeBgWidth / 2,
                diameter);

        paintRect = new Paint();
        paintRect.setAntiAlias(true);
        paintRect.setStyle(Paint.Style.STROKE);
        paintRect.setStrokeWidth(strokeBgWidth);
        paintRect.setColor(Color.TRANSPARENT);//透明色

        paintBg = new Paint();
        paintBg.setAntiAlias(true);
        paintBg.setStyle(Paint.Style.STROKE);
        paintBg.setStrokeWidth(strokeProgressWidth);
        paintBg.setColor(smallBgColor);

        paintProgress = new Paint();
        paintProgress.setAntiAlias(true);
        paintProgress.setStyle(Paint.Style.STROKE);
        paintProgress.setStrokeWidth(strokeProgressWidth);
        paintProgress.setColor(barColor);

    }

    private void myDraw(Canvas canvas) {
        // Angles run clockwise from the 3 o'clock direction, so a start of 180 with a sweep of 180
        // traces the upper half from left to right.
        canvas.drawArc(rectF, startAngle, endAngle, false, paintRect);
        canvas.drawArc(rectF, startAngle, endAngle, false, paintBg);
        // The sweep is progress times 1.8 degrees, so 100 fills the full 180 and 50 stops at 90,
        // the top of the arc.
        canvas.drawArc(rectF, startAngle, (float) (progress * 1.8), false, paintProgress);

        invalidate();
    }

    //设置值
    public void setProgress(int progress) {
        this.progress = progress;
        // Only values above 100 are clamped.
        if (progress > 100) {
            this.progress = 100;
        }
        invalidate();//刷新方法
        requestLayout();
    }

    /**
     * This setter and the ones below only store the field; the paints and oval keep their values
     * from initParams, and of these fields only diameter is read again, in onMeasure.
     */
    public void setStrokeBgWidth(int strokeBgWidth) {
        this.strokeBgWidth = strokeBgWidth;
    }

    public void setStrokeProgressWidth(int strokeProgressWidth) {
        this.strokeProgressWidth = strokeProgressWidth;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
    }

    public void setSmallBgColor(int smallBgColor) {
        this.smallBgColor = smallBgColor;
    }

    public void setDiameter(int diameter) {
        this.diameter = diameter;
    }

    //测量宽高
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored: a diameter of 300 gives a fixed 300 by 150 view whatever
        // the parent allows.
        setMeasuredDimension(diameter, diameter / 2);
    }
}
