/*
 * Shows the detail page for one device picked from a work-status list: live readings as text and
 * dials, and same-day hourly curves for phase voltage, phase current, power factor, active and
 * reactive power, and voltage and current harmonics. onInitView reads the list model from the
 * fragment arguments and sends two independent requests. The real-time reply fills text views and
 * seek arcs through initAVData, initKWData and initWaveData. The history reply styles each
 * LineChart with an initLineChart* method and then fills it with the matching setLineChart*Data
 * method; each curve holds one point per hour from hour 0 up to the value of getHour, except the
 * empty B harmonic series used for device type 1. The click handler hides a curve by removing its
 * data set by colour and shows it again by rebuilding it through addLineForChar, addLineForKW or
 * addLineForVWave. It reads historyDataDevModel, so curve toggles do nothing until the history
 * reply has been stored.
 */
package com.norvelio.zszt.ui.room;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.PublicMethodUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.triggertrap.seekarc.SeekArc;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class WorkStatusDetailFragment extends MyBaseFragment {

    /**
     * Phase A/B/C toggle labels for the voltage history chart. A selected label means that phase's
     * curve is currently removed from lineChartV, and a click flips both the curve and the state.
     */
    @BindView(R.id.vATv)
    TextView vATv;
    @BindView(R.id.vBTv)
    TextView vBTv;
    @BindView(R.id.vCTv)
    TextView vCTv;
    @BindView(R.id.more_a_v)
    TextView moreAV;
    /**
     * Real-time per-phase voltage (av, bv, cv) and current (aa, ba, ca) readouts. initAVData
     * prefixes them with phase names or line-to-line names, depending on the device type.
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
     * Bundle key that createNewInstance writes and onInitView reads. Both sides must use this same
     * key, or getSerializable returns null and the cast model is missing.
     */
    public static final String DEVICE_MODEL_TAG = "device_model_tag";
    /**
     * Dial and text pair for grid frequency. initAVData sets the integer part of the frequency
     * string as the progress and the raw string as the text.
     */
    @BindView(R.id.seekarc_a_v_hz)
    SeekArc seekArcAVHz;
    @BindView(R.id.text_a_v_hz)
    TextView textViewAVHz;

    /**
     * Dial and text pair for the total power factor. initKWData sets the factor multiplied by 100
     * and truncated to int as the progress.
     */
    @BindView(R.id.seekarc_kw_hz)
    SeekArc seekArcKwHz;
    @BindView(R.id.text_kw_hz)
    TextView textViewKwHz;

    /**
     * Phase toggles for the current history chart. A selected label means that phase's curve is
     * removed from lineChartA.
     */
    @BindView(R.id.dianliuATv)
    TextView dianliuATv;
    @BindView(R.id.dianliuBTv)
    TextView dianliuBTv;
    @BindView(R.id.dianliuCTv)
    TextView dianliuCTv;

    /**
     * Voltage and current history charts. They are styled by initLineChartV and initLineChartA
     * before any data is attached.
     */
    @BindView(R.id.line_chart_v)
    LineChart lineChartV;
    @BindView(R.id.line_chart_a)
    LineChart lineChartA;
    @BindView(R.id.linechart_kw_container)
    LinearLayout linechart_kw_container;
    /**
     * Power-factor chart, whose y axis initLineChartKWYs fixes to the range -1..1.
     */
    @BindView(R.id.linechart_kw_ys)
    LineChart lineChartKWYs;
    /**
     * Collapsible section holding the voltage and current charts, shown and hidden by the more_a_v
     * click.
     */
    @BindView(R.id.linechart_a_v_layout)
    View linechartAVLayout;
    /**
     * Active/reactive power chart. Its y-axis minimum is computed from the data in
     * setLineChartKWData rather than fixed in initLineChartKW.
     */
    @BindView(R.id.linechart_kw)
    LineChart lineChartKW;
    /**
     * Real-time power readouts. kvarYou and kvarWu receive the forward energy totals, and
     * initKWData writes them only for device types other than 1.
     */
    @BindView(R.id.kw_you)
    TextView kwYou;
    @BindView(R.id.kw_wu)
    TextView kwWu;
    @BindView(R.id.kvar_you)
    TextView kvarYou;
    @BindView(R.id.kvar_wu)
    TextView kvarWu;
    /**
     * Collapsible section for the power charts, toggled by the more_kw click.
     */
    @BindView(R.id.linechart_kw_layout)
    View linechartKWLayout;
    /**
     * Toggles for the active-power curve, the reactive-power curve and the power-factor curve.
     * Selected means the curve is currently removed.
     */
    @BindView(R.id.yougongTv)
    TextView yougongTv;
    @BindView(R.id.wugongTv)
    TextView wugongTv;
    @BindView(R.id.allPowerTv)
    TextView allPowerTv;
    /**
     * Real-time harmonic readouts per phase. For device type 1, initWaveData leaves the B labels
     * unwritten.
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
    /**
     * Current and voltage harmonic history charts, filled from the Q-prefixed history lists.
     */
    @BindView(R.id.line_chart_a_wave)
    LineChart lineChartAWave;
    @BindView(R.id.line_chart_v_wave)
    LineChart lineChartVWave;
    /**
     * Collapsible section for the harmonic charts, toggled by the more_quality click.
     */
    @BindView(R.id.linechart_wave_layout)
    View linechartWaveLayout;
    /**
     * Hint views that initKWData hides for device type 1 and leaves untouched otherwise.
     */
    @BindView(R.id.hintTv)
    TextView hintTv;
    @BindView(R.id.hintTv2)
    TextView hintTv2;

    /**
     * Status tag. Its colour follows the communication state, and its text is replaced with the
     * formatted report time in the real-time callback.
     */
    @BindView(R.id.status_tag)
    TextView deviceStatus;
    /**
     * Parsed real-time reply. It is assigned and read only inside the first request's success
     * callback, where it feeds the three init methods.
     */
    DeviceModel realDataDevModel;
    /**
     * Parsed history reply. It stays null until the second request succeeds, and onClickView
     * relies on that null to ignore curve toggles that would otherwise dereference its lists.
     */
    DeviceModel historyDataDevModel;
    /**
     * Voltage-harmonic phase toggles. Selected means the phase's curve is removed from
     * lineChartVWave.
     */
    @BindView(R.id.dianyaBoATv)
    TextView dianyaBoATv;
    @BindView(R.id.dianyaBoBTv)
    TextView dianyaBoBTv;
    @BindView(R.id.dianyaBoCTv)
    TextView dianyaBoCTv;
    /**
     * Row holding the B-phase voltage-harmonic toggle. The history callback hides it for device
     * type 1 and shows it for other types.
     */
    @BindView(R.id.dianyaBoLayoutB)
    LinearLayout dianyaBoLayoutB;
    /**
     * Current-harmonic phase toggles acting on lineChartAWave. dianliuBoLayoutB is hidden or shown
     * by device type together with dianyaBoLayoutB.
     */
    @BindView(R.id.dianliuBoATv)
    TextView dianliuBoATv;
    @BindView(R.id.dianliuBoBTv)
    TextView dianliuBoBTv;
    @BindView(R.id.dianliuBoCTv)
    TextView dianliuBoCTv;
    @BindView(R.id.dianliuBoLayoutB)
    LinearLayout dianliuBoLayoutB;

    /**
     * Palette selector passed to addLineForChar and addLineForVWave: 0 chooses the voltage colours
     * and 1 the current colours. Any other value leaves the new data set without an explicit
     * colour.
     */
    private static final int DIANYA = 0;
    private static final int DIANLIU = 1;
    /**
     * Log tag used when setLineChartVWaveData logs the computed hour count.
     */
    private static final String TAG = "StatusDetailFragment";

    /**
     * Section titles and containers. Of these, initKWData uses only the forward-energy title and
     * container, hiding both for device type 1.
     */
    @BindView(R.id.work_status_detail_zonggl_title)
    TextView work_status_detail_zonggl_title;
    @BindView(R.id.work_status_detail_pinlv_title)
    TextView work_status_detail_pinlv_title;
    @BindView(R.id.work_status_detail_zhengxdnl_title)
    TextView work_status_detail_zhengxdnl_title;
    @BindView(R.id.work_status_detail_zonggl_container)//总功率
    LinearLayout work_status_detail_zonggl_container;
    @BindView(R.id.work_status_detail_pinlv_container)//频率
            RelativeLayout work_status_detail_pinlv_container;
    @BindView(R.id.work_status_detail_zhengxdnl_container)//正向电能
            LinearLayout work_status_detail_zhengxdnl_container;
    @BindView(R.id.work_status_detail_diannzl_container)//电能质量
            LinearLayout work_status_detail_diannzl_container;

    /**
     * Factory that packs the list model into the argument bundle under DEVICE_MODEL_TAG.
     * onInitView depends on these arguments, so a fragment created without this factory has no
     * model to read.
     */
    public static Fragment createNewInstance(WorkStatusListDevModel deviceModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_MODEL_TAG, deviceModel);
        Fragment fragment = new WorkStatusDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_status_detail;
    }

    /**
     * Sets the title from the list model and starts the real-time and history requests for the
     * same DeviceID and device type. The two replies arrive in either order and touch separate
     * views, so neither callback waits for the other.
     */
    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        // getArguments must be non-null here, and the stored value must be a
        // WorkStatusListDevModel; otherwise the call or the cast throws before any request is
        // sent.
        final WorkStatusListDevModel workStatusListDevModel = (WorkStatusListDevModel) getArguments().getSerializable(DEVICE_MODEL_TAG);
        setCenterViewText(workStatusListDevModel.设备名称);
        //数据
        new NetworkUtil(activity).roomDeviceRealTimeData(workStatusListDevModel.DeviceID,
                workStatusListDevModel.设备类型, new NetworkClient() {
                    // Real-time reply handler. It fills text views and dials only, never the
                    // charts.
                    @Override
                    public void dataSuccess(Object data) {
                        super.dataSuccess(data);
                        // Logs the raw reply string before parsing, so a malformed payload can be
                        // inspected before Gson throws on it.
                        LogUtil.logE("WorkStatusDetailFragment----dataSuccess()---object.toString()" + data.toString());
                        // The reply's string form is parsed as JSON into a DeviceModel.
                        realDataDevModel = new Gson().fromJson(data.toString(), DeviceModel.class);
                        // The type from the list model overwrites whatever the reply carried, so
                        // initAVData, initKWData and initWaveData branch on the type chosen in the
                        // list.
                        realDataDevModel.设备类型 = workStatusListDevModel.设备类型;
                        int deviceStatus = realDataDevModel.设备通信状态;
                        // The tag colour follows the communication state; the text carries the
                        // formatted report time.
                        PublicMethodUtil.setTopDevStatus(deviceStatus, WorkStatusDetailFragment.this.deviceStatus);
                        // Formats the report time into the tag text, which replaces any text
                        // previously set on the tag.
                        String time = PublicMethodUtil.getTime(realDataDevModel.设备上报时间);
                        WorkStatusDetailFragment.this.deviceStatus.setText("设备上报时间：" + time);

                        // These three methods write independent views, so their order does not
                        // matter. Each one branches on 设备类型 as set just above.
                        initAVData(realDataDevModel);
                        initKWData(realDataDevModel);
                        initWaveData(realDataDevModel);
                    }

                    // Failure only defers to the base client, so the text views and dials keep
                    // whatever the layout gave them.
                    @Override
                    public void dataFailure(Object reason) {
                        super.dataFailure(reason);
                    }
                });

        // History request. Its reply supplies the hour-indexed lists that every chart and every
        // later curve toggle reads.
        new NetworkUtil(activity).roomGetDeivceHistoryData(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型,
                new NetworkClient() {
                    @Override
                    public void dataSuccess(Object data) {
                        super.dataSuccess(data);
                        // Parsed the same way as the real-time reply. The type is again taken from
                        // the list model, because the branch below depends on it.
                        historyDataDevModel = new Gson().fromJson(data.toString(), DeviceModel.class);
                        historyDataDevModel.设备类型 = workStatusListDevModel.设备类型;

                        //电压
                        initLineChartV();
                        PublicMethodUtil.getDateList(historyDataDevModel.BA相电压);
                        // Each init call styles its chart before the matching set call. On a fresh
                        // chart getData is null, so each set method takes its build branch and
                        // creates new data sets with labels and colours.
                        setLineChartVData(PublicMethodUtil.getDateList(historyDataDevModel.BA相电压), PublicMethodUtil.getDateList(historyDataDevModel.BB相电压), PublicMethodUtil.getDateList(historyDataDevModel.BC相电压));
                        //电流
                        initLineChartA();
                        // Current curves use the current palette in setLineChartAData, which
                        // addLineForChar reproduces with DIANLIU.
                        setLineChartAData(PublicMethodUtil.getDateList(historyDataDevModel.BA相电流), PublicMethodUtil.getDateList(historyDataDevModel.BB相电流), PublicMethodUtil.getDateList(historyDataDevModel.BC相电流));
                        //总功率因数曲线图
                        initLineChartKWYs();
                        // The single power-factor series. The allPowerTv toggle later rebuilds it
                        // through this same method.
                        setLineChartKWYsData(PublicMethodUtil.getDateList(historyDataDevModel.P总功率因数));
                        //功率曲线图
                        initLineChartKW();
                        // Active power goes to data-set index 0 and reactive power to index 1.
                        // setLineChartKWData also sets the axis minimum from both lists.
                        setLineChartKWData(PublicMethodUtil.getDateList(historyDataDevModel.P总有功功率),
                                PublicMethodUtil.getDateList(historyDataDevModel.P总无功功率));
                        //初始化电能质量的电流曲线，和电压曲线
                        initLineChartAWave();
                        // Both harmonic charts are styled before the type branch below fills them.
                        initLineChartVWave();

                        // Device type 1 has no B-phase harmonic series. The B toggle rows are
                        // hidden, and an empty list is passed as B, which the set methods turn
                        // into an empty data set so that indexes 0, 1 and 2 still hold A, B and C.
                        if (historyDataDevModel.设备类型 == 1) {
                            dianyaBoLayoutB.setVisibility(View.GONE);
                            dianliuBoLayoutB.setVisibility(View.GONE);
                            setLineChartVWaveData(PublicMethodUtil.getDateList(historyDataDevModel.QA相电压谐波), new ArrayList<Float>(), PublicMethodUtil.getDateList(historyDataDevModel.QC相电压谐波));
                            setLineChartAWaveData(PublicMethodUtil.getDateList(historyDataDevModel.QA相电流谐波), new ArrayList<Float>(), PublicMethodUtil.getDateList(historyDataDevModel.QC相电流谐波));
                        } else {

                            // Other device types show the B rows again and plot all three phases
                            // from the history lists.
                            dianyaBoLayoutB.setVisibility(View.VISIBLE);
                            dianliuBoLayoutB.setVisibility(View.VISIBLE);
                            setLineChartVWaveData(PublicMethodUtil.getDateList(historyDataDevModel.QA相电压谐波), PublicMethodUtil.getDateList(historyDataDevModel.QB相电压谐波), PublicMethodUtil.getDateList(historyDataDevModel.QC相电压谐波));
                            setLineChartAWaveData(PublicMethodUtil.getDateList(historyDataDevModel.QA相电流谐波), PublicMethodUtil.getDateList(historyDataDevModel.QB相电流谐波), PublicMethodUtil.getDateList(historyDataDevModel.QC相电流谐波));
                        }
                    }

                    // On failure historyDataDevModel stays null, which keeps every curve toggle in
                    // onClickView inert while the expand buttons still work.
                    @Override
                    public void dataFailure(Object reason) {
                        super.dataFailure(reason);
                    }
                });
    }

    /**
     * ButterKnife routes each listed id here. more_kw and more_quality have no bound field and
     * exist only as click targets.
     */
    @OnClick({R.id.vATv, R.id.vBTv, R.id.vCTv, R.id.more_a_v, R.id.dianliuATv,
            R.id.dianliuBTv, R.id.dianliuCTv, R.id.more_kw, R.id.allPowerTv,
            R.id.yougongTv, R.id.wugongTv, R.id.more_quality, R.id.dianyaBoATv,
            R.id.dianyaBoBTv, R.id.dianyaBoCTv, R.id.dianliuBoATv, R.id.dianliuBoBTv,
            R.id.dianliuBoCTv})
    @Override
    protected void onClickView(View v) {
        super.onClickView(v);
        // Until the history reply is stored, only the three expand/collapse buttons are handled.
        // Every other case reads historyDataDevModel lists and would throw on null.
        if (historyDataDevModel == null && v.getId() != R.id.more_a_v && v.getId() != R.id.more_kw && v.getId() != R.id.more_quality) {
            return;
        }
        switch (v.getId()) {
            // Toggle for the A voltage curve. When selected, the curve is hidden: clearing the
            // state rebuilds it from BA相电压 with addLineForChar and appends it to lineChartV.
            // Otherwise the first data set whose colour equals the dianyaA resource is removed and
            // the label is marked selected.
            case R.id.vATv://电压a相曲线
                if (vATv.isSelected()) {
                    vATv.setSelected(false);
                    addLineForChar(lineChartV, PublicMethodUtil.getDateList(historyDataDevModel.BA相电压), "A相", DIANYA);
                    // notifyDataSetChanged makes the chart recompute its ranges for the changed
                    // set list, and invalidate then redraws it. Both are needed after adding or
                    // removing a set.
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                } else {
                    // Lookup is by colour rather than index, because re-added curves are appended
                    // at the end and indexes shift after toggles. A set is found only when its
                    // drawn colour equals the resource colour compared here.
                    LineData chartData = lineChartV.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianyaA)) {
                            chartData.removeDataSet(dataSets.get(i));
                            // Stops at the first match, so one click removes at most one curve. If
                            // no colour matches, nothing is removed but the label still becomes
                            // selected.
                            break;
                        }
                    }
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                    vATv.setSelected(true);
                }
                break;
            // B voltage toggle. It follows the same pattern as A, using BB相电压 for re-adding and
            // the dianyaB colour for removal.
            case R.id.vBTv://电压b相曲线
                if (vBTv.isSelected()) {
                    vBTv.setSelected(false);
                    addLineForChar(lineChartV, PublicMethodUtil.getDateList(historyDataDevModel.BB相电压), "B相", DIANYA);
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();

                } else {
                    LineData chartData = lineChartV.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianyaB)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                    vBTv.setSelected(true);
                }
                break;
            // C voltage toggle, using BC相电压 and the dianyaC colour.
            case R.id.vCTv://电压c相曲线
                if (vCTv.isSelected()) {
                    vCTv.setSelected(false);
                    addLineForChar(lineChartV, PublicMethodUtil.getDateList(historyDataDevModel.BC相电压), "C相", DIANYA);
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                } else {
                    LineData chartData = lineChartV.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianyaC)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartV.notifyDataSetChanged();
                    lineChartV.invalidate();
                    vCTv.setSelected(true);
                }
                break;
            // Expand/collapse for the voltage and current section. It is reachable before history
            // arrives because the guard exempts it. The label switches between the expand prompt
            // and the collapse prompt according to the section's visibility.
            case R.id.more_a_v://电压，电流曲线更多
                if (linechartAVLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) v).setText("展开查看详情");
                    linechartAVLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) v).setText("收起详情");
                    linechartAVLayout.setVisibility(View.VISIBLE);
                }
                break;
            // A current toggle on lineChartA. The rebuilt set uses the DIANLIU palette, and
            // removal matches the dianliuA colour.
            case R.id.dianliuATv://电流a相设置
                if (dianliuATv.isSelected()) {
                    dianliuATv.setSelected(false);
                    addLineForChar(lineChartA, PublicMethodUtil.getDateList(historyDataDevModel.BA相电流), "A相", DIANLIU);
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                } else {
                    LineData chartData = lineChartA.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianliuA)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                    dianliuATv.setSelected(true);
                }
                break;
            // B current toggle, using BB相电流 and the dianliuB colour.
            case R.id.dianliuBTv://电流b相曲线
                if (dianliuBTv.isSelected()) {
                    dianliuBTv.setSelected(false);
                    addLineForChar(lineChartA, PublicMethodUtil.getDateList(historyDataDevModel.BB相电流), "B相", DIANLIU);
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                } else {
                    LineData chartData = lineChartA.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianliuB)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                    dianliuBTv.setSelected(true);
                }
                break;
            // C current toggle, using BC相电流 and the dianliuC colour.
            case R.id.dianliuCTv://电流c相曲线
                if (dianliuCTv.isSelected()) {
                    dianliuCTv.setSelected(false);
                    addLineForChar(lineChartA, PublicMethodUtil.getDateList(historyDataDevModel.BC相电流), "C相", DIANLIU);
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                } else {
                    LineData chartData = lineChartA.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianliuC)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartA.notifyDataSetChanged();
                    lineChartA.invalidate();
                    dianliuCTv.setSelected(true);
                }
                break;
            // Expand/collapse for the power section, handled like more_a_v.
            case R.id.more_kw://设置功率曲线更多
                if (linechartKWLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) v).setText("展开查看详情");
                    linechartKWLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) v).setText("收起详情");
                    linechartKWLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Power-factor toggle. The chart holds one set, so after removal its count is 0;
            // re-showing calls setLineChartKWYsData, which then takes its build branch and
            // replaces the chart data with a fresh single set.
            case R.id.allPowerTv:
                if (allPowerTv.isSelected()) {
                    allPowerTv.setSelected(false);
                    setLineChartKWYsData(PublicMethodUtil.getDateList(historyDataDevModel.P总功率因数));
                    lineChartKWYs.notifyDataSetChanged();
                    lineChartKWYs.invalidate();
                } else {
                    LineData chartData = lineChartKWYs.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.gongLvYingShu)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartKWYs.notifyDataSetChanged();
                    lineChartKWYs.invalidate();
                    allPowerTv.setSelected(true);
                }
                break;
            // Active-power toggle. addLineForKW appends a new set in the zongYouGong colour, which
            // is the same colour the removal branch compares against.
            case R.id.yougongTv://总有功功率
                if (yougongTv.isSelected()) {
                    yougongTv.setSelected(false);
                    addLineForKW(lineChartKW, PublicMethodUtil.getDateList(historyDataDevModel.P总有功功率), "有功");
                    lineChartKW.notifyDataSetChanged();
                    lineChartKW.invalidate();
                } else {
                    LineData chartData = lineChartKW.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.zongYouGong)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartKW.notifyDataSetChanged();
                    lineChartKW.invalidate();
                    yougongTv.setSelected(true);
                }
                break;
            // Reactive-power toggle, mirroring the active one with P总无功功率 and the zongWuGong
            // colour.
            case R.id.wugongTv://总无功功率
                if (wugongTv.isSelected()) {
                    wugongTv.setSelected(false);
                    addLineForKW(lineChartKW, PublicMethodUtil.getDateList(historyDataDevModel.P总无功功率), "无功");
                    lineChartKW.notifyDataSetChanged();
                    lineChartKW.invalidate();
                } else {

                    LineData chartData = lineChartKW.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.zongWuGong)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartKW.notifyDataSetChanged();
                    lineChartKW.invalidate();
                    wugongTv.setSelected(true);
                }
                break;
            // Expand/collapse for the harmonic section, handled like the other two expand buttons.
            case R.id.more_quality://电能质量更多
                if (linechartWaveLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) v).setText("展开查看详情");
                    linechartWaveLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) v).setText("收起详情");
                    linechartWaveLayout.setVisibility(View.VISIBLE);
                }
                break;
            // A voltage-harmonic toggle on lineChartVWave. It re-adds from QA相电压谐波 with the DIANYA
            // palette of addLineForVWave and removes by the dianyaBoA colour.
            case R.id.dianyaBoATv://电压a相曲线
                if (dianyaBoATv.isSelected()) {
                    dianyaBoATv.setSelected(false);
                    addLineForVWave(lineChartVWave, PublicMethodUtil.getDateList(historyDataDevModel.QA相电压谐波), "A相", DIANYA);
                    lineChartVWave.notifyDataSetChanged();
                    lineChartVWave.invalidate();
                } else {
                    LineData chartData = lineChartVWave.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianyaBoA)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartVWave.notifyDataSetChanged();
                    lineChartVWave.invalidate();
                    dianyaBoATv.setSelected(true);
                }
                break;
            // B voltage-harmonic toggle. It reads QB相电压谐波, which for device type 1 is not plotted
            // at load time.
            case R.id.dianyaBoBTv://电压b相曲线
                if (dianyaBoBTv.isSelected()) {
                    dianyaBoBTv.setSelected(false);
                    addLineForVWave(lineChartVWave, PublicMethodUtil.getDateList(historyDataDevModel.QB相电压谐波), "B相", DIANYA);
                    lineChartVWave.notifyDataSetChanged();
                    lineChartVWave.invalidate();

                } else {
                    LineData chartData = lineChartVWave.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianyaBoB)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartVWave.notifyDataSetChanged();
                    lineChartVWave.invalidate();
                    dianyaBoBTv.setSelected(true);
                }
                break;
            // C voltage-harmonic toggle, using QC相电压谐波 and the dianyaBoC colour.
            case R.id.dianyaBoCTv://电压c相曲线
                if (dianyaBoCTv.isSelected()) {
                    dianyaBoCTv.setSelected(false);
                    addLineForVWave(lineChartVWave, PublicMethodUtil.getDateList(historyDataDevModel.QC相电压谐波), "C相", DIANYA);
                    lineChartVWave.notifyDataSetChanged();
                    lineChartVWave.invalidate();
                } else {
                    LineData chartData = lineChartVWave.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianyaBoC)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartVWave.notifyDataSetChanged();
                    lineChartVWave.invalidate();
                    dianyaBoCTv.setSelected(true);
                }
                break;
            // A current-harmonic toggle. It uses addLineForVWave with DIANLIU on lineChartAWave,
            // because that method serves both harmonic charts.
            case R.id.dianliuBoATv://电流a相设置
                if (dianliuBoATv.isSelected()) {
                    dianliuBoATv.setSelected(false);
                    addLineForVWave(lineChartAWave, PublicMethodUtil.getDateList(historyDataDevModel.QA相电流谐波), "A相", DIANLIU);
                    lineChartAWave.notifyDataSetChanged();
                    lineChartAWave.invalidate();
                } else {
                    LineData chartData = lineChartAWave.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianliuBoA)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartAWave.notifyDataSetChanged();
                    lineChartAWave.invalidate();
                    dianliuBoATv.setSelected(true);
                }
                break;
            // B current-harmonic toggle, using QB相电流谐波 and the dianliuBoB colour.
            case R.id.dianliuBoBTv://电流b相曲线
                if (dianliuBoBTv.isSelected()) {
                    dianliuBoBTv.setSelected(false);
                    addLineForVWave(lineChartAWave, PublicMethodUtil.getDateList(historyDataDevModel.QB相电流谐波), "B相", DIANLIU);
                    lineChartAWave.notifyDataSetChanged();
                    lineChartAWave.invalidate();
                } else {
                    LineData chartData = lineChartAWave.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianliuBoB)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartAWave.notifyDataSetChanged();
                    lineChartAWave.invalidate();
                    dianliuBoBTv.setSelected(true);
                }
                break;
            // C current-harmonic toggle, using QC相电流谐波 and the dianliuBoC colour.
            case R.id.dianliuBoCTv://电流c相曲线
                if (dianliuBoCTv.isSelected()) {
                    dianliuBoCTv.setSelected(false);
                    addLineForVWave(lineChartAWave, PublicMethodUtil.getDateList(historyDataDevModel.QC相电流谐波), "C相", DIANLIU);
                    lineChartAWave.notifyDataSetChanged();
                    lineChartAWave.invalidate();
                } else {
                    LineData chartData = lineChartAWave.getLineData();
                    List<ILineDataSet> dataSets = chartData.getDataSets();
                    for (int i = 0; i < dataSets.size(); i++) {
                        if (dataSets.get(i).getColor() == getResources().getColor(R.color.dianliuBoC)) {
                            chartData.removeDataSet(dataSets.get(i));
                            break;
                        }
                    }
                    lineChartAWave.notifyDataSetChanged();
                    lineChartAWave.invalidate();
                    dianliuBoCTv.setSelected(true);
                }
                break;
        }
    }

    /**
     * Builds one harmonic curve from the first getHour() values of the list and appends it to the
     * chart's existing LineData. The caller then notifies and invalidates. The DIANYA hex values
     * equal those in setLineChartVWaveData and the DIANLIU values equal those in
     * setLineChartAWaveData, so a re-shown curve gets its load-time colour.
     */
    private void addLineForVWave(LineChart lineChartVWave, List<Float> 相电压, String vFlag, int dianLiuORdianya) {
        // Relies on the chart already holding data from the history callback. The click guard
        // ensures that the callback has run before any toggle reaches this method.
        LineData chartData = lineChartVWave.getLineData();

        int circleColor;
        int colorA;
        int colorB;
        int colorC;

        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;
        ArrayList<Entry> yAV = new ArrayList<Entry>();
        // Example at 09:40: getHour returns 10, so values 0..9 become entries at x indexes 0..9.
        // The list must hold at least 10 values, or get throws.
        int hour = getHour();
        for (int i = 0; i < hour; i++) {
            float val = 相电压.get(i);
            yAV.add(new Entry(val, i));
        }

        // Blank label; the legends are disabled by the set methods, so the label is not drawn.
        LineDataSet mLineDataSet = new LineDataSet(yAV, "");
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setLineWidth(lineWidth);
        mLineDataSet.setCircleRadius(circleRadius);
        mLineDataSet.setFillAlpha(fillAlpha);
        mLineDataSet.setDrawCircleHole(true);
        mLineDataSet.setDrawValues(false);

        colorA = Color.parseColor("#d89b00");
        colorB = Color.parseColor("#218635");
        colorC = Color.parseColor("#980b26");

        int colorA_a = Color.parseColor("#ffa300");
        int colorB_a = Color.parseColor("#82dc44");
        int colorC_a = Color.parseColor("#ca2c42");
        // The palette is picked first by quantity and then by phase text. A flag other than the
        // three phase strings leaves the set without an explicit colour.
        if (dianLiuORdianya == DIANYA) {

            if ("A相".equals(vFlag)) {
                mLineDataSet.setColor(colorA);
                circleColor = colorA;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            } else if ("B相".equals(vFlag)) {
                mLineDataSet.setColor(colorB);
                circleColor = colorB;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            } else if ("C相".equals(vFlag)) {
                mLineDataSet.setColor(colorC);
                circleColor = colorC;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            }

        } else if (dianLiuORdianya == DIANLIU) {
            if ("A相".equals(vFlag)) {
                mLineDataSet.setColor(colorA_a);
                circleColor = colorA_a;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            } else if ("B相".equals(vFlag)) {
                mLineDataSet.setColor(colorB_a);
                circleColor = colorB_a;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            } else if ("C相".equals(vFlag)) {
                mLineDataSet.setColor(colorC_a);
                circleColor = colorC_a;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            }
        }
        chartData.addDataSet(mLineDataSet);
    }

    /**
     * Rebuilds an active or reactive power curve for the first getHour() hours and appends it to
     * lineChartKW's existing data. The caller refreshes the chart.
     */
    private void addLineForKW(LineChart lineChartKW, List<Float> powerValue, String kwFlag) {
        float lineWidth = 1f;
        float circleRadius = 3f;
        int circleColor;
        int fillAlpha = 100;

        LineData chartData = lineChartKW.getLineData();
        ArrayList<Entry> yAV = new ArrayList<Entry>();
        int hour = getHour();
        for (int i = 0; i < hour; i++) {
            float val = powerValue.get(i);
            yAV.add(new Entry(val, i));
        }

        // Colours come from the same resources that setLineChartKWData and the removal branches
        // use, so a re-added power curve can be found and removed again.
        int color_yg = getResources().getColor(R.color.zongYouGong);
        int color_wg = getResources().getColor(R.color.zongWuGong);

        LineDataSet mLineDataSet = new LineDataSet(yAV, " ");
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setLineWidth(lineWidth);
        mLineDataSet.setCircleRadius(circleRadius);
        mLineDataSet.setFillAlpha(fillAlpha);
        mLineDataSet.setDrawCircleHole(true);
        mLineDataSet.setDrawValues(false);

        // Only the two flag strings passed by onClickView set a colour. Any other string leaves
        // the library's own colour on the set.
        if ("有功".equals(kwFlag)) {

            mLineDataSet.setColor(color_yg);
            circleColor = color_yg;
            mLineDataSet.setCircleColor(circleColor);
            mLineDataSet.setFillColor(circleColor);
            mLineDataSet.setHighLightColor(circleColor);
        } else if ("无功".equals(kwFlag)) {
            mLineDataSet.setColor(color_wg);
            circleColor = color_wg;
            mLineDataSet.setCircleColor(circleColor);
            mLineDataSet.setFillColor(circleColor);
            mLineDataSet.setHighLightColor(circleColor);
        }
        chartData.addDataSet(mLineDataSet);
    }

    /**
     * Rebuilds one phase curve for the voltage or current history chart and appends it. The DIANYA
     * hex values equal those in setLineChartVData and the DIANLIU values equal those in
     * setLineChartAData, so the restored line matches its original colour.
     */
    private void addLineForChar(LineChart lineChartV, List<Float> 相电压, String vFlag, int dianLiuORdianya) {
        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;

        int circleColor;
        int colorA;
        int colorB;
        int colorC;

        LineData chartData = lineChartV.getLineData();
        ArrayList<Entry> yAV = new ArrayList<Entry>();

        // As elsewhere, entries stop at the current hour, and the list must cover at least that
        // many hours.
        int hour = getHour();
        for (int i = 0; i < hour; i++) {
            float val = 相电压.get(i);
            yAV.add(new Entry(val, i));
        }

        LineDataSet mLineDataSet = new LineDataSet(yAV, " ");
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setLineWidth(lineWidth);
        mLineDataSet.setCircleRadius(circleRadius);
        mLineDataSet.setFillAlpha(fillAlpha);
        mLineDataSet.setDrawCircleHole(true);
        mLineDataSet.setDrawValues(false);


        colorA = Color.parseColor("#fcd200");
        colorB = Color.parseColor("#00d34c");
        colorC = Color.parseColor("#e40000");

        int colorA_a = Color.parseColor("#decb00");
        int colorB_a = Color.parseColor("#67af21");
        int colorC_a = Color.parseColor("#cf4747");


        // The quantity selector must be DIANYA or DIANLIU; a value other than these leaves the new
        // set with no colour set here.
        if (dianLiuORdianya == DIANYA) {

            if ("A相".equals(vFlag)) {
                mLineDataSet.setColor(colorA);
                circleColor = colorA;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            } else if ("B相".equals(vFlag)) {
                mLineDataSet.setColor(colorB);
                circleColor = colorB;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            } else if ("C相".equals(vFlag)) {
                mLineDataSet.setColor(colorC);
                circleColor = colorC;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            }

        } else if (dianLiuORdianya == DIANLIU) {
            if ("A相".equals(vFlag)) {
                mLineDataSet.setColor(colorA_a);
                circleColor = colorA_a;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            } else if ("B相".equals(vFlag)) {
                mLineDataSet.setColor(colorB_a);
                circleColor = colorB_a;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            } else if ("C相".equals(vFlag)) {
                mLineDataSet.setColor(colorC_a);
                circleColor = colorC_a;
                mLineDataSet.setCircleColor(circleColor);
                mLineDataSet.setFillColor(circleColor);
                mLineDataSet.setHighLightColor(circleColor);
            }
        }
        chartData.addDataSet(mLineDataSet);
    }

    /**
     * Frequency string "50.03" gives progress 50 (intValue truncates) and text "50.03".
     * Float.valueOf throws on a null or non-numeric string, which aborts the rest of the real-time
     * callback.
     */
    private void initAVData(DeviceModel realDataDevModel) {
        seekArcAVHz.setProgress(Float.valueOf(realDataDevModel.电网频率).intValue());
        textViewAVHz.setText(realDataDevModel.电网频率);

        // Types other than 1 get per-phase prefixes. Type 1 shows the same three fields with
        // line-to-line prefixes (Uab, Ubc, Uca, Iab, Ibc, Ica).
        if (realDataDevModel.设备类型 != 1) {
            av.setText("A相 " + realDataDevModel.A相电压);
            bv.setText("B相 " + realDataDevModel.B相电压);
            cv.setText("C相 " + realDataDevModel.C相电压);
            aa.setText("A相 " + realDataDevModel.A相电流);
            ba.setText("B相 " + realDataDevModel.B相电流);
            ca.setText("C相 " + realDataDevModel.C相电流);
        } else {
            av.setText("Uab " + realDataDevModel.A相电压);
            bv.setText("Ubc " + realDataDevModel.B相电压);
            cv.setText("Uca " + realDataDevModel.C相电压);
            aa.setText("Iab " + realDataDevModel.A相电流);
            ba.setText("Ibc " + realDataDevModel.B相电流);
            ca.setText("Ica " + realDataDevModel.C相电流);
        }
    }

    /**
     * Styles the voltage chart only; data is attached later by setLineChartVData. The same styling
     * is repeated for each history chart, with the y-axis settings being the main difference.
     */
    private void initLineChartV() {
        lineChartV.setDescription("");
        lineChartV.setNoDataTextDescription("暂无统计数据");
        // enable touch gestures
        lineChartV.setTouchEnabled(true);

        // Friction coefficient for fling deceleration after a drag; values closer to 1 keep the
        // chart coasting longer.
        lineChartV.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        lineChartV.setDragEnabled(true);
        lineChartV.setScaleEnabled(true);
        lineChartV.setDrawGridBackground(false);
        lineChartV.setHighlightPerDragEnabled(true);

        lineChartV.setPinchZoom(true);

        // Animates the lines drawing in along the x axis over 2500 ms whenever this runs.
        lineChartV.animateX(2500);
        //背景色
        lineChartV.setBackgroundColor(Color.WHITE);
        // get the legend
        Legend l = lineChartV.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChartV.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChartV.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        // Voltage is plotted from zero upwards, so the scale starts at 0 rather than at the
        // smallest reading.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartV.getAxisRight();
        // Only the left axis is shown. Every data set in this chart is bound to
        // AxisDependency.LEFT, so it matches this scale.
        rightAxis.setEnabled(false);
    }

    /**
     * Builds 25 x labels, "0" to "24", so the axis spans the whole day, while entries cover only
     * hours 0..getHour()-1. Example at 14:05: 15 points per phase on a 25-slot axis. Each list
     * must hold at least that many values.
     */
    private void setLineChartVData(List<Float> avs, List<Float> bvs, List<Float> cvs) {

        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i <= 24; i++) {
            xVals.add(i + "");
        }

        int colorA = Color.parseColor("#fcd200");
        int colorB = Color.parseColor("#00d34c");
        int colorC = Color.parseColor("#e40000");

        ArrayList<Entry> yAV = new ArrayList<Entry>();
        int hour = getHour();
        for (int i = 0; i < hour; i++) {
            float val = avs.get(i);
            yAV.add(new Entry(val, i));
        }

        ArrayList<Entry> yBV = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = bvs.get(i);
            yBV.add(new Entry(val, i));
        }

        ArrayList<Entry> yCV = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = cvs.get(i);
            yCV.add(new Entry(val, i));
        }

        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;
        // Update branch: it assumes three sets at indexes 0, 1 and 2 in A, B, C order and swaps in
        // new values. Otherwise the build branch creates the three sets and attaches new LineData.
        if (lineChartV.getData() != null &&
                ((LineData) lineChartV.getData()).getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) ((LineData) lineChartV.getData()).getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) ((LineData) lineChartV.getData()).getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) ((LineData) lineChartV.getData()).getDataSetByIndex(2);

            set1.setYVals(yAV);

            set2.setYVals(yBV);

            set3.setYVals(yCV);
            ((LineData) lineChartV.getData()).setXVals(xVals);
            ((LineData) lineChartV.getData()).notifyDataChanged();
            lineChartV.notifyDataSetChanged();
        } else {
            // Load-time A set. Its label and colour are what the vATv toggle later removes by
            // colour and restores through addLineForChar.
            LineDataSet mLineDataSet = new LineDataSet(yAV, "A相电压");
            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet.setColor(colorA);
            mLineDataSet.setCircleColor(colorA);
            mLineDataSet.setLineWidth(lineWidth);
            mLineDataSet.setCircleRadius(circleRadius);
            mLineDataSet.setFillAlpha(fillAlpha);
            mLineDataSet.setFillColor(colorA);
            mLineDataSet.setHighLightColor(colorA);
            mLineDataSet.setDrawCircleHole(true);
            mLineDataSet.setDrawValues(false);

            LineDataSet mLineDataSet2 = new LineDataSet(yBV, "B相电压");
            mLineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet2.setColor(colorB);
            mLineDataSet2.setCircleColor(colorB);
            mLineDataSet2.setLineWidth(lineWidth);
            mLineDataSet2.setCircleRadius(circleRadius);
            mLineDataSet2.setFillAlpha(fillAlpha);
            mLineDataSet2.setFillColor(colorB);
            mLineDataSet2.setDrawCircleHole(true);
            mLineDataSet2.setHighLightColor(colorB);
            mLineDataSet2.setDrawValues(false);

            LineDataSet mLineDataSet3 = new LineDataSet(yCV, "C相电压");
            mLineDataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet3.setColor(colorC);
            mLineDataSet3.setCircleColor(colorC);
            mLineDataSet3.setLineWidth(lineWidth);
            mLineDataSet3.setCircleRadius(circleRadius);
            mLineDataSet3.setFillAlpha(fillAlpha);
            mLineDataSet3.setFillColor(colorC);
            mLineDataSet3.setDrawCircleHole(true);
            mLineDataSet3.setHighLightColor(colorC);
            mLineDataSet3.setDrawValues(false);

            // Insertion order fixes the A=0, B=1, C=2 indexes that the update branch reads.
            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(mLineDataSet);
            dataSets.add(mLineDataSet2);
            dataSets.add(mLineDataSet3);

            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            // The legend configured in initLineChartV is switched off once data is attached.
            Legend legend = lineChartV.getLegend();
            legend.setEnabled(false);

            lineChartV.setData(data);
        }
    }

    /**
     * Same styling as initLineChartV, applied to the current chart: y from 0, right axis off, 2500
     * ms x animation.
     */
    private void initLineChartA() {
        lineChartA.setDescription("");
        lineChartA.setNoDataTextDescription("暂无统计数据");


        // enable touch gestures
        lineChartA.setTouchEnabled(true);

        lineChartA.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        lineChartA.setDragEnabled(true);
        lineChartA.setScaleEnabled(true);
        lineChartA.setDrawGridBackground(false);
        lineChartA.setHighlightPerDragEnabled(true);

        lineChartA.setPinchZoom(true);

        lineChartA.animateX(2500);
        //背景色
        lineChartA.setBackgroundColor(Color.WHITE);
        // get the legend
        Legend l = lineChartA.getLegend();

        // modify the legend ...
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
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartA.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Current counterpart of setLineChartVData: same 25 labels, the same hour-limited entries, and
     * the current palette that addLineForChar uses for DIANLIU.
     */
    private void setLineChartAData(List<Float> avs, List<Float> bvs, List<Float> cvs) {
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i <= 24; i++) {
            xVals.add(i + "");
        }
        int hour = getHour();
        ArrayList<Entry> yAV = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = avs.get(i);
            yAV.add(new Entry(val, i));
        }

        ArrayList<Entry> yBV = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = bvs.get(i);
            yBV.add(new Entry(val, i));
        }

        ArrayList<Entry> yCV = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = cvs.get(i);
            yCV.add(new Entry(val, i));
        }

        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;
        int colorA = Color.parseColor("#decb00");
        int colorB = Color.parseColor("#67af21");
        int colorC = Color.parseColor("#cf4747");
        // Update expects three existing sets in A, B, C order; on a fresh chart the build branch
        // runs instead.
        if (lineChartA.getData() != null &&
                ((LineData) lineChartA.getData()).getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) ((LineData) lineChartA.getData()).getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) ((LineData) lineChartA.getData()).getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) ((LineData) lineChartA.getData()).getDataSetByIndex(2);

            set1.setYVals(yAV);

            set2.setYVals(yBV);

            set3.setYVals(yCV);
            ((LineData) lineChartA.getData()).setXVals(xVals);
            ((LineData) lineChartA.getData()).notifyDataChanged();
            lineChartA.notifyDataSetChanged();
        } else {
            LineDataSet mLineDataSet = new LineDataSet(yAV, "A相电流");
            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet.setColor(colorA);
            mLineDataSet.setCircleColor(colorA);
            mLineDataSet.setLineWidth(lineWidth);
            mLineDataSet.setCircleRadius(circleRadius);
            mLineDataSet.setFillAlpha(fillAlpha);
            mLineDataSet.setFillColor(colorA);
            mLineDataSet.setHighLightColor(colorA);
            mLineDataSet.setDrawCircleHole(true);
            mLineDataSet.setDrawValues(false);

            LineDataSet mLineDataSet2 = new LineDataSet(yBV, "B相电流");
            mLineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet2.setColor(colorB);
            mLineDataSet2.setCircleColor(colorB);
            mLineDataSet2.setLineWidth(lineWidth);
            mLineDataSet2.setCircleRadius(circleRadius);
            mLineDataSet2.setFillAlpha(fillAlpha);
            mLineDataSet2.setFillColor(colorB);
            mLineDataSet2.setDrawCircleHole(true);
            mLineDataSet2.setHighLightColor(colorB);
            mLineDataSet2.setDrawValues(false);

            LineDataSet mLineDataSet3 = new LineDataSet(yCV, "C相电流");
            mLineDataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet3.setColor(colorC);
            mLineDataSet3.setCircleColor(colorC);
            mLineDataSet3.setLineWidth(lineWidth);
            mLineDataSet3.setCircleRadius(circleRadius);
            mLineDataSet3.setFillAlpha(fillAlpha);
            mLineDataSet3.setFillColor(colorC);
            mLineDataSet3.setDrawCircleHole(true);
            mLineDataSet3.setHighLightColor(colorC);
            mLineDataSet3.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(mLineDataSet);
            dataSets.add(mLineDataSet2);
            dataSets.add(mLineDataSet3);

            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            Legend mLegend = lineChartA.getLegend();
            mLegend.setEnabled(false);


            lineChartA.setData(data);
        }
    }


    /**
     * Fills the power-factor dial and the power readouts. Example: factor "0.5" gives progress 50
     * and text "0.5". For type 1 it also hides the forward-energy section and both hints, and
     * prefixes the power texts with their names.
     */
    private void initKWData(DeviceModel realDataDevModel) {
        if (realDataDevModel.设备类型 == 1) {
            work_status_detail_zhengxdnl_title.setVisibility(View.GONE);
            work_status_detail_zhengxdnl_container.setVisibility(View.GONE);
            textViewKwHz.setText(realDataDevModel.总功率因数 + "");
            // Float.valueOf requires a numeric string; the cast truncates toward zero after
            // multiplying by 100.
            seekArcKwHz.setProgress(( int )( Float.valueOf(realDataDevModel.总功率因数) * 100));
            hintTv.setVisibility(View.GONE);
            hintTv2.setVisibility(View.GONE);
            kwYou.setText("有功  " + realDataDevModel.总有功功率 + "(kW)");
            kwWu.setText("无功  " + realDataDevModel.总无功功率 + "(kVar)");
        } else {
            textViewKwHz.setText(realDataDevModel.总功率因数 + "");
            seekArcKwHz.setProgress(( int )( Float.valueOf(realDataDevModel.总功率因数) * 100));
            kwYou.setText(realDataDevModel.总有功功率 + "(kW)");
            kwWu.setText(realDataDevModel.总无功功率 + "(kVar)");
            kvarYou.setText(realDataDevModel.正向有功总电能 + "(kWh)");
            kvarWu.setText(realDataDevModel.正向无功总电能 + "(kVarh)");
        }
    }

    /**
     * Power-factor axis is fixed from -1 to 1 with a zero line, and granularity 0.5 limits ticks
     * to steps such as -1, -0.5, 0, 0.5 and 1.
     */
    private void initLineChartKWYs() {
        lineChartKWYs.setDescription("");
        lineChartKWYs.setNoDataTextDescription("暂无统计数据");

        // enable touch gestures
        lineChartKWYs.setTouchEnabled(true);

        lineChartKWYs.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        lineChartKWYs.setDragEnabled(true);
        lineChartKWYs.setScaleEnabled(true);
        lineChartKWYs.setDrawGridBackground(false);
        lineChartKWYs.setHighlightPerDragEnabled(true);

        lineChartKWYs.setPinchZoom(true);

        lineChartKWYs.animateX(2500);
        //背景色
        lineChartKWYs.setBackgroundColor(Color.WHITE);
        // get the legend
        Legend l = lineChartKWYs.getLegend();

        // modify the legend ...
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
        leftAxis.setAxisMinValue(-1.0f);
        leftAxis.setAxisMaxValue(1.0f);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        leftAxis.setGranularity(0.5f);

        YAxis rightAxis = lineChartKWYs.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Single-series chart. The update branch replaces values in set 0; the build branch, also
     * reached from the allPowerTv toggle after the only set was removed, creates a fresh set and
     * data object.
     */
    private void setLineChartKWYsData(List<Float> avs) {
        int circleColor;
        int color = getResources().getColor(R.color.gongLvYingShu);
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i <= 24; i++) {
            xVals.add(i + "");
        }

        int hour = getHour();
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = avs.get(i);
            values.add(new Entry(val, i));
        }

        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;
        // getDataSetCount is 0 after the toggle removal, so re-showing goes to the build branch
        // rather than reading a missing index 0.
        if (lineChartKWYs.getData() != null &&
                ((LineData) lineChartKWYs.getData()).getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) ((LineData) lineChartKWYs.getData()).getDataSetByIndex(0);

            set1.setYVals(values);
            ((LineData) lineChartKWYs.getData()).setXVals(xVals);
            ((LineData) lineChartKWYs.getData()).notifyDataChanged();
            lineChartKWYs.notifyDataSetChanged();
        } else {
            LineDataSet mLineDataSet = new LineDataSet(values, "总功率因数");
            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet.setColor(color);
            circleColor = color;
            mLineDataSet.setCircleColor(circleColor);
            mLineDataSet.setLineWidth(lineWidth);
            mLineDataSet.setCircleRadius(circleRadius);
            mLineDataSet.setFillAlpha(fillAlpha);
            mLineDataSet.setFillColor(circleColor);
            mLineDataSet.setHighLightColor(circleColor);
            mLineDataSet.setDrawCircleHole(true);
            mLineDataSet.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(mLineDataSet);

            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);


            Legend mLegend = lineChartKWYs.getLegend();
            mLegend.setEnabled(false);

            lineChartKWYs.setData(data);
        }
    }


    /**
     * Unlike the other charts, no y-axis minimum is set here, because setLineChartKWData derives
     * one from the data; the zero line shows where power values change sign.
     */
    private void initLineChartKW() {
        lineChartKW.setDescription("");
        lineChartKW.setNoDataTextDescription("暂无统计数据");

        // enable touch gestures
        lineChartKW.setTouchEnabled(true);

        lineChartKW.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        lineChartKW.setDragEnabled(true);
        lineChartKW.setScaleEnabled(true);
        lineChartKW.setDrawGridBackground(false);
        lineChartKW.setHighlightPerDragEnabled(true);

        lineChartKW.setPinchZoom(true);

        lineChartKW.animateX(2500);
        //背景色
        lineChartKW.setBackgroundColor(Color.WHITE);
        // get the legend
        Legend l = lineChartKW.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);


        XAxis xAxis = lineChartKW.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChartKW.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setDrawGridLines(true);
        leftAxis.setDrawZeroLine(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartKW.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Sets the axis minimum from both full lists before plotting the first getHour() hours of
     * each. Collections.min throws on an empty list, so both history lists must be non-empty.
     */
    private void setLineChartKWData(List<Float> yygl, List<Float> wygl) {
        float minyg = Collections.min(yygl);
        float minwg = Collections.min(wygl);

        float minValue = 0f;
        // Takes the smaller of the two minimums; on a tie the active-power minimum is used.
        if (minyg > minwg) {
            minValue = minwg;
        } else {
            minValue = minyg;
        }
        // Small minimums are widened to a fixed floor. A minimum of -5 or 3.2 becomes -10, and 15
        // or -15 becomes -20. Values with magnitude 20 or more are kept, so -35 stays -35 and 50
        // stays 50.
        if (Math.abs(minValue) < 10f) {
            minValue = -10f;
        } else if (Math.abs(minValue) < 20f) {
            minValue = -20f;
        }

        // This applies to the same left axis styled in initLineChartKW and is set before the data,
        // so the first draw uses it.
        YAxis leftAxis = lineChartKW.getAxisLeft();
        leftAxis.setAxisMinValue(minValue);


        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i <= 24; i++) {
            xVals.add(i + "");
        }

        int hour = getHour();
        ArrayList<Entry> yAV = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float vals = yygl.get(i);
            yAV.add(new Entry(vals, i));
        }

        ArrayList<Entry> yBV = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = wygl.get(i);
            yBV.add(new Entry(val, i));
        }

        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;

        int color_yg = getResources().getColor(R.color.zongYouGong);
        int color_wg = getResources().getColor(R.color.zongWuGong);
        // Update branch expects active power at index 0 and reactive power at index 1, the order
        // the build branch inserts them.
        if (lineChartKW.getData() != null &&
                ((LineData) lineChartKW.getData()).getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) ((LineData) lineChartKW.getData()).getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) ((LineData) lineChartKW.getData()).getDataSetByIndex(1);

            set1.setYVals(yAV);

            set2.setYVals(yBV);

            ((LineData) lineChartKW.getData()).setXVals(xVals);
            ((LineData) lineChartKW.getData()).notifyDataChanged();
            lineChartKW.notifyDataSetChanged();
        } else {
            LineDataSet mLineDatayg = new LineDataSet(yAV, "有功");
            mLineDatayg.setAxisDependency(YAxis.AxisDependency.LEFT);

            mLineDatayg.setColor(color_yg);
            int circleColorYg = color_yg;
            mLineDatayg.setCircleColor(circleColorYg);
            mLineDatayg.setLineWidth(lineWidth);
            mLineDatayg.setCircleRadius(circleRadius);
            mLineDatayg.setFillAlpha(fillAlpha);
            mLineDatayg.setFillColor(circleColorYg);
            mLineDatayg.setHighLightColor(circleColorYg);
            mLineDatayg.setDrawCircleHole(true);
            mLineDatayg.setDrawValues(false);

            LineDataSet mLineDataWg = new LineDataSet(yBV, "无功");
            mLineDataWg.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataWg.setColor(color_wg);
            int circleColorWg = color_wg;
            mLineDataWg.setCircleColor(circleColorWg);
            mLineDataWg.setLineWidth(lineWidth);
            mLineDataWg.setCircleRadius(circleRadius);
            mLineDataWg.setFillAlpha(fillAlpha);
            mLineDataWg.setFillColor(circleColorWg);
            mLineDataWg.setDrawCircleHole(true);
            mLineDataWg.setHighLightColor(circleColorWg);
            mLineDataWg.setDrawValues(false);


            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(mLineDatayg);
            dataSets.add(mLineDataWg);
            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            Legend mLegend = lineChartKW.getLegend();
            mLegend.setEnabled(false);

            lineChartKW.setData(data);
        }
    }

    /**
     * Harmonic readouts. Type 1 writes only the A and C labels, leaving the B labels with their
     * layout text.
     */
    private void initWaveData(DeviceModel realDataDevModel) {
        if (realDataDevModel.设备类型 != 1) {
            avWave.setText("A相 " + realDataDevModel.A相电压谐波);
            bvWave.setText("B相 " + realDataDevModel.B相电压谐波);
            cvWave.setText("C相 " + realDataDevModel.C相电压谐波);
            aaWave.setText("A相 " + realDataDevModel.A相电流谐波);
            baWave.setText("B相 " + realDataDevModel.B相电流谐波);
            caWave.setText("C相 " + realDataDevModel.C相电流谐波);
        } else {
            avWave.setText("A相 " + realDataDevModel.A相电压谐波);
            cvWave.setText("C相 " + realDataDevModel.C相电压谐波);
            aaWave.setText("A相 " + realDataDevModel.A相电流谐波);
            caWave.setText("C相 " + realDataDevModel.C相电流谐波);
        }
    }

    /**
     * Voltage-harmonic chart styling; the y axis starts at 0 and only the left axis is shown.
     */
    private void initLineChartVWave() {
        lineChartVWave.setDescription("");
        lineChartVWave.setNoDataTextDescription("暂无统计数据");


        // enable touch gestures
        lineChartVWave.setTouchEnabled(true);

        lineChartVWave.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        lineChartVWave.setDragEnabled(true);
        lineChartVWave.setScaleEnabled(true);
        lineChartVWave.setDrawGridBackground(false);
        lineChartVWave.setHighlightPerDragEnabled(true);

        lineChartVWave.setPinchZoom(true);

        lineChartVWave.animateX(2500);
        //背景色
        lineChartVWave.setBackgroundColor(Color.WHITE);
        // get the legend
        Legend l = lineChartVWave.getLegend();

        // modify the legend ...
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
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartVWave.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Same hour-limited scheme as the other chart fillers, with one difference: the B list may be
     * empty (device type 1), which yields an empty but still present B set.
     */
    private void setLineChartVWaveData(List<Float> avs, List<Float> bvs, List<Float> cvs) {
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i <= 24; i++) {
            xVals.add(i + "");
        }

        ArrayList<Entry> yAV = new ArrayList<Entry>();
        int hour = getHour();
        // Logs the computed hour count, which is the number of points each non-empty series
        // receives.
        Log.e(TAG, "小时：" + hour);
        for (int i = 0; i < hour; i++) {
            float val = avs.get(i);
            yAV.add(new Entry(val, i));
        }

        ArrayList<Entry> yBV = new ArrayList<Entry>();
        // With an empty list the loop bound is the list size, 0, so no get is attempted and yBV
        // stays empty. A non-empty B list must hold at least hour values.
        if (bvs.size() == 0) {
            for (int i = 0; i < bvs.size(); i++) {
                float val = bvs.get(i);
                yBV.add(new Entry(val, i));
            }
        } else {
            for (int i = 0; i < hour; i++) {
                float val = bvs.get(i);
                yBV.add(new Entry(val, i));
            }
        }

        ArrayList<Entry> yCV = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = cvs.get(i);
            yCV.add(new Entry(val, i));
        }

        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;
        int colorA = Color.parseColor("#d89b00");
        int colorB = Color.parseColor("#218635");
        int colorC = Color.parseColor("#980b26");
        // Update branch relies on all three sets existing; the empty B set from the type 1 path
        // keeps index 2 pointing at C.
        if (lineChartVWave.getData() != null &&
                ((LineData) lineChartVWave.getData()).getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) ((LineData) lineChartVWave.getData()).getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) ((LineData) lineChartVWave.getData()).getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) ((LineData) lineChartVWave.getData()).getDataSetByIndex(2);

            set1.setYVals(yAV);

            set2.setYVals(yBV);

            set3.setYVals(yCV);
            ((LineData) lineChartVWave.getData()).setXVals(xVals);
            ((LineData) lineChartVWave.getData()).notifyDataChanged();
            lineChartVWave.notifyDataSetChanged();
        } else {
            // Load-time harmonic sets use the same hex values as the DIANYA palette of
            // addLineForVWave, so a toggled curve comes back in its original colour.
            LineDataSet mLineDataSet = new LineDataSet(yAV, "A相");
            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet.setColor(colorA);
            mLineDataSet.setCircleColor(colorA);
            mLineDataSet.setLineWidth(lineWidth);
            mLineDataSet.setCircleRadius(circleRadius);
            mLineDataSet.setFillAlpha(fillAlpha);
            mLineDataSet.setFillColor(colorA);
            mLineDataSet.setHighLightColor(colorA);
            mLineDataSet.setDrawCircleHole(true);
            mLineDataSet.setDrawValues(false);

            LineDataSet mLineDataSet2 = new LineDataSet(yBV, "B相");
            mLineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet2.setColor(colorB);
            mLineDataSet2.setCircleColor(colorB);
            mLineDataSet2.setLineWidth(lineWidth);
            mLineDataSet2.setCircleRadius(circleRadius);
            mLineDataSet2.setFillAlpha(fillAlpha);
            mLineDataSet2.setFillColor(colorB);
            mLineDataSet2.setDrawCircleHole(true);
            mLineDataSet2.setHighLightColor(colorB);
            mLineDataSet2.setDrawValues(false);

            LineDataSet mLineDataSet3 = new LineDataSet(yCV, "C相");
            mLineDataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet3.setColor(colorC);
            mLineDataSet3.setCircleColor(colorC);
            mLineDataSet3.setLineWidth(lineWidth);
            mLineDataSet3.setCircleRadius(circleRadius);
            mLineDataSet3.setFillAlpha(fillAlpha);
            mLineDataSet3.setFillColor(colorC);
            mLineDataSet3.setDrawCircleHole(true);
            mLineDataSet3.setHighLightColor(colorC);
            mLineDataSet3.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(mLineDataSet);
            dataSets.add(mLineDataSet2);
            dataSets.add(mLineDataSet3);

            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            Legend mLegend = lineChartVWave.getLegend();
            mLegend.setEnabled(false);

            lineChartVWave.setData(data);
        }
    }

    /**
     * Current-harmonic chart styling, identical to initLineChartVWave apart from the chart it
     * targets.
     */
    private void initLineChartAWave() {
        lineChartAWave.setDescription("");
        lineChartAWave.setNoDataTextDescription("暂无统计数据");


        // enable touch gestures
        lineChartAWave.setTouchEnabled(true);

        lineChartAWave.setDragDecelerationFrictionCoef(0.9f);

        // enable scaling and dragging
        lineChartAWave.setDragEnabled(true);
        lineChartAWave.setScaleEnabled(true);
        lineChartAWave.setDrawGridBackground(false);
        lineChartAWave.setHighlightPerDragEnabled(true);

        lineChartAWave.setPinchZoom(true);

        lineChartAWave.animateX(2500);
        //背景色
        lineChartAWave.setBackgroundColor(Color.WHITE);
        // get the legend
        Legend l = lineChartAWave.getLegend();

        // modify the legend ...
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
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartAWave.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Current-harmonic counterpart of setLineChartVWaveData: the same empty-B handling and the
     * DIANLIU hex palette of addLineForVWave.
     */
    private void setLineChartAWaveData(List<Float> avs, List<Float> bvs, List<Float> cvs) {
        ArrayList<String> xVals = new ArrayList<String>();

        for (int i = 0; i <= 24; i++) {
            xVals.add(i + "");
        }

        ArrayList<Entry> yAV = new ArrayList<Entry>();
        int hour = getHour();
        for (int i = 0; i < hour; i++) {
            float val = avs.get(i);
            yAV.add(new Entry(val, i));
        }

        ArrayList<Entry> yBV = new ArrayList<Entry>();
        // As in the voltage version, an empty B list gives an empty set, and a non-empty one must
        // cover hour values.
        if (bvs.size() == 0) {
            for (int i = 0; i < bvs.size(); i++) {
                float val = bvs.get(i);
                yBV.add(new Entry(val, i));
            }
        } else {
            for (int i = 0; i < hour; i++) {
                float val = bvs.get(i);
                yBV.add(new Entry(val, i));
            }
        }

        ArrayList<Entry> yCV = new ArrayList<Entry>();
        for (int i = 0; i < hour; i++) {
            float val = cvs.get(i);
            yCV.add(new Entry(val, i));
        }

        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;
        int colorA = Color.parseColor("#ffa300");
        int colorB = Color.parseColor("#82dc44");
        int colorC = Color.parseColor("#ca2c42");
        // Update expects three sets at indexes 0, 1 and 2; the build branch below creates them in
        // that order.
        if (lineChartAWave.getData() != null &&
                ((LineData) lineChartAWave.getData()).getDataSetCount() > 0) {

            LineDataSet set1 = (LineDataSet) ((LineData) lineChartAWave.getData()).getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) ((LineData) lineChartAWave.getData()).getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) ((LineData) lineChartAWave.getData()).getDataSetByIndex(2);

            set1.setYVals(yAV);

            set2.setYVals(yBV);

            set3.setYVals(yCV);
            ((LineData) lineChartAWave.getData()).setXVals(xVals);
            ((LineData) lineChartAWave.getData()).notifyDataChanged();
            lineChartAWave.notifyDataSetChanged();
        } else {
            LineDataSet mLineDataSet = new LineDataSet(yAV, "A相");

            mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet.setColor(colorA);
            mLineDataSet.setCircleColor(colorA);
            mLineDataSet.setLineWidth(lineWidth);
            mLineDataSet.setCircleRadius(circleRadius);
            mLineDataSet.setFillAlpha(fillAlpha);
            mLineDataSet.setFillColor(colorA);
            mLineDataSet.setHighLightColor(colorA);
            mLineDataSet.setDrawCircleHole(true);
            mLineDataSet.setDrawValues(false);

            LineDataSet mLineDataSet2 = new LineDataSet(yBV, "B相");
            mLineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet2.setColor(colorB);
            mLineDataSet2.setCircleColor(colorB);
            mLineDataSet2.setLineWidth(lineWidth);
            mLineDataSet2.setCircleRadius(circleRadius);
            mLineDataSet2.setFillAlpha(fillAlpha);
            mLineDataSet2.setFillColor(colorB);
            mLineDataSet2.setDrawCircleHole(true);
            mLineDataSet2.setHighLightColor(colorB);
            mLineDataSet2.setDrawValues(false);

            LineDataSet mLineDataSet3 = new LineDataSet(yCV, "C相");
            mLineDataSet3.setAxisDependency(YAxis.AxisDependency.LEFT);
            mLineDataSet3.setColor(colorC);
            mLineDataSet3.setCircleColor(colorC);
            mLineDataSet3.setLineWidth(lineWidth);
            mLineDataSet3.setCircleRadius(circleRadius);
            mLineDataSet3.setFillAlpha(fillAlpha);
            mLineDataSet3.setFillColor(colorC);
            mLineDataSet3.setDrawCircleHole(true);
            mLineDataSet3.setHighLightColor(colorC);
            mLineDataSet3.setDrawValues(false);

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(mLineDataSet);
            dataSets.add(mLineDataSet2);
            dataSets.add(mLineDataSet3);

            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);

            Legend mLegend = lineChartAWave.getLegend();
            mLegend.setEnabled(false);

            lineChartAWave.setData(data);
        }
    }

    /**
     * Number of hourly points to plot, equal to the hour of day in the device's default time zone
     * plus one, so the range is 1..24. Examples: 00:30 gives 1 (hour 0 only) and 23:15 gives 24,
     * filling x indexes 0..23 of the 25-label axis.
     */
    public int getHour() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY) + 1;
        return hour;
    }
}
