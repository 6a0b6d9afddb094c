/*
 * Adds nothing to NumberViewThree; its only constructor passes the context and attributes straight
 * through.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 同NumberViewThree: 图标加图片数字, 数字位数由setNumber决定.
 */
public class NumberViewFive extends NumberViewThree {

    public NumberViewFive(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
