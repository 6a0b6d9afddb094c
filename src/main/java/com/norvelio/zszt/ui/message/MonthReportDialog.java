/*
 * Dialog-style activity that collects a room name and two months for the month report search. Both
 * month fields open the same DatePickerWindow, confirm returns the three texts as extras, and any
 * other click closes it.
 */
package com.norvelio.zszt.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.util.DatePickerWindow;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * @Class: MonthReportDialog
 * @Description: 月报搜索, 电房名称和起止月份(yyyyMM)交给MonthReportFragment
 */
public class MonthReportDialog extends Activity implements View.OnClickListener {
    /**
     * Result code 16, sent instead of RESULT_OK, so the receiving page must compare resultCode
     * with this constant.
     */
    public static final int MONTH_REPORT = 2 * 8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_month_report_dialog);
        findViewById(R.id.startTime).setOnClickListener(this);
        findViewById(R.id.endTime).setOnClickListener(this);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.startTime:
            case R.id.endTime:
                // view is final so the callback writes into whichever month field was tapped.
                new DatePickerWindow(this).showMenu(view, new DatePickerWindow.OnTimeClickListener() {
                    @Override
                    public void onDateSet(Date date) {
                        ((TextView) view).setText(new SimpleDateFormat("yyyyMM").format(date));
                    }
                });
                break;
            case R.id.confirm:
                Intent in = new Intent();
                // Texts are sent as shown, so a month never picked carries whatever the layout
                // initially displays.
                in.putExtra("roomName", ((TextView) findViewById(R.id.roomName)).getText().toString());
                in.putExtra("startTime", ((TextView) findViewById(R.id.startTime)).getText().toString());
                in.putExtra("endTime", ((TextView) findViewById(R.id.endTime)).getText().toString());
                setResult(MONTH_REPORT, in);
                finish();
                break;
            default:
                // Cancel, and any other id, finishes without setResult, so the caller receives
                // RESULT_CANCELED.
                finish();
                break;
        }
    }
}
