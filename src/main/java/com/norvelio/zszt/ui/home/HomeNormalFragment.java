/*
 * Shows the home screen: a user and room card, a formatted value with a hint, an event pie chart,
 * and day, month and year usage line charts. onInitView sets the title and asks the server for
 * home data. On success the JSON is parsed with Gson into homeIndexModel, and each set...Card and
 * set...Chart method then reads that shared model to fill its own views. Those fill methods all
 * assume homeIndexModel is non-null, which the success callback checks before calling them. On a
 * network failure the card shows placeholder text instead.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.Gson;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.HomeIndexModel;
import com.norvelio.zszt.util.MPChartsUtil;
import com.norvelio.zszt.util.MyViewUtil;
import com.norvelio.zszt.util.PublicMethodUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.mp_markerview.DayElectricityMarkView;
import com.norvelio.zszt.util.mp_markerview.MonthElecticityMarkerView;
import com.norvelio.zszt.util.mp_markerview.YearElectricityMarkerView;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class HomeNormalFragment extends MyBaseFragment {

    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.zrl)
    LinearLayout zrl;
    @BindView(R.id.ts)
    LinearLayout ts;
    @BindView(R.id.roomNameOne)
    TextView roomNameOne;
    @BindView(R.id.roomNameTwo)
    TextView roomNameTwo;
    @BindView(R.id.roomNameThree)
    TextView roomNameThree;
    @BindView(R.id.dayTotal)
    TextView dayTotal;
    @BindView(R.id.dayLineChart)
    LineChart dayLineChart;
    @BindView(R.id.monthTotal)
    TextView monthTotal;
    @BindView(R.id.monthLineChart)
    LineChart monthLineChart;
    @BindView(R.id.yearTotal)
    TextView yearTotal;
    @BindView(R.id.yearLineChart)
    LineChart yearLineChart;
    @BindView(R.id.glysTv)
    TextView glysTv;
    @BindView(R.id.glysHintTv)
    TextView glysHintTv;
    @BindView(R.id.pie_chart)
    PieChart pieChart;

    /**
     * Set only by the success callback of the home data request; every fill method reads from it
     * and runs only after it is assigned.
     */
    private HomeIndexModel homeIndexModel;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_home_normal;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("首页");
        int userid = SharedPreferencesUtil.getInstance(activity).getUser().UserID;
        new NetworkUtil(activity).getHomeData(new NetworkClient() {

            @Override
            public void dataSuccess(Object cmdetail) {
                super.dataSuccess(cmdetail);
                // The response is turned back into text and parsed as JSON. An empty body makes
                // Gson return null, which the next line turns into a no-op.
                homeIndexModel = new Gson().fromJson(cmdetail.toString(), HomeIndexModel.class);
                if (homeIndexModel == null) return;
                setInfoCard();
                setGlysCard();
                setEventCard();
                setDayElecticityChart();
                setMonthElecticityChart();
                setYearElecticityChart();
            }

            @Override
            public void dataFailure(Object erro) {
                super.dataFailure(erro);
            }

            @Override
            public void onFailure(Object msg) {
                super.onFailure(msg);
                // With no data, the first room label shows the placeholder and the other two are
                // hidden, and the value text reads 0.00.
                roomNameOne.setText("暂无配电房");
                roomNameTwo.setVisibility(View.GONE);
                roomNameThree.setVisibility(View.GONE);
                glysTv.setText("0.00");

            }
        });
    }

    private void setCity() {
        HomeIndexModel.用户信息Bean bean = homeIndexModel.get用户信息();
        String 用户所在地 = bean.get用户所在地();
        if (用户所在地 == null || "".equals(用户所在地)) {
            JXTApplication.city = "广州市";
        }else {
            JXTApplication.city = 用户所在地;
        }
        EventBus.getDefault().post("设置城市");
    }

    /**
     * Shows the year total and plots the monthly series; the list is copied entry by entry before
     * PublicMethodUtil turns it into chart values.
     */
    private void setYearElecticityChart() {
        double 当年总用电量 = homeIndexModel.get当年总用电量();
        String formatString = getFormatString(当年总用电量);
        yearTotal.setText(formatString);
        List<String> 每月用电量 = homeIndexModel.get每月用电量();
        List<String> usefulList = new ArrayList<>();
        for (int i = 0; i < 每月用电量.size(); i++) {
            String 月用电量 = 每月用电量.get(i);
            usefulList.add(月用电量);
        }
        List<Float> indexDateList = PublicMethodUtil.getIndexDateList(usefulList);
        MPChartsUtil.lineTest(yearLineChart, indexDateList);
        YearElectricityMarkerView yearElectricityMarkerView = new YearElectricityMarkerView(activity, R.layout.markerview_year_electicity);
        yearElectricityMarkerView.setMyCallBack(new YearElectricityMarkerView.CallBack() {
            @Override
            public void MyCallBack(float e1, float e2, String content) {
                // The marker label adds one to e1 and truncates: an e1 of 4.0 gives "5月" followed
                // by two spaces and e2.
                float v = e1 + 1;
                yearElectricityMarkerView.getTvTitle().setText("年用电量");
                yearElectricityMarkerView.getTvValue().setText((int) v + "月  " + e2);
            }
        });
        yearLineChart.setMarkerView(yearElectricityMarkerView);
    }

    /**
     * Returns the number of days in the current month by wrapping backwards from day 1.
     */
    public static int getCurrentMonthLastDay() {
        Calendar a = Calendar.getInstance();
        a.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll changes only the day field, so going back from the 1st wraps to this month's last
        // day instead of moving to the previous month; for February in a common year this yields
        // 28.
        a.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Shows the month total and plots one point per day of the current month.
     */
    private void setMonthElecticityChart() {
        double 当月总用电量 = homeIndexModel.get当月总用电量();
        String formatString = getFormatString(当月总用电量);
        monthTotal.setText(formatString);
        List<String> 每日用电量 = homeIndexModel.get每日用电量();
        int currentMonthLastDay = getCurrentMonthLastDay();

        List<String> everyDayData = new ArrayList<>();
        for (int i = 0; i < 每日用电量.size(); i++) {
            String 每日数据 = 每日用电量.get(i);
            everyDayData.add(每日数据);
        }

        List<String> usefulList = new ArrayList<>();

        // Only the first currentMonthLastDay server entries are charted, so in a 30-day month a
        // 31st entry is dropped; the list must hold at least that many entries.
        for (int i = 0; i < currentMonthLastDay; i++) {
            String useful = everyDayData.get(i);
            usefulList.add(useful);
        }

        List<Float> indexDateList = PublicMethodUtil.getIndexDateList(usefulList);
        MPChartsUtil.getMonthElectricity(monthLineChart, indexDateList, currentMonthLastDay);
        MonthElecticityMarkerView monthElecticityMarkerView = new MonthElecticityMarkerView(activity, R.layout.markerview_month_electricity);
        monthElecticityMarkerView.setMyCallBack(new MonthElecticityMarkerView.CallBack() {
            @Override
            public void MyCallBack(float e1, float e2, String content) {
                // Same one-based label as the year chart: an e1 of 0.0 reads as day 1.
                float v = e1 + 1;
                monthElecticityMarkerView.getTvTitle().setText("月用电量");
                monthElecticityMarkerView.getTvValue().setText((int) v + "日  " + e2);
            }
        });
        monthLineChart.setMarkerView(monthElecticityMarkerView);
    }


    /**
     * 事件统计
     */
    private void setEventCard() {
        // Counts events per distinct 提示标题 and feeds the counts to the pie chart; a null or empty
        // list shows the no-data text instead.
        List<HomeIndexModel.事件统计Bean> 事件统计 = homeIndexModel.get事件统计();
        Set<String> eventNameSet = new HashSet<>();

        if (事件统计 != null && 事件统计.size() > 0) {
            for (HomeIndexModel.事件统计Bean 事件统计Bean : 事件统计) {
                String 提示标题 = 事件统计Bean.get提示标题();
                eventNameSet.add(提示标题);
            }
            Map<String, List<HomeIndexModel.事件统计Bean>> eventMap = new HashMap<>();
            // Each distinct title collects every matching bean, so titles A, A, B give A with two
            // beans and B with one.
            for (String eventName : eventNameSet) {
                List<HomeIndexModel.事件统计Bean> list = new ArrayList<>();
                for (HomeIndexModel.事件统计Bean 事件统计Bean : 事件统计) {
                    String 提示标题 = 事件统计Bean.get提示标题();
                    if (eventName.equals(提示标题)) {
                        list.add(事件统计Bean);
                    }
                }
                eventMap.put(eventName, list);
            }

            Set<String> strings = eventMap.keySet();
            List<String> eventStr = new ArrayList<>();
            List<Integer> eventValue = new ArrayList<>();
            // Labels and counts are added in the same loop, so index i of eventStr matches index i
            // of eventValue; slice order follows HashMap iteration and is not fixed.
            for (String string : strings) {
                eventStr.add(string);
                eventValue.add(eventMap.get(string).size());
            }

            MPChartsUtil.getDeviceEventPieChart(pieChart, eventStr, eventValue);
        }else {
            pieChart.setNoDataText("暂无事件分类统计");
            pieChart.setNoDataTextDescription("");
        }
    }


    /**
     * 功率因数
     */
    private void setGlysCard() {
        // The hint is picked by range: at least 0.9, 0.8 up to 0.9, 0.6 up to 0.8, and below 0.6.
        // A value of 0.85 gets the second hint and shows as 0.85. NaN matches no branch, so the
        // hint keeps its earlier text.
        DecimalFormat fnum = new DecimalFormat("##0.00");
        double 功率因数 = homeIndexModel.get功率因数();
        if (功率因数 >= 0.9) {
            glysHintTv.setText("表现不错，继续保持!");
        } else if (0.8 <= 功率因数 && 功率因数 < 0.9) {
            glysHintTv.setText("功率因数还有进步空间");
        } else if (0.6 <= 功率因数 && 功率因数 < 0.8) {
            glysHintTv.setText("您的功率因数已经导致罚款");
        } else if (功率因数 < 0.6) {
            glysHintTv.setText("你的功率因数已经导致巨额罚款");
        }
        String format = fnum.format(功率因数);
        glysTv.setText(format);
    }

    /**
     * 用户信息,房间信息
     */
    private void setInfoCard() {
        // Fills the name, two number rows and up to three room names from the 用户信息 bean.
        HomeIndexModel.用户信息Bean bean = homeIndexModel.get用户信息();
        String 用户名称 = bean.get用户名称();
        // The name is set only when non-empty; otherwise the layout's own text stays.
        if (!"".equals(用户名称) && 用户名称 != null) {
            username.setText(用户名称);
        }
        int 变压器总容量 = bean.get变压器总容量();
        MyViewUtil.creataNumImg(activity, 变压器总容量, zrl);//变压器总容量
        int 变压器数量 = bean.get变压器数量();
        MyViewUtil.creataNumImg(activity, 变压器数量, ts);//变压器数量


        List<String> 我的配电房 = bean.get我的配电房();
        // A null or empty room list leaves the three labels as laid out; with one or two rooms the
        // unused labels are hidden.
        if (我的配电房 != null && 我的配电房.size() > 0) {
            if (我的配电房.size() >= 3) {
                roomNameOne.setText(我的配电房.get(0));
                roomNameTwo.setText(我的配电房.get(1));
                roomNameThree.setText(我的配电房.get(2));
            } else if (我的配电房.size() == 2) {
                roomNameOne.setText(我的配电房.get(0));
                roomNameTwo.setText(我的配电房.get(1));
                roomNameThree.setVisibility(View.GONE);
            } else if (我的配电房.size() == 1) {
                roomNameOne.setText(我的配电房.get(0));
                roomNameTwo.setVisibility(View.GONE);
                roomNameThree.setVisibility(View.GONE);
            } else {
                roomNameOne.setText("暂无配电房");
                roomNameTwo.setVisibility(View.GONE);
                roomNameThree.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 当日用电量
     */
    private void setDayElecticityChart() {
        // Shows the day total, and only when the converted hourly list is non-empty, plots it and
        // installs its marker.
        List<String> 每小时用电量 = homeIndexModel.get每小时用电量();
        double 当日总用电量 = homeIndexModel.get当日总用电量();
        String format = getFormatString(当日总用电量);
        dayTotal.setText(format);
        List<Float> indexDateList = PublicMethodUtil.getIndexDateList(每小时用电量);
        List<Float> dateList = PublicMethodUtil.getDateList(每小时用电量);
        float sum = 0f;
        for (Float aFloat : dateList) {
            sum += aFloat;
        }
        if (indexDateList.size() != 0) {
            MPChartsUtil.getDayElectricity(dayLineChart, indexDateList);
            DayElectricityMarkView dayElectricityMarkView = new DayElectricityMarkView(activity, R.layout.markervier_day_electricity);
            dayElectricityMarkView.setMyCallBack(new DayElectricityMarkView.CallBack() {
                @Override
                public void MyCallBack(float e1, float e2, String content) {
                    // Unlike the month and year markers, e1 is used as is, so 13.0 reads as "13时".
                    dayElectricityMarkView.getTvValue().setText((int) e1 + "时  " + e2);
                }
            });
            dayLineChart.setMarkerView(dayElectricityMarkView);

        }
    }

    /**
     * The pattern keeps at least one integer digit and exactly two decimals: 1234.5 gives
     * "1234.50" and 0.456 gives "0.46".
     */
    private String getFormatString(Double values) {
        DecimalFormat fnum = new DecimalFormat("##0.00");
        return fnum.format(values);
    }
}
