/*
 * Adds nothing to MyMonthReportAdapter, so groups and rows render exactly as they do there.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;

/**
 * 按名称分组的工单报告树, 同MyMonthReportAdapter.
 */
public class MyWorkOrderReportAdapter extends MyMonthReportAdapter {

    public MyWorkOrderReportAdapter(Context context) {
        super(context);
    }
}
