/*
 * Wraps a year-month-day TimePickerView from the pickerview library and passes its selection and
 * dismissal on to caller-supplied listeners. The constructor builds and configures the picker
 * once. setTime can preset the date the picker shows, and showMenu stores the listeners and then
 * shows the picker. The picker's callbacks read the listener fields when they fire, so the
 * listeners from the latest showMenu call are the ones notified.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerWindow {
    private Context mContext;
    private OnTimeClickListener onTimeClickListener;
    private OnDismissClickListener onDismissClickListener;
    private TimePickerView pvTime;

    public DatePickerWindow(Context context) {
        mContext = context;
        pvTime = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The range covers the current year and the ten years before it: if the current year is Y,
        // years Y-10 through Y can be selected.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 10, calendar.get(Calendar.YEAR));
        pvTime.setTime(new Date());
//控制时间是否循环滚动
        pvTime.setCyclic(false);
//控制是否可以取消
        pvTime.setCancelable(true);
        pvTime.setTitle("选择时间");
//时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The null check keeps a selection from failing when showMenu was given a null
                // listener.
                if (onTimeClickListener != null)
                    onTimeClickListener.onDateSet(date);
            }
        });

        //监听点击消失
        pvTime.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                if (onDismissClickListener != null)
                    onDismissClickListener.onDismiss();
            }
        });

    }

    //设置当前的时间
    //传进来的数据items必须与控件支持的格式一样items="yyyyMMdd"
    public DatePickerWindow setTime(String items){

        // A string that does not match yyyyMMdd, such as a dashed form, or a null string throws
        // inside the try and is only logged, so the picker keeps the date it already had.
        try {
            // SimpleDateFormat这里的格式必须和传进来的数据格式一样
            Date date = new SimpleDateFormat("yyyyMMdd").parse(items);
            pvTime.setTime(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Returns this so calls can be chained, as in new
        // DatePickerWindow(ctx).setTime(s).showMenu(view, listener).
        return this;
    }

    /**
     * Exposes the underlying picker so callers can change settings beyond those applied in the
     * constructor.
     */
    public TimePickerView getTimePickerView() {
        return pvTime;
    }

    /**
     * Replaces only the time listener, so a dismiss listener set by an earlier three-argument call
     * stays registered and still fires.
     */
    public DatePickerWindow showMenu(View locationView, OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;

        pvTime.show();
        return this;
    }

    public DatePickerWindow showMenu(View locationView, OnTimeClickListener onTimeClickListener, OnDismissClickListener onDismissClickListener) {
        this.onTimeClickListener = onTimeClickListener;
        this.onDismissClickListener = onDismissClickListener;
        pvTime.show();

        return this;
    }
    public interface OnTimeClickListener {
        //时间选择后调取事件
        public void onDateSet(Date date);
    }

    public interface OnDismissClickListener {
        //选择器消失后调取事件
        public void onDismiss();
    }

}
