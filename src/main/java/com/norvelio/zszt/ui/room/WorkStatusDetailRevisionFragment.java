/*
 * Shows one device's live readings in a three-page swipeable header and its recorded history in a
 * line chart that the user can filter by day, period and series. onInitView reads the device from
 * the arguments, fills the seven day buttons, then starts two independent requests: real-time data
 * feeds HeaderViewAdapter, and history data feeds the chart. User actions change the shared fields
 * isHour, isToday, time and value, then call getHourHistoryData again; historyRequestId lets only
 * the newest response redraw the chart. With no selection the default chart shows the three phase
 * currents. A selection drawn through resetLineChart builds one dataset per name with getLineSet,
 * and the marker view reads the same names and the same hourHistoryModel to show values at the
 * touched point.
 */
package com.norvelio.zszt.ui.room;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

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
import com.norvelio.zszt.model.DeviceHourHistoryModel;
import com.norvelio.zszt.model.DeviceModel;
import com.norvelio.zszt.model.WorkStatusListDevModel;
import com.norvelio.zszt.util.DatePickerWindow;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.PublicMethodUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.mp_markerview.WorkStatusMarkerView;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyViewPager;
import com.triggertrap.seekarc.SeekArc;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

/**
 * One onClick handles the day buttons, the hour and five-minute buttons, the date picker trigger
 * and the series filter, because each of them registers this fragment as its listener.
 */
public class WorkStatusDetailRevisionFragment extends MyBaseFragment implements View.OnClickListener {

    private static final String TAG = "StatusDetailRevision";
    /**
     * Bundle key that createNewInstance writes the device under and onInitView reads it back from.
     */
    public static final String DEVICE_MODEL_TAG = "device_model_tag";
    /**
     * The device this screen is about. If it is null, onInitView returns early and every click
     * branch that queries history skips its request.
     */
    private WorkStatusListDevModel workStatusListDevModel;
    /**
     * Latest real-time snapshot, set only when the real-time request succeeds. The switchValue
     * click reads its device type, so until then the dialog is opened without deviceType or isHour
     * extras.
     */
    DeviceModel realDataDevModel;
    /**
     * All fields annotated with BindView are filled by the view binder when the view is created
     * and set to null again on unbind, so they are only usable between those two points.
     */
    @BindView(R.id.status_tag)
    TextView deviceStatus;
    @BindView(R.id.header_viewPager)
    MyViewPager headerViewPager;
    @BindView(R.id.header_indicator)
    CircleIndicator circleIndicator;
    @BindView(R.id.line_chart_v)
    LineChart lineChartV;
    @BindView(R.id.dateSearch)
    TextView dateSearch;
    @BindView(R.id.switchValue)
    TextView switchValue;
    @BindView(R.id.radioGroup)
    RadioGroup dateGroup;
    /**
     * The seven day buttons, ordered from today back six days. setGroup gives each one an MM-dd
     * text label and a yyyyMMdd tag, and onClick loads the tag as the query date.
     */
    @BindView(R.id.button1)
    RadioButton button1;
    @BindView(R.id.button2)
    RadioButton button2;
    @BindView(R.id.button3)
    RadioButton button3;
    @BindView(R.id.button4)
    RadioButton button4;
    @BindView(R.id.button5)
    RadioButton button5;
    @BindView(R.id.button6)
    RadioButton button6;
    @BindView(R.id.button7)
    RadioButton button7;
    /**
     * hourBtn sets isHour to true and minBtn sets it to false; both then query again with the
     * current time value.
     */
    @BindView(R.id.hour)
    RadioButton hourBtn;
    @BindView(R.id.min)
    RadioButton minBtn;
    /**
     * MM-dd labels for today and the six days before, with index 0 being today. setGroup appends
     * to this list, and button texts are taken from indices 0 to 6.
     */
    private List<String> dateList = new ArrayList<>();
    /**
     * yyyyMMdd strings that match dateList index for index. It stays null until setGroup runs;
     * isRecent7DAY tests membership in it, and the five-minute query falls back to entry 0, which
     * is today.
     */
    private List<String> dayYearList;
    /**
     * Copied from the argument model. The marker callback uses the value 1 to pick the Uab/Ia
     * label set and any other value for the per-phase labels.
     */
    private int deviceType;
    /**
     * Query date in yyyyMMdd sent to both history requests. It stays empty until a day button or
     * the picker sets it, and the five-minute branch skips its seven-day check while it is empty.
     */
    private String time = "";//查询时间

    /**
     * Hourly mode uses the hourly request and 25 x labels, 0 to 24; five-minute mode uses the full
     * request and takes 289 x labels from the report times.
     */
    private boolean isHour = true;
    /**
     * Also sets how many points are drawn. When true, series stop at the current hour or
     * five-minute slot; when false, the whole day is drawn.
     */
    private boolean isToday = true;//是否查询的是当天，如果是为了展示五分钟的数据
    /**
     * Last date accepted from the picker, or set by the seven-day fallback; it preloads the picker
     * the next time it opens.
     */
    private String searchDateStr = null;//查询的日期
    /**
     * Most recent accepted history response. The marker, getLineSet and resetLineChart all read
     * its columns by point index, so every column used must have at least as many entries as
     * points drawn.
     */
    private DeviceHourHistoryModel hourHistoryModel;
    /**
     * Counts history requests so that only the response to the newest one is drawn.
     */
    private int historyRequestId;
    /**
     * Set to true once the filter dialog returns an empty selection. It is passed to that dialog
     * on every later open and is never reset in this class.
     */
    private boolean isClear;

    /**
     * The device is stored as a Serializable argument, so it travels in the arguments bundle
     * rather than in a field, and onInitView reads it from there.
     */
    public static Fragment createNewInstance(WorkStatusListDevModel workStatusListDevModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_MODEL_TAG, workStatusListDevModel);

