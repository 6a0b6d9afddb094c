/*
 * Shows one temperature-measuring device: its latest reading and report time at the top, and a
 * line chart of one day's temperature history below. onInitView reads the device from the
 * arguments, labels seven date buttons for today and the six days before, requests real-time data
 * and history, and installs the chart marker. Clicks on the hour/5-minute toggle, a date button or
 * the date picker change isHour, isToday and time, then call getHourHistoryData again. Its
 * callbacks ignore replies that no longer match those fields, store the reply in hourHistoryModel
 * and redraw the chart, which the marker also reads.
 */
package com.norvelio.zszt.ui.room;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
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
import com.norvelio.zszt.util.PublicMethodUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.mp_markerview.WorkStatusWenduMarker;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * <p>
 * 文件描述：单个测温模块详情
 */
public class WorkStatusDetailCenwenFragment extends MyBaseFragment implements View.OnClickListener {

    /**
     * Argument key under which createNewInstance stores the device model and onInitView reads it
     * back.
     */
    public static final String DEVICE_MODEL_TAG = "device_model_tag";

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
    @BindView(R.id.radioGroup)
    RadioGroup dateGroup;
    @BindView(R.id.dateSearch)
    TextView dateSearch;

    /**
     * Device passed in the arguments; its DeviceID and 设备类型 select what every request asks for.
     */
    private WorkStatusListDevModel workStatusListDevModel;
    @BindView(R.id.status_tag)
    TextView deviceStatus; //设备状态（上报时间）
    @BindView(R.id.wenduTv)
    TextView wenduTv; //温度
    @BindView(R.id.line_chart_temperature)
    LineChart temperatureChart;

    /**
     * Month-day labels filled by setGroup, with index 0 for today and index 6 for six days ago;
     * these become the seven buttons' texts.
     */
    private List<String> dateList = new ArrayList();
    /**
     * The same seven days as yyyyMMdd strings. They serve as button tags, as the recent-seven-days
     * set, and at index 0 to tell whether a picked date is today.
     */
    private List<String> dayYearList;

