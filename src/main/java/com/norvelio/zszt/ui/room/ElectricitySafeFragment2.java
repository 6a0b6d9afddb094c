/*
 * Shows one monthly electricity safety report as five bar charts, plus a safety-advice box that an
 * operator user can submit once and then modify once. onInitView reads the report from the
 * fragment arguments and the user from shared preferences. When a report is present, it builds the
 * charts and then sets up the advice box, whose enabled state and button label depend on the user
 * type and on the report's commit and update times. Each chart method pairs parallel lists from
 * the report by index into row models and hands them to MPChartsUtil. Clicking the button posts
 * the advice text and moves the button from submit to modify to hidden.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.MonthReportDtRevisionModel;
import com.norvelio.zszt.model.MonthlyRoomModel;
import com.norvelio.zszt.model.MonthlyTransformerModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.util.MPChartsUtil;
import com.norvelio.zszt.util.MathUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.mp_markerview.MonthlyTransformerMarkerView;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class ElectricitySafeFragment2 extends MyBaseFragment {
    @BindView(R.id.temperatureBarChart)
    BarChart temperatureBarChart;
    @BindView(R.id.humidityBarChart)
    BarChart humidityBarChart;
    @BindView(R.id.powerBarChart)
    BarChart powerBarChart;
    @BindView(R.id.threeLowestBarchart)
    BarChart threeLowestBarchart;
    @BindView(R.id.threeLimitedBarchart)
    BarChart threeLimitedBarchart;
    @BindView(R.id.advice)
    EditText advice;//安全建议
    @BindView(R.id.yySave)
    TextView yySave;//提交与修改按钮

    /**
     * A single marker view, created in setChartsData, is shared by all five charts to show details
     * for a highlighted bar.
     */
    private MonthlyTransformerMarkerView transformerMarkerView;
    /**
     * Read from the "detailModel" argument. When it is null, the charts and the advice box are
     * left as the layout sets them.
     */
    private MonthReportDtRevisionModel monthReportModel;//电力日月报对象
    private UserModel userModel;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_electricity_safe2;
    }

    @Override
    public void onInitView(View v, Bundle savedInstanceState) {
        monthReportModel = (MonthReportDtRevisionModel) getArguments().getSerializable("detailModel");
        // userModel must be set before setAdviceData runs, because that method reads the user type
        // without a null check.
        userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        if(monthReportModel!=null)
        {
            setChartsData(monthReportModel);
            setAdviceData(monthReportModel);
        }
    }
    /**
     * 初始化安全建议
     * @param monthReportModel 月报中心对象
     */
    private void setAdviceData(MonthReportDtRevisionModel monthReportModel) {
        // For operators (type 4), a commit time with no update time means the advice was submitted
        // once, so the label becomes "修改" (modify). Any update time means it was already modified,
        // so the box is locked and the button hidden. With no commit time, the label stays as the
        // layout sets it. Every other user type gets a read-only box and no button.
        int type = userModel.用户类型;//4：运营商
        String updateTime = monthReportModel.get安全用电建议修改时间();//安全用电建议修改时间
        String commitTime = monthReportModel.get安全用电建议提交时间();//安全用电建议提交时间
        String safeCommit = monthReportModel.get安全用电建议();
        // A null advice shows "无" (none) in the box.
        if(safeCommit==null)
            advice.setText("无");
        else
            advice.setText(safeCommit);
        if(type==4)//运营商
        {
            if(commitTime!=null&&updateTime==null)//如果是提交安全报告
            {
                yySave.setText("修改");//运营商提交安全报告
            }
            if(updateTime!=null)//运营商修改安全报告
            {
                advice.setEnabled(false);
                yySave.setVisibility(View.GONE);
            }
        }else
        {
            advice.setEnabled(false);
            yySave.setVisibility(View.GONE);
        }
    }
    /**
     * 绑定点击事件
     * @param view
     */
    @OnClick({R.id.yySave})
    @Override
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.yySave://运营商提交,修改按钮
                if (monthReportModel == null)
                    break;
                // The report number is sent as a string, together with the fixed type 4 and the
                // box text. An empty box only shows the "请填写建议" (please fill in advice) toast, and
                // nothing is posted.
                final int month = monthReportModel.get月报编号();
                String yyremark = advice.getText().toString();
                //修改运营商建议
                if(yyremark!=null&&!"".equals(yyremark))
                    new NetworkUtil(activity).infocentreNewMonthlyAdvise(month + "", 4, yyremark, new NetworkClient() {
                        @Override
                        public void dataSuccess(Object object) {
                            super.dataSuccess(object);
                            // The next state is chosen from the current label. A successful "提交"
                            // (submit) relabels the button "修改" so the text can be revised once
                            // more. Any other label means a modification succeeded, so the button
                            // is hidden and the box locked, matching what setAdviceData shows once
                            // an update time exists.
                            if (yySave.getText().toString().equals("提交")) {
                                ToastUtil.showToast(activity, "提交成功");
                                yySave.setText("修改");
                            } else {
                                ToastUtil.showToast(activity, "修改成功");
                                yySave.setVisibility(View.GONE);
                                advice.setEnabled(false);
                            }
                        }

                        @Override
                        public void dataFailure(Object object) {
                            // A failure is left to the base NetworkClient handling. The button and
                            // box keep their state, so the user can try again.
                            super.dataFailure(object);
                        }
                    });
                else
                ToastUtil.showToast(activity,"请填写建议");
                break;
        }
    }
    /**
     * 加载所有图表数据
     * @param result
     */
    private void setChartsData(MonthReportDtRevisionModel result) {
        // The charts are filled before the shared marker view is created. The room, voltage and
        // limit setters each return early on their own empty name list, so one empty section does
        // not stop the others.
        setTemperatureChart(result);
        setHumidityChart(result);
        setPowerBarCharts(result);
        setDianyaBarCharts(result);
        setLimitedBarchart(result);

        transformerMarkerView = new MonthlyTransformerMarkerView(activity, R.layout.markerview_monthly_transformer);
        temperatureBarChart.setMarkerView(transformerMarkerView);
        humidityBarChart.setMarkerView(transformerMarkerView);
        powerBarChart.setMarkerView(transformerMarkerView);
        threeLowestBarchart.setMarkerView(transformerMarkerView);
        threeLimitedBarchart.setMarkerView(transformerMarkerView);
    }
    /**
     * 变压器各相越限时长
     * @param result
     */
    private void setLimitedBarchart(MonthReportDtRevisionModel result) {
        // Rows are built by index across the name list and the three per-phase lists, so each
        // phase list needs at least one entry per transformer, or get(i) throws. An empty name
        // list skips this chart entirely.
        List<String> inputTransformerName = result.get变压器列表();
        List<MonthlyTransformerModel> list = new ArrayList<>();
        if (inputTransformerName.size() == 0)
            return;
        List<Integer> transformerA = MathUtil.getListForInt(result.get变压器A相越限时长());
        List<Integer> transformerB = MathUtil.getListForInt(result.get变压器B相越限时长());
        List<Integer> transformerC = MathUtil.getListForInt(result.get变压器C相越限时长());
        for (int i = 0; i < inputTransformerName.size(); i++) {
            MonthlyTransformerModel monthlyTransformerModel = new MonthlyTransformerModel();
            monthlyTransformerModel.setTransformerName(inputTransformerName.get(i));
            monthlyTransformerModel.setaLimited(transformerA.get(i));
            monthlyTransformerModel.setbLimited(transformerB.get(i));
            monthlyTransformerModel.setcLimited(transformerC.get(i));
            list.add(monthlyTransformerModel);
        }
        MPChartsUtil.getThreeLimitBarChart(threeLimitedBarchart, list);
    }
    /**
     * 变压器各相电压最高、最低值
     * @param result
     */
    private void setDianyaBarCharts(MonthReportDtRevisionModel result) {
        // Uses the same index pairing as setLimitedBarchart, but each row carries six values: a
        // maximum and a minimum voltage for each phase. All six lists must therefore cover every
        // transformer.
        List<String> inputTransformerName = result.get变压器列表();
        List<MonthlyTransformerModel> list = new ArrayList<>();
        if (inputTransformerName.size() == 0)
            return;
        List<Float> transformerAMax = MathUtil.getListForFloat(result.get变压器A相电压最高值());
        List<Float> transformerBMax = MathUtil.getListForFloat(result.get变压器B相电压最高值());
        List<Float> transformerCMax = MathUtil.getListForFloat(result.get变压器C相电压最高值());
        List<Float> transformerAMLowest = MathUtil.getListForFloat(result.get变压器A相电压最低值());
        List<Float> transformerBLowest = MathUtil.getListForFloat(result.get变压器B相电压最低值());
        List<Float> transformerCLowest = MathUtil.getListForFloat(result.get变压器C相电压最低值());
        for (int i = 0; i < inputTransformerName.size(); i++) {
            MonthlyTransformerModel monthlyTransformerModel = new MonthlyTransformerModel();
            monthlyTransformerModel.setTransformerName(inputTransformerName.get(i));
            monthlyTransformerModel.setaMax(transformerAMax.get(i));
            monthlyTransformerModel.setbMax(transformerBMax.get(i));
            monthlyTransformerModel.setcMax(transformerCMax.get(i));
            monthlyTransformerModel.setaMin(transformerAMLowest.get(i));
            monthlyTransformerModel.setbMin(transformerBLowest.get(i));
            monthlyTransformerModel.setcMin(transformerCLowest.get(i));
            list.add(monthlyTransformerModel);
        }
        MPChartsUtil.getThreeLowestBarChart(threeLowestBarchart, list);
    }
    /**
     * 负荷越上限下限，过载运行情况
     * @param result
     */
    private void setPowerBarCharts(MonthReportDtRevisionModel result) {
        if (monthReportModel != null) {
            List<MonthlyTransformerModel> list = new ArrayList<>();
            //负荷越上限下限，过载运行情况
            List<String> inputTransformerName = result.get变压器列表();
            List<String> transformerOverTime = result.get变压器过载运行时长();
            List<String> transformerPowerMax = result.get变压器功率最高值();
            float temp = 0;
            // This method has no early return for an empty name list. The loop then runs zero
            // times and an empty list is still passed to the chart builder.
            for (int i = 0; i < inputTransformerName.size(); i++) {
                MonthlyTransformerModel monthlyTransformerModel = new MonthlyTransformerModel();
                monthlyTransformerModel.setTransformerName(inputTransformerName.get(i));
                String strIntegerOver = transformerOverTime.get(i);
                int overTime;
                // Empty strings count as zero, so overload durations ["", "12"] become 0 and 12. A
                // non-numeric string makes parseInt throw.
                if (strIntegerOver.equals(""))
                    overTime = 0;
                else
                    overTime = Integer.parseInt(strIntegerOver);
                monthlyTransformerModel.setOverTime(overTime);
                String currentMax = transformerPowerMax.get(i);
                float current;
                // The same rule applies to the peak power: "" becomes 0f and "87.5" becomes 87.5f,
                // stored as the row's ShiZai power.
                if (currentMax.equals(""))
                    current = 0;
                else
                    current = Float.parseFloat(currentMax);
                if (current > temp)
                    temp = current;
                monthlyTransformerModel.setShiZaiPower(current);
                list.add(monthlyTransformerModel);
            }
            MPChartsUtil.getOrveTimeBarChart(powerBarChart, list);
        }
    }
    /**
     * 各室最高、低湿度
     * @param result
     */
    private void setHumidityChart(MonthReportDtRevisionModel result) {
        // Room names are paired with the high, low and average humidity lists by index, so each
        // list needs one entry per room. An empty room list skips the chart.
        List<MonthlyRoomModel> list = new ArrayList<>();
        List<String> roomName = result.get房间列表();
        List<Float> roomHighHumidity = result.get各室最高湿度();
        List<Float> roomLowHumidity = result.get各室最低湿度();
        List<Float> roomAverHumidity = result.get各室平均湿度();
        if (roomName.size() == 0)
            return;
        for (int i = 0; i < roomName.size(); i++) {
            MonthlyRoomModel monthlyRoomModel = new MonthlyRoomModel();
            monthlyRoomModel.setRoomName(roomName.get(i));
            monthlyRoomModel.setHighHumidity(roomHighHumidity.get(i));
            monthlyRoomModel.setLowHumidity(roomLowHumidity.get(i));
            monthlyRoomModel.setAverHumidity(roomAverHumidity.get(i));
            list.add(monthlyRoomModel);
        }
        // Humidity reuses the temperature chart builder and is told apart only by the "湿度"
        // (humidity) label.
        MPChartsUtil.getTemperatureBarChart(humidityBarChart, list, "湿度");
    }
    /**
     * 各室最高、低温度
     * @param result
     */
    private void setTemperatureChart(MonthReportDtRevisionModel result) {
        // Mirrors setHumidityChart for temperature, labelled "温度" (temperature). The three
        // temperature lists must each have an entry per room.
        List<MonthlyRoomModel> list = new ArrayList<>();
        List<String> roomName = result.get房间列表();
        List<Float> roomHighTemperture = result.get各室最高温度();
        List<Float> roomLowTemperture = result.get各室最低温度();
        List<Float> roomAverTemperture = result.get各室平均温度();
        if (roomName.size() == 0)
            return;
        for (int i = 0; i < roomName.size(); i++) {
            MonthlyRoomModel monthlyRoomModel = new MonthlyRoomModel();
            monthlyRoomModel.setRoomName(roomName.get(i));
            monthlyRoomModel.setHighTemperature(roomHighTemperture.get(i));
            monthlyRoomModel.setLowTemperature(roomLowTemperture.get(i));
            monthlyRoomModel.setAverTemperature(roomAverTemperture.get(i));
            list.add(monthlyRoomModel);
        }
        MPChartsUtil.getTemperatureBarChart(temperatureBarChart, list, "温度");
    }
}