        Fragment workStatusDetailRevisionFragment = new WorkStatusDetailRevisionFragment();
        workStatusDetailRevisionFragment.setArguments(bundle);
        return workStatusDetailRevisionFragment;
    }


    @Override
    protected int inFlateView() {
        // This layout must contain every id the view binder looks up, or binding fails before
        // onInitView runs.
        return R.layout.fragment_work_status_detail_revision;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // getArguments() must not be null, so the fragment is expected to come from
        // createNewInstance. A bundle without the key gives null, and then no title, listener or
        // request is set up.
        workStatusListDevModel = (WorkStatusListDevModel) this.getArguments().getSerializable(DEVICE_MODEL_TAG);
        if (workStatusListDevModel == null) {
            return;
        }
        //先设置标题
        setCenterViewText(workStatusListDevModel.设备名称);
        deviceType = workStatusListDevModel.设备类型;
        //设置日期组合
        setGroup();
        dateSearch.setOnClickListener(this);
        switchValue.setOnClickListener(this);

        // The real-time request and the history request below run independently. Their callbacks
        // touch different views, so they may complete in either order.
        new NetworkUtil(activity).roomDeviceRealTimeData(workStatusListDevModel.DeviceID,workStatusListDevModel.设备类型,  new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);

                LogUtil.logE("WorkStatusDetailFragment----dataSuccess()---object.toString()"+object.toString());

                // The response text is parsed with Gson, and then the device type is overwritten
                // from the list model, so HeaderViewAdapter and the switchValue intent use the
                // type the screen was opened with rather than the one in the response.
                realDataDevModel = new Gson().fromJson(object.toString(), DeviceModel.class);
                //将当前设备的设备类型传过去
                realDataDevModel.设备类型 = workStatusListDevModel.设备类型;
                // deviceStatus is first passed to PublicMethodUtil together with the communication
                // state, and then its text is replaced with the formatted report time.
                PublicMethodUtil.setTopDevStatus(realDataDevModel.设备通信状态, deviceStatus);
                String time = PublicMethodUtil.getTime(realDataDevModel.设备上报时间);
                deviceStatus.setText("设备上报时间：" + time);
                // The header is built only after a successful response; on failure the pager keeps
                // no adapter and the indicator stays unbound.
                initHearder(realDataDevModel);
            }

            @Override
            public void dataFailure(Object object) {
                // Failure only reaches the base client; realDataDevModel stays null, which later
                // limits the extras sent with the switchValue intent.
                super.dataFailure(object);
            }
        });
        //得到24小时数据查询
        getHourHistoryData(workStatusListDevModel);

        //在图表控件上添加
        addMarkerView();
    }

    /**
     * Attaches a marker that, on each highlight, hides every value row, relabels the phase rows
     * for the device type, then shows only the rows for the selected series, filled from
     * hourHistoryModel at the highlighted index.
     */
    private void addMarkerView() {
        final WorkStatusMarkerView workStatusMarkerView = new WorkStatusMarkerView(activity, R.layout.marker_view_work_status);
        workStatusMarkerView.setWorkStatusCallBack(new WorkStatusMarkerView.WorkStatusCallBack() {
            @Override
            public void MyWorkStatusCallBack(float e, int dataSetIndex, String dataSetName) {
                // The float from the marker is truncated to an int and used directly as the index
                // into every history column, so it must stay below each column's length.
                final int i = (int) e;

                // Every row is hidden first so rows left visible by an earlier highlight under a
                // different selection do not carry over to this one.
                workStatusMarkerView.getaDianyaXieboLayout().setVisibility(View.GONE);
                workStatusMarkerView.getbDianyaXieboLayout().setVisibility(View.GONE);
                workStatusMarkerView.getcDianyaXieboLayout().setVisibility(View.GONE);
                workStatusMarkerView.getaDianliuXieboLayout().setVisibility(View.GONE);
                workStatusMarkerView.getbDianliuXieboLayout().setVisibility(View.GONE);
                workStatusMarkerView.getcDianliuXieboLayout().setVisibility(View.GONE);
                workStatusMarkerView.getGonglvYingshuLayout().setVisibility(View.GONE);
                workStatusMarkerView.getYougongGonglvLayout().setVisibility(View.GONE);
                workStatusMarkerView.getWugongGonglvLayout().setVisibility(View.GONE);
                workStatusMarkerView.getYougongDiannengLayout().setVisibility(View.GONE);
                workStatusMarkerView.getWugongDiannengLayout().setVisibility(View.GONE);
                workStatusMarkerView.getXiaoshiDianliangLayout().setVisibility(View.GONE);
                workStatusMarkerView.getaDianyaLayout().setVisibility(View.GONE);
                workStatusMarkerView.getbDianyaLayout().setVisibility(View.GONE);
                workStatusMarkerView.getcDianyaLayout().setVisibility(View.GONE);
                workStatusMarkerView.getaDianliuLayout().setVisibility(View.GONE);
                workStatusMarkerView.getbDianliuLayout().setVisibility(View.GONE);
                workStatusMarkerView.getcDianliuLayout().setVisibility(View.GONE);
                // Type 1 uses the line labels Uab/Ubc/Uca and Ia/Ib/Ic, the same names the default
                // and selected series use for that type; all other types use the per-phase labels.
                if (deviceType == 1) {//如果是三相设备
                    workStatusMarkerView.getAdianyaName().setText("Uab:");
                    workStatusMarkerView.getBdianyaName().setText("Ubc:");
                    workStatusMarkerView.getCdianyaName().setText("Uca:");

                    workStatusMarkerView.getAdianliuName().setText("Ia:");
                    workStatusMarkerView.getBdianliuName().setText("Ib:");
                    workStatusMarkerView.getCdianliuName().setText("Ic:");
                } else {//其他设备
                    workStatusMarkerView.getAdianyaName().setText("A相电压:");
                    workStatusMarkerView.getBdianyaName().setText("B相电压:");
                    workStatusMarkerView.getCdianyaName().setText("C相电压:");

                    workStatusMarkerView.getAdianliuName().setText("A相电流:");
                    workStatusMarkerView.getBdianliuName().setText("B相电流:");
                    workStatusMarkerView.getCdianliuName().setText("C相电流:");
                }


                // A null value means the dialog has not returned yet, so the marker mirrors the
                // default chart and shows only the three current rows.
                if (value == null) {
                    workStatusMarkerView.getaDianyaXieboLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getbDianyaXieboLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getcDianyaXieboLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getaDianliuXieboLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getbDianliuXieboLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getcDianliuXieboLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getGonglvYingshuLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getYougongGonglvLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getWugongGonglvLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getYougongDiannengLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getWugongDiannengLayout().setVisibility(View.GONE);

                    workStatusMarkerView.getaDianyaLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getbDianyaLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getcDianyaLayout().setVisibility(View.GONE);
                    workStatusMarkerView.getaDianliuLayout().setVisibility(View.VISIBLE);
                    workStatusMarkerView.getbDianliuLayout().setVisibility(View.VISIBLE);
                    workStatusMarkerView.getcDianliuLayout().setVisibility(View.VISIBLE);
                    //如果没有设置过参数，这是默认显示电流
                    if (hourHistoryModel != null) {

                        workStatusMarkerView.getAdianliuValue().setText(hourHistoryModel.getBA相电流().get(i));
                        workStatusMarkerView.getBdianliuValue().setText(hourHistoryModel.getBB相电流().get(i));
                        workStatusMarkerView.getCdianliuValue().setText(hourHistoryModel.getBC相电流().get(i));
                        workStatusMarkerView.getTimeTv().setText(hourHistoryModel.get设备上报时间().get(i));
                    }
                } else {

                    if (hourHistoryModel != null) {
                        workStatusMarkerView.getTimeTv().setText(hourHistoryModel.get设备上报时间().get(i));

                        // Each selected name turns on one row. Both naming schemes map to the same
                        // row, so 'Uab' and 'A相电压' both fill the row from getBA相电压(), and a name
                        // that matches nothing leaves all rows unchanged.
                        for (int j = 0; j < value.size(); j++) {
                            String s = value.get(j);
                            if ("Uab".equals(s) || "A相电压".equals(s)) {

                                workStatusMarkerView.getaDianyaLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getAdianyaValue().setText(hourHistoryModel.getBA相电压().get(i));
                            } else if ("Ubc".equals(s) || "B相电压".equals(s)) {

                                workStatusMarkerView.getbDianyaLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getBdianyaValue().setText(hourHistoryModel.getBB相电压().get(i));
                            } else if ("Uca".equals(s) || "C相电压".equals(s)) {

                                workStatusMarkerView.getcDianyaLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getCdianyaValue().setText(hourHistoryModel.getBC相电压().get(i));
                            } else if ("Ia".equals(s) || "A相电流".equals(s)) {
                                workStatusMarkerView.getaDianliuLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getAdianliuValue().setText(hourHistoryModel.getBA相电流().get(i));
                            } else if ("Ib".equals(s) || "B相电流".equals(s)) {
                                workStatusMarkerView.getbDianliuLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getBdianliuValue().setText(hourHistoryModel.getBB相电流().get(i));
                            } else if ("Ic".equals(s) || "C相电流".equals(s)) {
                                workStatusMarkerView.getcDianliuLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getCdianliuValue().setText(hourHistoryModel.getBC相电流().get(i));
                            }
                            else if ("A相电压谐波".equals(s)) {
                                workStatusMarkerView.getaDianyaXieboLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getaDianyaXieboValue().setText(hourHistoryModel.getQA相电压谐波().get(i));
                            } else if ("B相电压谐波".equals(s)) {
                                workStatusMarkerView.getbDianyaXieboLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getbDianyaXieboValue().setText(hourHistoryModel.getQB相电压谐波().get(i));
                            } else if ("C相电压谐波".equals(s)) {
                                workStatusMarkerView.getcDianyaXieboLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getcDianyaXieboValue().setText(hourHistoryModel.getQC相电压谐波().get(i));

                            } else if ("A相电流谐波".equals(s)) {
                                workStatusMarkerView.getaDianliuXieboLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getaDianliuXieboValue().setText(hourHistoryModel.getQA相电流谐波().get(i));
                            } else if ("B相电流谐波".equals(s)) {
                                workStatusMarkerView.getbDianliuXieboLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getbDianliuXieboValue().setText(hourHistoryModel.getQB相电流谐波().get(i));
                            } else if ("C相电流谐波".equals(s)) {
                                workStatusMarkerView.getcDianliuXieboLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getcDianliuXieboValue().setText(hourHistoryModel.getQC相电流谐波().get(i));
                            }
                            // ===============================以上是三相设备数据电压电流谐波
                            else if ("总有功功率".equals(s)) {
                                workStatusMarkerView.getYougongGonglvLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getYougongGonglvValue().setText(hourHistoryModel.getP总有功功率().get(i));
                            } else if ("总无功功率".equals(s)) {
                                workStatusMarkerView.getWugongGonglvLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getWugongGonglvValue().setText(hourHistoryModel.getP总无功功率().get(i));

                            } else if ("正向有功总电能".equals(s)) {
                                workStatusMarkerView.getYougongDiannengLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getYougongDiannengValue().setText(hourHistoryModel.getW正向有功总电能().get(i));

                            } else if ("正向无功总电能".equals(s)) {
                                workStatusMarkerView.getWugongDiannengLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getWugongDiannengValue().setText(hourHistoryModel.getW正向无功总电能().get(i));
                            } else if ("总功率因数".equals(s)) {
                                workStatusMarkerView.getGonglvYingshuLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView.getGonglvYingshuValue().setText(hourHistoryModel.getP总功率因数().get(i));
                            } else if ("每小时用电量".equals(s)) {
                                workStatusMarkerView.getXiaoshiDianliangLayout().setVisibility(View.VISIBLE);
                                // Only this row runs its column through getDateList with the extra
                                // true flag before indexing; the other rows show the raw strings.
                                // The local dateList hides the field of the same name inside this
                                // branch.
                                List<Float> dateList = PublicMethodUtil.getDateList(hourHistoryModel.getW小时用电量(), true);
                                workStatusMarkerView.getXiaoshiDianliangValue().setText(dateList.get(i) + "");
                            }


                        }
                    }
                }


            }


        });

        // The chart keeps this one marker instance, so the callback above rewrites its rows on
        // every highlight.
        lineChartV.setMarkerView(workStatusMarkerView);
    }

    /**
     * Sends either the hourly request or the five-minute request, depending on isHour, for the
     * current time value. The response is drawn only if no newer call has started since.
     */
    private void getHourHistoryData(WorkStatusListDevModel workStatusListDevModel) {
        // Each call takes a new id. A callback whose id no longer equals historyRequestId belongs
        // to an older request and returns early: the initial load is id 1, and tapping button2
        // then button3 quickly gives ids 2 and 3, so the id 2 response is dropped when it arrives
        // after id 3 was issued.
        final int requestId = ++historyRequestId;
        if (isHour) {
            new NetworkUtil(activity).get_hourhistorydata(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型, time, new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);

                    if (requestId != historyRequestId) {
                        return;
                    }
                    // The parsed response replaces hourHistoryModel before the chart is restyled,
                    // so getLineSet and the marker read the new data from here on.
                    hourHistoryModel = new Gson().fromJson(object.toString(), DeviceHourHistoryModel.class);
                    // initLineChartV runs on every accepted response, so each reload also restarts
                    // the x-axis animation.
                    initLineChartV();


                    // With no selection, setLineChartData draws the default currents, and then
                    // resetLineChart rebuilds them through getLineSet under the names that match
                    // the device type. The final chart therefore takes the same path as a user
                    // selection.
                    if (value == null) {
                        //设置数据
                        setLineChartData(hourHistoryModel);
                        if (workStatusListDevModel.设备类型 == 1) {//表示三相设备
                            List<String> valueArr = new ArrayList<>();
                            valueArr.add("Ia");
                            valueArr.add("Ib");
                            valueArr.add("Ic");
                            resetLineChart((ArrayList<String>) valueArr);
                        } else {
                            List<String> valueArr = new ArrayList<>();
                            valueArr.add("A相电流");
                            valueArr.add("B相电流");
                            valueArr.add("C相电流");
                            resetLineChart((ArrayList<String>) valueArr);
                        }
                    } else if (value.size() > 0) {//如果集合不为空
                        resetLineChart(value);
                    }

                }

                @Override
                public void dataFailure(Object object) {
                    super.dataFailure(object);
                }
            });
        } else {
            // An empty time is the initial default query, and it skips the seven-day check.
            if (!"".equals(time)) {//如果不是默认的初始值
                boolean recent7DAY = isRecent7DAY(time);
                // clearCheck runs before setChecked so that button1 ends up as the only checked
                // day in the group, matching the query that now uses today's tag.
                if (!recent7DAY) {//表示不是最近七天的日期  那么久显示最近一天的数据
                    time = dayYearList.get(0);
                    searchDateStr = time;

                    isToday = true;

                    dateGroup.clearCheck();
                    button1.setChecked(true);

                }
            }
            //五分钟数据查询
            new NetworkUtil(activity).get_fullhistorydata(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型, time, new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);

                    if (requestId != historyRequestId) {
                        return;
                    }
                    hourHistoryModel = new Gson().fromJson(object.toString(), DeviceHourHistoryModel.class);
                    initLineChartV();

                    // With no selection, only setLineChartData runs here; unlike the hourly
                    // branch, it is not followed by a resetLineChart rebuild.
                    if (value == null) {
                        //设置数据
                        setLineChartData(hourHistoryModel);
                    } else if (value.size() > 0) {//如果集合不为空

                        // The hourly-consumption name is removed from the shared value list
                        // itself, so it stays out of the selection afterwards, even after
                        // switching back to hourly mode.
                        value.remove("每小时用电量");
                        resetLineChart(value);

                    }


                }

                @Override
                public void dataFailure(Object object) {
                    super.dataFailure(object);
                    // Failure leaves hourHistoryModel and the chart from the previous accepted
                    // response in place.
                    Log.e(TAG, "服务器异常xxxxxx");
                }
            });

        }
    }

    @Override
    protected void onClickLeft(View v) {
        // Leaving through the left button clears the stored 'valueArr' preference, as onDestroy
        // also does, before the base class handles the click.
        SharedPreferencesUtil.getInstance(activity).setSharedPreference("valueArr", null);
        super.onClickLeft(v);

    }

    /**
     * Draws the three phase-current series with fixed colours. When the chart already holds data,
     * it refills the first three datasets in place; otherwise it creates them.
     */
    private void setLineChartData(DeviceHourHistoryModel hourHistoryModel) {
        ArrayList<String> xVals = new ArrayList<>();
        // Hourly mode uses the labels '0' to '24', which is 25 labels. Five-minute mode takes the
        // first 289 report-time strings, so that response must hold at least 289 times.
        if (isHour) {
            for (int i = 0; i <= 24; i++) {
                xVals.add(i+"");
            }
        } else {
            for (int i = 0; i <= 288; i++) {
                xVals.add(hourHistoryModel.get设备上报时间().get(i));
            }
        }
        //初始化颜色
        int colorAdianya = Color.parseColor("#FCD200");
        int colorBdianya = Color.parseColor("#00D34C");
        int colorCdianya = Color.parseColor("#E40000");
        int colorAdianliu = Color.parseColor("#DECB00");
        int colorBdianliu = Color.parseColor("#67AF21");
        int colorCdianliu = Color.parseColor("#CF4747");
        List<Float> aDianya = PublicMethodUtil.getDateList(hourHistoryModel.getBA相电压());
        List<Float> bDianya = PublicMethodUtil.getDateList(hourHistoryModel.getBB相电压());
        List<Float> cDianya = PublicMethodUtil.getDateList(hourHistoryModel.getBC相电压());
        List<Float> adianliu = PublicMethodUtil.getDateList(hourHistoryModel.getBA相电流());
        List<Float> bdianliu = PublicMethodUtil.getDateList(hourHistoryModel.getBB相电流());
        List<Float> cdianliu = PublicMethodUtil.getDateList(hourHistoryModel.getBC相电流());
        ArrayList<Entry> yAdianya = new ArrayList<>();
        ArrayList<Entry> yBdianya = new ArrayList<>();
        ArrayList<Entry> yCdianya = new ArrayList<>();

        //设置曲线使用
        int hour = getHour();
        int min = get5Min();

        // Last index drawn: hourly for today stops at the current hour, so 14:37 gives indices 0
        // to 14, which is 15 points. Hourly for a past day uses 0 to 24. Five-minute for a past
        // day uses 0 to 288. Five-minute for today uses get5Min(), so 14:37 gives 14*12+7+1=176,
        // which is 177 points. Every column read must be that long.
        if (isHour) {//如果显示的是小时的数据
            if (!isToday) {//如果显示的不是是当天的
                hour = 24;
            }
        } else {//五分钟展示的数据
            if (!isToday) {//如果显示的不是是当天的
                hour = 288;
            } else {
                hour = min;
            }

        }

        // Entry takes the value first and the x index second, so each point sits at its list
        // position, and that position is also the index the marker reads back.
        for (int i = 0; i <= hour; i++) {
            Float aFloat = aDianya.get(i);
            yAdianya.add(new Entry(aFloat, i));
        }
        //B相电压
        for (int i = 0; i <= hour; i++) {
            Float aFloat = bDianya.get(i);
            yBdianya.add(new Entry(aFloat, i));
        }
        //C相电压
        for (int i = 0; i <= hour; i++) {
            Float aFloat = cDianya.get(i);
            yCdianya.add(new Entry(aFloat, i));
        }

        //============================分割线=================================================================================
        ArrayList<Entry> yAdianliu = new ArrayList<>();
        ArrayList<Entry> yBdianliu = new ArrayList<>();
        ArrayList<Entry> yCdianliu = new ArrayList<>();
        //A相电流
        for (int i = 0; i <= hour; i++) {
            Float aFloat = adianliu.get(i);
            yAdianliu.add(new Entry(aFloat, i));
        }
        //B相电流
        for (int i = 0; i <= hour; i++) {
            Float aFloat = bdianliu.get(i);
            yBdianliu.add(new Entry(aFloat, i));
        }
        //C相电流
        for (int i = 0; i <= hour; i++) {
            Float aFloat = cdianliu.get(i);
            yCdianliu.add(new Entry(aFloat, i));
        }

        int fillAlpha = 100;
        int color;
        float circleRadius = 3f;
        float lineWidth = 1f;

        // The existing branch casts the first three datasets to LineDataSet and refills them in
        // place, so the chart must already hold at least three line datasets in the order A, B, C.
        // notifyDataChanged recomputes the data ranges before notifyDataSetChanged re-lays out the
        // chart.
        if (lineChartV.getData() != null && lineChartV.getData().getDataSetCount() > 0) {

            LineDataSet aDianliu = (LineDataSet) lineChartV.getData().getDataSetByIndex(0);
            LineDataSet bDianliu = (LineDataSet) lineChartV.getData().getDataSetByIndex(1);
            LineDataSet cDianliu = (LineDataSet) lineChartV.getData().getDataSetByIndex(2);
            // The same -1 for hourly and 0 for five-minute values are set in the creation branch
            // below and in getLineSet, so all three paths style the points alike.
            if (isHour) {
                aDianliu.setMaxIndex(-1);
                bDianliu.setMaxIndex(-1);
                cDianliu.setMaxIndex(-1);
            } else {
                aDianliu.setMaxIndex(0);
                bDianliu.setMaxIndex(0);
                cDianliu.setMaxIndex(0);
            }
            aDianliu.setYVals(yAdianliu);
            bDianliu.setYVals(yBdianliu);
            cDianliu.setYVals(yCdianliu);
            // The x labels are swapped too, because hourly and five-minute views differ in both
            // the number of labels and their text.
            lineChartV.getData().setXVals(xVals);

            lineChartV.getData().notifyDataChanged();
            lineChartV.notifyDataSetChanged();

        } else {

            // create a dataset and give it a type
            //A相电流 B相电流 C相电流
            LineDataSet aDianliu = new LineDataSet(yAdianliu, "A相电流");
            aDianliu.setAxisDependency(YAxis.AxisDependency.LEFT);
            color = colorAdianliu;
            aDianliu.setColor(color);
            aDianliu.setCircleColor(color);
            aDianliu.setLineWidth(lineWidth);
            aDianliu.setCircleRadius(circleRadius);
            aDianliu.setFillAlpha(fillAlpha);
            aDianliu.setFillColor(color);
            aDianliu.setDrawCircleHole(true);
            aDianliu.setHighLightColor(color);
            aDianliu.setDrawValues(false);
            // This transparent colour replaces the highlight colour set a few lines above, so a
            // highlight draws no visible line and only the marker shows.
            aDianliu.setHighLightColor(Color.parseColor("#00000000"));
//      B相电流-----------------------------------------------------------------------------------------------------------------
            LineDataSet bDianliu = new LineDataSet(yBdianliu, "B相电流");
            bDianliu.setAxisDependency(YAxis.AxisDependency.LEFT);
            color = colorBdianliu;
            bDianliu.setColor(color);
            bDianliu.setCircleColor(color);
            bDianliu.setLineWidth(lineWidth);
            bDianliu.setCircleRadius(circleRadius);
            bDianliu.setFillAlpha(fillAlpha);
            bDianliu.setFillColor(color);
            bDianliu.setDrawCircleHole(true);
            bDianliu.setHighLightColor(color);
            bDianliu.setDrawValues(false);
            bDianliu.setHighLightColor(Color.parseColor("#00000000"));
//      C相电流------------------------------------------------------------------------------------
            LineDataSet cDianliu = new LineDataSet(yCdianliu, "C相电流");
            cDianliu.setAxisDependency(YAxis.AxisDependency.LEFT);
            color = colorCdianliu;
            cDianliu.setColor(color);
            cDianliu.setCircleColor(color);
            cDianliu.setLineWidth(lineWidth);
            cDianliu.setCircleRadius(circleRadius);
            cDianliu.setFillAlpha(fillAlpha);
            cDianliu.setFillColor(color);
            cDianliu.setDrawCircleHole(true);
            cDianliu.setHighLightColor(color);
            cDianliu.setDrawValues(false);
            cDianliu.setHighLightColor(Color.parseColor("#00000000"));

            //设置是否显示选中的点
            if (isHour) {
                aDianliu.setMaxIndex(-1);
                bDianliu.setMaxIndex(-1);
                cDianliu.setMaxIndex(-1);
            } else {
                aDianliu.setMaxIndex(0);
                bDianliu.setMaxIndex(0);
                cDianliu.setMaxIndex(0);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(aDianliu); // add the datasets
            dataSets.add(bDianliu);
            dataSets.add(cDianliu);

            // The labels and datasets are paired here; each entry's x index points into xVals.
            LineData data = new LineData(xVals, dataSets);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);
            Legend legend = lineChartV.getLegend();
            // The legend is turned off here even though initLineChartV styles it.
            legend.setEnabled(false);

            // set data
            lineChartV.setData(data);
            // Only the creation branch calls invalidate; the refill branch relies on
            // notifyDataSetChanged.
            lineChartV.invalidate();

        }

    }

    /**
     * Builds one styled dataset for a series name from hourHistoryModel. It returns null for an
     * unknown name, and for the hourly-consumption name when that column is absent.
     * hourHistoryModel must not be null when this is called.
     */
    private LineDataSet getLineSet(String s) {
        //初始化数据
        LineDataSet dataSet = null;
        //初始化颜色
        int colorAdianya = Color.parseColor("#FCD200");
        int colorBdianya = Color.parseColor("#00D34C");
        int colorCdianya = Color.parseColor("#E40000");
        int colorAdianliu = Color.parseColor("#DECB00");
        int colorBdianliu = Color.parseColor("#67AF21");
        int colorCdianliu = Color.parseColor("#CF4747");
        //谐波
        int colorADianyaXiebo = Color.parseColor("#D89B00");
        int colorADianliuXiebo = Color.parseColor("#FFA300");
        int colorBDianyaXiebo = Color.parseColor("#218635");
        int colorBDianliuXiebo = Color.parseColor("#82DC44");
        int colorCDianyaXiebo = Color.parseColor("#980B26");
        int colorCDianliuXiebo = Color.parseColor("#CA2C42");
        int colorYougongGonglv = Color.parseColor("#14A8BC");
        int colorWugongGonglv = Color.parseColor("#785689");
        int colorYougongDianneng = Color.parseColor("#6D46FF");
        int colorWugongDianneng = Color.parseColor("#844E4E");
        int colorGonglvYingshu = Color.parseColor("#29D7EE");
        int colorXiaoshiDianliang = Color.parseColor("#6D46FF");
        // Every column is converted on each call, whichever series s names; only the
        // hourly-consumption column is checked for null before conversion.
        List<Float> aDianya = PublicMethodUtil.getDateList(hourHistoryModel.getBA相电压());
        List<Float> bDianya = PublicMethodUtil.getDateList(hourHistoryModel.getBB相电压());
        List<Float> cDianya = PublicMethodUtil.getDateList(hourHistoryModel.getBC相电压());
        List<Float> adianliu = PublicMethodUtil.getDateList(hourHistoryModel.getBA相电流());
        List<Float> bdianliu = PublicMethodUtil.getDateList(hourHistoryModel.getBB相电流());
        List<Float> cdianliu = PublicMethodUtil.getDateList(hourHistoryModel.getBC相电流());
        List<Float> aDianyaxiebo = PublicMethodUtil.getDateList(hourHistoryModel.getQA相电压谐波());
        List<Float> bDianyaxiebo = PublicMethodUtil.getDateList(hourHistoryModel.getQB相电压谐波());
        List<Float> cDianyaxiebo = PublicMethodUtil.getDateList(hourHistoryModel.getQC相电压谐波());
        List<Float> aDianliuxiebo = PublicMethodUtil.getDateList(hourHistoryModel.getQA相电流谐波());
        List<Float> bDianliuxiebo = PublicMethodUtil.getDateList(hourHistoryModel.getQB相电流谐波());
        List<Float> cDianliuxiebo = PublicMethodUtil.getDateList(hourHistoryModel.getQC相电流谐波());
        List<Float> zongGonglv = PublicMethodUtil.getDateList(hourHistoryModel.getP总功率因数());
        List<Float> zongWugongGonglv = PublicMethodUtil.getDateList(hourHistoryModel.getP总无功功率());
        List<Float> zongYougongGonglv = PublicMethodUtil.getDateList(hourHistoryModel.getP总有功功率());
        List<Float> wugongDianneng = PublicMethodUtil.getDateList(hourHistoryModel.getW正向无功总电能());
        List<Float> yougongDianneng = PublicMethodUtil.getDateList(hourHistoryModel.getW正向有功总电能());
        // If the column is absent, xiaoshiDianliang stays null and the '每小时用电量' case below breaks
        // out with dataSet still null.
        List<Float> xiaoshiDianliang = null;
        if (hourHistoryModel.getW小时用电量() != null) {
            xiaoshiDianliang = PublicMethodUtil.getDateList(hourHistoryModel.getW小时用电量(), true);
        }

        int fillAlpha = 100;
        float circleRadius = 3f;
        float lineWidth = 1f;

        //设置曲线使用
        int hour = getHour();
        int min = get5Min();

        // The same range rules as in setLineChartData, so default and selected series have equal
        // length and the marker index fits both.
        if (isHour) {//如果显示的是小时的数据
            if (!isToday) {//如果显示的不是是当天的
                hour = 24;
            }
        } else {//五分钟展示的数据
            if (!isToday) {//如果显示的不是是当天的
                hour = 288;
            } else {
                hour = min;
            }

        }

        ArrayList<Entry> variousValue = new ArrayList<>();
        // A switch on a null String throws a NullPointerException, so every name in the list must
        // be non-null. The names come from the filter dialog or from the defaults set in
        // getHourHistoryData.
        switch (s) {

            //A相电压
            case "Uab":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = aDianya.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "A相电压");
                dataSet.setColor(colorAdianya);
                dataSet.setCircleColor(colorAdianya);
                dataSet.setFillColor(colorAdianya);
                dataSet.setHighLightColor(colorAdianya);

                break;

            case "A相电压":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = aDianya.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "A相电压");
                dataSet.setColor(colorAdianya);
                dataSet.setCircleColor(colorAdianya);
                dataSet.setFillColor(colorAdianya);
                dataSet.setHighLightColor(colorAdianya);

                break;


            case "Ubc":
                //B相电压------------------------
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = bDianya.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "B相电压");


                dataSet.setColor(colorBdianya);
                dataSet.setCircleColor(colorBdianya);
                dataSet.setFillColor(colorBdianya);
                dataSet.setHighLightColor(colorBdianya);
                break;
            case "B相电压":
                //B相电压------------------------
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = bDianya.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "B相电压");


                dataSet.setColor(colorBdianya);
                dataSet.setCircleColor(colorBdianya);
                dataSet.setFillColor(colorBdianya);
                dataSet.setHighLightColor(colorBdianya);
                break;
            case "Uca":
                //c相电压-----------------------------------------------------------------------------------------------------------------
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = cDianya.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "C相电压");

                dataSet.setColor(colorCdianya);
                dataSet.setCircleColor(colorCdianya);
                dataSet.setFillColor(colorCdianya);
                dataSet.setHighLightColor(colorCdianya);

                break;

            case "C相电压":
                //c相电压-----------------------------------------------------------------------------------------------------------------
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = cDianya.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "C相电压");

                dataSet.setColor(colorCdianya);
                dataSet.setCircleColor(colorCdianya);
                dataSet.setFillColor(colorCdianya);
                dataSet.setHighLightColor(colorCdianya);

                break;

            //==========================================ABC相电流==========================================
            case "Ia":

                for (int i = 0; i <= hour; i++) {
                    Float aFloat = adianliu.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                //A相电流-----------------------------------------------------------------------------------------------------------------

                dataSet = new LineDataSet(variousValue, "A相电流");

                dataSet.setColor(colorAdianliu);
                dataSet.setCircleColor(colorAdianliu);
                dataSet.setFillColor(colorAdianliu);
                dataSet.setHighLightColor(colorAdianliu);
                break;
            case "A相电流":

                for (int i = 0; i <= hour; i++) {
                    Float aFloat = adianliu.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                //A相电流-----------------------------------------------------------------------------------------------------------------

                dataSet = new LineDataSet(variousValue, "A相电流");

                dataSet.setColor(colorAdianliu);
                dataSet.setCircleColor(colorAdianliu);
                dataSet.setFillColor(colorAdianliu);
                dataSet.setHighLightColor(colorAdianliu);
                break;

            case "Ib":
                //B相电流-----------------------------------------------------------------------------------------------------------------
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = bdianliu.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "B相电流");


                dataSet.setColor(colorBdianliu);
                dataSet.setCircleColor(colorBdianliu);
                dataSet.setFillColor(colorBdianliu);
                dataSet.setHighLightColor(colorBdianliu);

                break;

            case "B相电流":
                //B相电流-----------------------------------------------------------------------------------------------------------------
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = bdianliu.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "B相电流");


                dataSet.setColor(colorBdianliu);
                dataSet.setCircleColor(colorBdianliu);
                dataSet.setFillColor(colorBdianliu);
                dataSet.setHighLightColor(colorBdianliu);

                break;


            case "Ic":
                //C相电流-----------------------------------------------------------------------------------------------------------------
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = cdianliu.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "C相电流");

                dataSet.setColor(colorCdianliu);
                dataSet.setCircleColor(colorCdianliu);
                dataSet.setFillColor(colorCdianliu);
                dataSet.setHighLightColor(colorCdianliu);
                break;


            case "C相电流":
                //C相电流-----------------------------------------------------------------------------------------------------------------
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = cdianliu.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "C相电流");

                dataSet.setColor(colorCdianliu);
                dataSet.setCircleColor(colorCdianliu);
                dataSet.setFillColor(colorCdianliu);
                dataSet.setHighLightColor(colorCdianliu);
                break;

            //==========================================谐波==========================================
            case "A相电压谐波":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = aDianyaxiebo.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                // Harmonic, power and energy series get an empty label; resetLineChart disables
                // the legend in any case.
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorADianyaXiebo);
                dataSet.setCircleColor(colorADianyaXiebo);
                dataSet.setFillColor(colorADianyaXiebo);
                dataSet.setHighLightColor(colorADianyaXiebo);

                break;


            case "A相电流谐波":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = aDianliuxiebo.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorADianliuXiebo);
                dataSet.setCircleColor(colorADianliuXiebo);
                dataSet.setFillColor(colorADianliuXiebo);
                dataSet.setHighLightColor(colorADianliuXiebo);

                break;


            case "B相电压谐波":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = bDianyaxiebo.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorBDianyaXiebo);
                dataSet.setCircleColor(colorBDianyaXiebo);
                dataSet.setFillColor(colorBDianyaXiebo);
                dataSet.setHighLightColor(colorBDianyaXiebo);

                break;

            case "B相电流谐波":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = bDianliuxiebo.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorBDianliuXiebo);
                dataSet.setCircleColor(colorBDianliuXiebo);
                dataSet.setFillColor(colorBDianliuXiebo);
                dataSet.setHighLightColor(colorBDianliuXiebo);

                break;

            case "C相电压谐波":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = cDianyaxiebo.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorCDianyaXiebo);
                dataSet.setCircleColor(colorCDianyaXiebo);
                dataSet.setFillColor(colorCDianyaXiebo);
                dataSet.setHighLightColor(colorCDianyaXiebo);

                break;

            case "C相电流谐波":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = cDianliuxiebo.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorCDianliuXiebo);
                dataSet.setCircleColor(colorCDianliuXiebo);
                dataSet.setFillColor(colorCDianliuXiebo);
                dataSet.setHighLightColor(colorCDianliuXiebo);

                break;
