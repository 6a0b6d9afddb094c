/*
 * Shows one device's live readings and its history charts, and lets the user expand chart panels
 * and hide or show individual chart series. createNewInstance stores a WorkStatusListDevModel in
 * the fragment arguments. onInitView reads it back and sends two independent requests with its
 * DeviceID and 设备类型. The real-time response fills the text views through the three init methods.
 * The history response is kept in historyDataDevModel and draws every chart. onClickView expands
 * or collapses the three panels at any time, but it ignores the eleven series toggles until the
 * history has arrived, because hiding a series removes it by colour and showing it rebuilds it
 * from that stored history.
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
import com.norvelio.zszt.util.PublicMethodUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.triggertrap.seekarc.SeekArc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 户用设备信息展示页面
 */
public class WorkStatusDetailFragment2 extends MyBaseFragment {

    /**
     * Bundle key shared by createNewInstance, which writes the model, and onInitView, which reads
     * it; both must use this same constant.
     */
    public static final String DEVICE_MODEL_TAG = "device_model_tag";

    /**
     * View fields are package-private rather than private because the binder in the same package
     * assigns them directly; it also nulls them on unbind, so they are only usable while the view
     * is bound.
     */
    @BindView(R.id.status_tag)
    TextView deviceStatus;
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
     * Its progress is set to the integer part of the grid frequency, and textViewAVHz shows the
     * same value as text.
     */
    @BindView(R.id.seekarc_a_v_hz)
    SeekArc seekArcAVHz;
    @BindView(R.id.text_a_v_hz)
    TextView textViewAVHz;

    /**
     * The expand buttons' text doubles as their state label, and the layout below each button is
     * the panel whose visibility it flips in onClickView.
     */
    @BindView(R.id.more_a_v)
    TextView moreAV;
    @BindView(R.id.linechart_a_v_layout)
    View linechartAVLayout;

    @BindView(R.id.line_chart_v)
    LineChart lineChartV;
    @BindView(R.id.line_chart_a)
    LineChart lineChartA;

    @BindView(R.id.input_v)
    TextView inputV;
    @BindView(R.id.input_a)
    TextView inputA;
    @BindView(R.id.input_p)
    TextView inputP;

    @BindView(R.id.more_input_a_v)
    TextView moreInputAV;
    @BindView(R.id.linechart_a_v_input_layout)
    View linechartInputAVLayout;

    @BindView(R.id.line_chart_input_v)
    LineChart lineChartInputV;
    @BindView(R.id.line_chart_input_a)
    LineChart lineChartInputA;
    @BindView(R.id.line_chart_input_p)
    LineChart lineChartInputP;

    @BindView(R.id.rifadianliang)
    TextView riFadianLiang;//日发电量
    @BindView(R.id.leijifadianliang)
    TextView leiJiFaDianLiang;//累计发电量
    @BindView(R.id.more_fadianliang)
    TextView more_fadianliang;
    @BindView(R.id.linechart_fadianliang_layout)
    View linechart_fdliang_layout;
    @BindView(R.id.line_chart_rifadianliang)
    LineChart line_chart_riFdliang;
    @BindView(R.id.line_chart_leijifadianliang)
    LineChart line_chart_leijiFdliang;

    /**
     * Series toggle buttons. A selected state means the matching series has been removed from its
     * chart, and clearing the selection puts it back.
     */
    @BindView(R.id.vATv)
    TextView vATv;
    @BindView(R.id.vBTv)
    TextView vBTv;
    @BindView(R.id.vCTv)
    TextView vCTv;
    @BindView(R.id.dianliuATv)
    TextView dianliuATv;
    @BindView(R.id.dianliuBTv)
    TextView dianliuBTv;
    @BindView(R.id.dianliuCTv)
    TextView dianliuCTv;
    @BindView(R.id.dianyaTv)
    TextView dianyaTv;
    @BindView(R.id.dianliuTv)
    TextView dianliuTv;
    @BindView(R.id.gonglvTv)
    TextView gonglvTv;

    @BindView(R.id.dayFaDianTv)
    TextView dayFaDianTv;
    @BindView(R.id.allFaDianTv)
    TextView allFaDianTv;