    private String time = ""; //查询的时间 格式 yyyyMMdd
    /**
     * When true, the chart stops at the current hour or 5-minute slot instead of drawing the whole
     * day.
     */
    private boolean isToday = true;
    /**
     * True plots hourly points and false plots 5-minute points. Response callbacks compare against
     * it to drop replies meant for the other mode.
     */
    private boolean isHour = true;
    @BindView(R.id.hour)
    RadioButton hourBtn;
    @BindView(R.id.min)
    RadioButton minBtn;
    /**
     * Last date accepted from the picker, used to reopen the picker on that day; null until a date
     * is accepted.
     */
    private String searchDateStr = null;
    /**
     * Latest history reply, shared by the chart and the marker callback, which indexes its lists
     * by chart x position.
     */
    private DeviceHourHistoryModel hourHistoryModel;
    DeviceModel realDataDevModel;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_status_detail_cewen_revision;
    }

    @Override
    public void onInitView(View contentView, Bundle savedInstanceState) {
        // Without arguments holding the model under DEVICE_MODEL_TAG, as createNewInstance sets
        // them, this or the next line fails with a null reference.
        workStatusListDevModel = (WorkStatusListDevModel) getArguments().getSerializable(DEVICE_MODEL_TAG);
        setCenterViewText(workStatusListDevModel.设备名称 + "");
        // setGroup also attaches the click listeners for the date and hour/min buttons, so no date
        // or mode change can happen before it runs.
        setGroup();
        dateSearch.setOnClickListener(this);
        //设备实时数据
        new NetworkUtil(activity).roomDeviceRealTimeData(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型, new NetworkClient() {
            @Override
            public void dataSuccess(Object resultObj) {
                super.dataSuccess(resultObj);
                realDataDevModel = new Gson().fromJson(resultObj.toString(), DeviceModel.class);
                realDataDevModel.设备类型 = workStatusListDevModel.设备类型;//保证设备类型一致
                // Status styling and the report-time text both go to the same view; the text set
                // next replaces whatever it held.
                PublicMethodUtil.setTopDevStatus(realDataDevModel.设备通信状态, deviceStatus);
                String pubTimeStr = PublicMethodUtil.getTime(realDataDevModel.设备上报时间);
                deviceStatus.setText("设备上报时间：" + pubTimeStr);
                //初始化布局数据
                initTempData(realDataDevModel);
            }

            @Override
            public void dataFailure(Object errorObj) {
                super.dataFailure(errorObj);
            }
        });
        // The history request is sent alongside the real-time one, in hourly mode with the initial
        // time value. The replies may arrive in either order because they update different views.
        getHourHistoryData(workStatusListDevModel);
        // The marker is installed at once; until a history reply arrives, its callback leaves the
        // marker texts unchanged.
        setMarkerView();
    }

    private void setMarkerView() {
        final WorkStatusWenduMarker workStatusWenduMarker = new WorkStatusWenduMarker(activity,R.layout.markerview_work_status_wendu);
        workStatusWenduMarker.setWenduCallBack(new WorkStatusWenduMarker.WenduCallBack() {
            @Override
            public void MyWenduCallBack(float v, int i, String s) {
                // v is the x position of the touched entry, and truncating it gives the list
                // index. For example, 14.0 becomes 14 and shows the fifteenth report time and
                // temperature.
                int index = (int) v;
                if(hourHistoryModel!=null){
                    workStatusWenduMarker.getTimeTv().setText(hourHistoryModel.get设备上报时间().get(index));
                    workStatusWenduMarker.getWenduTv().setText(hourHistoryModel.getT温度().get(index));
                }

            }
        });

        temperatureChart.setMarkerView(workStatusWenduMarker);
    }

    //整点或5分钟历史数据
    private void getHourHistoryData(WorkStatusListDevModel workStatusListDevModel) {
        // Keeps the date this request was made for. If the user picks another day or switches mode
        // before the reply arrives, the callback sees the mismatch and drops the stale reply
        // instead of overwriting the newer chart.
        final String requestTime = time;
        if (isHour) {
            new NetworkUtil(activity).get_hourhistorydata(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型, time, new NetworkClient() {
                @Override
                public void dataSuccess(Object resultObj) {
                    super.dataSuccess(resultObj);
                    if (!isHour || !requestTime.equals(time)) {
                        return;
                    }
                    hourHistoryModel = new Gson().fromJson(resultObj.toString(), DeviceHourHistoryModel.class);
                    // initTempChart runs before every draw, so the chart settings and the
                    // 2.5-second x animation are reapplied on each reload.
                    initTempChart();
                    setLineChartData(hourHistoryModel);
                }

                @Override
                public void dataFailure(Object errorObj) {
                    super.dataFailure(errorObj);
                }
            });
        } else {
            // 5-minute history uses a different request but the same parsing and drawing, with the
            // guard mirrored for isHour being false.
            new NetworkUtil(activity).get_fullhistorydata(workStatusListDevModel.DeviceID, workStatusListDevModel.设备类型, time, new NetworkClient() {
                @Override
                public void dataSuccess(Object resultObj) {
                    super.dataSuccess(resultObj);
                    if (isHour || !requestTime.equals(time)) {
                        return;
                    }
                    hourHistoryModel = new Gson().fromJson(resultObj.toString(), DeviceHourHistoryModel.class);
                    initTempChart();
                    setLineChartData(hourHistoryModel);
                }

                @Override
                public void dataFailure(Object errorObj) {
                    super.dataFailure(errorObj);
                }
            });
        }
    }

    private void setLineChartData(DeviceHourHistoryModel hourHistoryModel) {
        // Colour and sizes for the single temperature line; they take effect only when a new data
        // set is created below.
        int tempColor = Color.parseColor("#c883af");
        float tempLineWith = 1f;
        float tempCircleR = 3f;
        int tempFillAlpha = 100;
        ArrayList<String> xVals = new ArrayList<>();//X轴数据
        // X labels are either 25 hour numbers from 0 to 24, or 289 report-time strings taken from
        // the reply. A 5-minute reply must therefore carry at least 289 times, or get throws.
        if (isHour) {
            //整点
            for (int i = 0; i <= 24; i++) {
                xVals.add(i + "");
            }
        } else {
            //5分钟
            for (int i = 0; i <= 288; i++) {
                xVals.add(hourHistoryModel.get设备上报时间().get(i));
            }
        }

        int hour = getHour();
        int min = get5Min();
        // The temperature list is converted to floats. The loop below reads the first dataCount of
        // them, so the reply must hold at least that many values.
        List<Float> temperFromat = PublicMethodUtil.getDateList(hourHistoryModel.getT温度());
        ArrayList<Entry> tempVals = new ArrayList<>();
        int dataCount = 0;

        // Today stops at the current slot and other days use the full day. At 14:37, hourly mode
        // gives 15 points (x 0 to 14) and 5-minute mode gives 176 points; another day gives 24 or
        // 288. The label list is one longer than either full count.
        if (isHour) {
            if (isToday) {
                dataCount = hour;
            } else {
                dataCount = 24;
            }
        } else {
            if (isToday) {
                dataCount = min;
            } else {
                dataCount = 288;
            }
        }
        for (int i = 0; i < dataCount; i++) {
            float val1 = temperFromat.get(i);
            // Entry takes the value and its x index; the marker later maps this index back into
            // the reply lists.
            tempVals.add(new Entry(val1, i));
        }
        LineDataSet tempSet;
        // An existing data set is reused with new y values and labels, keeping its styling;
        // otherwise a new styled set is made. Either way a new LineData is built around it below.
        if (temperatureChart.getData() != null &&
                ((LineData) temperatureChart.getData()).getDataSetCount() > 0) {
            tempSet = (LineDataSet) ((LineData) temperatureChart.getData()).getDataSetByIndex(0);
            tempSet.setYVals(tempVals);
            ((LineData) temperatureChart.getData()).setXVals(xVals);
            ((LineData) temperatureChart.getData()).notifyDataChanged();
            temperatureChart.notifyDataSetChanged();
        } else {
            tempSet = new LineDataSet(tempVals, "温度");
            tempSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            tempSet.setColor(tempColor);
            tempSet.setCircleColor(tempColor);
            tempSet.setLineWidth(tempLineWith);
            tempSet.setCircleRadius(tempCircleR);
            tempSet.setFillAlpha(tempFillAlpha);
            tempSet.setFillColor(tempColor);
            tempSet.setHighLightColor(tempColor);
            tempSet.setDrawCircleHole(true);
            tempSet.setDrawValues(false);
            // This second highlight-colour call overrides the one above, so the highlight line is
            // drawn fully transparent.
            tempSet.setHighLightColor(Color.parseColor("#00000000"));
        }
        if (isHour) {
            tempSet.setMaxIndex(-1);//最高点
        } else {
            tempSet.setMaxIndex(0);//最高点
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(tempSet);
        // The chart always receives a fresh LineData built from the current xVals, so the labels
        // match the current mode.
        LineData lineData = new LineData(xVals, dataSets);
        lineData.setValueTextColor(Color.BLACK);
        lineData.setValueTextSize(9f);
        Legend mLegend = temperatureChart.getLegend();
        // The legend is hidden here, even though initTempChart styles it.
        mLegend.setEnabled(false);
        temperatureChart.setData(lineData);
        temperatureChart.invalidate();

    }

    private void initTempChart() {
        // 折线图控件
        // 不显示数据描述
        temperatureChart.setDescription("");
        temperatureChart.setNoDataTextDescription("");

        // 触摸
        temperatureChart.setTouchEnabled(true);

        temperatureChart.setDragDecelerationFrictionCoef(0.9f);

        // 拖拽
        temperatureChart.setDragEnabled(true);
        // 缩放
        temperatureChart.setScaleEnabled(true);
        temperatureChart.setDrawGridBackground(false);
        temperatureChart.setHighlightPerDragEnabled(true);
        temperatureChart.setPinchZoom(true);
        temperatureChart.animateX(2500);
        temperatureChart.setBackgroundColor(Color.WHITE);
        //设置比例图标展示
        Legend mLegend = temperatureChart.getLegend();
        //样式
        mLegend.setForm(Legend.LegendForm.LINE);
        //字体
        mLegend.setTextSize(11f);
        //颜色
        mLegend.setTextColor(Color.BLACK);
        //位置 右上方
        mLegend.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        //获取X轴
        XAxis xAxis = temperatureChart.getXAxis();
        xAxis.setTextSize(8f);//设置字体
        xAxis.setTextColor(Color.DKGRAY);//设置字体颜色
        xAxis.setDrawGridLines(true);//设置X轴网格线
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置在底部

        //获取左边的轴线
        YAxis leftAxis = temperatureChart.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);//设置字体颜色
        // The y axis is fixed to start at 0 rather than being fitted to the data.
        leftAxis.setAxisMinValue(0f);//设置Y轴最小值
        leftAxis.setDrawGridLines(true);//设置y轴网格线
        leftAxis.setGranularityEnabled(true);
        //获取右边的轴线
        YAxis rightAxis = temperatureChart.getAxisRight();

        //设置是否启用
        rightAxis.setEnabled(false);
    }


    private void initTempData(DeviceModel deviceModel) {
        wenduTv.setText(deviceModel.温度 + "");
    }


    @Override
    public void onClick(View v) {
        //点击的时间 1-7 天
        switch (v.getId()) {
            // Switching mode refetches for the current time. The date picker button is shown only
            // in hourly mode.
            case R.id.hour:
                isHour = true;
                dateSearch.setVisibility(View.VISIBLE);
                if (workStatusListDevModel != null) {
                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            case R.id.min:
                dateSearch.setVisibility(View.GONE);
                isHour = false;
                if (workStatusListDevModel != null) {
                    getHourHistoryData(workStatusListDevModel);
                }
                break;
            case R.id.dateSearch:
                DatePickerWindow datePickerWindow = new DatePickerWindow(activity);
                if (searchDateStr != null) {
                    datePickerWindow.setTime(searchDateStr);
                }
                datePickerWindow.showMenu(v, new DatePickerWindow.OnTimeClickListener() {
                    @Override
                    public void onDateSet(Date date) {
                        // time is changed before the date is checked, and the radio group is
                        // synced to it. A date within the last seven days checks the button with
                        // the matching MM-dd label; any other date clears them all.
                        time = new SimpleDateFormat("yyyyMMdd").format(date);
                        boolean isRecent7DAY = isRecent7DAY(time);
                        if (isRecent7DAY) {
                            setRadioBtnCheck();
                        } else {
                            setRadioGroupNoCheck();
                        }
                        // This is true when now is later than the picked day's midnight. Today and
                        // past days therefore pass, while a future day only shows the toast and
                        // sends no request.
                        boolean isAfterToday = isAfterToday(time);
                        if (!isAfterToday) {
                            ToastUtil.showToast(activity, "请正确选择日期");
                        } else {
                            searchDateStr = time;
                            //查询数据
                            if (workStatusListDevModel != null) {
                                // A date from the picker other than today is queried with isToday
                                // false, so its chart draws the full 24 or 288 points.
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
            case R.id.button1:
                // Each button's tag holds its yyyyMMdd date from setGroup. button1 is today, so it
                // alone sets isToday to true.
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
     * Converts time from yyyyMMdd to MM-dd and checks the child whose text matches. An unparsable
     * time leaves the selection unchanged. Every child of the group must be a RadioButton for the
     * cast to hold.
     */
    private void setRadioBtnCheck() {
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyyMMdd");
        try {
            Date date = dateFormat1.parse(time);
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("MM-dd");
            String dateStr = dateFormat2.format(date);
            int childCount = dateGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RadioButton radioButton = (RadioButton) dateGroup.getChildAt(i);
                String radioTV = radioButton.getText().toString();
                if (radioTV.equals(dateStr)) {
                    radioButton.setChecked(true);
                }
            }
        } catch (ParseException e) {
        }
    }

    /**
     * Unchecks each child in turn; like setRadioBtnCheck, it casts every child to RadioButton.
     */
    private void setRadioGroupNoCheck() {
        int childCount = dateGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            RadioButton radioButton = (RadioButton) dateGroup.getChildAt(i);
            radioButton.setChecked(false);
        }
    }

    /**
     * Fills both lists by stepping a Calendar back one day per pass, starting from today, for
     * seven passes. The same index drives each button's text and its tag.
     */
    private void setGroup() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat1 = new SimpleDateFormat("MM-dd");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyyMMdd");
        dayYearList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            Date date = calendar.getTime();
            String strMonDay = dateFormat1.format(date);
            String strYearMonthDay = dateFormat2.format(date);
            dateList.add(strMonDay);
            dayYearList.add(strYearMonthDay);
            calendar.add(Calendar.DAY_OF_YEAR, -1);
        }
        button1.setText(dateList.get(0));
        button2.setText(dateList.get(1));
        button3.setText(dateList.get(2));
        button4.setText(dateList.get(3));
        button5.setText(dateList.get(4));
        button6.setText(dateList.get(5));
        button7.setText(dateList.get(6));

        button1.setTag(dayYearList.get(0));
        button2.setTag(dayYearList.get(1));
        button3.setTag(dayYearList.get(2));
        button4.setTag(dayYearList.get(3));
        button5.setTag(dayYearList.get(4));
        button6.setTag(dayYearList.get(5));
        button7.setTag(dayYearList.get(6));


        button1.setOnClickListener(this);
        button2.setOnClickListener(this);
        button3.setOnClickListener(this);
        button4.setOnClickListener(this);
        button5.setOnClickListener(this);
        button6.setOnClickListener(this);
        button7.setOnClickListener(this);

        // The hour and min buttons share the onClick handler with the date buttons.
        hourBtn.setOnClickListener(this);
        minBtn.setOnClickListener(this);
    }

    //获取当时小时数
    public int getHour() {
        // Returns the number of hourly points reached today, counting the current hour: 1 at 00:10
        // and 24 at 23:59.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour + 1;
    }

    //获取当前时间已经过的5分钟间隔数
    public int get5Min() {
        // Counts 5-minute slots since midnight, including the current one. At 14:37 it is 14*12 +
        // 37/5 + 1 = 168 + 7 + 1 = 176, and at 23:59 it reaches 276 + 11 + 1 = 288.
        int hour;
        int min;
        Calendar c = Calendar.getInstance();
        hour = c.get(Calendar.HOUR_OF_DAY);
        min = c.get(Calendar.MINUTE);

        int hour5min = hour * 12;
        int min5min = min / 5;
        return hour5min + min5min + 1;
    }

    //判断输入日期是否早于当前时间
    private boolean isAfterToday(String dayStr) {
        // True when the current instant is later than midnight at the start of dayStr, so true for
        // today and earlier days. An unparsable string yields false.
        boolean isAfterToday = false;
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
        Calendar calendar = Calendar.getInstance();
        //当前日子
        try {
            Date date1 = calendar.getTime();
            Date date2 = df.parse(dayStr);

            isAfterToday = date1.getTime() > date2.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isAfterToday;
    }

    //判断输出日期是否是最近7天
    private boolean isRecent7DAY(String time) {
        // Exact string match against the seven yyyyMMdd entries built by setGroup.
        return dayYearList.contains(time);
    }

    /**
     * Builds the fragment with the device model in its arguments, in the form onInitView expects.
     */
    public static Fragment createNewInstance(WorkStatusListDevModel workStatusListDevModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_MODEL_TAG, workStatusListDevModel);
        Fragment fragment = new WorkStatusDetailCenwenFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


}
