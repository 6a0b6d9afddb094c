/*
 * Shows a popup anchored to the bottom of the screen that holds a platform DatePicker, a title
 * echoing the chosen date, and confirm and cancel buttons. Each show call inflates fresh content,
 * resets the pending date to the current moment, and reuses one PopupWindow created on the first
 * call. Each change in the picker writes the shared time field and updates the title. A confirm
 * click dismisses the popup and hands time to the listener, while a cancel click only dismisses
 * it.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvelio.zszt.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DatePickerWindowBottom {
    private Context context;
    private OnTimeClickListener onTimeClickListener;
    PopupWindow mpopupWindow;
    /**
     * Holds the pending selection, so confirming without touching the picker reports the moment
     * show was called.
     */
    private Date time;

    public DatePickerWindowBottom(Context context) {
        this.context = context;
    }

    /**
     * One handler serves both buttons and tells them apart by view id. It relies on mpopupWindow
     * already existing, which holds because the buttons only appear inside content that show has
     * placed in the popup.
     */
    private View.OnClickListener onMenuClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.confirm:
                    mpopupWindow.dismiss();
                    if (onTimeClickListener != null)
                        onTimeClickListener.onDateSet(time);
                    break;
                case R.id.cancle:
                    mpopupWindow.dismiss();
                    break;
            }
        }
    };

    public interface OnTimeClickListener {
        public void onDateSet(Date date);
    }

    public void show(View locationView, OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;

        View view = View.inflate(context, R.layout.item_datepicker_bottom, null);
        View cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(onMenuClick);
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(onMenuClick);

        final TextView title = (TextView) view.findViewById(R.id.title);

        // Reset on every show so that a date picked during an earlier showing is not reported
        // again.
        time = Calendar.getInstance().getTime();

        DatePicker mydatepicker = (DatePicker) view.findViewById(R.id.datepicker);
        final Calendar c = Calendar.getInstance(Locale.CHINA);
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        title.setText(format.format(c.getTime()));
        // DatePicker months are zero-based like Calendar.MONTH, so c's fields pass through
        // unchanged; a March date, for example, gives month 2.
        mydatepicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        // 获取一个日历对象，并初始化为当前选中的时间
                        Calendar calendar = Calendar.getInstance();
                        // set changes only year, month and day and keeps the current hour, minute
                        // and second, so time carries the present clock time on the chosen day.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        time = calendar.getTime();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        title.setText(format.format(calendar.getTime()));
                    }
                });


        // The popup is created once and reused across calls; only its content view is replaced
        // each time.
        if (mpopupWindow == null) {
            mpopupWindow = new PopupWindow(context);
            mpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // A non-null background lets outside touches and the back key dismiss the popup on
            // older platform versions.
            mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mpopupWindow.setFocusable(true);
            mpopupWindow.setOutsideTouchable(true);
        }
        mpopupWindow.setContentView(view);

        // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that
        // contains locationView; the view only identifies that window.
        mpopupWindow.showAtLocation(locationView, Gravity.BOTTOM, 0, 0);
        mpopupWindow.update();
    }

}
