/*
 * Shows one inverter's detail screen: a two-page header of live readings, a status line, and a
 * line chart of its history for a chosen day, by hour or by five-minute slot. onInitView reads the
 * device model from the arguments, builds the seven day buttons, then starts the real-time request
 * (which fills the status and header) and the first history request. Every history fetch goes
 * through getHourHistoryData, which reads the shared fields isHour, isToday and time. It then
 * draws either the daily-generation line or the series named in value, which are picked in
 * SwitchValueDialogActivity and delivered through onActivityResult. The tap marker reads the same
 * histiryModel and value to show the readings at the touched point.
 */
package com.norvelio.zszt.ui.room;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.norvelio.zszt.model.DeviceModel;
import com.norvelio.zszt.model.NiBianQiHistiryModel;
import com.norvelio.zszt.model.WorkStatusListDevModel;
import com.norvelio.zszt.util.DatePickerWindow;
import com.norvelio.zszt.util.PublicMethodUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.mp_markerview.WorkStatusMarkerView2;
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
 * 逆变器详情页面
 */
public class WorkStatusDetailRevisionFragment2 extends MyBaseFragment implements View.OnClickListener {
    /**
     * createNewInstance stores the device model under this key and onInitView reads it back with
     * the same key.
     */
    public static final String DEVICE_MODEL_TAG = "device_model_tag";

    @BindView(R.id.status_tag)
    TextView deviceStatus;

    @BindView(R.id.header_viewPager)
    MyViewPager headerViewPager;

    @BindView(R.id.header_indicator)
    CircleIndicator circleIndicator;

    @BindView(R.id.dateSearch)
    TextView dateSearch;

    @BindView(R.id.switchValue)
    TextView switchValue;

    /**
     * The date-check helpers cast every child of this group to RadioButton, so the group must hold
     * only radio buttons.
     */
    @BindView(R.id.radioGroup)
    RadioGroup dateGroup;
    /**
     * button1 to button7 get "MM-dd" text and a "yyyyMMdd" tag in setGroup; button1 is today and
     * button7 is six days earlier.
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
     * hourBtn switches the chart to hourly points and minBtn to five-minute points; both lead to
     * getHourHistoryData.
     */
    @BindView(R.id.hour)
    RadioButton hourBtn;

    @BindView(R.id.min)
    RadioButton minBtn;

    @BindView(R.id.line_chart_v)
    LineChart lineChartV;

    /**
     * Holds the "MM-dd" labels of the seven day buttons, index 0 being today, filled in setGroup.
     */
    private List<String> dateList=new ArrayList<>();
    /**
     * Read from the fragment arguments. Its DeviceID and 设备类型 go into every request.
     */
    private WorkStatusListDevModel workStatusListDevModel;
    /**
     * The last history response that was not superseded. Each of its lists is indexed by chart x
     * position, and that index is shared by setLineChartData, getLineSet and the marker.
     */
    private NiBianQiHistiryModel histiryModel;
    /**
     * Counts history requests so that only the response to the newest one is drawn.
     */
    private int historyRequestId;
    /**
     * True gives 25 hourly points labelled 0 to 24. False gives 289 five-minute points labelled
     * from the report times.
     */
    private boolean isHour=true;
    /**
     * When true the plot stops at the current hour or five-minute slot; when false the whole day
     * is plotted.
     */
    private boolean isToday=true;
    /**
     * The "yyyyMMdd" day sent with each history request. It is set from a day button tag or from
     * the date picker.
     */
    private String time="";
    /**
     * The last date taken from the picker, or the day forced back to today in minute mode. It
     * preselects the picker when it opens again.
     */
    private String searchDateStr=null;
    /**
     * "yyyyMMdd" strings for today and the six days before, index 0 today. isRecent7DAY tests
     * membership in this list.
     */
    private List<String> dayYearList;
    /**
     * Set to true once an empty series selection comes back from the dialog, and passed back to it
     * as the "isClear" extra. No code in this class sets it back to false.
     */
    private boolean isClear;
    /**
     * Names of the series picked in the dialog. While null the chart shows only daily generation,
     * and an empty list leaves the chart cleared.
     */
    private ArrayList<String> value;

    /**
     * The parsed real-time response. It stays null until that response arrives, so the switchValue
     * click adds the device-type extras only after that.
     */
    DeviceModel realDataDevModel;

    /**
     * Stores the list model as a Serializable argument. onInitView casts it back without a check,
     * so the fragment must be created with this argument.
     */
    public static Fragment createNewInstance(WorkStatusListDevModel devModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_MODEL_TAG, devModel);
        Fragment fragment = new WorkStatusDetailRevisionFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        // The base fragment inflates this layout. Every id the ViewBinder looks up must exist in
        // it, because those lookups are required.
        return R.layout.fragment_work_status_detail_revision2;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // onInitView reads the device model before anything else, because the title, both requests
        // and every later click use it.
        Bundle arguments = getArguments();
        workStatusListDevModel = (WorkStatusListDevModel) arguments.getSerializable(DEVICE_MODEL_TAG);
        setCenterViewText(workStatusListDevModel.设备名称);

        //设置日期
        setGroup();
        // setGroup runs before the first history fetch, because the minute-mode branch of
        // getHourHistoryData reads dayYearList and checks button1.
        dateSearch.setOnClickListener(this);
        switchValue.setOnClickListener(this);

