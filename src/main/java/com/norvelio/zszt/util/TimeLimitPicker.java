/*
 * Wraps a one-column options picker offering four fixed time-limit labels. The constructor builds
 * and configures the picker once, and showMenu stores the caller's callback and shows the picker.
 * When the user confirms, the chosen label is looked up by index and passed to the stored
 * listener, if one is set.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

public class TimeLimitPicker {
    private OptionsPickerView pv;
    private ArrayList<String> timeStr = new ArrayList<String>();
    private Context mContext;
    private OnTimeLimitClickListener OnTimelimitClickListener;

    public TimeLimitPicker(Context context) {
        this.mContext = context;
        pv = new OptionsPickerView(mContext);
        timeStr.add("24小时内");
        timeStr.add("48小时内");
        timeStr.add("一周内");
        timeStr.add("一个月内");
        pv.setPicker(timeStr);
        pv.setCyclic(false);
        pv.setCancelable(true);
        pv.setTitle("选择时限");
        // The picker is given a single list, so only the first index matters; it indexes straight
        // into timeStr.
        pv.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // 返回的分别是三个级别的选中位置
                String str = timeStr.get(options1);
                if (OnTimelimitClickListener != null) {
                    OnTimelimitClickListener.onOptionsSelect(str);
                }
            }
        });
    }

    public interface OnTimeLimitClickListener {
        void onOptionsSelect(String timeLimit);
    }

    public OptionsPickerView getGradePickerView() {
        return pv;
    }

    /**
     * Replaces any earlier listener, so only the latest caller is told of a choice; returns this
     * for chaining.
     */
    public TimeLimitPicker showMenu(View locationView, OnTimeLimitClickListener onClickListener) {
        this.OnTimelimitClickListener = onClickListener;
        pv.show();
        return this;
    }
}
