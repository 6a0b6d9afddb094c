/*
 * Shows electrical readings for one device. It reads a device model and a branch model from its
 * arguments, then asks NetworkUtil.roomRealdataInfo for data by DeviceID. On success it parses the
 * reply with Gson into a DeviceModel and fills text rows, two arc gauges and five line charts.
 * Each chart is first styled by an init method and then filled by the matching set method. A set
 * method builds new datasets when the chart has no data, and otherwise swaps the values inside the
 * existing datasets. Three toggle views expand or collapse the chart areas.
 */
package com.norvelio.zszt.ui.room;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.DeviceModel;
import com.norvelio.zszt.model.WorkStatusListDevModel;
import com.norvelio.zszt.model.test.WorkStatusBranchDevModel;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.PublicMethodUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.triggertrap.seekarc.SeekArc;

import java.util.ArrayList;
import java.util.List;

public class WorkStatusDetailFragment4jlhlx extends MyBaseFragment {
    /**
     * Bundle keys written by createNewInstance and read back in onInitView. Both places must use
     * the same constant, or the lookup returns null.
     */
    public static final String DEVICE_MODEL_TAG = "device_model_tag";
    public static final String BRANCH_DEVICE_MODEL_TAG = "_branch_device_model_tag";

    /**
     * Receives the status text and style from PublicMethodUtil.setTopDevStatus, based on
     * model.设备通信状态, after each successful fetch.
     */
    @BindView(R.id.status_tag)
    TextView deviceStatus;

    /**
     * av, bv and cv are written by initAVData as "Ua ", "Ub " and "Uc " followed by the model's
     * per-phase value. aa, ba and ca get "Ia ", "Ib " and "Ic " in the same way.
     */
    @BindView(R.id.a_v)
    TextView av;
    @BindView(R.id.b_v)
    TextView bv;
    @BindView(R.id.c_v)
    TextView cv;
    @BindView(R.id.a_a)
    TextView aa;
    @BindView(R.id.b_a)
    TextView ba;
    @BindView(R.id.c_a)
    TextView ca;
    /**
     * Its progress is model.电网频率 truncated to an int. textViewAVHz shows the same value
     * untruncated.
     */
    @BindView(R.id.seekarc_a_v_hz)
    SeekArc seekArcAVHz;
    @BindView(R.id.text_a_v_hz)
    TextView textViewAVHz;
    /**
     * onClickView rewrites this text on every click, so the layout's initial text only shows until
     * the first toggle.
     */
    @BindView(R.id.more_a_v)
    TextView moreAV;
    /**
     * Switched between GONE and VISIBLE by clicks on more_a_v. linechartKWLayout and
     * linechartWaveLayout are switched by more_kw and more_quality in the same way.
     */
    @BindView(R.id.linechart_a_v_layout)
    View linechartAVLayout;
    @BindView(R.id.line_chart_v)
    LineChart lineChartV;
    @BindView(R.id.line_chart_a)
    LineChart lineChartA;
    /**
     * Its progress is model.總 scaled by 100 in initKWData, so a value of 0.75 shows as 75.
     */
    @BindView(R.id.seekarc_kw_hz)
    SeekArc seekArcKwHz;
    @BindView(R.id.text_kw_hz)
    TextView textViewKwHz;
    @BindView(R.id.linechart_kw_layout)
    View linechartKWLayout;
    @BindView(R.id.linechart_kw_ys)
    LineChart lineChartKWYs;
    /**
     * Filled by initWaveData with "A相 ", "B相 " or "C相 " followed by the model's per-phase value.
     */
    @BindView(R.id.av_wave)
    TextView avWave;
    @BindView(R.id.bv_wave)
    TextView bvWave;
    @BindView(R.id.cv_wave)
    TextView cvWave;
    @BindView(R.id.aa_wave)
    TextView aaWave;
    @BindView(R.id.ba_wave)
    TextView baWave;
    @BindView(R.id.ca_wave)
    TextView caWave;
    @BindView(R.id.linechart_wave_layout)
    View linechartWaveLayout;
    @BindView(R.id.line_chart_v_wave)
    LineChart lineChartVWave;
    @BindView(R.id.line_chart_a_wave)
    LineChart lineChartAWave;


