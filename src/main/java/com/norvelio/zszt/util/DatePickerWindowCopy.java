/*
 * Shows a drop-down popup below a given view, holding a platform DatePicker, a title that echoes
 * the chosen date, and confirm and cancel buttons. Each showMenu call inflates fresh content,
 * resets the pending date to the current moment, and reuses one PopupWindow created on the first
 * call. Each change in the picker updates the shared time field and the title. A confirm click
 * dismisses the popup and passes time to the listener, while a cancel click only dismisses it.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvelio.zszt.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerWindowCopy {
    private Context context;
    private OnTimeClickListener onTimeClickListener;
    /**
     * Created lazily by the first showMenu call and reused after that; the click handler
     * dereferences it, which only happens once content is showing inside it.
     */
    PopupWindow mpopupWindow;
    /**
     * Holds the pending selection, so confirming without touching the picker reports the moment
     * showMenu ran.
     */
    private Date time;

    public DatePickerWindowCopy(Context context) {
        this.context = context;
    }

    /**
     * A single handler for both buttons, told apart by view id; any other id falls through with no
     * effect.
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

    public void showMenu(View locationView, OnTimeClickListener onTimeClickListener) {
        this.onTimeClickListener = onTimeClickListener;

        View view = View.inflate(context, R.layout.item_datepicker, null);
        View cancle = view.findViewById(R.id.cancle);
        cancle.setOnClickListener(onMenuClick);
        View confirm = view.findViewById(R.id.confirm);
        confirm.setOnClickListener(onMenuClick);

        final TextView title = (TextView) view.findViewById(R.id.title);

        // Reset here so that a date chosen during an earlier showing is not delivered again.
        time = Calendar.getInstance().getTime();

        DatePicker mydatepicker = (DatePicker) view.findViewById(R.id.datepicker);
        final Calendar c = Calendar.getInstance();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
        title.setText(format.format(c.getTime()));
        // DatePicker and Calendar both number months from zero, so January passes as 0 and c's
        // fields need no adjustment.
        mydatepicker.init(c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH), new DatePicker.OnDateChangedListener() {

                    @Override
                    public void onDateChanged(DatePicker view, int year,
                                              int monthOfYear, int dayOfMonth) {
                        // 获取一个日历对象，并初始化为当前选中的时间
                        Calendar calendar = Calendar.getInstance();
                        // Only year, month and day change here; hour, minute and second stay at
                        // the current time of day.
                        calendar.set(year, monthOfYear, dayOfMonth);
                        time = calendar.getTime();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
                        title.setText(format.format(calendar.getTime()));
                    }
                });


        // The window settings are applied once, and only setContentView runs on later calls.
        if (mpopupWindow == null) {
            mpopupWindow = new PopupWindow(context);
            mpopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            mpopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            mpopupWindow.setBackgroundDrawable(new BitmapDrawable());
            mpopupWindow.setFocusable(true);
            mpopupWindow.setOutsideTouchable(true);
        }
        mpopupWindow.setContentView(view);

        // Anchors the popup's top-left corner under locationView's bottom-left corner; with
        // MATCH_PARENT width it spans the width available below the anchor.
        mpopupWindow.showAsDropDown(locationView);
        mpopupWindow.update();
    }

}
