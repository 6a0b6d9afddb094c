/*
 * Places the reused list popup full width at the bottom of the anchor's window, instead of under
 * the anchor.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * <p>底部选择菜单</p>
 * The same list as MenuSelectPopup, shown full width at the bottom of the anchor's window.
 */
public class MenuSelectPopupBottom extends MenuSelectPopup {

    public MenuSelectPopupBottom(Context context) {
        super(context);
    }

    @Override
    protected void showPopup(View anchor, PopupWindow popupWindow) {
        // Replaces whatever width show set, so the width argument has no effect here.
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