        // The real-time request and the history request run independently, and each response
        // updates only its own views, whichever arrives first. A failure here leaves the status
        // line and the header pager unset.
        new NetworkUtil(activity).roomDeviceRealTimeData(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The response text is parsed with Gson straight into a DeviceModel. setStatus and
                // initHearder both read the field assigned here.
                realDataDevModel = new Gson().fromJson(object.toString(), DeviceModel.class);
                //设置设备状态
                setStatus();
                //初始化头部
                initHearder(realDataDevModel);
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);

            }
        });

        //拉取历史数据
        getHourHistoryData(workStatusListDevModel);
        // The marker reads histiryModel only when a point is tapped, so it can be attached before
        // any history has arrived.
        addMarkerView();
    }

    /**
     * Builds one marker whose callback runs on each tap. The tapped x value is cast to an int and
     * used as an index into histiryModel's lists. All twelve value rows are hidden first, then
     * shown again according to value. For example, with value holding "U相电压" and "日发电量", only
     * those two rows and the time become visible, filled from position index of their lists.
     */
    private void addMarkerView() {
        final WorkStatusMarkerView2 workStatusMarkerView2=new WorkStatusMarkerView2(activity,R.layout.marker_view_work_status2);
        workStatusMarkerView2.setWorkStatusCallBack(new WorkStatusMarkerView2.WorkStatusCallBack2() {
            @Override
            public void MyWorkStatusCallBack2(float v, int i, String str) {
                // Entries are created with x equal to their list position, so truncating the x
                // value gives back the same position in the history lists.
                int index=(int) v;
                //不需要显示
                workStatusMarkerView2.getuDianyaLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getvDianyaLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getwDianyaLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getuDianliuLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getvDianliuLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getwDianliuLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getShuruDianyaLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getShuruDianliuLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getShuruGonglvLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getDianwangPinlvLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getRiFadianLayout().setVisibility(View.GONE);
                workStatusMarkerView2.getLeijiFadianLayout().setVisibility(View.GONE);


                // A null value matches the default chart built by setLineChartData, which plots
                // daily generation only, so the marker shows just that row.
                if(value==null){
                    //未选择曲线时只显示日发电量
                    workStatusMarkerView2.getuDianyaLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getvDianyaLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getwDianyaLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getuDianliuLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getvDianliuLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getwDianliuLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getShuruDianyaLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getShuruDianliuLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getShuruGonglvLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getDianwangPinlvLayout().setVisibility(View.GONE);
                    workStatusMarkerView2.getLeijiFadianLayout().setVisibility(View.GONE);

                    //下面是显示 要显示得时间的和数据
                    workStatusMarkerView2.getRiFadianLayout().setVisibility(View.VISIBLE);
                    // histiryModel stays null until a history response is accepted, so the text is
                    // filled only once it exists.
                    if(histiryModel!=null) {
                        workStatusMarkerView2.getRiFadianValue().setText(histiryModel.getW日发电量().get(index));
                        workStatusMarkerView2.getTimeTv().setText(histiryModel.get设备上报时间().get(index));
                    }
                }else{
                    //他要显示 时间，value,
                    if(histiryModel!=null) {
                        workStatusMarkerView2.getTimeTv().setText(histiryModel.get设备上报时间().get(index));
                        //遍历 获取对应的 value index,然后显示
                        //U相电压  V相电压 W相电压 U相电流 V相电流 W相电流 输入电压 输入电流 输入功率 电网频率 日发电量 累计发电量
                        for(int j=0;j<value.size();j++){
                            String s=value.get(j);
                            if("U相电压".equals(s)){
                                workStatusMarkerView2.getuDianyaLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getUdianyaValue().setText(histiryModel.getNU相电网电压().get(index));
                            }else  if("V相电压".equals(s)){
                                workStatusMarkerView2.getvDianyaLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getVdianyaValue().setText(histiryModel.getNV相电网电压().get(index));
                            }else  if("W相电压".equals(s)){
                                workStatusMarkerView2.getwDianyaLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getWdianyaValue().setText(histiryModel.getNW相电网电压().get(index));
                            }else  if("U相电流".equals(s)){
                                workStatusMarkerView2.getuDianliuLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getUdianliuValue().setText(histiryModel.getNU相电流().get(index));
                            }else  if("V相电流".equals(s)){
                                workStatusMarkerView2.getvDianliuLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getVdianliuValue().setText(histiryModel.getNV相电流().get(index));
                            }else  if("W相电流".equals(s)){
                                workStatusMarkerView2.getwDianliuLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getWdianliuValue().setText(histiryModel.getNW相电流().get(index));
                            }else  if("输入电压".equals(s)){
                                workStatusMarkerView2.getShuruDianyaLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getShuruDianyaValue().setText(histiryModel.getZ直流输入电压().get(index));
                            }else  if("输入电流".equals(s)){
                                workStatusMarkerView2.getShuruDianliuLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getShuruDianliuValue().setText(histiryModel.getZ直流输入电流().get(index));
                            }else  if("输入功率".equals(s)){
                                workStatusMarkerView2.getShuruGonglvLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getShuruGonglvValue().setText(histiryModel.getZ直流输入功率().get(index));
                            }else  if("电网频率".equals(s)){
                                workStatusMarkerView2.getDianwangPinlvLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getDianwangPinlvValue().setText(histiryModel.getH电网频率().get(index));
                            }else  if("日发电量".equals(s)){
                                workStatusMarkerView2.getRiFadianLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getRiFadianValue().setText(histiryModel.getW日发电量().get(index));
                            }else  if("累计发电量".equals(s)){
                                workStatusMarkerView2.getLeijiFadianLayout().setVisibility(View.VISIBLE);
                                workStatusMarkerView2.getLeijiFadianValue().setText(histiryModel.getW累计发电量().get(index));
                            }
                        }

                    }

                }



            }
        });

        // The chart draws this marker at a highlighted point and calls the callback above to fill
        // it.
        lineChartV.setMarkerView(workStatusMarkerView2);



    }


    //按小时或按5分钟拉取历史数据
    private void getHourHistoryData(WorkStatusListDevModel workStatusListDevModel) {
        // Each call takes a new id, and both response callbacks drop any response whose id is no
        // longer the latest. For example, tapping hour and then minute issues ids 1 and 2; if the
        // hourly reply arrives after the second request was issued, it is ignored and cannot
        // overwrite the minute data.
        final int requestId = ++historyRequestId;
        // Hourly mode sends time unchanged; the date picker is visible only in this mode.
        if(isHour){
            new NetworkUtil(activity).get_hourhistorydata(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型, time, new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    if(requestId!=historyRequestId){
                        return;
                    }
                    // The chart is restyled on every accepted response before its data is set.
                    // With a non-empty value the selected series are rebuilt. With an empty list
                    // nothing is drawn, so the chart stays as cleared in onActivityResult.
                    histiryModel = new Gson().fromJson(object.toString(), NiBianQiHistiryModel.class);
                    initLineChartV();
                    if(value==null)
                        setLineChartData(histiryModel);
                    else
                    {
                        if(value.size()>0){
                            resetLineChart(value);
                        }
                    }

                }

                @Override
                public void dataFailure(Object object) {
                    super.dataFailure(object);
                }
            });
        }else {



            // In minute mode only the seven recent days are allowed. A non-empty time outside
            // dayYearList is replaced by today, the remembered picker date follows it, and button1
            // is checked. The initial empty time skips this check.
            if (!"".equals(time)){
                boolean recent7DAY = isRecent7DAY(time);
                if(!recent7DAY){
                    time=dayYearList.get(0);
                    searchDateStr=time;
                    isToday=true;
                    // The group is cleared before button1 is checked, so after
                    // setRadioGroupNoCheck left every button unchecked, only today ends up
                    // selected.
                    dateGroup.clearCheck();
                    button1.setChecked(true);
                }
            }
            // Minute mode sends the same device fields as the hourly call, with the day possibly
            // reset just above.
            new NetworkUtil(activity).get_fullhistorydata(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型, time, new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                    if(requestId!=historyRequestId){
                        return;
                    }
                    histiryModel = new Gson().fromJson(object.toString(), NiBianQiHistiryModel.class);
                    initLineChartV();
                    if(value==null)
                        setLineChartData(histiryModel);
                    else
                    {
                        if(value.size()>0){
                            resetLineChart(value);
                        }
                    }
                }

                @Override
                public void dataFailure(Object object) {
                    super.dataFailure(object);
                }
            });
        }

    }

    @Override
    protected void onClickLeft(View v) {
        // null is written under the "valueArr" preference before the base back handling runs;
        // onDestroy writes the same.
        SharedPreferencesUtil.getInstance(activity).setSharedPreference("valueArr",null);
        super.onClickLeft(v);

    }

    //设置历史数据
    private void setLineChartData(NiBianQiHistiryModel histiryModel) {
        //x轴数据只有一组
        ArrayList<String> xVals = new ArrayList<String>();

        // Hourly x labels are "0" to "24", 25 labels. Five-minute labels are report times 0 to
        // 288, so the response needs at least 289 of them.
        if(isHour) {
            for (int i = 0; i <= 24; i++) {
                xVals.add(i + "");
            }
        } else {

            for (int i = 0; i <= 288; i++) {
                xVals.add(histiryModel.get设备上报时间().get(i));
            }
        }

        //颜色
        //U相电压 V相电压 W相电压 U相电流 V相电流 W相电流 输入电压 输入电流 输入功率 电网频率 日发电量 累计发电量
        //U相电压 FCD200 V相电压 00D34C W相电压 E40000 U相电流 DECB00 V相电流 67AF21 W相电流 CF4747
        //输入电压 46A8FF 输入电流 007FFA 输入功率 1A4FA3 电网频率 29D7EE
        // 日发电量 FE8221 累计发电量  AE4C00
        //设置折线的样式
        //日发电量
        int riFaDianColor = Color.parseColor("#FE8221");
        // PublicMethodUtil.getDateList turns the response's daily-generation values into the
        // floats that are plotted.
        List<Float> fadianList = PublicMethodUtil.getDateList(histiryModel.getW日发电量());
        ArrayList<Entry> entryVList = new ArrayList<>();

        // The last plotted index is chosen here. Hourly today uses getHour(), so at 13:20 that is
        // 14 and entries 0 to 14 are added (15 points). Hourly on another day uses 24 (25 points).
        // Five-minute today uses get5Min(), so at 13:47 that is 166 (167 points). Five-minute on
        // another day uses 288 (289 points). fadianList needs at least that index plus one values.
        int hourData = getHour();
        int min5Data = get5Min();
        if(isHour){
            if(!isToday){
                hourData=24;
            }
        }else{
            if(!isToday){
                hourData=288;
            }else{
                hourData=min5Data;
            }
        }

        for (int i = 0; i <= hourData; i++) {
            Float val = fadianList.get(i);
            Entry entryV = new Entry(val, i);
            entryVList.add(entryV);
        }
        //设置数据
        if (lineChartV.getData() != null &&
                ((LineData) lineChartV.getData()).getDataSetCount() > 0) {
            LineDataSet setR = (LineDataSet) ((LineData) lineChartV.getData())
                    .getDataSetByIndex(0);
            if(isHour){
                // Hourly mode passes -1 and minute mode passes 0. getLineSet and the reuse branch
                // above use the same pairing.
                setR.setMaxIndex(-1);
            }else{
                setR.setMaxIndex(0);
            }
            setR.setYVals(entryVList);
            ((LineData) lineChartV.getData()).setXVals(xVals);
            ((LineData) lineChartV.getData()).notifyDataChanged();
            lineChartV.notifyDataSetChanged();
        } else {
            //创建设置数据
            LineDataSet setV = new LineDataSet(entryVList, "日发电量");
            setV.setAxisDependency(YAxis.AxisDependency.LEFT);
            setV.setColor(riFaDianColor);
            setV.setCircleColor(riFaDianColor);
            setV.setLineWidth(1f);
            setV.setCircleRadius(3f);
            setV.setFillAlpha(100);
            setV.setFillColor(riFaDianColor);
            setV.setHighLightColor(riFaDianColor);
            setV.setDrawCircleHole(true);
            setV.setDrawValues(false);
            //表格点击时 高亮线

            setV.setHighLightColor(Color.parseColor("#00000000"));
            if(isHour){
                setV.setMaxIndex(-1);
            }else{
                setV.setMaxIndex(0);
            }


            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(setV);

            LineData data = new LineData(xVals, dataSets);
            //设置颜色
            data.setValueTextColor(Color.BLACK);
            //设置大小
            data.setValueTextSize(9f);

            //获得图例
            Legend legend = lineChartV.getLegend();
            //不显示图例
            legend.setEnabled(false);
            //显示数据
            lineChartV.setData(data);
        }
    }

    /**
     * Runs on every accepted history response, so the 2500 ms X animation replays each time new
     * data arrives. The left axis starts at 0 and the right axis is disabled, which is why every
     * data set is tied to the LEFT axis.
     */
    private void initLineChartV() {
        // no description text
        lineChartV.setDescription("");
        lineChartV.setNoDataTextDescription("");
        // 设置是否可以触摸
        lineChartV.setTouchEnabled(true);
        // 阻力系数
        lineChartV.setDragDecelerationFrictionCoef(0.9f);
        lineChartV.setDragEnabled(true);
        lineChartV.setScaleEnabled(true);
        lineChartV.setDrawGridBackground(false);
        lineChartV.setHighlightPerDragEnabled(true);
        // 设置按比例放缩柱状图
        lineChartV.setPinchZoom(true); // if disabled, scaling can be done on x- and y-axis separately

        lineChartV.animateX(2500);


        // set an alternative background color
        lineChartV.setBackgroundColor(Color.WHITE);

        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm
        Legend l = lineChartV.getLegend();

        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);
        XAxis xAxis = lineChartV.getXAxis();

        //设置字体
        xAxis.setTextSize(8f);
        //设置颜色
        xAxis.setTextColor(Color.DKGRAY);
        //显示网格
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        //隔几个显示一个数据
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //y轴
        YAxis leftAxis = lineChartV.getAxisLeft();
        //设置颜色
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setAxisMinValue(0);
        //是否显示网格线
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        YAxis rightAxis = lineChartV.getAxisRight();
        rightAxis.setEnabled(false);
    }

    //设置设备状态
    private void setStatus() {
        // Only called from the real-time success callback after realDataDevModel has been parsed,
        // so the model is not null here.
        PublicMethodUtil.setTopDevStatus(realDataDevModel.设备通信状态, deviceStatus);
        // The background follows the communication state; the text is the report time.
        String time = PublicMethodUtil.getTime(realDataDevModel.设备上报时间);
        // PublicMethodUtil.getTime reformats the raw report time before it is shown after the
        // label.
        deviceStatus.setText("设备上报时间：" + time);
    }


    /**
     * Builds a fresh adapter for each call. The indicator is attached after the adapter is set, so
     * it sees the pager's two pages.
     */
    private void initHearder(DeviceModel realDataDevModel) {
        if (realDataDevModel != null) {
            HeaderViewAdapter headerViewAdapter = new HeaderViewAdapter(activity, realDataDevModel);
            headerViewPager.setAdapter(headerViewAdapter);
            circleIndicator.setViewPager(headerViewPager);
        }
    }

    /**
     * Starts from the current date and steps back one day per loop. Index 0 is today and index 6
     * is six days earlier. Each tag holds the "yyyyMMdd" value copied into time on click; the
     * "MM-dd" text is what setRadioBtnCheck compares against.
     */
    private void setGroup() {

        //做自动计算 今天和之前的6天，作为button1-7的text
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sf=new SimpleDateFormat("MM-dd");
        SimpleDateFormat sf2=new SimpleDateFormat("yyyyMMdd");
        dayYearList=new ArrayList<>();
        for(int i=0;i<7;i++){
            Date time = calendar.getTime();
            String s = sf.format(time);
            String s2 = sf2.format(time);
            dateList.add(s);
            dayYearList.add(s2);

            // Calendar carries the step back across month and year boundaries, so the labels stay
            // consecutive days.
            calendar.add(Calendar.DAY_OF_YEAR,-1);
        }

        button1.setText(dateList.get(0));
        button2.setText(dateList.get(1));
        button3.setText(dateList.get(2));
        button4.setText(dateList.get(3));
        button5.setText(dateList.get(4));
        button6.setText(dateList.get(5));
        button7.setText(dateList.get(6));

        //设置标签区别操作
        button1.setTag(dayYearList.get(0));
        button2.setTag(dayYearList.get(1));
        button3.setTag(dayYearList.get(2));
        button4.setTag(dayYearList.get(3));
        button5.setTag(dayYearList.get(4));
        button6.setTag(dayYearList.get(5));
        button7.setTag(dayYearList.get(6));


        // Every day button, the hour and minute buttons, dateSearch and switchValue all go to the
        // single onClick below, which switches on the view id.
        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);

        hourBtn.setOnClickListener(this);
        minBtn.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 20 is handled, and the request code is not checked. A non-empty list
        // rebuilds the chart when history has arrived; otherwise it is just kept, and the next
        // history response draws it.
        if(resultCode==20){
            //开始解析数据
            value = data.getStringArrayListExtra("value");
            if(value.size()>0){
                if(histiryModel!=null) {
                    resetLineChart(value);
                    lineChartV.invalidate();
                }
            }else{
                // An empty selection empties the chart and records isClear so the dialog is told
                // about it next time.
                lineChartV.clearValues();
                isClear=true;
                lineChartV.notifyDataSetChanged();
                lineChartV.invalidate();
            }

        }
    }

    /**
     * Replaces the chart data completely with one data set per selected name, using the same x
     * labels as setLineChartData. The order of value sets the order of the data sets.
     */
    private void resetLineChart(ArrayList<String> value) {
        //x轴数据只有一组
        ArrayList<String> xVals = new ArrayList<String>();

        if(isHour) {
            for (int i = 0; i <= 24; i++) {
                xVals.add("" + i);
            }
        } else {

            for (int i = 0; i <= 288; i++) {
                xVals.add(histiryModel.get设备上报时间().get(i));
            }
        }
        //U相电压 V相电压 W相电压 U相电流 V相电流 W相电流 输入电压 输入电流 输入功率 电网频率 日发电量 累计发电量
        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        for(int i=0;i<value.size();i++){
            String s = value.get(i);
            LineDataSet setLine= getLineSet(s);
            //开始组曲线数据
            dataSets.add(setLine);
        }
        LineData data = new LineData(xVals, dataSets);
        //设置颜色
        data.setValueTextColor(Color.BLACK);
        //设置大小
        data.setValueTextSize(9f);

        //获得图例
        Legend legend = lineChartV.getLegend();
        //不显示图例
        legend.setEnabled(false);
        //显示数据
        lineChartV.setData(data);


    }

    /**
     * Converts all twelve history lists, then a switch on lineType picks one list, a label and a
     * colour. A name matching no case returns null and skips the shared styling below.
     */
    private LineDataSet getLineSet(String lineType) {

        //U相电压 V相电压 W相电压 U相电流 V相电流 W相电流 输入电压 输入电流 输入功率 电网频率 日发电量 累计发电量
        //U相电压 FCD200 V相电压 00D34C W相电压 E40000 U相电流 DECB00 V相电流 67AF21 W相电流 CF4747
        //输入电压 46A8FF 输入电流 007FFA 输入功率 1A4FA3 电网频率 29D7EE
        // 日发电量 FE8221 累计发电量  AE4C00
        //设置折线的样式
        int uDianyaColor = Color.parseColor("#FCD200");
        int vDianyaColor = Color.parseColor("#00D34C");
        int wDianyaColor = Color.parseColor("#E40000");
        int uDianliuColor= Color.parseColor("#DECB00");
        int vDianliuColor= Color.parseColor("#67AF21");
        int wDianliuColor= Color.parseColor("#CF4747");
        int shuruDianyaColor=Color.parseColor("#46A8FF");
        int shuruDianliuColor= Color.parseColor("#007FFA");
        int shuruGonglvColor= Color.parseColor("#1A4FA3");
        int dianwangPinglvColor = Color.parseColor("#29D7EE");
        int riFaDianColor = Color.parseColor("#FE8221");
        int leiJiFaDian =  Color.parseColor("#AE4C00");

        //U相电压
        List<Float> ud = PublicMethodUtil.getDateList(histiryModel.getNU相电网电压());
        //v相
        List<Float> vd = PublicMethodUtil.getDateList(histiryModel.getNV相电网电压());
        //w相
        List<Float> wd = PublicMethodUtil.getDateList(histiryModel.getNW相电网电压());
        //U相电流
        List<Float> ui = PublicMethodUtil.getDateList(histiryModel.getNU相电流());
        //v相电流
        List<Float> vi = PublicMethodUtil.getDateList(histiryModel.getNV相电流());
        //w相电流
        List<Float> wi = PublicMethodUtil.getDateList(histiryModel.getNW相电流());
        //输入电压
        List<Float> zud = PublicMethodUtil.getDateList(histiryModel.getZ直流输入电压());
        //输入电流
        List<Float> zui = PublicMethodUtil.getDateList(histiryModel.getZ直流输入电流());
        //输入功率
        List<Float> zug = PublicMethodUtil.getDateList(histiryModel.getZ直流输入功率());
        //电网频率
        List<Float> h = PublicMethodUtil.getDateList(histiryModel.getH电网频率());
        //日发电量
        List<Float> rifadian = PublicMethodUtil.getDateList(histiryModel.getW日发电量());
        //累计发电量
        List<Float> leijiFadian = PublicMethodUtil.getDateList(histiryModel.getW累计发电量());


        LineDataSet setLine = null;
        //折线数据的具体样式
        float lineWidth = 1f;
        float circleSize = 3f;
        int alpha = 100;



        // Uses the same end index as setLineChartData, but the loops below stop before it. Hourly
        // today at 13:20 therefore plots indices 0 to 13, and another day's hourly data plots 0 to
        // 23.
        int hourData = getHour();
        int min5Data = get5Min();
        if(isHour){
            if(!isToday){
                hourData=24;
            }
        }else{
            if(!isToday){
                hourData=288;
            }else{
                hourData=min5Data;
            }
        }

        ArrayList<Entry> entryList = new ArrayList<>();
        //U相电压 V相电压 W相电压 U相电流 V相电流 W相电流 输入电压 输入电流 输入功率 电网频率 日发电量 累计发电量
        switch (lineType){
            case "U相电压":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = ud.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "U相电压");
                setLine.setColor(uDianyaColor);
                setLine.setCircleColor(uDianyaColor);
                setLine.setFillColor(uDianyaColor);
                setLine.setHighLightColor(uDianyaColor);
                break;
            case "V相电压":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = vd.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "V相电压");
                setLine.setColor(vDianyaColor);
                setLine.setCircleColor(vDianyaColor);
                setLine.setFillColor(vDianyaColor);
                setLine.setHighLightColor(vDianyaColor);
                break;
            case "W相电压":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = wd.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "W相电压");
                setLine.setColor(wDianyaColor);
                setLine.setCircleColor(wDianyaColor);
                setLine.setFillColor(wDianyaColor);
                setLine.setHighLightColor(wDianyaColor);
                break;
            case "U相电流":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = ui.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "U相电流");
                setLine.setColor(uDianliuColor);
                setLine.setCircleColor(uDianliuColor);
                setLine.setFillColor(uDianliuColor);
                setLine.setHighLightColor(uDianliuColor);
                break;
            case "V相电流":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = vi.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "V相电流");
                setLine.setColor(vDianliuColor);
                setLine.setCircleColor(vDianliuColor);
                setLine.setFillColor(vDianliuColor);
                setLine.setHighLightColor(vDianliuColor);
                break;
            case "W相电流":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = wi.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "W相电流");
                setLine.setColor(wDianliuColor);
                setLine.setCircleColor(wDianliuColor);
                setLine.setFillColor(wDianliuColor);
                setLine.setHighLightColor(wDianliuColor);
                break;
            case "输入电压":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = zud.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "输入电压");
                setLine.setColor(shuruDianyaColor);
                setLine.setCircleColor(shuruDianyaColor);
                setLine.setFillColor(shuruDianyaColor);
                setLine.setHighLightColor(shuruDianyaColor);
                break;
            case "输入电流":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = zui.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "输入电流");
                setLine.setColor(shuruDianliuColor);
                setLine.setCircleColor(shuruDianliuColor);
                setLine.setFillColor(shuruDianliuColor);
                setLine.setHighLightColor(shuruDianliuColor);
                break;
            case "输入功率":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = zug.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "输入功率");
                setLine.setColor(shuruGonglvColor);
                setLine.setCircleColor(shuruGonglvColor);
                setLine.setFillColor(shuruGonglvColor);
                setLine.setHighLightColor(shuruGonglvColor);
                break;
            case "电网频率":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = h.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "电网频率");
                setLine.setColor(dianwangPinglvColor);
                setLine.setCircleColor(dianwangPinglvColor);
                setLine.setFillColor(dianwangPinglvColor);
                setLine.setHighLightColor(dianwangPinglvColor);
                break;
            case "日发电量":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = rifadian.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "日发电量");
                setLine.setColor(riFaDianColor);
                setLine.setCircleColor(riFaDianColor);
                setLine.setFillColor(riFaDianColor);
                setLine.setHighLightColor(riFaDianColor);
                break;
            case "累计发电量":
                //插入数据
                for (int i = 0; i < hourData; i++) {
                    Float val = leijiFadian.get(i);
                    Entry entryV = new Entry(val, i);
                    entryList.add(entryV);
                }
                setLine = new LineDataSet(entryList, "累计发电量");
                setLine.setColor(leiJiFaDian);
                setLine.setCircleColor(leiJiFaDian);
                setLine.setFillColor(leiJiFaDian);
                setLine.setHighLightColor(leiJiFaDian);
                break;
        }

        // Styling shared by every series: left axis, line width 1, circle radius 3, fill alpha
        // 100, no value labels, and the same zero-alpha highlight and max-index pairing as
        // setLineChartData.
        if(setLine!=null) {
            setLine.setAxisDependency(YAxis.AxisDependency.LEFT);
            setLine.setLineWidth(lineWidth);
            setLine.setCircleRadius(circleSize);
            setLine.setFillAlpha(alpha);
            setLine.setDrawCircleHole(true);
            setLine.setDrawValues(false);

            setLine.setHighLightColor(Color.parseColor("#00000000"));
            if (isHour) {
                setLine.setMaxIndex(-1);
            } else {
                setLine.setMaxIndex(0);
            }
        }
        return setLine;
    }







