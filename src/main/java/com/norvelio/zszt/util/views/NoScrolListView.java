/*
 * Adds nothing to MyListView, so it measures every row in the same way.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不滚动的ListView, 同MyListView.
 */
public class NoScrolListView extends MyListView {

    public NoScrolListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