    /**
     * Both models go into the argument bundle as Serializable, so the fragment can be rebuilt with
     * the same arguments. Both must be non-null, because onInitView dereferences them without a
     * check.
     */
    public static Fragment createNewInstance(WorkStatusListDevModel model, WorkStatusBranchDevModel workStatusBranchDevModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_MODEL_TAG, model);
        bundle.putSerializable(BRANCH_DEVICE_MODEL_TAG, workStatusBranchDevModel);
        Fragment fragment = new WorkStatusDetailFragment4jlhlx();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null until the first successful fetch, then replaced by each dataSuccess call.
     */
    DeviceModel model;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_status_detail4_jlhlx;
    }

    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        // If the arguments or either key is missing, the value here is null and the next line or
        // the request throws NullPointerException.
        WorkStatusListDevModel workStatusListDevModel = (WorkStatusListDevModel) getArguments().getSerializable(DEVICE_MODEL_TAG);
        WorkStatusBranchDevModel workStatusBranchDevModel = (WorkStatusBranchDevModel) getArguments().getSerializable(BRANCH_DEVICE_MODEL_TAG);
        // The title is set from the branch model before the request, so it appears while the reply
        // is still pending.
        setCenterViewText(workStatusBranchDevModel.参数名称);
        // The request uses only the device's DeviceID. Everything else on the screen comes from
        // the reply.
        new NetworkUtil(activity).roomRealdataInfo(workStatusListDevModel.DeviceID, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                LogUtil.logE("WorkStatusDetailFragment----dataSuccess()---object.toString()" + object.toString());
                Gson gson = new Gson();
                // The reply's text must be JSON whose keys match DeviceModel's field names. Gson
                // ignores unknown keys and leaves fields with no matching key at their defaults,
                // which is null for object fields.
                model = gson.fromJson(object.toString(), DeviceModel.class);
                int tagText = model.设备通信状态;
                PublicMethodUtil.setTopDevStatus(tagText, deviceStatus);
                initAVData(model);
                // Each init method runs before its matching set method: the init styles the axes
                // and legend, and the set method then supplies entries.
                initLineChartV();
                // PublicMethodUtil.getDateList turns each series into a List<Float>. The three
                // lists are passed in A, B, C order and become the blue, red and green lines.
                setLineChartVData(PublicMethodUtil.getDateList(model.BA相电压), PublicMethodUtil.getDateList(model.BB相电压), PublicMethodUtil.getDateList(model.BC相电压));
                initLineChartA();
                setLineChartAData(PublicMethodUtil.getDateList(model.BA相电流), PublicMethodUtil.getDateList(model.BB相电流), PublicMethodUtil.getDateList(model.BC相电流));
                initKWData(model);
                initWaveData(model);
                initLineChartKWYs();
                // The power-factor chart takes a single series, so it gets one dataset instead of
                // three.
                setLineChartKWYsData(PublicMethodUtil.getDateList(model.P总功率因数));
                // The two wave charts are independent of each other, so the order of these two
                // init calls does not affect the result.
                initLineChartAWave();
                initLineChartVWave();
                setLineChartVWaveData(PublicMethodUtil.getDateList(model.QA相电压谐波)
                        , PublicMethodUtil.getDateList(model.QB相电压谐波)
                        , PublicMethodUtil.getDateList(model.QC相电压谐波));
                setLineChartAWaveData(PublicMethodUtil.getDateList(model.QA相电流谐波)
                        , PublicMethodUtil.getDateList(model.QB相电流谐波)
                        , PublicMethodUtil.getDateList(model.QC相电流谐波));

            }

            @Override
            public void dataFailure(Object object) {
                // Only the base handling runs, so the views keep their layout defaults and model
                // keeps its previous value, which is null on a first load.
                super.dataFailure(object);
            }
        });
    }

    @Override
    @OnClick({R.id.more_a_v, R.id.more_kw, R.id.more_quality})
    protected void onClickView(View view) {
        super.onClickView(view);
        // Each case flips one chart area and rewrites the clicked view's text. The cast assumes
        // all three ids are TextViews in the layout, otherwise a ClassCastException is thrown.
        switch (view.getId()) {
            case R.id.more_a_v:
                // Only VISIBLE counts as expanded. GONE or INVISIBLE both lead to the else branch,
                // which shows the area.
                if (linechartAVLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) view).setText("展开查看详情");
                    linechartAVLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) view).setText("收起详情");
                    linechartAVLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Same toggle logic as above, applied to linechartKWLayout.
            case R.id.more_kw:
                if (linechartKWLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) view).setText("展开查看详情");
                    linechartKWLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) view).setText("收起详情");
                    linechartKWLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Same toggle logic as above, applied to linechartWaveLayout.
            case R.id.more_quality:
                if (linechartWaveLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) view).setText("展开查看详情");
                    linechartWaveLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) view).setText("收起详情");
                    linechartWaveLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Fills the arc gauge and the six per-phase rows. Concatenating a null model value prints the
     * text "null" after the prefix instead of throwing.
     */
    private void initAVData(DeviceModel model) {
        // Float.valueOf followed by intValue truncates, so 49.98 gives progress 49. A value that
        // is not numeric throws NumberFormatException.
        seekArcAVHz.setProgress(Float.valueOf(model.电网频率).intValue());
        textViewAVHz.setText(model.电网频率);
        av.setText("Ua " + model.A相电压);
        bv.setText("Ub " + model.B相电压);
        cv.setText("Uc " + model.C相电压);
        aa.setText("Ia " + model.A相电流);
        ba.setText("Ib " + model.B相电流);
        ca.setText("Ic " + model.C相电流);
    }

    /**
     * Touch, drag, pinch zoom and highlight-on-drag are all enabled, so the user can scroll and
     * zoom the series. The empty description removes the chart's corner caption.
     */
    private void initLineChartV() {
        lineChartV.setDescription("");
        lineChartV.setNoDataTextDescription("暂无统计数据");
        lineChartV.setTouchEnabled(true);
        lineChartV.setDragDecelerationFrictionCoef(0.9f);
        lineChartV.setDragEnabled(true);
        lineChartV.setScaleEnabled(true);
        lineChartV.setDrawGridBackground(false);
        lineChartV.setHighlightPerDragEnabled(true);
        lineChartV.setPinchZoom(true);
        // The x-direction entry animation lasts 2500 ms.
        lineChartV.animateX(2500);
        lineChartV.setBackgroundColor(Color.WHITE);

        Legend l = lineChartV.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChartV.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        // Keeps a gap of at least one label slot between drawn x labels, so labels are skipped
        // when they do not fit.
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChartV.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        // The axis starts at 0, so values below zero fall outside the visible range.
        leftAxis.setAxisMinValue(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartV.getAxisRight();
        // The right axis is disabled, so every dataset is tied to the left axis.
        rightAxis.setEnabled(false);
    }

    /**
     * Builds 25 x labels and one entry per list element, then fills or updates lineChartV. An
     * empty list gives a dataset with no points.
     */
    private void setLineChartVData(List<Float> A, List<Float> B, List<Float> C) {
        // The loop uses <= 24, so it makes 25 labels, "0" through "24".
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xVals.add((i) + "");

        }
        ArrayList<Entry> yValsA = new ArrayList<>();
        // Element i becomes an entry at x index i, so [220.1, 221.0] gives entries at x 0 and 1.
        for (int i = 0; i < A.size(); i++) {
            // The boxed Float is unboxed when the Entry is built, so a null element throws
            // NullPointerException, as do the float assignments below.
            Float val = A.get(i);
            yValsA.add(new Entry(val, i));
        }
        ArrayList<Entry> yValsB = new ArrayList<>();
        for (int i = 0; i < B.size(); i++) {
            float val = B.get(i);
            yValsB.add(new Entry(val, i));
        }
        ArrayList<Entry> yValsC = new ArrayList<>();
        for (int i = 0; i < C.size(); i++) {
            float val = C.get(i);
            yValsC.add(new Entry(val, i));
        }
        LineDataSet set1, set2, set3;

        // The update path assumes the chart already holds three datasets at indexes 0 to 2, as
        // built by the else branch.
        if (lineChartV.getData() != null &&
                lineChartV.getData().getDataSetCount() > 0) {

            set1 = ((LineDataSet) lineChartV.getData().getDataSetByIndex(0));
            set2 = ((LineDataSet) lineChartV.getData().getDataSetByIndex(1));
            set3 = ((LineDataSet) lineChartV.getData().getDataSetByIndex(2));
            set1.setYVals(yValsA);
            set2.setYVals(yValsB);
            set3.setYVals(yValsC);
            lineChartV.getData().setXVals(xVals);
            // The data object recomputes its min and max first, then the chart recomputes its axes
            // from them.
            lineChartV.getData().notifyDataChanged();
            lineChartV.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yValsA, "A相电压");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            // Blue, red and green stand for phases A, B and C in every three-line chart in this
            // class.
            set1.setColor(Color.BLUE);
            set1.setCircleColor(Color.BLUE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(100);
            set1.setFillColor(Color.BLUE);
            set1.setHighLightColor(Color.BLUE);
            set1.setDrawCircleHole(true);
            // Hides the numbers drawn on each point, so only the lines and circles appear.
            set1.setDrawValues(false);

            set2 = new LineDataSet(yValsB, "B相电压");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.RED);
            set2.setCircleColor(Color.RED);
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(100);
            set2.setFillColor(Color.RED);
            set2.setDrawCircleHole(true);
            set2.setHighLightColor(Color.RED);
            set2.setDrawValues(false);

            set3 = new LineDataSet(yValsC, "C相电压");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(Color.GREEN);
            set3.setCircleColor(Color.GREEN);
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(100);
            set3.setFillColor(Color.GREEN);
            set3.setDrawCircleHole(true);
            set3.setHighLightColor(Color.GREEN);
            set3.setDrawValues(false);

            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);

            // Each entry's x index selects its label from xVals.
            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // set data
            lineChartV.setData(data);
        }
    }

    /**
     * Same settings as initLineChartV, applied to lineChartA, including an axis minimum of 0.
     */
    private void initLineChartA() {
        lineChartA.setDescription("");
        lineChartA.setNoDataTextDescription("暂无统计数据");
        lineChartA.setTouchEnabled(true);
        lineChartA.setDragDecelerationFrictionCoef(0.9f);
        lineChartA.setDragEnabled(true);
        lineChartA.setScaleEnabled(true);
        lineChartA.setDrawGridBackground(false);
        lineChartA.setHighlightPerDragEnabled(true);
        lineChartA.setPinchZoom(true);

        lineChartA.animateX(2500);
        lineChartA.setBackgroundColor(Color.WHITE);

        Legend l = lineChartA.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChartA.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChartA.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setAxisMinValue(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartA.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Same build-or-update logic as setLineChartVData, applied to lineChartA with the current
     * series labels.
     */
    private void setLineChartAData(List<Float> A, List<Float> B, List<Float> C) {
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i <= 24; i++) {
            xVals.add((i) + "");
        }
        ArrayList<Entry> yValsA = new ArrayList<Entry>();
        for (int i = 0; i < A.size(); i++) {
            float val = A.get(i);
            yValsA.add(new Entry(val, i));
        }
        ArrayList<Entry> yValsB = new ArrayList<Entry>();
        for (int i = 0; i < B.size(); i++) {
            float val = B.get(i);
            yValsB.add(new Entry(val, i));
        }
        ArrayList<Entry> yValsC = new ArrayList<Entry>();
        for (int i = 0; i < C.size(); i++) {
            float val = C.get(i);
            yValsC.add(new Entry(val, i));
        }
        LineDataSet set1, set2, set3;

        if (lineChartA.getData() != null &&
                lineChartA.getData().getDataSetCount() > 0) {

            // As for the voltage chart, the update path expects exactly the three datasets that
            // the else branch creates.
            set1 = ((LineDataSet) lineChartA.getData().getDataSetByIndex(0));
            set2 = ((LineDataSet) lineChartA.getData().getDataSetByIndex(1));
            set3 = ((LineDataSet) lineChartA.getData().getDataSetByIndex(2));
            set1.setYVals(yValsA);
            set2.setYVals(yValsB);
            set3.setYVals(yValsC);
            lineChartA.getData().setXVals(xVals);
            lineChartA.getData().notifyDataChanged();
            lineChartA.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yValsA, "A相电流");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.BLUE);
            set1.setCircleColor(Color.BLUE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(100);
            set1.setFillColor(Color.BLUE);
            set1.setHighLightColor(Color.BLUE);
            set1.setDrawCircleHole(true);
            set1.setDrawValues(false);

            set2 = new LineDataSet(yValsB, "B相电流");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.RED);
            set2.setCircleColor(Color.RED);
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(100);
            set2.setFillColor(Color.RED);
            set2.setDrawCircleHole(true);
            set2.setHighLightColor(Color.RED);
            set2.setDrawValues(false);

            set3 = new LineDataSet(yValsC, "C相电流");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(Color.GREEN);
            set3.setCircleColor(Color.GREEN);
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(100);
            set3.setFillColor(Color.GREEN);
            set3.setDrawCircleHole(true);
            set3.setHighLightColor(Color.GREEN);
            set3.setDrawValues(false);

            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);

            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // set data
            lineChartA.setData(data);
        }
    }

    /**
     * Appending "" turns the value into a String, so setText takes text rather than an int
     * resource id.
     */
    private void initKWData(DeviceModel model) {
        textViewKwHz.setText(model.总功率因数 + "");
        // Scaling by 100 turns 0.75 into 75. The int cast truncates toward zero, so -0.75 gives
        // -75.
        seekArcKwHz.setProgress((int) (Float.valueOf(model.总功率因数) * 100));
    }

    /**
     * Styled like the other charts, except that the y range is fixed to -1..1.
     */
    private void initLineChartKWYs() {
        lineChartKWYs.setDescription("");
        lineChartKWYs.setNoDataTextDescription("暂无统计数据");
        lineChartKWYs.setTouchEnabled(true);
        lineChartKWYs.setDragDecelerationFrictionCoef(0.9f);
        lineChartKWYs.setDragEnabled(true);
        lineChartKWYs.setScaleEnabled(true);
        lineChartKWYs.setDrawGridBackground(false);
        lineChartKWYs.setHighlightPerDragEnabled(true);
        lineChartKWYs.setPinchZoom(true);

        lineChartKWYs.animateX(2500);
        lineChartKWYs.setBackgroundColor(Color.WHITE);

        Legend l = lineChartKWYs.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChartKWYs.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChartKWYs.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        // The fixed -1 to 1 range with granularity 0.5 gives the steps -1, -0.5, 0, 0.5 and 1, and
        // a zero line marks the sign change.
        leftAxis.setAxisMinValue(-1);
        leftAxis.setAxisMaxValue(1);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(0.5f);

        YAxis rightAxis = lineChartKWYs.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * A single-series version of the build-or-update logic, using the line_gl_yg color resource.
     */
    private void setLineChartKWYsData(List<Float> KW) {
        // getResources requires the fragment to be attached; it is, because this runs from the
        // network callback after the view has been built.
        int lineColor = getResources().getColor(R.color.line_gl_yg);
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i <= 24; i++) {
            xVals.add((i) + "");
        }
        ArrayList<Entry> yValsA = new ArrayList<Entry>();
        for (int i = 0; i < KW.size(); i++) {
            float val = KW.get(i);
            yValsA.add(new Entry(val, i));
        }

        LineDataSet set1;
        if (lineChartKWYs.getData() != null &&
                lineChartKWYs.getData().getDataSetCount() > 0) {

            // The update path reads only dataset 0, the single dataset that the else branch
            // creates.
            set1 = ((LineDataSet) lineChartKWYs.getData().getDataSetByIndex(0));
            set1.setYVals(yValsA);
            lineChartKWYs.getData().setXVals(xVals);
            lineChartKWYs.getData().notifyDataChanged();
            lineChartKWYs.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yValsA, "总功率因数");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(lineColor);
            set1.setCircleColor(lineColor);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(100);
            set1.setFillColor(lineColor);
            set1.setHighLightColor(lineColor);
            set1.setDrawCircleHole(true);
            set1.setDrawValues(false);


            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // set data
            lineChartKWYs.setData(data);
        }
    }

    /**
     * Writes the six wave rows: three for the voltage values and three for the current values.
     */
    private void initWaveData(DeviceModel model) {
        avWave.setText("A相 " + model.A相电压谐波);
        bvWave.setText("B相 " + model.B相电压谐波);
        cvWave.setText("C相 " + model.C相电压谐波);
        aaWave.setText("A相 " + model.A相电流谐波);
        baWave.setText("B相 " + model.B相电流谐波);
        caWave.setText("C相 " + model.C相电流谐波);
    }

    /**
     * Same settings as initLineChartV, applied to lineChartVWave, with the y axis starting at 0.
     */
    private void initLineChartVWave() {
        lineChartVWave.setDescription("");
        lineChartVWave.setNoDataTextDescription("暂无统计数据");
        lineChartVWave.setTouchEnabled(true);
        lineChartVWave.setDragDecelerationFrictionCoef(0.9f);
        lineChartVWave.setDragEnabled(true);
        lineChartVWave.setScaleEnabled(true);
        lineChartVWave.setDrawGridBackground(false);
        lineChartVWave.setHighlightPerDragEnabled(true);
        lineChartVWave.setPinchZoom(true);
        lineChartVWave.animateX(2500);
        lineChartVWave.setBackgroundColor(Color.WHITE);

        Legend l = lineChartVWave.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChartVWave.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChartVWave.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setAxisMinValue(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartVWave.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Same build-or-update logic as setLineChartVData, applied to lineChartVWave, with series
     * labels "A相", "B相" and "C相".
     */
    private void setLineChartVWaveData(List<Float> AWave, List<Float> BWave, List<Float> CWave) {
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i <= 24; i++) {
            xVals.add((i) + "");
        }
        ArrayList<Entry> yValsA = new ArrayList<Entry>();
        for (int i = 0; i < AWave.size(); i++) {
            float val = AWave.get(i);
            yValsA.add(new Entry(val, i));
        }
        ArrayList<Entry> yValsB = new ArrayList<Entry>();
        for (int i = 0; i < BWave.size(); i++) {
            float val = BWave.get(i);
            yValsB.add(new Entry(val, i));
        }
        ArrayList<Entry> yValsC = new ArrayList<Entry>();
        for (int i = 0; i < CWave.size(); i++) {
            float val = CWave.get(i);
            yValsC.add(new Entry(val, i));
        }
        LineDataSet set1, set2, set3;

        if (lineChartVWave.getData() != null &&
                lineChartVWave.getData().getDataSetCount() > 0) {

            set1 = ((LineDataSet) lineChartVWave.getData().getDataSetByIndex(0));
            set2 = ((LineDataSet) lineChartVWave.getData().getDataSetByIndex(1));
            set3 = ((LineDataSet) lineChartVWave.getData().getDataSetByIndex(2));
            set1.setYVals(yValsA);
            set2.setYVals(yValsB);
            set3.setYVals(yValsC);
            lineChartVWave.getData().setXVals(xVals);
            lineChartVWave.getData().notifyDataChanged();
            lineChartVWave.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yValsA, "A相");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.BLUE);
            set1.setCircleColor(Color.BLUE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(100);
            set1.setFillColor(Color.BLUE);
            set1.setHighLightColor(Color.BLUE);
            set1.setDrawCircleHole(true);
            set1.setDrawValues(false);

            set2 = new LineDataSet(yValsB, "B相");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.RED);
            set2.setCircleColor(Color.RED);
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(100);
            set2.setFillColor(Color.RED);
            set2.setDrawCircleHole(true);
            set2.setHighLightColor(Color.RED);
            set2.setDrawValues(false);

            set3 = new LineDataSet(yValsC, "C相");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(Color.GREEN);
            set3.setCircleColor(Color.GREEN);
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(100);
            set3.setFillColor(Color.GREEN);
            set3.setDrawCircleHole(true);
            set3.setHighLightColor(Color.GREEN);
            set3.setDrawValues(false);

            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);

            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // set data
            lineChartVWave.setData(data);
        }
    }

    /**
     * Same settings as initLineChartVWave, applied to lineChartAWave.
     */
    private void initLineChartAWave() {
        lineChartAWave.setDescription("");
        lineChartAWave.setNoDataTextDescription("暂无统计数据");
        lineChartAWave.setTouchEnabled(true);
        lineChartAWave.setDragDecelerationFrictionCoef(0.9f);
        lineChartAWave.setDragEnabled(true);
        lineChartAWave.setScaleEnabled(true);
        lineChartAWave.setDrawGridBackground(false);
        lineChartAWave.setHighlightPerDragEnabled(true);
        lineChartAWave.setPinchZoom(true);
        lineChartAWave.animateX(2500);
        lineChartAWave.setBackgroundColor(Color.WHITE);

        Legend l = lineChartAWave.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChartAWave.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChartAWave.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setAxisMinValue(0);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartAWave.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Same build-or-update logic as setLineChartVWaveData, applied to lineChartAWave.
     */
    private void setLineChartAWaveData(List<Float> AWave, List<Float> BWave, List<Float> CWave) {
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i <= 24; i++) {
            xVals.add ((i) + "");
        }
        ArrayList<Entry> yValsA = new ArrayList<Entry>();
        for (int i = 0; i < AWave.size(); i++) {
            // The (float) cast unboxes the element, so a null element throws NullPointerException
            // here too.
            float val = (float) AWave.get(i);
            yValsA.add(new Entry(val, i));
        }
        ArrayList<Entry> yValsB = new ArrayList<Entry>();
        for (int i = 0; i < BWave.size(); i++) {
            float val = (float) BWave.get(i);
            yValsB.add(new Entry(val, i));
        }
        ArrayList<Entry> yValsC = new ArrayList<Entry>();
        for (int i = 0; i < CWave.size(); i++) {
            float val = (float) CWave.get(i);
            yValsC.add(new Entry(val, i));
        }
        LineDataSet set1, set2, set3;

        if (lineChartAWave.getData() != null &&
                lineChartAWave.getData().getDataSetCount() > 0) {

            set1 = ((LineDataSet) lineChartAWave.getData().getDataSetByIndex(0));
            set2 = ((LineDataSet) lineChartAWave.getData().getDataSetByIndex(1));
            set3 = ((LineDataSet) lineChartAWave.getData().getDataSetByIndex(2));
            set1.setYVals(yValsA);
            set2.setYVals(yValsB);
            set3.setYVals(yValsC);
            lineChartAWave.getData().setXVals(xVals);
            lineChartAWave.getData().notifyDataChanged();
            lineChartAWave.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(yValsA, "A相");
            set1.setAxisDependency(YAxis.AxisDependency.LEFT);
            set1.setColor(Color.BLUE);
            set1.setCircleColor(Color.BLUE);
            set1.setLineWidth(1f);
            set1.setCircleRadius(3f);
            set1.setFillAlpha(100);
            set1.setFillColor(Color.BLUE);
            set1.setHighLightColor(Color.BLUE);
            set1.setDrawCircleHole(true);
            set1.setDrawValues(false);

            set2 = new LineDataSet(yValsB, "B相");
            set2.setAxisDependency(YAxis.AxisDependency.LEFT);
            set2.setColor(Color.RED);
            set2.setCircleColor(Color.RED);
            set2.setLineWidth(1f);
            set2.setCircleRadius(3f);
            set2.setFillAlpha(100);
            set2.setFillColor(Color.RED);
            set2.setDrawCircleHole(true);
            set2.setHighLightColor(Color.RED);
            set2.setDrawValues(false);

            set3 = new LineDataSet(yValsC, "C相");
            set3.setAxisDependency(YAxis.AxisDependency.LEFT);
            set3.setColor(Color.GREEN);
            set3.setCircleColor(Color.GREEN);
            set3.setLineWidth(1f);
            set3.setCircleRadius(3f);
            set3.setFillAlpha(100);
            set3.setFillColor(Color.GREEN);
            set3.setDrawCircleHole(true);
            set3.setHighLightColor(Color.GREEN);
            set3.setDrawValues(false);

            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            dataSets.add(set2);
            dataSets.add(set3);

            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // set data
            lineChartAWave.setData(data);
        }
    }
}
