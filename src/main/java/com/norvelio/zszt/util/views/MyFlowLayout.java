/*
 * Subclass of the apmem FlowLayout that only forwards the three standard view constructors,
 * leaving all layout behaviour to the parent class.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;

import org.apmem.tools.layouts.FlowLayout;

/**
 * 自定义的流式布局
 */
public class MyFlowLayout extends FlowLayout {
    public MyFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public MyFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyFlowLayout(Context context) {
        super(context);
    }
}
