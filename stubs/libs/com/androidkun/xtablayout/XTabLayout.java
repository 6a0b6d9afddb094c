/*
 * Stand-in for XTabLayout (tab strip, not served by any registry here): it is the design
 * library's TabLayout, which does all the work (setupWithViewPager, getTabAt(i).select(),
 * getSelectedTabPosition(); XTabLayout.Tab is TabLayout.Tab). The activity needs an AppCompat
 * theme, as for TabLayout.
 */
package com.androidkun.xtablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

public class XTabLayout extends TabLayout {
    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
