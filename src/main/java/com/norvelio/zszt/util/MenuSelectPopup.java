/*
 * Shows a tappable list of strings in a PopupWindow that is built once and then reused. Each show
 * call puts in a new adapter, a click listener bound to the latest callback and the width, then
 * hands the window to showPopup, which subclasses can override to place it elsewhere. A click
 * reports the position and the clicked String, then dismisses the popup.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * <p>下拉选择菜单</p>
 * A list of texts in a popup under the anchor, as wide as the anchor unless a width is given. A
 * pick calls the listener with the position and the text, then closes the popup.
 */
public class MenuSelectPopup {

    /**
     * Both are created together on the first show and kept for later calls, so listView and
     * mPopupWindow are either both null or both set.
     */
    Context context;
    PopupWindow mPopupWindow;
    ListView listView;

    public MenuSelectPopup(Context context) {
        this.context = context;
    }

    public void show(View anchor, List<String> items, OnSelectListener onSelectListener) {
        // An anchor that has not been laid out yet has width 0, which gives a zero-width popup.
        show(anchor, items, onSelectListener, anchor.getWidth());
    }

    /**
     * The popup is built on the first call and reused; each call sets the latest items, listener
     * and width (pixels, or a LayoutParams constant such as MATCH_PARENT).
     */
    public void show(View anchor, List<String> items, final OnSelectListener onSelectListener, int width) {
        if (mPopupWindow == null) {
            listView = new ListView(context);
            // Focusable true lets the popup take key input, so the back key closes it along with
            // outside touches.
            mPopupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (null != onSelectListener)
                    onSelectListener.onSelect(position, parent.getItemAtPosition(position));
                mPopupWindow.dismiss();
            }
        });
        // Set on every call because the window is reused; otherwise the width from an earlier call
        // would stay.
        mPopupWindow.setWidth(width);
        showPopup(anchor, mPopupWindow);
    }

    protected void showPopup(View anchor, PopupWindow popupWindow) {
        popupWindow.showAsDropDown(anchor);
    }

    public interface OnSelectListener {
        void onSelect(int position, Object item);
    }
}
