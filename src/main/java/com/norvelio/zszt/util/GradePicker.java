/*
 * Wraps a single-column OptionsPickerView that offers grades 1 to 4 and passes the chosen grade's
 * text to a listener stored by showMenu. The picker is configured once in the constructor, and its
 * select callback reads the listener field at the moment a selection is made.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;

import java.util.ArrayList;

//定义一个弹出效果类
public class GradePicker {
    private Context mContext;
    private OnGradeClickListener OnGradeClickListener;
    private OptionsPickerView pv;
    /**
     * Labels backing the picker; the select callback indexes this same list, so its order must
     * match what setPicker received.
     */
    private ArrayList<String> gradeStr = new ArrayList<>();

    public GradePicker(Context context) {
        mContext = context;
        pv = new OptionsPickerView(mContext);
//可选的等级
        gradeStr.add("1");
        gradeStr.add("2");
        gradeStr.add("3");
        gradeStr.add("4");
        pv.setPicker(gradeStr);
//控制选项是否循环滚动
        pv.setCyclic(false);
//控制是否可以取消
        pv.setCancelable(true);
        pv.setTitle("选择等级");
//等级选择后回调
        pv.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            // options1 is the index in the first column, so index 2 yields "3"; the other two
            // indexes do not apply to a one-column picker.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String text = gradeStr.get(options1);
                if (OnGradeClickListener != null)
                    OnGradeClickListener.onOptionsSelect(text);
            }
        });

    }

    public OptionsPickerView getGradePickerView() {
        return pv;
    }

    public GradePicker showMenu(View locationView, OnGradeClickListener onClickListener) {
        this.OnGradeClickListener = onClickListener;

        pv.show();
        return this;
    }
    public interface OnGradeClickListener {
        //等级选择后调取事件
        public void onOptionsSelect(String grade);
    }
}
