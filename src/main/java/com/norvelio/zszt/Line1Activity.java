/*
 * Draws one red line chart from ten fixed values with MPAndroidChart, set up entirely in onCreate:
 * x labels, data set styling, legend and axes. myOnClick removes the first data set drawn in red
 * and redraws. With the single red set built here, the first call empties the chart and later
 * calls change nothing.
 */
package com.norvelio.zszt;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

public class Line1Activity extends AppCompatActivity implements
        OnChartValueSelectedListener {

    private LineChart mChart;

    private TextView tvX, tvY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line1);
        mChart = (LineChart)findViewById(R.id.chart1);
        // no description text
        mChart.setDescription("");
        // A friction of 0.9 keeps the chart gliding for a while after a fling; values nearer 0
        // stop it sooner.
        mChart.setDragDecelerationFrictionCoef(0.9f);

        // enable touch gestures
        mChart.setTouchEnabled(true);

        // enable scaling and dragging
        mChart.setDragEnabled(true);
        mChart.setScaleEnabled(true);
        mChart.setDrawGridBackground(false);
        mChart.setHighlightPerDragEnabled(true);
        mChart.setPinchZoom(true);

        // set an alternative background color
        mChart.setBackgroundColor(Color.WHITE);

        // add data
        ArrayList<String> xVals = new ArrayList<String>();
        // Eleven labels, 0 to 10, are made but only ten entries follow, so label 10 has no point.
        for (int i = 0; i < 11; i++) { // X轴
            xVals.add((i) + "");
        }
        ArrayList<Entry> yVals2 = new ArrayList<Entry>(); // Y轴数值
        // In this chart API an Entry takes the y value first, then the x index into xVals.
        yVals2.add(new Entry(151000, 0));
        yVals2.add(new Entry(171300, 1));
        yVals2.add(new Entry(161250, 2));
        yVals2.add(new Entry(121350, 3));
        yVals2.add(new Entry(141780, 4));
        yVals2.add(new Entry(151600, 5));
        yVals2.add(new Entry(161750, 6));
        yVals2.add(new Entry(171680, 7));
        yVals2.add(new Entry(182000, 8));
        yVals2.add(new Entry(171790, 9));
        LineDataSet set1 = new LineDataSet(yVals2, "DataSet 3");

        set1.setColor(Color.RED); // 改变线的颜色
        set1.setCircleColor(Color.RED); // 改变点的颜色
        set1.setLineWidth(2f);
        set1.setCircleRadius(3f);
        set1.setFillAlpha(65);
        set1.setFillColor(Color.RED);
        set1.setDrawCircleHole(false);
        // Alpha 00 makes the highlight crosshair fully transparent, so tapping a point shows no
        // lines.
        set1.setHighLightColor(Color.parseColor("#00000000")); // 点击点时十字线颜色

        ArrayList<ILineDataSet> dataSet = new ArrayList<ILineDataSet>();

        dataSet.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSet);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);

        // set data
        mChart.setData(data);

        mChart.getLineData().getDataSets();

        // invalidate redraws with the new data; animateX then replays the drawing from left to
        // right over 2500 ms.
        mChart.invalidate();

        mChart.animateX(2500);

        // With double-tap zoom off, only pinch and drag change the view.
        mChart.setDoubleTapToZoomEnabled(false);

        Legend l = mChart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        // The legend sits below the chart, left-aligned, because setDrawInside(false) keeps it
        // outside the plot area.
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(8f);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.BLACK);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setEnabled(true);

        // get the left Y-axis
        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setTextColor(ColorTemplate.getHoloBlue());
        // The left axis is pinned to start at 0, so the values from 121350 to 182000 sit in the
        // upper part of the plot.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(false); // 背景网格线
        leftAxis.setGranularityEnabled(true);

        leftAxis.setAxisMinValue(0f); // this replaces setStartAtZero(true)

        // get the right Y-axis
        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setTextColor(Color.RED);
        rightAxis.setAxisMinValue(0f);
        rightAxis.setDrawGridLines(false); // 背景网格线
        rightAxis.setDrawZeroLine(false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setGranularityEnabled(false);
        // With the right axis disabled, only the left axis labels are drawn.
        rightAxis.setEnabled(false); // 显示或隐藏 右边Y轴

    }

    public void myOnClick(View v) {
        LineData lineData = mChart.getLineData();// 折线图数据
        List<ILineDataSet> allLineDataSets = lineData.getDataSets(); // 获取到数据全部线条

        for (int i = 0; i < allLineDataSets.size(); i++) { // 循环遍历到条线条
            // Data sets are matched by color. The break means only the first red one is removed,
            // and the loop stops before walking a list that has just changed.
            if (allLineDataSets.get(i).getColor() == Color.RED) { // 如果有线条的颜色值和 想
                // 删线条的颜色值一样的话
                lineData.removeDataSet(allLineDataSets.get(i)); // 删除该线条
                break;
            }
        }
        // notifyDataSetChanged recomputes the chart's ranges after the removal, and then
        // invalidate redraws.
        mChart.notifyDataSetChanged();
        mChart.invalidate(); // 重绘
    }

    private void setData2(int count, int range) {
    }

    @Override
    public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
    }

    @Override
    public void onNothingSelected() {
    }

}
