/*
 * Shows one room's electricity report, taken from an ElectricityBasicModel passed in the fragment
 * arguments. newInstance stores the model as a Serializable, and onInitView reads it back and
 * fills the bound text views. onInitView also builds one row per transformer in each of two
 * containers, and drives one pie chart and three bar charts. Each chart is styled by its init
 * method before its set method supplies data. Each set method either replaces the values of an
 * existing data set or creates a new one, then redraws.
 */
package com.norvelio.zszt.ui.room;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.ElectricityBasicModel;
import com.norvelio.zszt.util.PieChartFormat;
import com.norvelio.zszt.util.views.MySeekBar;

import java.util.ArrayList;
import java.util.List;

public class ElectricityBasicFragment extends MyBaseFragment {

    /**
     * Used only as the tag for the Log.e calls in setPieChartData.
     */
    private static final String TAG = "ElectricityFragment";
    /**
     * newInstance writes the model under this key and onInitView reads it back, so both must use
     * this constant.
     */
    public static final String MOODEL_TAG = "model_tag";

    /**
     * The fields are package-private so the binder in the same package can assign them; they stay
     * null until binding has run.
     */
    @BindView(R.id.room_name)
    TextView roomName;
    @BindView(R.id.date_limit)
    TextView dateLimit;
    @BindView(R.id.last_report)
    TextView lastReport;
    @BindView(R.id.this_report)
    TextView thisReport;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.transformer_count)
    TextView transformerCount;
    @BindView(R.id.high_counter)
    TextView highCounter;
    @BindView(R.id.low_counter)
    TextView lowCounter;
    @BindView(R.id.transformer_container)
    LinearLayout transformaerContainer;

    @BindView(R.id.zxygzdn)
    TextView zxygzdn;
    @BindView(R.id.zxwgzdn)
    TextView zxwgzdn;
    @BindView(R.id.glys_text)
    TextView glysText;
    @BindView(R.id.glys_seek)
    MySeekBar glysSeek;
    @BindView(R.id.jbdf)
    TextView jbdf;
    @BindView(R.id.dddf)
    TextView dddf;
    @BindView(R.id.glystzdf)
    TextView glystzdf;


    @BindView(R.id.month_6_electri)
    BarChart month6ElectriBar;
    @BindView(R.id.bar_chart_year_last)
    BarChart yearLastBar;
    @BindView(R.id.month_electri)
    BarChart monthElectri;
    @BindView(R.id.advice)
    TextView advice;
    @BindView(R.id.bydfpg)
    TextView bydfpg;
    @BindView(R.id.transformer_nenghao_container)
    LinearLayout nenghaoContainer;
    @BindView(R.id.pie_chart)
    PieChart pieChart;
    @BindView(R.id.pie_nodata)
    View pieNodata;

    /**
     * Created in onInitView and reused for every transformer row inflated there.
     */
    LayoutInflater inflater;

    /**
     * Read from the arguments in onInitView; when it is null, the method fills nothing.
     */
    private ElectricityBasicModel model;


    /**
     * The model goes through the argument Bundle rather than a constructor, so it comes back with
     * the fragment's arguments. putSerializable needs ElectricityBasicModel to be Serializable.
     */
    public static Fragment newInstance(ElectricityBasicModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(MOODEL_TAG, model);
        ElectricityBasicFragment fragment = new ElectricityBasicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_basic_electricity;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // Expects the arguments set by newInstance, under MOODEL_TAG.
        model = (ElectricityBasicModel) getArguments().getSerializable(MOODEL_TAG);

        // When the model is null, everything below is skipped and the layout keeps its default
        // content.
        if (model != null) {
            inflater = LayoutInflater.from(activity);
            roomName.setText(model.title);
            dateLimit.setText("合同期限：" + model.维护合同结束时间);
            lastReport.setText("上次报告时间：" + model.上次报告时间);
            thisReport.setText("本次报告时间：" + model.本次报告时间);
            line.setText(model.所属线路);
            transformerCount.setText(model.变压器数量 + " 台");
            highCounter.setText(model.高压柜数量 + " 面");
            lowCounter.setText(model.低压柜数量 + " 面");
            advice.setText(model.用电信息建议);
            bydfpg.setText(model.本月电费评估 + "元");
            // Clearing first stops rows from piling up if onInitView runs again on the same views.
            transformaerContainer.removeAllViews();
            for (ElectricityBasicModel.变压器容量 obj : model.变压器容量) {
                // Because the row is inflated with a null parent, the layout_ attributes on its
                // root are not applied. addView then gives it the container's default parameters.
                View itemView = inflater.inflate(R.layout.item_basic_electricity_transformer, null);
                TextView transforName = (TextView) itemView.findViewById(R.id.transformer_name);
                TextView transforSize = (TextView) itemView.findViewById(R.id.transformer_size);
                // Appending "" turns a null name into the text "null" instead of throwing.
                transforName.setText(obj.设备名称 + "");
                transforSize.setText(obj.变压器容量 + " kVA");
                transformaerContainer.addView(itemView);
            }

            // Styles the pie chart before setPieChartData below gives it data.
            initPieChart();

            nenghaoContainer.removeAllViews();

            List<String> titles = new ArrayList<>();
            List<Float> nenghaoArray = new ArrayList<>();
            // A second pass over the same transformer list builds the energy rows and collects the
            // pie inputs, index by index.
            for (ElectricityBasicModel.变压器容量 obj : model.变压器容量) {
                View tranforView = inflater.inflate(R.layout.layout_basic_electricity_transfor, null);
                // The row is added before its text is set; the setText calls below update it in
                // place.
                nenghaoContainer.addView(tranforView);
                TextView title = (TextView) tranforView.findViewById(R.id.title);
                TextView nenghao = (TextView) tranforView.findViewById(R.id.transfor_nenghao);
                title.setText(obj.设备名称 + " 能耗");
                // A null energy shows here as "null kWh" but is left out of the pie values below.
                nenghao.setText(obj.变压器能耗 + " kWh");
                // Only transformers with a non-null energy add a name and a pie value, so titles
                // and the value array stay the same length.
                if (obj.变压器能耗 != null) {
                    titles.add(obj.设备名称);
                    nenghaoArray.add(obj.变压器能耗);
                }

            }

            // The two arrays line up by index. For example, transformers A (120) and B (null) give
            // titles [A] and values [120].
            setPieChartData(titles.toArray(new String[titles.size()]), nenghaoArray.toArray(new Float[nenghaoArray.size()]));


            zxygzdn.setText(model.正向有功总电能 + "");
            zxwgzdn.setText(model.正向无功总电能 + "");
            glysText.setText(model.总功率因数 + "");
            // The factor is multiplied by 100 and the int cast truncates it; for example, 0.919
            // gives progress 91.
            glysSeek.setProgress((int) (model.总功率因数 * 100.0));
            jbdf.setText(model.基本电费 + "");
            dddf.setText(model.电度电费 + "");
            glystzdf.setText(model.功率因数调整电费 + "");

            // Each init call comes before its set call, so the chart styling is in place before
            // the data arrives.
            initBarChart();
            setBarChartData(model.最近半年月份, model.最近半年用电量);
            initYearLastBarChart();
            setYearLastBarChartData(model.去年用电量, model.今年用电量);

            initMonthBarChart();
            setMonthBarChartData(model.本月用电量);

        }

    }


    /**
     * Styles the six-month chart: white background, no description, no pinch zoom and the legend
     * below the chart. The x labels sit at the bottom, and the left axis starts at zero and
     * shortens large numbers. The right axis is hidden.
     */
    private void initBarChart() {

        month6ElectriBar.setBackgroundColor(Color.WHITE);

        month6ElectriBar.setDescription("");

        // scaling can now only be done on x- and y-axis separately
        month6ElectriBar.setPinchZoom(false);

        month6ElectriBar.setDrawBarShadow(false);
        month6ElectriBar.setDrawGridBackground(false);

        Legend l = month6ElectriBar.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setYOffset(5f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        XAxis xl = month6ElectriBar.getXAxis();
        // Skipping zero labels puts a label under every bar instead of letting the chart thin them
        // out.
        xl.setLabelsToSkip(0);

        xl.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = month6ElectriBar.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());


        leftAxis.setDrawGridLines(false);
        // Leaves 10 percent headroom above the tallest bar.
        leftAxis.setSpaceTop(10f);
        leftAxis.setAxisMinValue(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = month6ElectriBar.getAxisRight();
        rightAxis.setEnabled(false);

    }

    /**
     * Labels and bars are built separately: bar i sits at x index i under label i, so monthName
     * and electri are expected to be in the same order.
     */
    private void setBarChartData(List<String> monthName, List<Float> electri) {
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < monthName.size(); i++) {
            labels.add(monthName.get(i));
        }
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < electri.size(); i++) {
            Float val = electri.get(i);
            barEntries.add(new BarEntry(val, i));
        }

        BarData data;
        // On a repeat call the data already exists. The first data set gets the new values in
        // place, and both the data and the chart recompute before the redraw.
        if (month6ElectriBar.getData() != null &&
                month6ElectriBar.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) month6ElectriBar.getData().getDataSetByIndex(0);
            barDataSet.setYVals(barEntries);
            month6ElectriBar.getData().setXVals(labels);
            month6ElectriBar.getData().notifyDataChanged();
            month6ElectriBar.notifyDataSetChanged();
        } else {
            // On the first call a single data set is created, with one color and its legend label.
            BarDataSet barDataSet = new BarDataSet(barEntries, "用电量");
            barDataSet.setColor(Color.rgb(104, 241, 175));
            data = new BarData(labels, barDataSet);
            month6ElectriBar.setData(data);
        }
        // Redraws in both branches.
        month6ElectriBar.invalidate();
    }

    /**
     * 初始化 去年与今年的用电量变化图
     */
    private void initYearLastBarChart() {
        yearLastBar.setBackgroundColor(Color.WHITE);

        yearLastBar.setDescription("");
        yearLastBar.setPinchZoom(false);
        yearLastBar.setDrawBarShadow(false);
        yearLastBar.setDrawGridBackground(false);

        Legend l = yearLastBar.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setYOffset(5f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        XAxis xl = yearLastBar.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setLabelsToSkip(0);

        YAxis leftAxis = yearLastBar.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        // Leaves 30 percent headroom, more than the six-month chart's 10 percent.
        leftAxis.setSpaceTop(30f);
        leftAxis.setAxisMinValue(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = yearLastBar.getAxisRight();
        rightAxis.setEnabled(false);

    }

    /**
     * Labels run from 1 to the size of last. For example, 12 values for last year give the labels
     * "1" to "12", and this year's values share the same x indices.
     */
    private void setYearLastBarChartData(List<Float> last, List<Float> current) {
        int x = last.size();
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < x; i++) {
            labels.add((i + 1 ) + "");
        }
        ArrayList<BarEntry> barEntriesLast = new ArrayList<>();
        ArrayList<BarEntry> barEntriesCurrent = new ArrayList<>();
        for (int i = 0; i < last.size(); i++) {
            Float val = last.get(i);
            barEntriesLast.add(new BarEntry(val, i));
        }
        for (int i = 0; i < current.size(); i++) {
            float val = current.get(i);
            barEntriesCurrent.add(new BarEntry(val, i));
        }

        BarData data;
        if (yearLastBar.getData() != null &&
                yearLastBar.getData().getDataSetCount() > 0) {
            // The reuse branch reads data sets 0 and 1 in the order the else branch added them:
            // last year first, then this year.
            BarDataSet barDataSetLast = (BarDataSet) yearLastBar.getData().getDataSetByIndex(0);
            BarDataSet barDataSetCurrent = (BarDataSet) yearLastBar.getData().getDataSetByIndex(1);
            barDataSetLast.setYVals(barEntriesLast);
            barDataSetCurrent.setYVals(barEntriesCurrent);
            yearLastBar.getData().setXVals(labels);
            yearLastBar.getData().notifyDataChanged();
            yearLastBar.notifyDataSetChanged();
        } else {
            BarDataSet barDataSetLast = new BarDataSet(barEntriesLast, "去年");
            barDataSetLast.setColor(Color.rgb(104, 241, 175));

            BarDataSet barDataSetCurrent = new BarDataSet(barEntriesCurrent, "今年");
            barDataSetCurrent.setColor(Color.rgb(164, 228, 251));

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSetLast);
            dataSets.add(barDataSetCurrent);
            data = new BarData(labels, dataSets);
            // Sets the gap between each pair of last-year and this-year bars.
            data.setGroupSpace(20f);
            yearLastBar.setData(data);
        }
        yearLastBar.invalidate();
    }

    /**
     * 初始化 本月用电量 图标
     */
    private void initMonthBarChart() {
        monthElectri.setBackgroundColor(Color.WHITE);

        monthElectri.setDescription("");

        // scaling can now only be done on x- and y-axis separately
        monthElectri.setPinchZoom(false);

        monthElectri.setDrawBarShadow(false);

        monthElectri.setDrawGridBackground(false);

        Legend l = monthElectri.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setYOffset(5f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);


        XAxis xl = monthElectri.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setLabelsToSkip(0);
        // The label text is smaller than on the other charts because every bar gets a label.
        xl.setTextSize(6f);

        YAxis leftAxis = monthElectri.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());

        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(30f);
        leftAxis.setAxisMinValue(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = monthElectri.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Labels run 1..n in entry order; for example, 30 values give "1" to "30". Both branches turn
     * off the values drawn on the bars, so a reused data set hides them too.
     */
    private void setMonthBarChartData(List<Float> current) {

        int x = current.size();
        ArrayList<String> labels = new ArrayList<>();
        for (int i = 0; i < x; i++) {
            labels.add((i + 1) + "");
        }

        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < current.size(); i++) {
            float val = current.get(i);
            barEntries.add(new BarEntry(val, i));
        }

        BarData data;
        if (monthElectri.getData() != null &&
                monthElectri.getData().getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) monthElectri.getData().getDataSetByIndex(0);
            barDataSet.setYVals(barEntries);
            barDataSet.setDrawValues(false);
            monthElectri.getData().setXVals(labels);
            monthElectri.getData().notifyDataChanged();
            monthElectri.notifyDataSetChanged();


        } else {
            BarDataSet barDataSet = new BarDataSet(barEntries, "本月用电量");
            barDataSet.setDrawValues(false);
            barDataSet.setColor(Color.rgb(104, 241, 175));
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(barDataSet);

            data = new BarData(labels, dataSets);
            monthElectri.setData(data);
        }
        monthElectri.invalidate();


    }

    /**
     * 初始化用电分析
     */
    private void initPieChart() {
        // Slices show percentages of the total; setPieChartData passes the values through
        // PieChartFormat.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawSliceText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        // Starts a 1400 ms vertical animation with an ease-in-out curve.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        l.setXEntrySpace(1);
        l.setYEntrySpace(0);
        l.setYOffset(0);

    }

    /**
     * Holds the color ints given to the pie data set; each setPieChartData call appends count
     * entries.
     */
    List<Integer> colors = new ArrayList<>();
    /**
     * Six color resource ids; slice i uses index i.
     */
    Integer[] arrayColors = {R.color.pie_1, R.color.pie_2, R.color.pie_3, R.color.pie_4, R.color.pie_5, R.color.pie_6};

    /**
     * 设置数据
     */
    private void setPieChartData(String[] mParties, Float[] floats) {
        // count comes from floats alone; mParties is only read for labels.
        int count = floats.length;

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (String mParty : mParties) {
            Log.e(TAG, "mParty:" + mParty);
        }
        for (Float aFloat : floats) {
            Log.e(TAG, "aFloat:" + aFloat);
        }

        // The total is summed before the 1 percent pass, so zeroing a small slice does not change
        // the base used for the other slices.
        Float total = 0f;
        for (int i = 0; i < count; i++) {
            total += floats[i];
        }

        // slices below 1% of the total are shown as zero
        for (int i = 0; i < count; i++) {
            // For example, values 500 and 3 give a total of 503; 3/503 is about 0.006, which is
            // under 0.01, so the second value becomes 0 while the total stays 503. This changes
            // the caller's array in place. When the total is 0, 0/0 is NaN, the comparison is
            // false and the values are left as they are.
            if (floats[i] / total < 0.01f) {
                floats[i] = 0.0f;
            }
        }

        for (int i = 0; i < count; i++) {
            yVals1.add(new Entry(floats[i], i));
        }

        Log.e(TAG, "total:" + total);
        // An empty array or all-zero values give a total of 0, which hides the chart and shows the
        // no-data view.
        if (total == 0f) {
            pieNodata.setVisibility(View.VISIBLE);
            pieChart.setVisibility(View.GONE);
        } else {
            pieNodata.setVisibility(View.GONE);
            pieChart.setVisibility(View.VISIBLE);
        }

        ArrayList<String> xVals = new ArrayList<String>();

        // Builds count+1 labels and wraps with modulo; for example, names A, B and C give A, B, C,
        // A. The length check avoids a modulo by zero when there are no names.
        for (int i = 0; i < count + 1 && mParties.length > 0; i++)
            xVals.add(mParties[i % mParties.length]);

        // The empty label leaves the data set without a name of its own.
        PieDataSet dataSet = new PieDataSet(yVals1, "");

        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);

        // the first six slices get their own color, the rest reuse the first one
        for (int i = 0; i < count; i++) {
            // Slices 0 to 5 take pie_1 to pie_6, and any later slice takes pie_1 again; for
            // example, with eight slices, slices 7 and 8 are both pie_1. getColor turns each
            // resource id into a color int.
            if (i < 6)
                colors.add(activity.getResources().getColor(arrayColors[i]));
            else
                colors.add(activity.getResources().getColor(arrayColors[0]));
        }

        dataSet.setColors(colors);

        // Joins labels and values, then sets the formatter and white value text at size 11.
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PieChartFormat());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        // Redraws with the new data and no highlighted slice.
        pieChart.invalidate();
    }

}
