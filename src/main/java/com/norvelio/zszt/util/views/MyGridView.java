/*
 * Adds nothing to NoScrollGridView, so it measures to full height the same way.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的GridView, 同NoScrollGridView.
 */
public class MyGridView extends NoScrollGridView {

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
