/*
 * Turns lists of numbers into MPAndroidChart data for the month report pages and the home page.
 * Each public method first applies the shared look for its chart kind, then builds one data set
 * per series with list position i as the x index, and finally sets the data and calls invalidate.
 * Bar series are grouped, one group per name, so every name list must be at least as long as the
 * values it labels. Colors come from resources resolved through a context, except the fixed colors
 * of the dual year and dual axis charts.
 */
package com.norvelio.zszt.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.MonthlyRoomModel;
import com.norvelio.zszt.model.MonthlyTransformerModel;
import com.norvelio.zszt.util.mpformatter.MyPieChartFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 月报各页和首页的图表：每个方法用传入的列表生成数据集并设置到图表上.
 * 柱形图每个 Entry 的 data 是 "名称 数据集标签"（MonthlyTransformerMarkerView 显示它），
 * 折线图的是数据集标签.
 */
public class MPChartsUtil {

    /**
     * Color resource ids, not colors. getColor resolves each against the chart's context when a
     * pie is built.
     */
    private static final int[] PIE_COLORS = {R.color.pie_1, R.color.pie_2, R.color.pie_3, R.color.pie_4, R.color.pie_5, R.color.pie_6};

    private static int getColor(Context context, int colorRes) {
        return context.getResources().getColor(colorRes);
    }