/**
 * Each handled click changes the shared state first and then refetches history, so the request
 * reads the new isHour, time and isToday values.
 */
@Override
public void onClick(View v) {
    switch (v.getId()){
        // Switching mode keeps the current time and isToday, so the same day is fetched at the new
        // resolution.
        case R.id.hour:
            isHour=true;
            dateSearch.setVisibility(View.VISIBLE);
            //按小时查询
            if(workStatusListDevModel!=null){
                getHourHistoryData(workStatusListDevModel);
            }
            break;
        // Hiding dateSearch means only the day buttons choose the day in minute mode.
        case R.id.min:
            isHour=false;
            dateSearch.setVisibility(View.GONE);
            //按分钟查询
            if(workStatusListDevModel!=null){
                getHourHistoryData(workStatusListDevModel);
            }
            break;
        case R.id.dateSearch:
            // A new picker is built on each click and preselected with the last accepted date when
            // there is one.
            DatePickerWindow datePickerWindow = new DatePickerWindow(activity);
            if(searchDateStr!=null){
                datePickerWindow.setTime(searchDateStr);
            }
            datePickerWindow.showMenu(v, new DatePickerWindow.OnTimeClickListener() {
                @Override
                public void onDateSet(Date t) {
                    // The radio group is synced to the picked day first: a day in the recent list
                    // checks its button, and any other day unchecks them all.
                    time = new SimpleDateFormat("yyyyMMdd").format(t);
                    boolean recent7DAY = isRecent7DAY(time);
                    if(recent7DAY){
                        //设置radioBtn 为check
                        setRadioBtnCheck();
                    }else{
                        //设置为全部取消 否则以前的time和选择的就冲突了
                        setRadioGroupNoCheck();

                    }
                    // isAfterToday is true only when the picked day's midnight is earlier than
                    // now, so today and past days pass while future days show the toast and stop
                    // here.
                    boolean isAfterToady = isAfterToday(time);
                    if(!isAfterToady){
                        ToastUtil.showToast(activity,"请正确选择日期");
                        return;
                    }
                    //把这个查询的日期 作为下次拉取视图时候的新的日期
                    searchDateStr=time;
                    //确认时间来查询
                    if (workStatusListDevModel != null) {
                        // A picked date other than today plots the full day's points.
                        isToday=time.equals(dayYearList.get(0));
                        getHourHistoryData(workStatusListDevModel);
                    }
                }
            }, new DatePickerWindow.OnDismissClickListener() {
                @Override
                public void onDismiss() {

                }
            });
            break;
        case R.id.switchValue:
            // The dialog's result returns through onActivityResult with code 20. The device-type
            // extras are added only once the real-time data has arrived.
            Intent intent = new Intent(activity,SwitchValueDialogActivity.class);
            intent.putExtra("isClear",isClear);
            if(realDataDevModel!=null){
                int i = realDataDevModel.设备类型;
                intent.putExtra("deviceType",i);
                intent.putExtra("isNiBian",true);
            }
            startActivityForResult(intent,100);
            break;
        case R.id.button1:
            // button1's tag is today's date, which is why only this case sets isToday to true.
            time = (String) button1.getTag();
            if(workStatusListDevModel!=null){
                isToday=true;
                getHourHistoryData(workStatusListDevModel);
            }
            break;
        case R.id.button2:
            time = (String) button2.getTag();
            if(workStatusListDevModel!=null){
                isToday=false;
                getHourHistoryData(workStatusListDevModel);
            }
            break;
        case R.id.button3:
            time= (String) button3.getTag();
            if(workStatusListDevModel!=null){
                isToday=false;
                getHourHistoryData(workStatusListDevModel);
            }
            break;
        case R.id.button4:
            time = (String) button4.getTag();
            if(workStatusListDevModel!=null){
                isToday=false;
                getHourHistoryData(workStatusListDevModel);
            }
            break;
        case R.id.button5:
            time = (String) button5.getTag();
            if(workStatusListDevModel!=null){
                isToday=false;
                getHourHistoryData(workStatusListDevModel);
            }
            break;
        case R.id.button6:
            time = (String) button6.getTag();
            if(workStatusListDevModel!=null){
                isToday=false;
                getHourHistoryData(workStatusListDevModel);
            }
            break;
        case R.id.button7:
            time = (String) button7.getTag();
            if(workStatusListDevModel!=null){
                isToday=false;
                getHourHistoryData(workStatusListDevModel);
            }
            break;

    }
}

    /**
     * Reformats time from "yyyyMMdd" to "MM-dd" and checks the group child whose text matches. If
     * time cannot be parsed, the group is left unchanged.
     */
    private void setRadioBtnCheck() {
        //yyyyMMdd 转换为 MM-dd
        SimpleDateFormat sf = new SimpleDateFormat("yyyyMMdd");
        Date parse = null;
        try {
            parse = sf.parse(time);
            SimpleDateFormat shortSdf = new SimpleDateFormat("MM-dd");
            String formatDate = shortSdf.format(parse);
            //获得group  个数，然后每个去判断点击,然后setCheck对的那个
            int childCount = dateGroup.getChildCount();
            for(int i=0;i<childCount;i++){
                RadioButton radioButton =(RadioButton) dateGroup.getChildAt(i);
                String s = radioButton.getText().toString();
                if(s.equals(formatDate)){
                        radioButton.setChecked(true);
                }
            }

        } catch (ParseException e) {
        }
    }

    /**
     * Unchecks each child one by one, so no day looks selected when the picked date lies outside
     * the recent seven.
     */
    private void setRadioGroupNoCheck(){
        int childCount1 = dateGroup.getChildCount();
        for(int i=0;i<childCount1;i++){
            RadioButton radioButton =(RadioButton) dateGroup.getChildAt(i);
            radioButton.setChecked(false);
        }
    }

    /**
     * HOUR_OF_DAY runs from 0 to 23, so the result runs from 1 to 24. At 23:10 it returns 24, the
     * last hourly x index.
     */
    public int getHour(){
        Calendar ca = Calendar.getInstance();
        int mHour = ca.get(Calendar.HOUR_OF_DAY);

        //小时从0开始的 所以加1
        mHour=mHour+1;

        return mHour;
    }

    public int get5Min(){
        Calendar ca = Calendar.getInstance();
        int mHour = ca.get(Calendar.HOUR_OF_DAY);
        int mMin = ca.get(Calendar.MINUTE);
        // Gives the number of five-minute slots so far today. At 13:47 it is 13*12 + 47/5 + 1 =
        // 156 + 9 + 1 = 166. At 23:59 it is 276 + 11 + 1 = 288, the last minute index; at 00:00 it
        // is 1.
        return mHour*12+mMin/5+1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferencesUtil.getInstance(activity).setSharedPreference("valueArr",null);
    }

    /**
     * 判断日期是否早于当前时间，日期无法解析时返回false
     */
    //格式yyyyMMdd
    private boolean isAfterToday(String dayStr){
        boolean isAfter=false;
        //定义格式 和我们表示日期的格式
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar calendar = Calendar.getInstance();

        try {
            java.util.Date afterDate = calendar.getTime();

            //解析成java类型日期
            java.util.Date date = df.parse(dayStr);

            //获取毫秒时间的 long值 相减 判断正负
            long diff_long = afterDate.getTime() - date.getTime();

            if(diff_long>0){
                isAfter=true;
            }else{
                isAfter=false;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return isAfter;
    }


    /**
     * An exact string match against the list built in setGroup, so "recent" is measured from the
     * moment the view was built.
     */
    private boolean isRecent7DAY(String time){
        return dayYearList.contains(time);
    }


    /**
     * Pager with two fixed pages, both filled from one DeviceModel snapshot. A new adapter is
     * created for each real-time response.
     */
    class HeaderViewAdapter extends PagerAdapter {
        Context context;
        DeviceModel realDataDevModel;

        HeaderViewAdapter(Context context, DeviceModel realDataDevModel) {
            this.context = context;
            this.realDataDevModel = realDataDevModel;
        }

        @Override
        public int getCount() {
            // Only positions 0 and 1 are filled in instantiateItem, which matches this count.
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Position 0 shows grid output and position 1 shows DC input and generation. Each view
            // is inflated without a parent and added at index 0, then returned as the page key,
            // which isViewFromObject compares by identity.
            View view = null;
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (position == 0) {
                view = inflater.inflate(R.layout.cardview_work_status_nibian_basic_header, null);
                initBasicOuput(view, realDataDevModel);
            } else if (position == 1) {
                view = inflater.inflate(R.layout.cardview_work_status_nibian_input_fadian_header, null);
                initBasicInputFadian(view, realDataDevModel);
            }
            container.addView(view, 0);
            return view;
        }

        /**
         * The numeric fields are turned into text by concatenating them with an empty string.
         */
        private void initBasicInputFadian(View view, DeviceModel model) {
            TextView inputV = (TextView) view.findViewById(R.id.input_v);
            TextView inputA = (TextView) view.findViewById(R.id.input_a);
            TextView inputP = (TextView) view.findViewById(R.id.input_p);
            inputV.setText(model.直流输入电压 + "");
            inputA.setText(model.直流输入电流 + "");
            inputP.setText(model.直流输入功率 + "");

            TextView riFadianLiang = (TextView) view.findViewById(R.id.rifadianliang);
            TextView leiJiFaDianLiang = (TextView) view.findViewById(R.id.leijifadianliang);
            riFadianLiang.setText(model.日发电量 + "");
            leiJiFaDianLiang.setText(model.累计发电量 + "");
        }

        /**
         * The frequency string is parsed as a float and truncated for the arc's progress, so
         * "49.98" becomes 49, while the label shows the original string. A non-numeric value makes
         * Float.valueOf throw.
         */
        private void initBasicOuput(View v, DeviceModel model) {
            SeekArc seekArc = (SeekArc) v.findViewById(R.id.seekarc_a_v_hz);
            TextView seekArcText = (TextView) v.findViewById(R.id.text_a_v_hz);
            TextView av = (TextView) v.findViewById(R.id.a_v);
            TextView bv = (TextView) v.findViewById(R.id.b_v);
            TextView cv = (TextView) v.findViewById(R.id.c_v);
            TextView aa = (TextView) v.findViewById(R.id.a_a);
            TextView ba = (TextView) v.findViewById(R.id.b_a);
            TextView ca = (TextView) v.findViewById(R.id.c_a);
            //获取表格值
            int hz = Float.valueOf(model.电网频率).intValue();
            seekArc.setProgress(hz);
            seekArcText.setText(model.电网频率);

            av.setText("U相 " + model.U相电网电压);
            bv.setText("V相 " + model.V相电网电压);
            cv.setText("W相 " + model.W相电网电压);

            aa.setText("U相 " + model.U相电流);
            ba.setText("V相 " + model.V相电流);
            ca.setText("W相 " + model.W相电流);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view object that instantiateItem added and returned.
            container.removeView((View) object);
        }


    }

}
