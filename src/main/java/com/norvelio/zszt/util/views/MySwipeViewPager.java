/*
 * ViewPager that always jumps between pages without animation. Each time it is asked to intercept
 * a touch event, it tells its ancestors whether they may intercept the gesture themselves.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MySwipeViewPager extends ViewPager {

    private boolean disable = true;
    private Context context;

    public MySwipeViewPager(Context context) {
        super(context);
        inits(context);
    }

    public MySwipeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inits(context);
    }

    private void inits(Context context) {
        this.context = context;
    }

    /**
     * 禁用手势
     *
     * @param disable
     */
    public void disableDrager(boolean disable) {
        this.disable = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // With disable true (the default), ancestors are asked not to intercept; the pager's own
        // interception still follows the base class.
        requestDisallowInterceptTouchEvent(disable);
        return super.onInterceptTouchEvent(event);
    }

    // 切换页面时不使用平滑滚动
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }


}