//==========================================有效功率，无效功率===============================================================
            case "总有功功率":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = zongYougongGonglv.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorYougongGonglv);
                dataSet.setCircleColor(colorYougongGonglv);
                dataSet.setFillColor(colorYougongGonglv);
                dataSet.setHighLightColor(colorYougongGonglv);

                break;
            case "总无功功率":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = zongWugongGonglv.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorWugongGonglv);
                dataSet.setCircleColor(colorWugongGonglv);
                dataSet.setFillColor(colorWugongGonglv);
                dataSet.setHighLightColor(colorWugongGonglv);

                break;

            case "正向有功总电能":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = yougongDianneng.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorYougongDianneng);
                dataSet.setCircleColor(colorYougongDianneng);
                dataSet.setFillColor(colorYougongDianneng);
                dataSet.setHighLightColor(colorYougongDianneng);

                break;

            case "正向无功总电能":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = wugongDianneng.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorWugongDianneng);
                dataSet.setCircleColor(colorWugongDianneng);
                dataSet.setFillColor(colorWugongDianneng);
                dataSet.setHighLightColor(colorWugongDianneng);

                break;
            case "总功率因数":
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = zongGonglv.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorGonglvYingshu);
                dataSet.setCircleColor(colorGonglvYingshu);
                dataSet.setFillColor(colorGonglvYingshu);
                dataSet.setHighLightColor(colorGonglvYingshu);

                break;

            case "每小时用电量":
                // Breaking here leaves dataSet null, so the common styling below is skipped and
                // resetLineChart leaves this name out.
                if (xiaoshiDianliang == null) {
                    break;
                }
                for (int i = 0; i <= hour; i++) {
                    Float aFloat = xiaoshiDianliang.get(i);
                    variousValue.add(new Entry(aFloat, i));
                }
                dataSet = new LineDataSet(variousValue, "");


                dataSet.setColor(colorXiaoshiDianliang);
                dataSet.setCircleColor(colorXiaoshiDianliang);
                dataSet.setFillColor(colorXiaoshiDianliang);
                dataSet.setHighLightColor(colorXiaoshiDianliang);

                break;
        }


        // The shared line width, circles, fill and transparent highlight apply to whichever case
        // matched. Colours were set per case because each series has its own.
        if (dataSet != null) {

            dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);

            dataSet.setLineWidth(lineWidth);
            dataSet.setCircleRadius(circleRadius);
            dataSet.setFillAlpha(fillAlpha);
            dataSet.setDrawCircleHole(true);
            dataSet.setDrawValues(false);
            dataSet.setHighLightColor(Color.parseColor("#00000000"));

            //设置表示拐点
            if (isHour) {
                dataSet.setMaxIndex(-1);
            } else {
                dataSet.setMaxIndex(0);
            }
        }
        return dataSet;
    }


    /**
     * Fills the seven day buttons from today backwards. Each button gets MM-dd as its text and
     * yyyyMMdd as its tag, and all day, hour and five-minute buttons register this fragment as
     * their click listener.
     */
    private void setGroup() {
        //设置日期
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM-dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");
        dayYearList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Date date = calendar.getTime();
            String dateString = sdf1.format(date);
            String yearDateString = sdf2.format(date);

            dateList.add(dateString);
            dayYearList.add(yearDateString);

            // Calendar.add on DAY_OF_YEAR rolls the month and year as needed, so the seven days
            // stay consecutive across a month or year start.
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }

        button1.setText(dateList.get(0));
        button2.setText(dateList.get(1));
        button3.setText(dateList.get(2));
        button4.setText(dateList.get(3));
        button5.setText(dateList.get(4));
        button6.setText(dateList.get(5));
        button7.setText(dateList.get(6));
        //设置第一个默认选中
        button1.setChecked(true);
        //设置Tag
        button1.setTag(dayYearList.get(0));
        button2.setTag(dayYearList.get(1));
        button3.setTag(dayYearList.get(2));
        button4.setTag(dayYearList.get(3));
        button5.setTag(dayYearList.get(4));
        button6.setTag(dayYearList.get(5));
        button7.setTag(dayYearList.get(6));
        //设置点击事件
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);
        //设置小时按钮和五分钟按钮的点击事件
        hourBtn.setOnClickListener(this);
        minBtn.setOnClickListener(this);


    }

    /**
     * Installs a new three-page adapter for the given snapshot and rebinds the indicator to the
     * pager. A null model leaves the pager unchanged.
     */
    private void initHearder(DeviceModel realDataDevModel) {
        if (realDataDevModel != null) {
            HeaderViewAdapter headerViewAdapter = new HeaderViewAdapter(activity, realDataDevModel);
            headerViewPager.setAdapter(headerViewAdapter);
            circleIndicator.setViewPager(headerViewPager);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //点击小时，显示日期查询按钮
            case R.id.hour:
                dateSearch.setVisibility(View.VISIBLE);
                // Switching period changes neither time nor value, so the new query uses the
                // current day and series selection.
                isHour = true;
                if (workStatusListDevModel != null) {
                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            //点击五分钟，日期查询按钮需要隐藏
            case R.id.min:
                isHour = false;
                // The date picker trigger is hidden in five-minute mode.
                dateSearch.setVisibility(View.GONE);
                //需要重新查询数据
                if (workStatusListDevModel != null) {
                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            case R.id.dateSearch:
                DatePickerWindow datePickerWindow = new DatePickerWindow(activity);
                if (searchDateStr != null) {
                    // The picker opens on the last accepted date when one exists.
                    datePickerWindow.setTime(searchDateStr);
                }
                datePickerWindow.showMenu(view, new DatePickerWindow.OnTimeClickListener() {
                    @Override
                    public void onDateSet(Date date) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
                        time = sdf.format(date);

                        // A date among the seven tags checks its matching button; any other date
                        // unchecks every button in the group.
                        boolean recent7DAY = isRecent7DAY(time);

                        if (recent7DAY) {
                            setRadioBtnCheck();
                        } else {
                            setRadioGroupNoCheck();
                        }
                        // isAfterToday returns true when now is later than the start of the picked
                        // day, so today and earlier days pass. A future day returns false and gets
                        // a toast instead of a query.
                        boolean afterDATE = isAfterToday(time);
                        if (!afterDATE) {//如果在当天之后
                            ToastUtil.showToast(activity, "请正确选择日期");
                        } else {

                            searchDateStr = time;
                            if (workStatusListDevModel != null) {

                                // A date picked here is drawn as a full day, unless it is
                                // today.
                                isToday = time.equals(dayYearList.get(0));

                                getHourHistoryData(workStatusListDevModel);
                            }
                        }
                    }
                }, new DatePickerWindow.OnDismissClickListener() {
                    @Override
                    public void onDismiss() {
                    }
                });
                break;

            case R.id.switchValue:
                //点击数值筛选，那么需要跳转
                Intent intent = new Intent(activity, SwitchValueDialogActivity.class);
                intent.putExtra("isClear", isClear);
                if (realDataDevModel != null) {
                    int type = realDataDevModel.设备类型;
                    intent.putExtra("deviceType", type);
                    // deviceType and isHour are added only after real-time data has arrived.
                    intent.putExtra("isHour", isHour);
                }
                startActivityForResult(intent, 100);
                break;
            // Each day button loads its tag date. Only button1 marks the query as today, which
            // stops the series at the current hour or slot; the other day buttons draw the full
            // day.
            case R.id.button1:
                time = (String) button1.getTag();
                if (workStatusListDevModel != null) {

                    isToday = true;

                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            case R.id.button2:
                time = (String) button2.getTag();

                if (workStatusListDevModel != null) {

                    isToday = false;

                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            case R.id.button3:
                time = (String) button3.getTag();

                if (workStatusListDevModel != null) {

                    isToday = false;

                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            case R.id.button4:
                time = (String) button4.getTag();

                if (workStatusListDevModel != null) {

                    isToday = false;

                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            case R.id.button5:
                time = (String) button5.getTag();

                if (workStatusListDevModel != null) {

                    isToday = false;

                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            case R.id.button6:
                time = (String) button6.getTag();

                if (workStatusListDevModel != null) {

                    isToday = false;

                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            case R.id.button7:
                time = (String) button7.getTag();

                if (workStatusListDevModel != null) {

                    isToday = false;

                    getHourHistoryData(workStatusListDevModel);
                }
                break;
        }
    }

    /**
     * 设置单选按钮选中
     */
    private void setRadioBtnCheck() {
        // Reformats time from yyyyMMdd to MM-dd and checks the button whose text matches, the text
        // that setGroup wrote. A parse failure is swallowed and the group is left as it was.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyyMMdd");

        SimpleDateFormat sdf1 = null;
        try {
            Date date = sdf2.parse(this.time);
            sdf1 = new SimpleDateFormat("MM-dd");
            String format = sdf1.format(date);

            int count = dateGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                // The cast assumes every child of dateGroup is a RadioButton; any other child in
                // the layout would throw a ClassCastException here.
                RadioButton childAt = (RadioButton) dateGroup.getChildAt(i);
                String str = childAt.getText().toString();

                if (str.equals(format)) {//日期相同
                    childAt.setChecked(true);
                }
            }
        } catch (ParseException e) {
        }

    }

    /**
     * 取消所有单选按钮选中
     */
    private void setRadioGroupNoCheck() {
        // Unchecks each day button one by one, leaving the group with no checked day.
        int count = dateGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton childAt = (RadioButton) dateGroup.getChildAt(i);
            childAt.setChecked(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 20 carries the chosen series names under 'value', and data must not be null
        // then. The list is stored in the field, so later responses and the marker follow it too.
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 20) {
            value = data.getStringArrayListExtra("value");
            if (value.size() > 0) {

                if (hourHistoryModel != null) {
                    // Redrawing needs history. If no response has arrived yet, the stored
                    // selection is still applied by the next accepted history response.
                    resetLineChart(value);
                    lineChartV.invalidate();
                }
            } else {
                // An empty selection removes all values from the chart and sets isClear, which is
                // then sent back to the dialog when it opens again.
                lineChartV.clearValues();
                isClear = true;
                lineChartV.notifyDataSetChanged();
                lineChartV.invalidate();
            }

        }
    }

    /**
     * Selected series names shared by the marker, both history callbacks and onActivityResult. It
     * is null until the dialog returns, which means the default three currents are shown.
     */
    private ArrayList<String> value;

    /**
     * Replaces the chart data with one dataset per name, in list order. Names that getLineSet does
     * not know are skipped, and duplicate names add duplicate lines. The chart is not invalidated
     * here.
     */
    private void resetLineChart(ArrayList<String> value) {
        ArrayList<String> xVals = new ArrayList<>();
        if (isHour) {
            for (int i = 0; i <= 24; i++) {
                xVals.add(""+i);
            }
        } else {
            // 289 report times are read here, the same as in setLineChartData, so the five-minute
            // response must hold at least that many.
            for (int i = 0; i <= 288; i++) {
                xVals.add(hourHistoryModel.get设备上报时间().get(i));
            }
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        for (int i = 0; i < value.size(); i++) {
            String s = value.get(i);
            LineDataSet dataSet = getLineSet(s);
            if (dataSet != null) {
                dataSets.add(dataSet);
            }
        }
        LineData data = new LineData(xVals, dataSets);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);
        Legend legend = lineChartV.getLegend();
        legend.setEnabled(false);

        lineChartV.setData(data);
    }

    /**
     * 初始化曲线图
     */
    private void initLineChartV() {
        // no description text
        lineChartV.setDescription("");
        lineChartV.setNoDataTextDescription("");

        // enable touch gestures
        lineChartV.setTouchEnabled(true);

        // enable scaling and dragging
        lineChartV.setDragDecelerationFrictionCoef(0.9f);
        lineChartV.setDragEnabled(true);
        lineChartV.setScaleEnabled(true);
        lineChartV.setDrawGridBackground(false);
        lineChartV.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChartV.setPinchZoom(true);

        lineChartV.animateX(2500);

        // set an alternative background color
        lineChartV.setBackgroundColor(Color.WHITE);

        Legend legend = lineChartV.getLegend();
        // modify the legend ...
        legend.setForm(Legend.LegendForm.LINE);
        legend.setTextSize(11f);
        legend.setTextColor(Color.BLACK);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChartV.getXAxis();
        xAxis.setTextSize(8f);

        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChartV.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setDrawGridLines(true);
        // Granularity limits the left axis labels to steps no finer than the axis granularity, so
        // zooming in does not repeat a label value.
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartV.getAxisRight();
        // The right axis is disabled because every dataset depends on the left axis.
        rightAxis.setEnabled(false);
    }

    //在Android中小时是24小时制的
    public int getHour() {
        // Hour of day from 0 to 23 in the device's default time zone; it is the last hourly index
        // drawn for today.
        Calendar calendar = Calendar.getInstance();
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 格式：5分钟一个周期
     */
    public int get5Min() {
        // Index of the current five-minute slot, counting from 1: hour*12 + minute/5 + 1. For
        // example, 00:00 gives 1 and 23:59 gives 23*12+11+1=288, which is the last index of the
        // 289 five-minute labels.
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int minuteTag = minute / 5;
        int min = (hour) * 12 + minuteTag + 1;

        return min;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stored 'valueArr' preference is cleared whenever the fragment is destroyed, as it is
        // on the left-button exit.
        SharedPreferencesUtil.getInstance(activity).setSharedPreference("valueArr", null);
    }

    /**
     * 判断现在是否晚于给定的日期
     */
    private boolean isAfterToday(String dayStr) {
        // Parses dayStr as the start of that day and returns true when the current instant is
        // later. A future day returns false, and so does an unparseable string, because the catch
        // leaves the default false.
        boolean isAfterDay = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar c = Calendar.getInstance();
        try {
            Date date = c.getTime();
            Date day = df.parse(dayStr);
            if (date.getTime() > day.getTime()) {//表示现在在给定日期之后
                isAfterDay = true;
            } else {
                isAfterDay = false;
            }
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return isAfterDay;
    }

    /**
     * 判断是不是个最近7天的数据
     */
    private boolean isRecent7DAY(String time) {

        // An exact string match against the seven yyyyMMdd tags, so time must be in that same
        // format. dayYearList must exist, which means setGroup must have run.
        boolean contains = dayYearList.contains(time);
        return contains;
    }

    /**
     * Pages are built from one snapshot: page 0 through initAVData, page 1 through initKWData,
     * page 2 through initWaveData. A new snapshot requires a new adapter, which initHearder
     * provides.
     */
    class HeaderViewAdapter extends PagerAdapter {
        DeviceModel realDataDevModel;

        HeaderViewAdapter(Context context, DeviceModel deviceModel) {
            this.context = context;
            this.realDataDevModel = deviceModel;
        }

        Context context;

        @Override
        public int getCount() {
            // Must match the three positions handled in instantiateItem. Any other position would
            // leave layout null and fail at addView.
            return 3;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page is identified by its own root view, which instantiateItem returns and
            // destroyItem removes.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View layout = null;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService
                    (Context.LAYOUT_INFLATER_SERVICE);
            if (position == 0) {
                // Pages are inflated without a parent and then added to the container at index 0.
                layout = inflater.inflate(R.layout.cardview_work_status_basic_data_header, null);
                //更新AV数据
                initAVData(layout, realDataDevModel);
            } else if (position == 1) {
                layout = inflater.inflate(R.layout.cardview_work_status_gonglv_data_header, null);
                initKWData(layout, realDataDevModel);
            } else if (position == 2) {
                layout = inflater.inflate(R.layout.cardview_work_status_quality_data_header, null);
                initWaveData(layout, realDataDevModel);
            }
            container.addView(layout, 0);
            return layout;
        }

        private void initWaveData(View view, DeviceModel realDataDevModel) {
            TextView avWave = (TextView) view.findViewById(R.id.av_wave);
            TextView bvWave = (TextView) view.findViewById(R.id.bv_wave);
            TextView cvWave = (TextView) view.findViewById(R.id.cv_wave);
            TextView aaWave = (TextView) view.findViewById(R.id.aa_wave);
            TextView baWave = (TextView) view.findViewById(R.id.ba_wave);
            TextView caWave = (TextView) view.findViewById(R.id.ca_wave);
            TextView data = (TextView) view.findViewById(R.id.dayElectricityTv);
            // Type 1 fills only the A and C harmonic rows, so bvWave and baWave keep their layout
            // text. Other types reuse the current-harmonic rows for today's and yesterday's energy
            // and hide caWave.
            if (realDataDevModel.设备类型 == 1) {//如果是三相设备

                avWave.setText("A相 " + realDataDevModel.A相电压谐波);
                cvWave.setText("C相 " + realDataDevModel.C相电压谐波);
                aaWave.setText("A相 " + realDataDevModel.A相电流谐波);
                caWave.setText("C相 " + realDataDevModel.C相电流谐波);

            } else {
                data.setText("日用电量");
                avWave.setText("A相 " + realDataDevModel.A相电压谐波);
                bvWave.setText("B相 " + realDataDevModel.B相电压谐波);
                cvWave.setText("C相 " + realDataDevModel.C相电压谐波);
                aaWave.setText("今日：" + realDataDevModel.当日正向有功电能 + "(kWh)");
                baWave.setText("昨日： " + realDataDevModel.上日正向有功电能 + "(kWh)");
                caWave.setVisibility(View.GONE);
            }
        }

        /**
         * 显示功率事实显示情况
         */
        private void initKWData(View view, DeviceModel realDataDevModel) {
            TextView work_status_detail_zhengxdnl_title = (TextView) view.findViewById(R.id.work_status_detail_zhengxdnl_title);
            LinearLayout work_status_detail_zhengxdnl_container = (LinearLayout) view.findViewById(R.id.work_status_detail_zhengxdnl_container);
            TextView text_kw_hz = (TextView) view.findViewById(R.id.text_kw_hz);
            SeekArc seekarc_kw_hz = (SeekArc) view.findViewById(R.id.seekarc_kw_hz);
            TextView hintTv = (TextView) view.findViewById(R.id.hintTv);
            TextView hintTv2 = (TextView) view.findViewById(R.id.hintTv2);
            TextView kw_you = (TextView) view.findViewById(R.id.kw_you);
            TextView kw_wu = (TextView) view.findViewById(R.id.kw_wu);
            TextView kvar_you = (TextView) view.findViewById(R.id.kvar_you);
            TextView kvar_wu = (TextView) view.findViewById(R.id.kvar_wu);
            if (realDataDevModel.设备类型 == 1) {

                // Type 1 hides the energy title and container, so kvar_you and kvar_wu are only
                // filled for other types.
                work_status_detail_zhengxdnl_title.setVisibility(View.GONE);
                work_status_detail_zhengxdnl_container.setVisibility(View.GONE);
                text_kw_hz.setText("" + realDataDevModel.总功率因数);
                // 总功率因数 is parsed as a float, multiplied by 100 and truncated for the arc, so
                // '0.5' gives 50. A non-numeric string throws a NumberFormatException here.
                int kw = (int) (Float.valueOf(realDataDevModel.总功率因数) * 100);
                seekarc_kw_hz.setProgress(kw);
                //隐藏功率因数
                hintTv.setVisibility(View.GONE);
                hintTv2.setVisibility(View.GONE);
                //显示有功 无功功率
                kw_you.setText("有功  " + realDataDevModel.总有功功率 + "(kW)");
                kw_wu.setText("无功  " + realDataDevModel.总无功功率 + "(kVar)");
            } else {
                text_kw_hz.setText("" + realDataDevModel.总功率因数);
                int kw = (int) (Float.valueOf(realDataDevModel.总功率因数) * 100);
                seekarc_kw_hz.setProgress(kw);
                kw_you.setText(realDataDevModel.总有功功率 + "(kW)");
                kw_wu.setText(realDataDevModel.总无功功率 + "(kVar)");
                kvar_you.setText(realDataDevModel.正向有功总电能 + "(kWh)");
                kvar_wu.setText(realDataDevModel.正向无功总电能 + "(kVarh)");
            }

        }

        private void initAVData(View view, DeviceModel realDataDevModel) {
            //用于显示A V
            SeekArc seekarc_a_v_hz = (SeekArc) view.findViewById(R.id.seekarc_a_v_hz);
            TextView text_a_v_hz = (TextView) view.findViewById(R.id.text_a_v_hz);
            TextView a_v = (TextView) view.findViewById(R.id.a_v);
            TextView b_v = (TextView) view.findViewById(R.id.b_v);
            TextView c_v = (TextView) view.findViewById(R.id.c_v);
            TextView a_a = (TextView) view.findViewById(R.id.a_a);
            TextView b_a = (TextView) view.findViewById(R.id.b_a);
            TextView c_a = (TextView) view.findViewById(R.id.c_a);

            // 电网频率 is parsed as a float and truncated for the arc, so '50.02' gives 50, while the
            // text view shows the raw string.
            seekarc_a_v_hz.setProgress(Float.valueOf(realDataDevModel.电网频率).intValue());

            text_a_v_hz.setText(realDataDevModel.电网频率);

            // Types other than 1 get per-phase labels; type 1 gets line labels for the same six
            // fields.
            if (realDataDevModel.设备类型 != 1) {
                a_v.setText("A相 " + realDataDevModel.A相电压);
                b_v.setText("B相 " + realDataDevModel.B相电压);
                c_v.setText("C相 " + realDataDevModel.C相电压);
                a_a.setText("A相 " + realDataDevModel.A相电流);
                b_a.setText("B相 " + realDataDevModel.B相电流);
                c_a.setText("C相 " + realDataDevModel.C相电流);
            } else {
                a_v.setText("Uab " + realDataDevModel.A相电压);
                b_v.setText("Ubc " + realDataDevModel.B相电压);
                c_v.setText("Uca " + realDataDevModel.C相电压);
                a_a.setText("Iab " + realDataDevModel.A相电流);
                b_a.setText("Ibc " + realDataDevModel.B相电流);
                c_a.setText("Ica " + realDataDevModel.C相电流);
            }


        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem returned, as isViewFromObject expects.
            container.removeView((View) object);
        }
    }


}
