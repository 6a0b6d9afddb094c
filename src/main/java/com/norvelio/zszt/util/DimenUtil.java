/*
 * Static pixel helpers: one converts a dimension resource to whole pixels, the other returns the
 * current display width.
 */
package com.norvelio.zszt.util;

import android.content.Context;

public class DimenUtil {

    /** dimen资源转像素 */
    public static int getPix(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /** 屏幕宽度(像素) */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