    //设备实时数据
    DeviceModel realDataDevModel;

    //设备历史数据
    DeviceModel historyDataDevModel;

    /**
     * Passed to addLineForChar to choose between its two colour families, voltage or current, for
     * a re-added phase line.
     */
    private static final int DIANYA = 0;
    private static final int DIANLIU = 1;

    /**
     * Fragments built any other way lack the argument, and onInitView reads it without a check, so
     * this is the way to create one.
     */
    public static Fragment createNewInstance(WorkStatusListDevModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_MODEL_TAG, model);

        Fragment fragment = new WorkStatusDetailFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Layout id handed to the base fragment, which inflates it.
     */
    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_status_detail2;
    }

    /**
     * The two requests do not wait on each other, so either callback may run first. The real-time
     * one only touches text views and the seek arc, and only the history one draws charts and
     * enables the series toggles.
     */
    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {

        // Requires the arguments written by createNewInstance; the cast expects a
        // WorkStatusListDevModel under DEVICE_MODEL_TAG.
        WorkStatusListDevModel workStatusListDevModel =
                (WorkStatusListDevModel) getArguments().getSerializable(DEVICE_MODEL_TAG);
        setCenterViewText(workStatusListDevModel.设备名称);

        //请求 实时数据
        new NetworkUtil(activity).roomDeviceRealTimeData(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);

                // The response object is turned into JSON text with toString before Gson maps it
                // onto DeviceModel, so the callback payload must print as the device JSON.
                realDataDevModel = new Gson().fromJson(object.toString(), DeviceModel.class);
                // Whatever setTopDevStatus does with the view, the setText below leaves
                // deviceStatus showing the report-time line built from 设备上报时间.
                PublicMethodUtil.setTopDevStatus(realDataDevModel.设备通信状态, deviceStatus);
                String strTime = PublicMethodUtil.getTime(realDataDevModel.设备上报时间);
                deviceStatus.setText("设备上报时间：" + strTime);

                //输出电压、频率
                initOutputAVData(realDataDevModel);

                //输入电压、电流、功率
                initInputAVPData(realDataDevModel);

                //发电量数据
                initFaDianLiangData(realDataDevModel);
            }

            // On failure only super runs, so the views keep their layout defaults.
            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });

        //请求 历史数据
        new NetworkUtil(activity).roomGetDeivceHistoryData(workStatusListDevModel.DeviceID,
                workStatusListDevModel.设备类型, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        // Assigning this is what lets onClickView act on the eleven series
                        // toggles, and those handlers later read the same lists again when a
                        // hidden series is shown.
                        historyDataDevModel = new Gson().fromJson(object.toString(), DeviceModel.class);

                        //初始化 图像
                        PublicMethodUtil.initLineChartVorAorWave(lineChartV);
                        // Draws three series on the voltage chart. onClickView later finds a
                        // series to hide by comparing its colour with R.color.dianyaA, dianyaB and
                        // dianyaC, so those colours must be the ones the series are drawn in for
                        // the toggles to find them.
                        PublicMethodUtil.setLineChartThreeData(getContext(),
                                PublicMethodUtil.getDateList(historyDataDevModel.NU相电网电压),
                                PublicMethodUtil.getDateList(historyDataDevModel.NV相电网电压),
                                PublicMethodUtil.getDateList(historyDataDevModel.NW相电网电压),
                                lineChartV, 1);

                        // Same three-series drawing for the current chart; its toggles match
                        // against R.color.dianliuA, dianliuB and dianliuC.
                        PublicMethodUtil.initLineChartVorAorWave(lineChartA);
                        PublicMethodUtil.setLineChartThreeData(getContext(),
                                PublicMethodUtil.getDateList(historyDataDevModel.NU相电流),
                                PublicMethodUtil.getDateList(historyDataDevModel.NV相电流),
                                PublicMethodUtil.getDateList(historyDataDevModel.NW相电流),
                                lineChartA, 2);

                        // Each chart is initialised before its data is set, in the same order as
                        // above. The power chart gets initLineChartKW instead of the shared
                        // initialiser.
                        PublicMethodUtil.initLineChartVorAorWave(lineChartInputV);
                        PublicMethodUtil.initLineChartVorAorWave(lineChartInputA);
                        PublicMethodUtil.initLineChartKW(lineChartInputP);

                        // The trailing numbers are the same ones passed again when onClickView
                        // re-shows these series, so those calls and these must stay in step.
                        PublicMethodUtil.setLineChartOneData(
                                PublicMethodUtil.getDateList(historyDataDevModel.Z直流输入电压), lineChartInputV, 5);
                        PublicMethodUtil.setLineChartOneData(
                                PublicMethodUtil.getDateList(historyDataDevModel.Z直流输入电流), lineChartInputA, 6);
                        PublicMethodUtil.setLineChartOneData(
                                PublicMethodUtil.getDateList(historyDataDevModel.Z直流输入功率), lineChartInputP, 7);

                        // The daily and total energy charts follow the same init-then-fill order,
                        // and their toggles match R.color.riFadian and R.color.leijiFadian.
                        PublicMethodUtil.initLineChartVorAorWave(line_chart_riFdliang);
                        PublicMethodUtil.initLineChartVorAorWave(line_chart_leijiFdliang);

                        PublicMethodUtil.setLineChartOneData(
                                PublicMethodUtil.getDateList(historyDataDevModel.W日发电量), line_chart_riFdliang, 10);
                        PublicMethodUtil.setLineChartOneData(
                                PublicMethodUtil.getDateList(historyDataDevModel.W累计发电量), line_chart_leijiFdliang, 11);
                    }

                    // A failed history request leaves historyDataDevModel null, so the series
                    // toggles keep returning early while the expand buttons still work.
                    @Override
                    public void dataFailure(Object object) {
                        super.dataFailure(object);
                    }
                });
    }

    //输出初始化
    private void initOutputAVData(DeviceModel model) {

        //设置当前频率
        seekArcAVHz.setProgress(Float.valueOf(model.电网频率).intValue());

        //设置 当前电网频率显示值
        textViewAVHz.setText(model.电网频率);


        // Phase labels are prefixed to the raw field values; for example, a U相电网电压 of 230.5 shows
        // as "U相 230.5".
        av.setText("U相 " + model.U相电网电压);
        bv.setText("V相 " + model.V相电网电压);
        cv.setText("W相 " + model.W相电网电压);

        aa.setText("U相 " + model.U相电流);
        ba.setText("V相 " + model.V相电流);
        ca.setText("W相 " + model.W相电流);
    }

    /**
     * Appending "" turns each value into text whatever its declared type, and a null field shows
     * as the word "null".
     */
    private void initInputAVPData(DeviceModel model) {
        inputV.setText(model.直流输入电压 + "");
        inputA.setText(model.直流输入电流 + "");
        inputP.setText(model.直流输入功率 + "");
    }

    /**
     * Same string conversion for the daily and accumulated energy values.
     */
    private void initFaDianLiangData(DeviceModel model) {
        riFadianLiang.setText(model.日发电量 + "");//日发电量
        leiJiFaDianLiang.setText(model.累计发电量 + "");//累计发电量
    }

    /**
     * Handles all fourteen click ids, which must match the listeners the binder installs. Expand
     * buttons flip a panel's visibility. Each series toggle, when not selected, removes the first
     * data set whose colour matches its resource colour and marks itself selected; when selected,
     * it clears the mark and adds the series back from historyDataDevModel.
     */
    @OnClick({R.id.more_a_v, R.id.more_input_a_v, R.id.more_fadianliang,
            R.id.vATv, R.id.vBTv, R.id.vCTv,
            R.id.dianliuATv, R.id.dianliuBTv, R.id.dianliuCTv,
            R.id.dianyaTv, R.id.dianliuTv, R.id.gonglvTv,
            R.id.dayFaDianTv, R.id.allFaDianTv})
    @Override
    protected void onClickView(View view) {
        // The base fragment sees the click first, before this method filters or handles it.
        super.onClickView(view);
        // Only the three expand buttons get through while the history is still missing. Every
        // series toggle needs historyDataDevModel to rebuild a line, so they return here until it
        // arrives.
        if (historyDataDevModel == null && view.getId() != R.id.more_a_v
                && view.getId() != R.id.more_input_a_v && view.getId() != R.id.more_fadianliang) {
            return;
        }
        switch (view.getId()) {
            // The button text follows the state. Clicking while the panel is visible hides it and
            // sets "展开查看详情"; clicking while it is hidden shows it and sets "收起详情".
            case R.id.more_a_v:
                if (linechartAVLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) view).setText("展开查看详情");
                    linechartAVLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) view).setText("收起详情");
                    linechartAVLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.more_input_a_v:
                if (linechartInputAVLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) view).setText("展开查看详情");
                    linechartInputAVLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) view).setText("收起详情");
                    linechartInputAVLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.more_fadianliang:
                if (linechart_fdliang_layout.getVisibility() == View.VISIBLE) {
                    ((TextView) view).setText("展开查看详情");
                    linechart_fdliang_layout.setVisibility(View.GONE);
                } else {
                    ((TextView) view).setText("收起详情");
                    linechart_fdliang_layout.setVisibility(View.VISIBLE);
                }
                break;

            //输出电压
            case R.id.vATv:
                // The loop stops at the first data set with the matching colour, so only one line
                // is removed even if two share a colour; if none matches, nothing is removed but
                // the button is still marked selected.
                if (!vATv.isSelected()) {
                    LineData lineData = lineChartV.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.dianyaA)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    // The chart must be told its data changed and then redrawn, or the removed
                    // line stays on screen.
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                    vATv.setSelected(true);

                } else {
                    // addLineForChar appends the rebuilt line at the end of the data set list, so
                    // after hiding and showing, the phases can be in a different order from the
                    // first draw.
                    vATv.setSelected(false);
                    // The label "A相" picks the first colour of the voltage family in
                    // addLineForChar, even though the data comes from NU相电网电压.
                    addLineForChar(lineChartV, PublicMethodUtil.getDateList(historyDataDevModel.NU相电网电压), "A相", DIANYA);
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                }
                break;
            case R.id.vBTv:
                if (!vBTv.isSelected()) {
                    LineData lineData = lineChartV.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.dianyaB)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                    vBTv.setSelected(true);

                } else {
                    vBTv.setSelected(false);
                    addLineForChar(lineChartV, PublicMethodUtil.getDateList(historyDataDevModel.NV相电网电压), "B相", DIANYA);
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                }
                break;
            case R.id.vCTv:
                if (!vCTv.isSelected()) {
                    LineData lineData = lineChartV.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.dianyaC)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                    vCTv.setSelected(true);

                } else {
                    // Here the selected flag is cleared after the redraw instead of before, which
                    // ends in the same state as the other toggles.
                    addLineForChar(lineChartV, PublicMethodUtil.getDateList(historyDataDevModel.NW相电网电压), "C相", DIANYA);
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                    vCTv.setSelected(false);
                }
                break;
            // The current chart toggles mirror the voltage ones, passing DIANLIU so the re-added
            // line takes the current colour family.
            case R.id.dianliuATv:
                if (!dianliuATv.isSelected()) {
                    LineData lineData = lineChartA.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.dianliuA)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                    dianliuATv.setSelected(true);
                } else {
                    dianliuATv.setSelected(false);
                    addLineForChar(lineChartA, PublicMethodUtil.getDateList(historyDataDevModel.NU相电流), "A相", DIANLIU);
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                }
                break;
            case R.id.dianliuBTv:
                if (!dianliuBTv.isSelected()) {
                    LineData lineData = lineChartA.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.dianliuB)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                    dianliuBTv.setSelected(true);
                } else {
                    dianliuBTv.setSelected(false);
                    addLineForChar(lineChartA, PublicMethodUtil.getDateList(historyDataDevModel.NV相电流), "B相", DIANLIU);
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                }
                break;
            case R.id.dianliuCTv:
                if (!dianliuCTv.isSelected()) {
                    LineData lineData = lineChartA.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.dianliuC)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                    dianliuCTv.setSelected(true);
                } else {
                    dianliuCTv.setSelected(false);
                    addLineForChar(lineChartA, PublicMethodUtil.getDateList(historyDataDevModel.NW相电流), "C相", DIANLIU);
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                }
                break;
            //输入电压、电流、功率
            case R.id.dianyaTv:
                // The input charts re-show a series through setLineChartOneData with the same
                // arguments used in onInitView, not through addLineForChar.
                if (!dianyaTv.isSelected()) {
                    LineData lineData = lineChartInputV.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.zhiLiuInDianya)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    lineChartInputV.notifyDataSetChanged();
                    lineChartInputV.invalidate();
                    dianyaTv.setSelected(true);
                } else {
                    dianyaTv.setSelected(false);
                    PublicMethodUtil.setLineChartOneData(PublicMethodUtil.getDateList(historyDataDevModel.Z直流输入电压), lineChartInputV, 5);
                    lineChartInputV.notifyDataSetChanged();
                    lineChartInputV.invalidate();
                }
                break;
            case R.id.dianliuTv:
                if (!dianliuTv.isSelected()) {
                    LineData lineData = lineChartInputA.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.zhiLiuInDianliu)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    lineChartInputA.notifyDataSetChanged();
                    lineChartInputA.invalidate();
                    dianliuTv.setSelected(true);
                } else {
                    dianliuTv.setSelected(false);
                    PublicMethodUtil.setLineChartOneData(PublicMethodUtil.getDateList(historyDataDevModel.Z直流输入电流), lineChartInputA, 6);
                    lineChartInputA.notifyDataSetChanged();
                    lineChartInputA.invalidate();
                }
                break;
            // The power toggle matches R.color.zhiLiuInGonglv and redraws through the same call
            // onInitView used for lineChartInputP.
            case R.id.gonglvTv:
                if (!gonglvTv.isSelected()) {
                    LineData lineData = lineChartInputP.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.zhiLiuInGonglv)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    lineChartInputP.notifyDataSetChanged();
                    lineChartInputP.invalidate();
                    gonglvTv.setSelected(true);
                } else {
                    gonglvTv.setSelected(false);
                    PublicMethodUtil.setLineChartOneData(PublicMethodUtil.getDateList(historyDataDevModel.Z直流输入功率), lineChartInputP, 7);
                    lineChartInputP.notifyDataSetChanged();
                    lineChartInputP.invalidate();
                }
                break;

            // The daily energy toggle works the same way on line_chart_riFdliang, matching
            // R.color.riFadian.
            case R.id.dayFaDianTv:
                if (!dayFaDianTv.isSelected()) {
                    LineData lineData = line_chart_riFdliang.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.riFadian)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    line_chart_riFdliang.notifyDataSetChanged();
                    line_chart_riFdliang.invalidate();
                    dayFaDianTv.setSelected(true);
                } else {
                    dayFaDianTv.setSelected(false);
                    PublicMethodUtil.setLineChartOneData(PublicMethodUtil.getDateList(historyDataDevModel.W日发电量), line_chart_riFdliang, 10);
                    line_chart_riFdliang.notifyDataSetChanged();
                    line_chart_riFdliang.invalidate();
                }
                break;

            // The accumulated energy toggle, the last case, works the same way on
            // line_chart_leijiFdliang, matching R.color.leijiFadian.
            case R.id.allFaDianTv:
                if (!allFaDianTv.isSelected()) {
                    LineData lineData = line_chart_leijiFdliang.getLineData();
                    List<ILineDataSet> allLineSets = lineData.getDataSets();
                    for (int i = 0; i < allLineSets.size(); i ++) {
                        ILineDataSet aLineSet = allLineSets.get(i);
                        if (aLineSet.getColor() == getResources().getColor(R.color.leijiFadian)) {
                            lineData.removeDataSet(aLineSet);
                            break;
                        }
                    }
                    line_chart_leijiFdliang.notifyDataSetChanged();
                    line_chart_leijiFdliang.invalidate();
                    allFaDianTv.setSelected(true);
                } else {
                    allFaDianTv.setSelected(false);
                    PublicMethodUtil.setLineChartOneData(PublicMethodUtil.getDateList(historyDataDevModel.W累计发电量), line_chart_leijiFdliang, 11);
                    line_chart_leijiFdliang.notifyDataSetChanged();
                    line_chart_leijiFdliang.invalidate();
                }
                break;
        }
    }

    /**
     * Builds one line from the first getHour() values of dateList and appends it to the chart's
     * existing LineData, without redrawing; callers must notify and invalidate afterwards.
     * dateList must hold at least that many values.
     */
    private void addLineForChar(LineChart lineChartV, List<Float> dateList, String strFlag, int intFlag) {
        LineData lineData = lineChartV.getLineData();
        List<Entry> yAV = new ArrayList<Entry>();
        // One point per elapsed hour of today, including the current one; at 14:30 this is 15, so
        // values 0 to 14 are plotted.
        int hour = getHour();
        for (int i = 0; i < hour; i++) {
            // In this Entry constructor the first argument is the plotted value and the second is
            // its x index, so hour i maps to position i.
            yAV.add(new Entry(dateList.get(i), i));
        }

        int themeColor = getResources().getColor(R.color.power_color);
        // The label is a single space, so the legend entry for a re-added line shows no visible
        // name.
        LineDataSet aLineDataSet = new LineDataSet(yAV, " ");
        aLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        aLineDataSet.setLineWidth(1f);
        aLineDataSet.setCircleRadius(3f);
        aLineDataSet.setFillAlpha(100);
        aLineDataSet.setDrawCircleHole(true);
        aLineDataSet.setDrawValues(false);
        // Six fixed colours: three for voltage phases and three for current phases, chosen below
        // by intFlag and strFlag.
        int colorA = Color.parseColor("#fcd200");
        int colorB = Color.parseColor("#00d34c");
        int colorC = Color.parseColor("#e40000");

        int colorA2 = Color.parseColor("#decb00");
        int colorB2 = Color.parseColor("#67af21");
        int colorC2 = Color.parseColor("#cf4747");

        // A flag pair outside these cases leaves the data set with the library's default colour.
        if (intFlag == DIANYA) {    //电压
            if ("A相".equals(strFlag)) {
                aLineDataSet.setColor(colorA);
                aLineDataSet.setCircleColor(colorA);
                aLineDataSet.setFillColor(colorA);
                aLineDataSet.setHighLightColor(colorA);
            } else if ("B相".equals(strFlag)) {
                aLineDataSet.setColor(colorB);
                aLineDataSet.setCircleColor(colorB);
                aLineDataSet.setFillColor(colorB);
                aLineDataSet.setHighLightColor(colorB);
            } else if ("C相".equals(strFlag)) {
                aLineDataSet.setColor(colorC);
                aLineDataSet.setCircleColor(colorC);
                aLineDataSet.setFillColor(colorC);
                aLineDataSet.setHighLightColor(colorC);
            }
        } else if (intFlag == DIANLIU){ //电流
            if ("A相".equals(strFlag)) {
                aLineDataSet.setColor(colorA2);
                aLineDataSet.setCircleColor(colorA2);
                aLineDataSet.setFillColor(colorA2);
                aLineDataSet.setHighLightColor(colorA2);
            } else if ("B相".equals(strFlag)) {
                aLineDataSet.setColor(colorB2);
                aLineDataSet.setCircleColor(colorB2);
                aLineDataSet.setFillColor(colorB2);
                aLineDataSet.setHighLightColor(colorB2);
            } else if ("C相".equals(strFlag)) {
                aLineDataSet.setColor(colorC2);
                aLineDataSet.setCircleColor(colorC2);
                aLineDataSet.setFillColor(colorC2);
                aLineDataSet.setHighLightColor(colorC2);
            }
        }
        // The new set is added after any existing ones and is not shown until the caller refreshes
        // the chart.
        lineData.addDataSet(aLineDataSet);
    }

    /**
     * Returns the current hour on the 24-hour clock plus one, so the value runs from 1 at 00:10 to
     * 24 at 23:45; addLineForChar uses it as a point count.
     */
    public int getHour() {
        Calendar cal = Calendar.getInstance();
        int curHour = cal.get(Calendar.HOUR_OF_DAY);
        return curHour + 1;
    }
}
