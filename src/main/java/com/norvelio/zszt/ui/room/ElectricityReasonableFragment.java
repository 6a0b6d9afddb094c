/*
 * Shows an electricity-use assessment held in one ElectricityReasonableModel. newInstance stores
 * the model in the fragment's arguments, and onInitView reads it back. onInitView then writes the
 * four period charges and their total into text views, fills two horizontal bar charts, adds one
 * inflated row per transformer for load rate and another for loss, and sets the advice text. Each
 * chart is set up by its init method before its set…Data method supplies the bars. Nothing is
 * filled when the arguments hold no model.
 */
package com.norvelio.zszt.ui.room;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.ElectricityReasonableModel;
import com.norvelio.zszt.model.TransformerModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElectricityReasonableFragment extends MyBaseFragment {

    /**
     * Bundle key for the model. newInstance writes it and onInitView reads it.
     */
    public static final String MOODEL_TAG = "model_tag";
    @BindView(R.id.jian)
    TextView jian;
    @BindView(R.id.feng)
    TextView feng;
    @BindView(R.id.ping)
    TextView ping;
    @BindView(R.id.gu)
    TextView gu;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.electri_chart)
    HorizontalBarChart electriChart;
    @BindView(R.id.fzl_container)
    LinearLayout fzlContainer;
    @BindView(R.id.run_time_chart)
    HorizontalBarChart runTimeChart;
    @BindView(R.id.suihaoLayout)
    LinearLayout suihaoLayout;
    @BindView(R.id.ysh_container)
    LinearLayout yshContainer;
    @BindView(R.id.advice)
    TextView advice;

    /**
     * Assigned in onInitView only when a model is present, and used to inflate the transformer
     * rows.
     */
    LayoutInflater inflater;
    private ElectricityReasonableModel model;

    /**
     * The model travels through the arguments Bundle as a Serializable, so it is restored with the
     * fragment rather than held only in a field.
     */
    public static Fragment newInstance(ElectricityReasonableModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MOODEL_TAG, model);
        ElectricityReasonableFragment fragment = new ElectricityReasonableFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected int inFlateView() {
        return R.layout.fragment_electricity_reasonable;
    }


    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // Depends on the arguments set by newInstance; a fragment built some other way has no
        // Bundle to read here.
        model = (ElectricityReasonableModel) getArguments().getSerializable(MOODEL_TAG);
        if (model != null) {
            inflater = LayoutInflater.from(activity);
            jian.setText(model.尖时段电度电费+"元");
            feng.setText(model.峰时段电度电费+"元");
            ping.setText(model.平时段电度电费+"元");
            gu.setText(model.谷时段电度电费+"元");
            // Evaluation runs left to right, so with numeric fields the four charges are added
            // before 元 is appended. For example, 1.5, 2, 3 and 4 give "10.5元".
            count.setText(model.尖时段电度电费+model.峰时段电度电费+model.平时段电度电费+model.谷时段电度电费+"元");
            initElectriBarChart();
            // Bar i gets label i, so the usage list is read in 尖, 峰, 平, 谷 order.
            setElectriBarChartData(new String[]{"尖","峰","平","谷"},model.各时段用电量);
            List<TransformerModel> loadRateModels = model.变压器负载率;
            if (loadRateModels != null) {

                // The loop variable shadows the model field, so inside this loop model means one
                // transformer, not the whole assessment.
                for (TransformerModel model : loadRateModels) {
                    // Inflated without a parent and then added to the container, one row per
                    // transformer in list order.
                    View childView = inflater.inflate(R.layout.layout_electricity_reasonable, null);
                    TextView left = (TextView) childView.findViewById(R.id.text_left);
                    TextView right = (TextView) childView.findViewById(R.id.text_right);
                    left.setText(model.设备名称);
                    right.setText(model.当月变压器平均负载率 + "%");
                    fzlContainer.addView(childView);
                }
            }
            // The chart is set up before data is supplied, the same order used for the usage chart
            // above.
            initTimeBarChart();
            // The list must be non-null. A reversed copy is drawn, so the model's own list keeps
            // its order when the view is built again. The labels below assume the reversed order.
            List<Float> runTimes = new ArrayList<>(model.当月非经济负载区间运行时长);
            Collections.reverse(runTimes);
            // With a model list [a, b, c], the drawn list is [c, b, a], so c is labelled 过载 and a
            // is labelled 轻载.
            setTimeBarChartData(new String[]{"过载","重载","轻载"},runTimes);
            List<TransformerModel> loadLossModels = model.变压器损耗评估值;
            if (loadLossModels != null) {
                // Set when any device reports a nonzero loss. Rows are added for every device
                // either way, so a hidden section still contains them. An empty list leaves the
                // flag false, but the isEmpty check below keeps the section visible, as does a
                // null list.
                boolean anyLoss = false;
                for (TransformerModel ysbyjzModel : loadLossModels) {
                    View childView = inflater.inflate(R.layout.layout_electricity_reasonable, null);
                    TextView left = (TextView) childView.findViewById(R.id.text_left);
                    TextView right = (TextView) childView.findViewById(R.id.text_right);
                    left.setText(ysbyjzModel.设备名称);
                    right.setText(ysbyjzModel.变压器损耗评估值 + "kW");
                    yshContainer.addView(childView);
                    // An exact comparison, so a tiny value such as 0.0001 counts as a loss and
                    // keeps the section visible.
                    if(ysbyjzModel.变压器损耗评估值 != 0D){
                        anyLoss = true;
                    }
                }
                // The loss section is hidden only when every device reports exactly 0.
                if (!anyLoss && !loadLossModels.isEmpty()) {
                    suihaoLayout.setVisibility(View.GONE);
                }
            }
            advice.setText(model.合理用电建议);
        }
    }

    /**
     * White background, no description text and the legend centred below the chart.
     * setLabelsToSkip(0) draws every bar label. The left axis starts at 0 with 10 percent headroom
     * above the largest bar, and LargeValueFormatter shortens big values, so 1500 shows as 1.5k.
     * Only the left axis is shown.
     */
    private void initElectriBarChart() {
        electriChart.setBackgroundColor(Color.WHITE);
        electriChart.setDescription("");
        electriChart.setPinchZoom(false);
        // scaling can now only be done on x- and y-axis separately
        electriChart.setDrawBarShadow(false);
        electriChart.setDrawGridBackground(false);
        Legend l = electriChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setYOffset(5f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);
        XAxis xl = electriChart.getXAxis();
        xl.setLabelsToSkip(0);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = electriChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(10f);
        leftAxis.setAxisMinValue(0f);
        electriChart.getAxisRight().setEnabled(false);
    }

    /**
     * Builds one entry per value, with the list index as the x position. For example, [10, 20, 30,
     * 40] become the bars 0..3 and are matched to labels 0..3. If the chart already has a data
     * set, its first data set gets the new values and labels and both the data and the chart are
     * notified. Otherwise a new green data set is created.
     */
    private void setElectriBarChartData(String[] monthName,List<Float> electri) {

        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < monthName.length; i++) {
            labels.add(monthName[i]);
        }
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i=0;i<electri.size();i++) {
            Float val = electri.get(i);
            barEntries.add(new BarEntry(val, i));
        }
        if (electriChart.getData() != null &&
                ((BarData) electriChart.getData()).getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) ((BarData) electriChart.getData()).getDataSetByIndex(0);
            barDataSet.setYVals(barEntries);
            ((BarData) electriChart.getData()).setXVals(labels);
            ((BarData) electriChart.getData()).notifyDataChanged();
            electriChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(barEntries, "用电量");
            // 设置柱形图颜色
            barDataSet.setColor(Color.rgb(104, 241, 175));
            BarData data = new BarData(labels, barDataSet);
            electriChart.setData(data);
        }
        // Redraws the chart in both branches, so new values appear at once.
        electriChart.invalidate();
    }
    /**
     * Same setup as the usage chart, applied to the run-time chart.
     */
    private void initTimeBarChart() {
        runTimeChart.setBackgroundColor(Color.WHITE);
        runTimeChart.setDescription("");
        // scaling can now only be done on x- and y-axis separately
        runTimeChart.setPinchZoom(false);
        runTimeChart.setDrawBarShadow(false);
        runTimeChart.setDrawGridBackground(false);
        Legend l = runTimeChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setYOffset(5f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);
        XAxis xl = runTimeChart.getXAxis();
        xl.setLabelsToSkip(0);
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        YAxis leftAxis = runTimeChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(10f);
        leftAxis.setAxisMinValue(0f);
        runTimeChart.getAxisRight().setEnabled(false);
    }

    /**
     * Works like setElectriBarChartData but targets runTimeChart, reusing its first data set when
     * one exists and otherwise creating a new one with the same legend label and colour.
     */
    private void setTimeBarChartData(String[] monthName,List<Float> electri) {

        ArrayList<String> labels = new ArrayList<String>();
        for (int i = 0; i < monthName.length; i++) {
            labels.add(monthName[i]);
        }
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i=0;i<electri.size();i++) {
            Float val = electri.get(i);
            barEntries.add(new BarEntry(val, i));
        }
        if (runTimeChart.getData() != null &&
                ((BarData) runTimeChart.getData()).getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) ((BarData) runTimeChart.getData()).getDataSetByIndex(0);
            barDataSet.setYVals(barEntries);
            ((BarData) runTimeChart.getData()).setXVals(labels);
            ((BarData) runTimeChart.getData()).notifyDataChanged();
            runTimeChart.notifyDataSetChanged();
        } else {
            BarDataSet barDataSet = new BarDataSet(barEntries, "用电量");
            // 设置柱形图颜色
            barDataSet.setColor(Color.rgb(104, 241, 175));
            BarData data = new BarData(labels, barDataSet);
            runTimeChart.setData(data);
        }
        runTimeChart.invalidate();
    }

}
