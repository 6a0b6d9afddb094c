/*
 * Shows one monthly report's per-transformer charts and its reasonable-use advice. onInitView
 * reads the serialized MonthReportDtRevisionModel from the arguments under "detailModel", together
 * with the stored user. setChartsData then fills timePeriodtBarChart with four time-of-use values
 * per transformer and run_time_chart with four run-time values per transformer. It also attaches
 * marker views whose callbacks, MyCallBack and MyRowCallBack, reread the report lists at the
 * touched index to label the marker. setAdviceData uses the user type and the two advice
 * timestamps to decide whether the advice stays editable, and onClickView saves the edited text.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.MonthReportDtRevisionModel;
import com.norvelio.zszt.model.MonthlyTransformerModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.util.MPChartsUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.mp_markerview.MultiLineMarkerView;
import com.norvelio.zszt.util.mp_markerview.MultiRowMarkerView;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ElectricityReasonableFragment2 extends MyBaseFragment implements MultiLineMarkerView.CallBack, MultiRowMarkerView.CallBack {
    private static final String TAG = "ReasonableFragment2";

    @BindView(R.id.timePeriodtBarChart)
    BarChart timePeriodtBarChart;

    @BindView(R.id.run_time_chart)
    HorizontalBarChart run_time_chart;

    /**
     * Both marker views are created in setChartsData and written by the matching callback, so a
     * callback only has labels to fill once a report has been charted.
     */
    private MultiLineMarkerView multiLineMarkerView;
    private MultiRowMarkerView multiRowMarkerView;
    private MonthReportDtRevisionModel monthReportModel;

    @BindView(R.id.advice)
    EditText advice;

    @BindView(R.id.yySave)
    TextView yySave;

    /**
     * Loaded in onInitView before setAdviceData runs, because that method reads its user type.
     */
    private UserModel userModel;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_electricity_reasonable2;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // The key must match the one the caller stores the report under; when no report arrives,
        // neither the charts nor the advice are filled.
        monthReportModel = (MonthReportDtRevisionModel) getArguments().getSerializable("detailModel");
        userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        if (null != monthReportModel) {
            setChartsData(monthReportModel);
            setAdviceData(monthReportModel);
        }
    }

    /**
     * Fills the advice text and decides who may edit it. Only user type 4 can change the advice.
     * After a submission with no modification yet, the button reads "修改"; once a modification time
     * exists, editing is locked and the button hidden. Example: type 4 with a submit time and a
     * null modify time leaves the field editable with the button labelled "修改". Any other user
     * type sees read-only text.
     */
    private void setAdviceData(MonthReportDtRevisionModel monthReportModel) {
        int 用户类型 = userModel.用户类型;
        String 合理用电建议修改时间 = monthReportModel.get合理用电建议修改时间();
        String 合理用电建议提交时间 = monthReportModel.get合理用电建议提交时间();
        String 合理用电建议 = monthReportModel.get合理用电建议();


        if (null == 合理用电建议) {
            advice.setText("无");
        } else {
            advice.setText(合理用电建议);
        }

        if (用户类型 == 4) {
            // With neither timestamp set, the button keeps the label the layout gives it;
            // onClickView's success handler treats the label "提交" as a first submission.
            if (合理用电建议提交时间 != null && 合理用电建议修改时间 == null) {
                yySave.setText("修改");
            }
            if (合理用电建议修改时间 != null) {
                advice.setEnabled(false);
                yySave.setVisibility(View.GONE);
            }
        } else {
            advice.setEnabled(false);
            yySave.setVisibility(View.GONE);
        }
    }

    /**
     * Saves the edited advice for the current report. Empty text stops with a toast before any
     * request is sent. The report number goes out as a string with the constant 3 and the text. On
     * success the button label decides the next state. After "提交" the label becomes "修改", so the
     * next save is a modification. After any other label the field is locked and the button
     * hidden, matching what setAdviceData shows once a modification time exists.
     */
    @OnClick({R.id.yySave})
    @Override
    protected void onClickView(View v) {
        super.onClickView(v);
        switch (v.getId()) {
            case R.id.yySave:
                // Requires monthReportModel, which onInitView loads from the arguments.
                int 月报编号 = monthReportModel.get月报编号();
                String content = advice.getText().toString();
                if (content == null || "".equals(content)) {
                    ToastUtil.showToast(activity, "请填写建议");
                    return;
                }

                new NetworkUtil(activity).infocentreNewMonthlyAdvise(月报编号 + "", 3, content, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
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
                        super.dataFailure(object);
                    }
                });
                break;

        }
    }

    /**
     * Builds both charts before attaching their marker views, so the callbacks only fire on charts
     * that already hold data. With seven or more transformers, the run-time chart gets a fixed
     * height of 300dp, converted to pixels for the screen density; at a density of 2.0 that is 600
     * px.
     */
    private void setChartsData(MonthReportDtRevisionModel monthReportModel2) {
        shiduanDianlianBarChart(monthReportModel2);
        //柱形图
        transformerLoadBarChart(monthReportModel2);

        //触摸柱形时回调，在游标上显示对应数值
        multiLineMarkerView = new MultiLineMarkerView(activity, R.layout.marker_view_multi_line);
        multiLineMarkerView.setMyCallBack(this);
        timePeriodtBarChart.setMarkerView(multiLineMarkerView);

        multiRowMarkerView = new MultiRowMarkerView(activity, R.layout.markerview_multi_row);
        multiRowMarkerView.setMyCallBack(this);
        run_time_chart.setMarkerView(multiRowMarkerView);
        List<String> 变压器列表 = monthReportModel2.get变压器列表();
        if (变压器列表.size() >= 7) {
            ViewGroup.LayoutParams layoutParams = run_time_chart.getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300.0F, getResources().getDisplayMetrics());
            run_time_chart.setLayoutParams(layoutParams);
        }

    }

    /**
     * Builds one MonthlyTransformerModel per transformer from four parallel string lists indexed
     * like 变压器列表, so each list must be at least as long as that list. Empty strings count as 0.
     * Other values go through Integer.parseInt and so must be whole numbers.
     */
    private void transformerLoadBarChart(MonthReportDtRevisionModel monthReportModel2) {
        List<MonthlyTransformerModel> transformerList = new ArrayList<MonthlyTransformerModel>();
        List<String> 变压器列表 = monthReportModel2.get变压器列表();
        if (变压器列表.size() != 0) {
            List<String> 变压器轻载运行时长 = monthReportModel2.get变压器轻载运行时长();
            List<String> 变压器经济运行时长 = monthReportModel2.get变压器经济运行时长();
            List<String> 变压器重载运行时长 = monthReportModel2.get变压器重载运行时长();
            List<String> 变压器过载运行时长 = monthReportModel2.get变压器过载运行时长();
            for (int i = 0; i < 变压器列表.size(); i++) {
                MonthlyTransformerModel monthlyTransformerModel = new MonthlyTransformerModel();
                monthlyTransformerModel.setTransformerName(变压器列表.get(i));
                String 轻载运行时长 = 变压器轻载运行时长.get(i);
                String 经济运行时长 = 变压器经济运行时长.get(i);
                String 重载运行时长 = 变压器重载运行时长.get(i);
                String 过载运行时长 = 变压器过载运行时长.get(i);

                int qingzai, jingji, zhongzai, guozai;
                if (轻载运行时长.equals("")) {
                    qingzai = 0;
                } else {
                    qingzai = Integer.parseInt(轻载运行时长);
                }
                if (经济运行时长.equals("")) {
                    jingji = 0;
                } else {
                    jingji = Integer.parseInt(经济运行时长);
                }

                if (重载运行时长.equals("")) {
                    zhongzai = 0;
                } else {
                    zhongzai = Integer.parseInt(重载运行时长);
                }

                if (过载运行时长.equals("")) {
                    guozai = 0;
                } else {
                    guozai = Integer.parseInt(过载运行时长);
                }

                monthlyTransformerModel.setQingZai(qingzai);
                monthlyTransformerModel.setJingJi(jingji);
                monthlyTransformerModel.setZhongZai(zhongzai);
                monthlyTransformerModel.setGuoZai(guozai);
                transformerList.add(monthlyTransformerModel);
            }
            // The list is reversed before charting, and MyRowCallBack maps touched indexes back.
            // Example: with three transformers the report's first transformer sits at chart index
            // 2, and 3 - 1 - 2 = 0 recovers it.
            if (transformerList.size() != 0) {
                Collections.reverse(transformerList);
                MPChartsUtil.getRunTimeBarChart(run_time_chart, transformerList);
            }
        }
    }

    /**
     * Uses the same parallel-list walk as transformerLoadBarChart, but for the four time-of-use
     * consumption values. These are parsed as doubles and truncated toward zero, so "123.9" is
     * charted as 123. The list is not reversed, so MyCallBack uses the touched index as it is.
     */
    private void shiduanDianlianBarChart(MonthReportDtRevisionModel monthReportModel2) {
        List<MonthlyTransformerModel> transformerList = new ArrayList<MonthlyTransformerModel>();
        List<String> 变压器列表 = monthReportModel2.get变压器列表();
        if (变压器列表.size() != 0) {
            List<String> 尖时计费用电量 = monthReportModel2.get尖时计费用电量();
            List<String> 峰时计费用电量 = monthReportModel2.get峰时计费用电量();
            List<String> 平时计费用电量 = monthReportModel2.get平时计费用电量();
            List<String> 谷时计费用电量 = monthReportModel2.get谷时计费用电量();
            for (int i = 0; i < 变压器列表.size(); i++) {
                MonthlyTransformerModel monthlyTransformerModel = new MonthlyTransformerModel();
                monthlyTransformerModel.setTransformerName(变压器列表.get(i));
                String 变压器尖时段用电量 = 尖时计费用电量.get(i);
                String 变压器峰时段用电量 = 峰时计费用电量.get(i);
                String 变压器平时段用电量 = 平时计费用电量.get(i);
                String 变压器谷时段用电量 = 谷时计费用电量.get(i);

                int jian, feng, ping, gu;
                if (变压器尖时段用电量.equals("")) {
                    jian = 0;
                } else {
                    jian = (int) Double.parseDouble(变压器尖时段用电量);
                }
                if (变压器峰时段用电量.equals("")) {
                    feng = 0;
                } else {
                    feng = (int) Double.parseDouble(变压器峰时段用电量);
                }

                if (变压器平时段用电量.equals("")) {
                    ping = 0;
                } else {
                    ping = (int) Double.parseDouble(变压器平时段用电量);
                }

                if (变压器谷时段用电量.equals("")) {
                    gu = 0;
                } else {
                    gu = (int) Double.parseDouble(变压器谷时段用电量);
                }

                monthlyTransformerModel.setJianValue(jian);
                monthlyTransformerModel.setFenValue(feng);
                monthlyTransformerModel.setPingValue(ping);
                monthlyTransformerModel.setGuValue(gu);
                transformerList.add(monthlyTransformerModel);
            }

            if (transformerList.size() != 0) {
                MPChartsUtil.getTimePeriodBarChart(timePeriodtBarChart, transformerList);
            }
        }
    }

    /**
     * Fills the time-of-use marker for the touched bar. xIndex is truncated to a list index and
     * looked up directly in the four consumption lists, matching the unreversed order of
     * timePeriodtBarChart. Values are parsed as floats rather than truncated, so a stored "123.9"
     * is charted as 123 but labelled "尖：123.9", and "12" is labelled "尖：12.0".
     */
    @Override
    public void MyCallBack(float xIndex, int dataSetIndex, String text) {
        int xIn = (int) xIndex;
        if (null != monthReportModel) {
            List<String> 尖时计费用电量 = monthReportModel.get尖时计费用电量();
            List<String> 峰时计费用电量 = monthReportModel.get峰时计费用电量();
            List<String> 平时计费用电量 = monthReportModel.get平时计费用电量();
            List<String> 谷时计费用电量 = monthReportModel.get谷时计费用电量();

            String 变压器尖时段用电量 = 尖时计费用电量.get(xIn);
            String 变压器峰时段用电量 = 峰时计费用电量.get(xIn);
            String 变压器平时段用电量 = 平时计费用电量.get(xIn);
            String 变压器谷时段用电量 = 谷时计费用电量.get(xIn);

            float jian, feng, ping, gu;
            if (变压器尖时段用电量.equals("")) {
                jian = 0;
            } else {
                jian = Float.parseFloat(变压器尖时段用电量);
            }
            if (变压器峰时段用电量.equals("")) {
                feng = 0;
            } else {
                feng = Float.parseFloat(变压器峰时段用电量);
            }

            if (变压器平时段用电量.equals("")) {
                ping = 0;
            } else {
                ping = Float.parseFloat(变压器平时段用电量);
            }

            if (变压器谷时段用电量.equals("")) {
                gu = 0;
            } else {
                gu = Float.parseFloat(变压器谷时段用电量);
            }



            multiLineMarkerView.getTvValue1().setText("尖：" + jian);
            multiLineMarkerView.getTvValue2().setText("峰：" + feng);
            multiLineMarkerView.getTvValue3().setText("平：" + ping);
            multiLineMarkerView.getTvValue4().setText("谷：" + gu);
        }
    }

    /**
     * Fills the run-time marker for the touched bar of run_time_chart. Values are parsed with
     * Integer.parseInt exactly as in transformerLoadBarChart, so the label matches the bar; an
     * empty entry shows as 0.
     */
    @Override
    public void MyRowCallBack(float xIndex, int dataSetIndex, String text) {
        int xIn = (int) xIndex;
        if (null != monthReportModel) {
            // The run-time chart draws its entries in reverse order, so map back to report order.
            xIn = monthReportModel.get变压器列表().size() - 1 - xIn;
            List<String> 变压器轻载时长 = monthReportModel.get变压器轻载运行时长();
            List<String> 变压器经济时长 = monthReportModel.get变压器经济运行时长();
            List<String> 变压器重载时长 = monthReportModel.get变压器重载运行时长();
            List<String> 变压器过载时长 = monthReportModel.get变压器过载运行时长();

            String 变压器轻载运行时长 = 变压器轻载时长.get(xIn);
            String 变压器经济运行时长 = 变压器经济时长.get(xIn);
            String 变压器重载运行时长 = 变压器重载时长.get(xIn);
            String 变压器过载运行时长 = 变压器过载时长.get(xIn);

            int qingzai, jingji, zhongzai, guozai;
            if (变压器轻载运行时长.equals("")) {
                qingzai = 0;
            } else {
                qingzai = Integer.parseInt(变压器轻载运行时长);
            }

            if (变压器经济运行时长.equals("")) {
                jingji = 0;
            } else {
                jingji = Integer.parseInt(变压器经济运行时长);
            }

            if (变压器重载运行时长.equals("")) {
                zhongzai = 0;
            } else {
                zhongzai = Integer.parseInt(变压器重载运行时长);
            }

            if (变压器过载运行时长.equals("")) {
                guozai = 0;
            } else {
                guozai = Integer.parseInt(变压器过载运行时长);
            }

            multiRowMarkerView.getTvValue1().setText("轻载:" + qingzai);
            multiRowMarkerView.getTvValue2().setText("经济:" + jingji);
            multiRowMarkerView.getTvValue3().setText("重载:" + zhongzai);
            multiRowMarkerView.getTvValue4().setText("过载:" + guozai);
        }
    }

}