    /** 饼图每块一个颜色，pie_1..pie_6 循环使用 */
    private static List<Integer> getPieColors(Context context, int count) {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // The index wraps. For eight slices the colors run pie_1 to pie_6, then pie_1 and
            // pie_2 again.
            colors.add(getColor(context, PIE_COLORS[i % PIE_COLORS.length]));
        }
        return colors;
    }

    // 初始化饼图公有属性
    private static void initPieChart(PieChart pieChart) {
        // Shared setup only; the public pie methods set the data and value formatter afterwards.
        pieChart.setDescription("");
        pieChart.setNoDataText("暂无统计数据");
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        // With the hole off, slices fill the whole circle. Slice text is off as well, so the names
        // appear only in the legend on the left.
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
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        l.setXEntrySpace(1);
        l.setYEntrySpace(0);
        l.setYOffset(0);
    }

    /** 饼图数据：names[i] 对应 values[i] */
    private static PieDataSet setPieData(PieChart pieChart, List<String> names, List<Integer> values) {
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // Each value is placed at x index i and carries names.get(i), so names needs at least
            // values.size() entries.
            Entry entry = new Entry(values.get(i), i);
            entry.setData(names.get(i));
            yVals.add(entry);
        }
        PieDataSet dataSet = new PieDataSet(yVals, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        dataSet.setColors(getPieColors(pieChart.getContext(), values.size()));
        // The names are copied into a new list, so later changes to the caller's list do not reach
        // the chart's x values.
        PieData data = new PieData(new ArrayList<>(names), dataSet);
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        // undo all highlights
        pieChart.highlightValues(null);
        pieChart.invalidate();
        return dataSet;
    }

    /**
     * 各变压器能耗占比饼图（百分比）
     */
    public static void getMonthlyPieChart(PieChart pieChart, List<String> names, List<Integer> values) {
        initPieChart(pieChart);
        // Percent mode shows each slice as a share of the total: values 30 and 10 display as 75
        // and 25.
        pieChart.setUsePercentValues(true);
        setPieData(pieChart, names, values);
        // Must follow setPieData, because only after it does getData return the data to format.
        pieChart.getData().setValueFormatter(new PieChartFormat());
    }

    /**
     * 事件分类饼图（次数）；hideSmall 为 true 时不显示 3 次及以下的值
     */
    public static void getEventPieChart(PieChart pieChart, List<String> names, List<Integer> values, boolean hideSmall) {
        initPieChart(pieChart);
        // No percent mode here, so slices show raw counts through MyPieChartFormat.
        setPieData(pieChart, names, values);
        MyPieChartFormat format = new MyPieChartFormat();
        format.setFlag(hideSmall);
        pieChart.getData().setValueFormatter(format);
    }

    /**
     * 首页事件统计饼图（次数）
     */
    public static void getDeviceEventPieChart(PieChart pieChart, List<String> names, List<Integer> values) {
        // Passes false so even small counts stay visible.
        getEventPieChart(pieChart, names, values, false);
    }

    // 初始化柱形图公有属性
    private static void initBarChart(BarChart barChart) {
        // Shared bar setup: white background, no double-tap zoom, a y axis from 0 with 30 percent
        // headroom, and the right axis off. Callers that need other values change them after this
        // call.
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDescription("");
        barChart.setNoDataText("暂无统计数据");
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setDrawBarShadow(false);
        barChart.setDrawGridBackground(false);
        barChart.animateY(1000);

        Legend l = barChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setYOffset(5f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        XAxis xl = barChart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Zero skipped labels, so every group keeps its name under it even when labels crowd.
        xl.setLabelsToSkip(0);
        xl.setDrawGridLines(false);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(30f);
        leftAxis.setAxisMinValue(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * 一个柱形数据集：values[i] 画在 x 索引 i，Entry 的 data 为 "names[i] label"
     */
    private static BarDataSet getBarDataSet(List<String> names, List<? extends Number> values, String label, int color) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // The Number bound lets Integer and Float lists share this method. Each element is
            // unboxed through floatValue, so a null element throws.
            BarEntry entry = new BarEntry(values.get(i).floatValue(), i);
            entry.setData(names.get(i) + " " + label);
            barEntries.add(entry);
        }
        BarDataSet barDataSet = new BarDataSet(barEntries, label);
        barDataSet.setColor(color);
        barDataSet.setDrawValues(false);
        return barDataSet;
    }

    /** 把数据集并排画在柱形图上，names 为 x 轴标注 */
    private static void setBarData(BarChart barChart, List<String> names, List<IBarDataSet> dataSets) {
        // With several data sets, bars of the same x index are drawn as one group in the order of
        // dataSets. names supplies one label per group.
        BarData data = new BarData(new ArrayList<>(names), dataSets);
        data.setGroupSpace(20f);
        data.setValueTextSize(9f);
        barChart.setData(data);
        barChart.invalidate();
    }

    private static List<String> getTransformerNames(List<MonthlyTransformerModel> list) {
        List<String> names = new ArrayList<>();
        // Keeps list order, so names.get(i) labels the model at index i in every per-transformer
        // chart.
        for (MonthlyTransformerModel model : list) {
            names.add(model.getTransformerName());
        }
        return names;
    }

    /**
     * 今年与去年每月用电量对比柱形图
     */
    public static void getDualYearBarChart(BarChart barChart, List<Float> thisYear, List<Float> lastYear, int year) {
        initBarChart(barChart);
        List<String> months = new ArrayList<>();
        // At least twelve month labels. Sizes 5 and 12 give 1月 to 12月, and a list of 13 adds 13月
        // instead of being cut.
        for (int i = 0; i < Math.max(12, Math.max(thisYear.size(), lastYear.size())); i++) {
            months.add((i + 1) + "月");
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        // Last year's set is added first, so it leads each month group. The two labels are year -
        // 1 and year, each followed by 年.
        dataSets.add(getBarDataSet(months, lastYear, (year - 1) + "年", Color.rgb(104, 241, 175)));
        dataSets.add(getBarDataSet(months, thisYear, year + "年", Color.rgb(164, 228, 251)));
        setBarData(barChart, months, dataSets);
    }

    /**
     * 各变压器最大有功需量与变压器容量对比柱形图
     */
    public static void getDualBarChart(Activity activity, BarChart barChart, List<Float> xuliang, List<Float> capacity, List<String> names) {
        // The activity is used only to resolve colors. names, xuliang and capacity must line up
        // index by index.
        initBarChart(barChart);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(getBarDataSet(names, xuliang, "最大有功需量(kW)", getColor(activity, R.color.line_gl_yg)));
        dataSets.add(getBarDataSet(names, capacity, "变压器容量(kVA)", getColor(activity, R.color.power_color)));
        setBarData(barChart, names, dataSets);
    }

    /** A、B、C 三相各一个数据集 */
    private static void setThreePhaseBarChart(BarChart barChart, List<String> names, List<Float> aValue, List<Float> bValue,
                                              List<Float> cValue, int[] colorRes) {
        // Also used for HorizontalBarChart, since it extends BarChart. colorRes must hold three
        // ids in A, B, C order.
        initBarChart(barChart);
        Context context = barChart.getContext();
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(getBarDataSet(names, aValue, "A相", getColor(context, colorRes[0])));
        dataSets.add(getBarDataSet(names, bValue, "B相", getColor(context, colorRes[1])));
        dataSets.add(getBarDataSet(names, cValue, "C相", getColor(context, colorRes[2])));
        setBarData(barChart, names, dataSets);
    }

    /**
     * 各变压器三相总谐波含有率最大值柱形图
     */
    public static void getHarmonicBarChart(BarChart barChart, List<String> names, List<Float> aValue, List<Float> bValue, List<Float> cValue) {
        // Same layout as getHorizonBarChart; only the colors differ.
        setThreePhaseBarChart(barChart, names, aValue, bValue, cValue, new int[]{R.color.dianyaBoA, R.color.dianyaBoB, R.color.dianyaBoC});
    }

    /**
     * 各变压器三相平均谐波含有率（横向柱形图）
     */
    public static void getHorizonBarChart(HorizontalBarChart barChart, List<String> names, List<Float> aValue, List<Float> bValue, List<Float> cValue) {
        setThreePhaseBarChart(barChart, names, aValue, bValue, cValue, new int[]{R.color.dianyaA, R.color.dianyaB, R.color.dianyaC});
    }

    /**
     * 各变压器三相越限时长柱形图
     */
    public static void getThreeLimitBarChart(BarChart barChart, List<MonthlyTransformerModel> list) {
        List<Float> aValue = new ArrayList<>();
        List<Float> bValue = new ArrayList<>();
        List<Float> cValue = new ArrayList<>();
        for (MonthlyTransformerModel model : list) {
            // Converted to float so the values fit the List<Float> that setThreePhaseBarChart
            // takes.
            aValue.add((float) model.getaLimited());
            bValue.add((float) model.getbLimited());
            cValue.add((float) model.getcLimited());
        }
        setThreePhaseBarChart(barChart, getTransformerNames(list), aValue, bValue, cValue, new int[]{R.color.dianyaA, R.color.dianyaB, R.color.dianyaC});
    }

    /**
     * 各变压器三相电压最高值、最低值柱形图
     */
    public static void getThreeLowestBarChart(BarChart barChart, List<MonthlyTransformerModel> list) {
        initBarChart(barChart);
        // Runs after initBarChart, which set 30 percent headroom, and lowers it to 10.
        barChart.getAxisLeft().setSpaceTop(10f);
        Context context = barChart.getContext();
        List<String> names = getTransformerNames(list);
        List<Float> aMax = new ArrayList<>();
        List<Float> aMin = new ArrayList<>();
        List<Float> bMax = new ArrayList<>();
        List<Float> bMin = new ArrayList<>();
        List<Float> cMax = new ArrayList<>();
        List<Float> cMin = new ArrayList<>();
        for (MonthlyTransformerModel model : list) {
            aMax.add(model.getaMax());
            aMin.add(model.getaMin());
            bMax.add(model.getbMax());
            bMin.add(model.getbMin());
            cMax.add(model.getcMax());
            cMin.add(model.getcMin());
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        // Six sets in phase order, each phase's highest set directly followed by its lowest, so
        // every transformer gets a group of six bars.
        dataSets.add(getBarDataSet(names, aMax, "A相最高", getColor(context, R.color.dianyaA)));
        dataSets.add(getBarDataSet(names, aMin, "A相最低", getColor(context, R.color.dianyaBoA)));
        dataSets.add(getBarDataSet(names, bMax, "B相最高", getColor(context, R.color.dianyaB)));
        dataSets.add(getBarDataSet(names, bMin, "B相最低", getColor(context, R.color.dianyaBoB)));
        dataSets.add(getBarDataSet(names, cMax, "C相最高", getColor(context, R.color.dianyaC)));
        dataSets.add(getBarDataSet(names, cMin, "C相最低", getColor(context, R.color.dianyaBoC)));
        setBarData(barChart, names, dataSets);
    }

    /**
     * 各变压器过载运行时长（左轴）与功率最高值（右轴）柱形图
     */
    public static void getOrveTimeBarChart(BarChart barChart, List<MonthlyTransformerModel> list) {
        initBarChart(barChart);
        YAxis rightAxis = barChart.getAxisRight();
        // initBarChart turned the right axis off. It is re-enabled here with the same zero minimum
        // and headroom as the left axis, so power gets its own scale.
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setValueFormatter(new LargeValueFormatter());
        rightAxis.setSpaceTop(30f);
        rightAxis.setAxisMinValue(0f);
        Context context = barChart.getContext();
        List<String> names = getTransformerNames(list);
        List<Float> overTime = new ArrayList<>();
        List<Float> power = new ArrayList<>();
        for (MonthlyTransformerModel model : list) {
            overTime.add((float) model.getOverTime());
            power.add(model.getShiZaiPower());
        }
        BarDataSet overTimeSet = getBarDataSet(names, overTime, "过载运行时长", getColor(context, R.color.pie_4));
        // Each set is tied to one axis, so hours and power are scaled independently. Left at the
        // default, both sets would use the left axis.
        overTimeSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        BarDataSet powerSet = getBarDataSet(names, power, "功率最高值", getColor(context, R.color.pie_1));
        powerSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(overTimeSet);
        dataSets.add(powerSet);
        setBarData(barChart, names, dataSets);
    }

    /**
     * 各房间最高、最低、平均温度或湿度柱形图；label 为 "温度" 时画温度，否则画湿度
     */
    public static void getTemperatureBarChart(BarChart barChart, List<MonthlyRoomModel> list, String label) {
        initBarChart(barChart);
        Context context = barChart.getContext();
        // Only the exact text 温度 selects temperature. Any other label, such as 湿度, selects the
        // humidity getters and still names the sets, for example 最高湿度.
        boolean temperature = "温度".equals(label);
        List<String> names = new ArrayList<>();
        List<Float> high = new ArrayList<>();
        List<Float> low = new ArrayList<>();
        List<Float> aver = new ArrayList<>();
        for (MonthlyRoomModel model : list) {
            names.add(model.getRoomName());
            // These are boxed Float values from MonthlyRoomModel, and a null throws when
            // getBarDataSet unboxes it.
            high.add(temperature ? model.getHighTemperature() : model.getHighHumidity());
            low.add(temperature ? model.getLowTemperature() : model.getLowHumidity());
            aver.add(temperature ? model.getAverTemperature() : model.getAverHumidity());
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(getBarDataSet(names, high, "最高" + label, getColor(context, R.color.pie_4)));
        dataSets.add(getBarDataSet(names, low, "最低" + label, getColor(context, R.color.pie_1)));
        dataSets.add(getBarDataSet(names, aver, "平均" + label, getColor(context, R.color.pie_3)));
        setBarData(barChart, names, dataSets);
    }

    /**
     * 各变压器尖、峰、平、谷时段用电量柱形图（游标为 MultiLineMarkerView）
     */
    public static void getTimePeriodBarChart(BarChart barChart, List<MonthlyTransformerModel> list) {
        initBarChart(barChart);
        Context context = barChart.getContext();
        List<String> names = getTransformerNames(list);
        // Integer lists pass through the Number bound of getBarDataSet without conversion.
        List<Integer> jian = new ArrayList<>();
        List<Integer> feng = new ArrayList<>();
        List<Integer> ping = new ArrayList<>();
        List<Integer> gu = new ArrayList<>();
        for (MonthlyTransformerModel model : list) {
            jian.add(model.getJianValue());
            feng.add(model.getFenValue());
            ping.add(model.getPingValue());
            gu.add(model.getGuValue());
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(getBarDataSet(names, jian, "尖", getColor(context, R.color.pie_4)));
        dataSets.add(getBarDataSet(names, feng, "峰", getColor(context, R.color.pie_2)));
        dataSets.add(getBarDataSet(names, ping, "平", getColor(context, R.color.pie_1)));
        dataSets.add(getBarDataSet(names, gu, "谷", getColor(context, R.color.pie_3)));
        setBarData(barChart, names, dataSets);
    }

    /**
     * 各变压器轻载、经济、重载、过载运行时长（横向柱形图，游标为 MultiRowMarkerView）
     */
    public static void getRunTimeBarChart(HorizontalBarChart barChart, List<MonthlyTransformerModel> list) {
        // initBarChart accepts the HorizontalBarChart because it is a BarChart. The four sets form
        // one group per transformer.
        initBarChart(barChart);
        Context context = barChart.getContext();
        List<String> names = getTransformerNames(list);
        List<Integer> qingzai = new ArrayList<>();
        List<Integer> jingji = new ArrayList<>();
        List<Integer> zhongzai = new ArrayList<>();
        List<Integer> guozai = new ArrayList<>();
        for (MonthlyTransformerModel model : list) {
            qingzai.add(model.getQingZai());
            jingji.add(model.getJingJi());
            zhongzai.add(model.getZhongZai());
            guozai.add(model.getGuoZai());
        }
        List<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(getBarDataSet(names, qingzai, "轻载", getColor(context, R.color.pie_1)));
        dataSets.add(getBarDataSet(names, jingji, "经济", getColor(context, R.color.pie_3)));
        dataSets.add(getBarDataSet(names, zhongzai, "重载", getColor(context, R.color.pie_2)));
        dataSets.add(getBarDataSet(names, guozai, "过载", getColor(context, R.color.pie_4)));
        setBarData(barChart, names, dataSets);
    }

    /**
     * 各变压器三相电压合格率雷达图
     */
    public static void getRadarChart(RadarChart radarChart, List<MonthlyTransformerModel> list) {
        // Radar setup is done inline; neither initPieChart nor initBarChart applies here.
        radarChart.setDescription("");
        radarChart.setNoDataText("暂无统计数据");
        radarChart.setRotationEnabled(false);
        radarChart.animateX(1400);
        Legend l = radarChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);

        Context context = radarChart.getContext();
        List<String> names = getTransformerNames(list);
        String[] labels = {"A相电压合格率", "B相电压合格率", "C相电压合格率"};
        int[] colors = {R.color.dianyaA, R.color.dianyaB, R.color.dianyaC};
        List<IRadarDataSet> dataSets = new ArrayList<>();
        // One filled polygon per phase and one spoke per transformer. Entry i of each set is
        // transformer i, and names become the spoke labels.
        for (int s = 0; s < labels.length; s++) {
            ArrayList<Entry> yVals = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                MonthlyTransformerModel model = list.get(i);
                // s picks the phase getter in the order of labels and colors: 0 for A, 1 for B, 2
                // for C.
                float val = s == 0 ? model.getaValue() : s == 1 ? model.getbValue() : model.getcValue();
                Entry entry = new Entry(val, i);
                entry.setData(names.get(i) + " " + labels[s]);
                yVals.add(entry);
            }
            RadarDataSet dataSet = new RadarDataSet(yVals, labels[s]);
            int color = getColor(context, colors[s]);
            dataSet.setColor(color);
            dataSet.setFillColor(color);
            dataSet.setDrawFilled(true);
            // Alpha 60 out of 255 keeps overlapping phase polygons see-through.
            dataSet.setFillAlpha(60);
            dataSet.setLineWidth(2f);
            dataSet.setDrawValues(false);
            dataSets.add(dataSet);
        }
        RadarData data = new RadarData(new ArrayList<>(names), dataSets);
        data.setValueTextSize(8f);
        radarChart.setData(data);
        radarChart.invalidate();
    }

    /** 一条折线，Entry 的 data 为 label */
    private static LineDataSet getLineDataSet(List<Float> values, String label, int color) {
        ArrayList<Entry> yVals = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            // A null element in values throws when it is unboxed here.
            Entry entry = new Entry(values.get(i), i);
            entry.setData(label);
            yVals.add(entry);
        }
        LineDataSet set = new LineDataSet(yVals, label);
        set.setColor(color);
        set.setCircleColor(color);
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setFillAlpha(65);
        // This fill color shows only when a caller turns filling on. setElectricityLineChart does
        // so and replaces the color.
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setDrawCircleHole(false);
        set.setDrawValues(false);
        // 点击点时不显示十字线
        set.setHighLightColor(Color.parseColor("#00000000"));
        return set;
    }

    /**
     * 本月每日用电量（左轴，#34AAF4）与每日有功需量（右轴，#E1686A）双轴折线图，另画一条日均用电量.
     * 两条主线的颜色不能改：BasicElectricityFragment 按颜色找到并移除它们.
     */
    public static void getDualYAxisChart(LineChart lineChart, int leftAxisMin, int rightAxisMin, List<Float> yongdian,
                                         List<Float> xuliang, float dayAverage) {
        // Built in one pass: shared look, axes tinted like their lines, x labels, then the three
        // sets. The average set is added last, so the chart holds three line sets in the order
        // 用电量, 日需量, 日均用电量.
        lineChart.setDescription("");
        lineChart.setNoDataText("暂无统计数据");
        lineChart.setTouchEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(true);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.animateX(2500);

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#34AAF4"));
        // The minimum values of both axes come from the caller rather than from zero.
        leftAxis.setAxisMinValue(leftAxisMin);
        leftAxis.setDrawGridLines(false);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setValueFormatter(new LargeValueFormatter());

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setTextColor(Color.parseColor("#E1686A"));
        rightAxis.setAxisMinValue(rightAxisMin);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(false);
        rightAxis.setGranularityEnabled(false);

        ArrayList<String> xVals = new ArrayList<>();
        // One label per entry of the longer of yongdian and xuliang. 30 and 28 entries give labels
        // 1 to 30.
        for (int i = 0; i < Math.max(yongdian.size(), xuliang.size()); i++) {
            xVals.add((i + 1) + "");
        }

        LineDataSet yongdianSet = getLineDataSet(yongdian, "用电量", Color.parseColor("#34AAF4"));
        yongdianSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        if (!yongdian.isEmpty()) {
            // Collections.max throws on an empty list, hence the guard. indexOf returns the first
            // position of the maximum, so [3, 9, 9] gives 1.
            yongdianSet.setMaxIndex(yongdian.indexOf(Collections.max(yongdian)));   //（设置最大值所在的索引）
        }

        LineDataSet xuliangSet = getLineDataSet(xuliang, "日需量", Color.parseColor("#E1686A"));
        xuliangSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
        if (!xuliang.isEmpty()) {
            xuliangSet.setMaxIndex(xuliang.indexOf(Collections.max(xuliang)));
        }

        List<Float> average = new ArrayList<>();
        // The average line is flat: one point per x label, each equal to dayAverage.
        for (int i = 0; i < xVals.size(); i++) {
            average.add(dayAverage);
        }
        LineDataSet averageSet = getLineDataSet(average, "日均用电量", Color.GRAY);
        averageSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        // Drawn thinner than the two main lines and without circles.
        averageSet.setLineWidth(1f);
        averageSet.setCircleRadius(0f);

        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(yongdianSet);
        dataSets.add(xuliangSet);
        dataSets.add(averageSet);
        LineData data = new LineData(xVals, dataSets);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);
        lineChart.setData(data);
        lineChart.invalidate();
    }

    /** 首页用电量折线图：x 轴标注为 xVals，数值为 values */
    private static void setElectricityLineChart(LineChart lineChart, List<String> xVals, List<Float> values) {
        lineChart.setDescription("");
        lineChart.setNoDataText("暂无统计数据");
        lineChart.setTouchEnabled(true);
        lineChart.setDragEnabled(true);
        // Scaling is off, unlike the dual axis chart, but dragging still works.
        lineChart.setScaleEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(true);
        lineChart.setPinchZoom(false);
        lineChart.setDoubleTapToZoomEnabled(false);
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.animateX(1500);
        lineChart.getLegend().setEnabled(false);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(false);
        xAxis.setSpaceBetweenLabels(1);

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setValueFormatter(new LargeValueFormatter());
        lineChart.getAxisRight().setEnabled(false);

        int color = getColor(lineChart.getContext(), R.color.line_gl_yg);
        LineDataSet set = getLineDataSet(values, "用电量", color);
        // Replaces the holo blue fill from getLineDataSet and turns filling on, so the area under
        // the line takes the line's color.
        set.setFillColor(color);
        set.setDrawFilled(true);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(set);
        LineData data = new LineData(new ArrayList<>(xVals), dataSets);
        lineChart.setData(data);
        lineChart.invalidate();
    }

    /**
     * 当日每小时用电量折线图（x 为 0 时起）
     */
    public static void getDayElectricity(LineChart lineChart, List<Float> values) {
        List<String> xVals = new ArrayList<>();
        // At least 24 labels, 0 to 23. More values add labels from 24 up.
        for (int i = 0; i < Math.max(24, values.size()); i++) {
            xVals.add(i + "");
        }
        setElectricityLineChart(lineChart, xVals, values);
    }

    /**
     * 当月每日用电量折线图，x 轴为 1 日到 lastDay 日
     */
    public static void getMonthElectricity(LineChart lineChart, List<Float> values, int lastDay) {
        List<String> xVals = new ArrayList<>();
        // Exactly lastDay labels: lastDay 30 gives 1 to 30, and 0 gives none.
        for (int i = 0; i < lastDay; i++) {
            xVals.add((i + 1) + "");
        }
        setElectricityLineChart(lineChart, xVals, values);
    }

    /**
     * 当年每月用电量折线图，x 轴为 1 月起
     */
    public static void lineTest(LineChart lineChart, List<Float> values) {
        List<String> xVals = new ArrayList<>();
        // At least 12 labels, 1 to 12, extended when more values come.
        for (int i = 0; i < Math.max(12, values.size()); i++) {
            xVals.add((i + 1) + "");
        }
        setElectricityLineChart(lineChart, xVals, values);
    }

    /**
     * 折线数据是否正好每种颜色一条、顺序与 colors 相同, 相同时可原地替换各条的数据
     */
    public static boolean hasDataSetsInColors(LineData data, Integer[] colors) {
        // Checked first so the loop below never asks for a set index that does not exist.
        if (data.getDataSetCount() != colors.length) {
            return false;
        }
        for (int i = 0; i < colors.length; i++) {
            // Colors are compared by position, so the same colors in another order fail. Each
            // Integer is unboxed for the comparison, so a null element throws.
            if (data.getDataSetByIndex(i).getColor() != colors[i]) {
                return false;
            }
        }
        return true;
    }
}
