/*
 * Configures an MPAndroidChart LineChart in one static call. It enables touch, drag, scale and
 * pinch zoom, runs a 2.5-second horizontal animation, sets a white background and a line-form
 * legend above the chart on the right, draws a bottom x axis with grid lines, and shows only the
 * left y axis. The dataType argument picks the left axis range: 8 fixes it to -1..1, and any other
 * value only pins the minimum at 0, leaving the maximum to the library.
 */
package com.norvelio.zszt.util;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public class PublicMethodUtilCopy {

    public static void initLineChart(LineChart mLineChart,int dataType) {
        mLineChart.setDescription("");//设置描述
        mLineChart.setNoDataTextDescription("暂无统计数据");
        // enable touch gestures
        mLineChart.setTouchEnabled(true);

        // A coefficient of 0.9 makes a fling slow down gradually; values nearer 0 stop it almost
        // at once.
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        // enable dragging (moving the chart in any direction)
        mLineChart.setDragEnabled(true);
        // enable scaling
        mLineChart.setScaleEnabled(true);
        mLineChart.setDrawGridBackground(false);
        mLineChart.setHighlightPerDragEnabled(true);
        // enable pinch zoom to avoid scaling x and y
        mLineChart.setPinchZoom(true);
        // The animation starts here, so it replays every time this setup runs on the chart.
        mLineChart.animateX(2500);

        //背景颜色
        mLineChart.setBackgroundColor(Color.WHITE);

        // 显示表格名字  折现名
        Legend l = mLineChart.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11.0f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        //设置x轴
        XAxis xAxis = mLineChart.getXAxis();
        xAxis.setTextSize(11.0f);
        xAxis.setTextColor(Color.DKGRAY);//文字颜色
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置y轴
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);//文字颜色
        if (dataType == 8){
            leftAxis.setAxisMinValue(-1f);
            leftAxis.setAxisMaxValue(1f);

        }else{
            leftAxis.setAxisMinValue(0f);
        }
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        // Granularity 0.5 keeps left-axis labels at least 0.5 apart, so with the -1..1 range of
        // type 8 the labels fall on steps such as -1, -0.5, 0, 0.5, 1 rather than finer fractions.
        leftAxis.setGranularity(0.5f);
        YAxis rightAxis = mLineChart.getAxisRight();
        //最右边y轴
        rightAxis.setEnabled(false);
    }

}
