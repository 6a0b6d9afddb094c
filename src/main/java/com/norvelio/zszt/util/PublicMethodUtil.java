/*
 * Styles status TextViews from an integer code or a given label, configures MPAndroidChart line
 * charts, and converts string lists into Float values. Chart setup is two-step: one of the three
 * initLineChart methods applies the shared styling and a left-only Y axis, then a setLineChart
 * method fills 25 hourly X labels and the entries. On a chart that already holds data, the
 * setLineChart methods replace the entries inside the existing data sets instead of rebuilding
 * them, so the series count, labels and colours from the first call persist. getHour feeds the
 * point count of the three-phase chart, and the converters produce Float lists of the kind the
 * chart methods take.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Legend.LegendForm;
import com.github.mikephil.charting.components.Legend.LegendPosition;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvelio.zszt.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PublicMethodUtil {

    private static final String TAG = "PublicMethodUtil";

    /** 设置设备状态 */
    public static void setTopDevStatus(int status, TextView textView) {
        // Codes 1 to 3 each get their own colour and label; code 4 and every unlisted code,
        // including 0 and negatives, fall to the same status_czjg background with "不在线".
        if (status == 1) {
            textView.setBackgroundResource(R.color.status_ztzc);
            textView.setText("在线");
        } else if (status == 2) {
            // 通讯故障
            textView.setBackgroundResource(R.color.status_czjg);
            textView.setText("通讯故障");
        } else if (status == 3) {
            // 无信号
            textView.setBackgroundResource(R.color.gd_ywc);
            textView.setText("无信号");
        } else if (status == 4) {
            textView.setBackgroundResource(R.color.status_czjg);
            textView.setText("不在线");
        } else {
            textView.setBackgroundResource(R.color.status_czjg);
            textView.setText("不在线");
        }
    }


    /** 设置设备列表 状态 */
    public static void setDevListStatus(int status, int devicetype, TextView textView) {
        // Device type 45 has only two outcomes: code 1 shows the blue "在线" badge, and any other
        // code shows the red "通讯故障" badge.
        if (devicetype == 45) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.shape_round_blue);
                textView.setText("在线");
            } else {
                textView.setBackgroundResource(R.drawable.shape_round_red);
                textView.setText("通讯故障");
            }
        } else {
            // For other device types every code except 1 reads "离线"; only code 3 differs, using
            // the gray shape instead of red, so the text alone cannot tell code 3 apart from 2, 4
            // or unlisted codes.
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.shape_round_blue);
                textView.setText("在线");
            } else if (status == 2) {
                textView.setBackgroundResource(R.drawable.shape_round_red);
                textView.setText("离线");
            } else if (status == 3) {
                textView.setBackgroundResource(R.drawable.shape_round_gray);
                textView.setText("离线");
            } else if (status == 4) {
                textView.setBackgroundResource(R.drawable.shape_round_red);
                textView.setText("离线");
            } else {
                textView.setBackgroundResource(R.drawable.shape_round_red);
                textView.setText("离线");
            }
        }
    }


    /** 设置逆变器列表 状态（仅 devicetype 为 45 时） */
    public static void setNiBianListStatus(int status, int devicetype, TextView textView) {
        // For any device type other than 45 the method returns without touching the view, which
        // keeps whatever background and text it already had.
        if (devicetype == 45) {
            if (status == 1) {
                textView.setBackgroundResource(R.drawable.shape_round_blue);
                textView.setText("并网运行");
            } else if (status == 0) {
                textView.setBackgroundResource(R.drawable.shape_round_gray);
                textView.setText("待机自检");
            } else {
                textView.setBackgroundResource(R.drawable.shape_round_red);
                textView.setText("告警故障");
            }
        }
    }


    /** 设置设备状态 */
    public static void setDevTopStringStatus(String tagText, TextView textView) {
        // Labels are matched by exact string equality, so a label with extra spaces or a null
        // label misses every case and takes the status_czjg fallback.
        if ("在线".equals(tagText)) {
            textView.setBackgroundResource(R.color.status_ztzc);
        } else if ("通讯故障".equals(tagText)) {
            // 通讯故障
            textView.setBackgroundResource(R.color.status_czjg);
        } else if ("无信号".equals(tagText)) {
            // 无信号
            textView.setBackgroundResource(R.color.gd_ywc);
        } else if ("不在线".equals(tagText)) {
            textView.setBackgroundResource(R.color.status_czjg);
        } else {
            textView.setBackgroundResource(R.color.status_czjg);
        }
        // The caller's text is shown unchanged, whichever branch chose the background.
        textView.setText(tagText);
    }



    /** 设置设备列表 状态 */
    public static void setDevListStringStatus(String tagText, TextView textView) {
        // Same matching as setDevTopStringStatus but with rounded drawables instead of plain
        // colours; "通讯故障", "不在线" and unmatched labels all share the red shape.
        if ("在线".equals(tagText)) {
            textView.setBackgroundResource(R.drawable.shape_round_blue);
        } else if ("通讯故障".equals(tagText)) {
            textView.setBackgroundResource(R.drawable.shape_round_red);
        } else if ("无信号".equals(tagText)) {
            textView.setBackgroundResource(R.drawable.shape_round_gray);
        } else if ("不在线".equals(tagText)) {
            textView.setBackgroundResource(R.drawable.shape_round_red);
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_red);
        }
        textView.setText(tagText);
    }






    // 初始化折线图公有属性
    private static void initLineChartPublic(LineChart lineChart) {
        // no description text
        lineChart.setDescription("");
        // Shared by all three initLineChart methods, which call it before configuring the Y axis;
        // it covers gestures, legend and X axis only.
        lineChart.setNoDataTextDescription("暂无统计数据");
        // enable touch gestures
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        // Plays a 2500 ms animation along the X axis each time this setup runs.
        lineChart.animateX(2500);
        lineChart.setBackgroundColor(Color.WHITE);
        Legend l = lineChart.getLegend();
        l.setForm(LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxisPosition.BOTTOM);
    }


    /** 初始化折线图，Y轴最小值为 0 */
    public static void initLineChartVorAorWave(LineChart lineChart) {
        // The shared setup must run first; the axis calls below only add to it. The right axis is
        // disabled, matching the data sets built by the setLineChart methods, all of which depend
        // on the left axis.
        initLineChartPublic(lineChart);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        // Fixing the minimum at 0 keeps the baseline at zero even when every value is far above
        // it.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /** 初始化折线图，Y轴范围 -1 ~ 1 */
    public static void initLineChartKWYs(LineChart lineChart) {
        initLineChartPublic(lineChart);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        // Both bounds are fixed, so values outside -1 to 1 fall outside the visible range; with
        // granularity 0.5 the labels step -1, -0.5, 0, 0.5, 1.
        leftAxis.setAxisMinValue(-1f);
        leftAxis.setAxisMaxValue(1f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(0.5f);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /** 初始化折线图，显示零线 */
    public static void initLineChartKW(LineChart lineChart) {
        // No bounds are fixed, so the axis scales to the data, and the zero line marks where
        // values cross zero.
        initLineChartPublic(lineChart);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * 设置单根折线图数据，dataType 决定标签与颜色
     */
    public static void setLineChartOneData(List<Float> dataList, LineChart lineChart, int dataType) {
        // Default colour; it is kept for data type 8 and any unlisted type, since only the other
        // branches override it.
        int color = Color.parseColor("#F0C006");


        // x轴的标注
        ArrayList<String> xValues = new ArrayList<String>();
        // Always 25 labels, "0" through "24", whatever the size of dataList.
        for (int i = 0; i <= 24; i++) {
            xValues.add(i + "");
        }

        // y轴的数据
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // 进行判断获取当前时间
        ArrayList<Entry> yValues = new ArrayList<Entry>();
        // HOUR_OF_DAY runs 0 to 23 and the loop includes the current hour, so at 14:xx indexes 0
        // to 14 give 15 points; dataList must hold at least hour + 1 values or get throws
        // IndexOutOfBoundsException. Each Entry takes the value first and its X index second.
        for (int i = 0; i < hour + 1; i++) {
            float val = dataList.get(i);
            yValues.add(new Entry(val, i));
        }


        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;

        // If the chart already holds data, only the first data set's entries and the X labels are
        // replaced, then both the data and the chart are told to recompute. Label, colour and
        // legend from the first call stay, so a different dataType on a reused chart changes
        // nothing but the values.
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
            LineDataSet lineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            lineDataSet.setYVals(yValues);
            lineChart.getData().setXVals(xValues);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {
            // 创建 LineDataSet 对象 属于 LineData 对象,

            LineDataSet lineDataSet = new LineDataSet(yValues, "");

            // dataType picks the legend label and colour; the empty-label set created just above
            // is discarded whenever a branch matches. Types 10 and 11 share the label "发电量" and
            // differ only in colour.
            if (dataType == 6) {
                // 电流
                lineDataSet = new LineDataSet(yValues, "电流");
                color = Color.parseColor("#007ffa");
            } else if (dataType == 5) {
                // 电压
                lineDataSet = new LineDataSet(yValues, "电压");
                color = Color.parseColor("#46a8ff");
            } else if (dataType == 7) {
                // 功率
                lineDataSet = new LineDataSet(yValues, "功率");
                color = Color.parseColor("#1a4fa3");
            } else if (dataType == 8) {
                // 总功率因数
                lineDataSet = new LineDataSet(yValues, "总功率因数");
            } else if(dataType ==9) {
                lineDataSet = new LineDataSet(yValues, "温度");
                color = Color.parseColor("#c883af");
            }else if(dataType ==10) {
                lineDataSet = new LineDataSet(yValues, "发电量");
                color = Color.parseColor("#fe8221");
            }else if(dataType ==11) {
                lineDataSet = new LineDataSet(yValues, "发电量");
                color = Color.parseColor("#ae4c00");
            }

            lineDataSet.setAxisDependency(AxisDependency.LEFT);
            lineDataSet.setColor(color);
            lineDataSet.setCircleColor(color);
            lineDataSet.setLineWidth(lineWidth);
            lineDataSet.setCircleRadius(circleRadius);
            lineDataSet.setFillAlpha(fillAlpha);
            lineDataSet.setFillColor(color);
            lineDataSet.setHighLightColor(color);
            lineDataSet.setDrawCircleHole(true);
            lineDataSet.setDrawValues(false);
            // This later call replaces the highlight colour set a few lines earlier with fully
            // transparent, so highlights are not visible.
            lineDataSet.setHighLightColor(Color.parseColor("#00000000"));

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(lineDataSet); // 添加 数据集

            // 创建 LineData 对象
            LineData data = new LineData(xValues, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // Only type 9 shows the legend. This runs only on the first call, so the legend state
            // then persists through later updates.
            if(dataType ==9) {
                lineChart.getLegend().setEnabled(true);
            }else {
                lineChart.getLegend().setEnabled(false);
            }



            lineChart.setData(data);
        }

    }


    /** 有功与无功 两根折线 */
    public static void setLineChartTwoData(List<Float> yg, List<Float> wg, LineChart lineChart) {

        // Collections.min throws NoSuchElementException if either list is empty.
        float minyg = Collections.min(yg);
        float minwg = Collections.min(wg);
        float minValue;
        // Keeps the lower of the two minima.
        if(minyg > minwg) {
            minValue = minwg;
        }else {
            minValue = minyg;
        }
        // The axis floor is snapped: a lowest value with magnitude under 10 gives -10, under 20
        // gives -20, otherwise the raw minimum is used. For example 3.5 gives -10, -15 gives -20
        // and -35 stays -35; a positive minimum such as 42 also stays as is.
        if(Math.abs(minValue) < 10f) {
            minValue = -10f;
        }else if(Math.abs(minValue) < 20f){
            minValue = -20f;
        }

        // The floor is applied on every call, including updates, before the data is touched.
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinValue(minValue);

        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i <= 24; i++) {
            xValues.add(i + "");
        }

        // y轴的数据
        ArrayList<Entry> yAV = new ArrayList<Entry>();
        // Unlike the one- and three-series methods, every element becomes a point with no
        // current-hour cutoff, so the list sizes alone decide how far each line reaches.
        for (int i = 0; i < yg.size(); i++) {
            float val = yg.get(i);
            yAV.add(new Entry(val, i));
        }

        // y轴的数据
        ArrayList<Entry> yBV = new ArrayList<Entry>();
        for (int i = 0; i < wg.size(); i++) {
            float val = wg.get(i);
            yBV.add(new Entry(val, i));
        }


        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;

        int color_yg = Color.parseColor("#F0C006");
        int color_wg = Color.parseColor("#1B840E");

        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {

            // The update path expects two existing data sets at indexes 0 and 1, as the first call
            // here creates them.
            LineDataSet lineDataSetA = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet lineDataSetB = (LineDataSet) lineChart.getData().getDataSetByIndex(1);

            lineDataSetA.setYVals(yAV);
            lineDataSetB.setYVals(yBV);
            lineChart.getData().setXVals(xValues);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {

            // 有功 (index 0) and 无功 (index 1) are styled identically apart from colour, and both
            // depend on the left axis.
            LineDataSet lineDataSetA = new LineDataSet(yAV, "有功");
            lineDataSetA.setAxisDependency(AxisDependency.LEFT);
            lineDataSetA.setColor(color_yg);
            lineDataSetA.setCircleColor(color_yg);
            lineDataSetA.setLineWidth(lineWidth);
            lineDataSetA.setCircleRadius(circleRadius);
            lineDataSetA.setFillAlpha(fillAlpha);
            lineDataSetA.setFillColor(color_yg);
            lineDataSetA.setHighLightColor(color_yg);
            lineDataSetA.setDrawCircleHole(true);
            lineDataSetA.setDrawValues(false);

            LineDataSet lineDataSetB = new LineDataSet(yBV, "无功");
            lineDataSetB.setAxisDependency(AxisDependency.LEFT);
            lineDataSetB.setColor(color_wg);
            lineDataSetB.setCircleColor(color_wg);
            lineDataSetB.setLineWidth(lineWidth);
            lineDataSetB.setCircleRadius(circleRadius);
            lineDataSetB.setFillAlpha(fillAlpha);
            lineDataSetB.setFillColor(color_wg);
            lineDataSetB.setDrawCircleHole(true);
            lineDataSetB.setHighLightColor(color_wg);
            lineDataSetB.setDrawValues(false);

            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(lineDataSetA);
            dataSets.add(lineDataSetB);
            LineData data = new LineData(xValues, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // set data
            lineChart.setData(data);
        }

    }


    /** A 、 B、C 三相折线 */
    public static void setLineChartThreeData(Context context,List<Float> aDataList, List<Float> bDataList,
                                             List<Float> cDataList, LineChart lineChart,int type) {

        ArrayList<String> xValues = new ArrayList<String>();
        for (int i = 0; i <= 24; i++) {
            xValues.add(i + "");
        }

        // y轴的数据
        int hour = getHour();
        // 进行判断获取当前时间
        ArrayList<Entry> yAList = new ArrayList<Entry>();
        // getHour already adds 1, so these loops use i < hour and give the same count as
        // setLineChartOneData: at 14:xx, 15 points from index 0 to 14. Each of the three lists
        // needs at least that many values.
        for (int i = 0; i < hour; i++) {
            float val = aDataList.get(i);
            yAList.add(new Entry(val, i));
        }

        // y轴的数据
        ArrayList<Entry> yBList = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = bDataList.get(i);
            yBList.add(new Entry(val, i));
        }

        // y轴的数据
        ArrayList<Entry> yCList = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = cDataList.get(i);
            yCList.add(new Entry(val, i));
        }

        int colorA = Color.parseColor("#fcd200");
        int colorB = Color.parseColor("#00d34c");
        int colorC = Color.parseColor("#e40000");


        int colorA2 = Color.parseColor("#decb00");
        int colorB2 = Color.parseColor("#67af21");
        int colorC2 = Color.parseColor("#cf4747");

        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;

        context.getResources().getColor(R.color.power_color);
        if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {


            // The reuse path assumes exactly the three data sets this method creates, at indexes
            // 0, 1 and 2; labels and colours from the first call are kept.
            LineDataSet aLineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            LineDataSet bLineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
            LineDataSet cLineDataSet = (LineDataSet) lineChart.getData().getDataSetByIndex(2);

            aLineDataSet.setYVals(yAList);
            bLineDataSet.setYVals(yBList);
            cLineDataSet.setYVals(yCList);


            lineChart.getData().setXVals(xValues);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();

        } else {
            // 创建 LineDataSet 对象 属于 LineData 对象,
            LineDataSet aLineDataSet = null;
            // Created with an empty label first so a type other than 1, 2 or 3 still has a data
            // set; a matching type replaces it with a labelled one.
            aLineDataSet = new LineDataSet(yAList, "");

            if(type == 2) {
                aLineDataSet = new LineDataSet(yAList, "A相电流");
            }else if(type ==1){
                aLineDataSet = new LineDataSet(yAList, "A相电压");
            }else if(type == 3) {
                aLineDataSet = new LineDataSet(yAList, "A相");
            }

            aLineDataSet.setAxisDependency(AxisDependency.LEFT);
            aLineDataSet.setLineWidth(lineWidth);
            aLineDataSet.setCircleRadius(circleRadius);
            aLineDataSet.setFillAlpha(fillAlpha);
            aLineDataSet.setDrawCircleHole(true);
            aLineDataSet.setDrawValues(false);

            // Colours are set only for types 1 and 2; type 3 and unlisted types get no colour call
            // here, and the same holds for the B and C sets below.
            if(type == 1) {

                aLineDataSet.setColor(colorA);
                aLineDataSet.setCircleColor(colorA);
                aLineDataSet.setFillColor(colorA);
                aLineDataSet.setHighLightColor(colorA);

            }else if(type == 2) {
                aLineDataSet.setColor(colorA2);
                aLineDataSet.setCircleColor(colorA2);
                aLineDataSet.setFillColor(colorA2);
                aLineDataSet.setHighLightColor(colorA2);
            }



            LineDataSet bLineDataSet = null;

            bLineDataSet = new LineDataSet(yBList, "");
            if(type == 2) {
                bLineDataSet = new LineDataSet(yBList, "B相电流");
            }else if(type ==1){
                bLineDataSet = new LineDataSet(yBList, "B相电压");
            }else if(type == 3) {
                bLineDataSet = new LineDataSet(yBList, "B相");
            }


            bLineDataSet.setAxisDependency(AxisDependency.LEFT);
            bLineDataSet.setLineWidth(lineWidth);
            bLineDataSet.setCircleRadius(circleRadius);
            bLineDataSet.setFillAlpha(fillAlpha);
            bLineDataSet.setDrawCircleHole(true);
            bLineDataSet.setDrawValues(false);

            if(type == 1){

                bLineDataSet.setColor(colorB);
                bLineDataSet.setCircleColor(colorB);
                bLineDataSet.setFillColor(colorB);
                bLineDataSet.setHighLightColor(colorB);
            }else if(type == 2) {

                bLineDataSet.setColor(colorB2);
                bLineDataSet.setCircleColor(colorB2);
                bLineDataSet.setFillColor(colorB2);
                bLineDataSet.setHighLightColor(colorB2);
            }




            LineDataSet cLineDataSet = null;
            cLineDataSet = new LineDataSet(yCList, "");

            if(type == 2) {
                cLineDataSet = new LineDataSet(yCList, "C相电流");
            }else if(type ==1){
                cLineDataSet = new LineDataSet(yCList, "C相电压");
            }else if(type == 3) {
                cLineDataSet = new LineDataSet(yCList, "C相");
            }

            cLineDataSet.setAxisDependency(AxisDependency.LEFT);
            cLineDataSet.setLineWidth(lineWidth);
            cLineDataSet.setCircleRadius(circleRadius);
            cLineDataSet.setFillAlpha(fillAlpha);
            cLineDataSet.setDrawCircleHole(true);
            cLineDataSet.setDrawValues(false);

            if(type == 1) {
                cLineDataSet.setColor(colorC);
                cLineDataSet.setCircleColor(colorC);
                cLineDataSet.setFillColor(colorC);
                cLineDataSet.setHighLightColor(colorC);
            }else if(type == 2){
                cLineDataSet.setColor(colorC2);
                cLineDataSet.setCircleColor(colorC2);
                cLineDataSet.setFillColor(colorC2);
                cLineDataSet.setHighLightColor(colorC2);
            }




            // Adding in the order A, B, C fixes indexes 0, 1, 2, which the update path relies on.
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(aLineDataSet); // 添加 数据集
            dataSets.add(bLineDataSet); // 添加 数据集
            dataSets.add(cLineDataSet); // 添加 数据集
            // 创建 LineData 对象
            LineData data = new LineData(xValues, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            Legend mLegend = lineChart.getLegend();
            // Both branches disable the legend, so it is hidden for every type.
            if(type != 2) {
                mLegend.setEnabled(false);
            }else {
                mLegend.setEnabled(false);
            }



            // 设置 LineData 对象
            lineChart.setData(data);
        }

    }


    /**
     * String -> Float
     */
    public static List<Float> getDateList(List<String> strList) {

        List<Float> floats = new ArrayList<>();
        for (String s : strList) {
            // A "-" placeholder becomes 0, so the list keeps one value per input position.
            if ("-".equals(s)) {
                floats.add(0f);
                continue;
            }

            // Float.parseFloat throws NumberFormatException on non-numeric text and
            // NullPointerException on null, so one bad element aborts the whole conversion with no
            // partial result.
            floats.add(Float.parseFloat(s));
        }

        return floats;
    }


    /**
     * String -> Float，保留两位小数
     */
    public static List<Float> getDateList(List<String> strList, boolean isformat) {

        List<Float> floats = new ArrayList<>();
        // Locale.US fixes the decimal separator as a dot, which Float.parseFloat needs to read the
        // formatted text back; a comma-separator locale would produce text it rejects.
        DecimalFormat fnum = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));// 保留两位数

        for (String s : strList) {
            if ("-".equals(s)) {
                floats.add(0f);
                continue;
            }

            float v = Float.parseFloat(s);
            // Rounds to two places through text: 3.14159 formats as "3.14" and 0.5 as "0.50". The
            // pattern has no grouping, so 12345.678 becomes "12345.68".
            String format = fnum.format(v);

            // Parsing back yields the nearest float to the two-place text, not an exact two-place
            // decimal.
            floats.add(Float.parseFloat(format));
        }

        return floats;
    }

    /**
     * 获取 数据集合
     */
    public static List<Float> getIndexDateList(List<String> strList) {

        List<Float> floats = new ArrayList<>();
        // Same conversion as the two-decimal getDateList: "-" becomes 0 and every other string is
        // rounded to two places through the Locale.US formatter.
        DecimalFormat fnum = new DecimalFormat("##0.00", new DecimalFormatSymbols(Locale.US));// 保留两位数

        for (String s : strList) {

            if ("-".equals(s)) {
                floats.add(0f);
                continue;
            }

            float v = Float.parseFloat(s);
            String format = fnum.format(v);
            floats.add(Float.parseFloat(format));

        }

        return floats;
    }

    // 获取小时（当前小时 + 1）
    public static int getHour() {
        // Returns 1 to 24: at 23:xx it gives 24 and at 00:xx it gives 1; setLineChartThreeData
        // uses it as its point count.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        hour += 1;
        return hour;
    }

    public static String getTime(String data) {
        // Input is expected as an English month abbreviation, day, year and 12-hour time whose
        // ":000" milliseconds sit right before the AM/PM marker; replacing that suffix with a
        // space turns "3:4:5:000PM" into "3:4:5 PM", which the parser below accepts. A null
        // argument throws here.
        String replace = data.replace(":000"," ");
        String format1 =null;
        // Single-letter h, m and s accept one- or two-digit fields, and Locale.ENGLISH lets month
        // names and AM/PM parse regardless of device language.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d yyyy h:m:s aa", Locale.ENGLISH);
        try {
            Date parse = dateFormat.parse(replace);
            // Output uses 24-hour HH with the device's default locale, so "3:4:5 PM" comes out as
            // "15:04:05".
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            format1 = format.format(parse);
        } catch (ParseException e) {
            // On a parse failure the trace is printed and format1 stays null, so callers receive
            // null rather than an exception.
            e.printStackTrace();
        }
        return format1;
    }

}
