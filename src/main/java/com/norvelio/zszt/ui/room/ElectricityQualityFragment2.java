/*
 * Shows per-transformer voltage-harmonic and voltage-qualification charts for one monthly report,
 * and lets users of type 4 submit and then revise a power-quality advice text. onInitView reads a
 * MonthReportDtRevisionModel from the arguments key "detailModel" and the current user from
 * SharedPreferencesUtil. When a report is present, it fills three charts through MPChartsUtil and
 * sets the advice text and button state from the submit and modify times. Clicking yySave sends
 * the EditText content through NetworkUtil: a first success relabels the button from "提交" to "修改",
 * and a later success hides it and locks the text. monthReportModel and userModel are set in
 * onInitView and read by setAdviceData and the click handler.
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
import com.github.mikephil.charting.charts.RadarChart;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.MonthReportDtRevisionModel;
import com.norvelio.zszt.model.MonthlyTransformerModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.util.MPChartsUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.mp_markerview.MonthlyTransformerMarkerView;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:大用户详情页面——电压合格率、电能质量情况（谐波分析）
 */

public class ElectricityQualityFragment2 extends MyBaseFragment {


    /**
     * The field name differs from its layout id; binding uses the id given in the annotation.
     */
    @BindView(R.id.horizontalBarChart)
    HorizontalBarChart dianyaxieboBarchart;

    @BindView(R.id.bar_chart_harmonic)
    BarChart bar_chart_harmonic;

    @BindView(R.id.radachart1)
    RadarChart radachart1;
    @BindView(R.id.advice)
    EditText advice;
    @BindView(R.id.yySave)
    TextView yySave;

    /**
     * Set only in onInitView; when the argument is missing it stays null and a save click does
     * nothing.
     */
    private MonthReportDtRevisionModel monthReportModel;
    /**
     * setAdviceData reads this, so it must be loaded before setAdviceData is called.
     */
    private UserModel userModel;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_electricity_quality2;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        //从上个Fragment传来的数据
        monthReportModel = (MonthReportDtRevisionModel) getArguments().getSerializable("detailModel");
        // The user is loaded before setAdviceData reads its 用户类型.
        userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        if (monthReportModel != null) {
            setChartsData(monthReportModel);
            setAdviceData(monthReportModel);
        }
    }

    /**
     * The binder's listener calls this method; super runs first so the base class's click handling
     * still happens.
     */
    @Override
    @OnClick({R.id.yySave})
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.yySave:
                // Without a report there is no 月报编号 to send, so the click is ignored.
                if (monthReportModel == null) {
                    return;
                }
                int 月报编号 = monthReportModel.get月报编号();
                String content = advice.getText().toString();
                // Empty advice only shows a toast and sends no request.
                if (content == null || "".equals(content)) {
                    ToastUtil.showToast(activity, "请填写建议");
                    return;
                }
                NetworkUtil networkUtil = new NetworkUtil(activity);
                // The report number goes out as a string, and 2 is passed as a fixed argument for
                // every save from this screen.
                networkUtil.infocentreNewMonthlyAdvise(月报编号 + "", 2, content, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        // The outcome is chosen by the current label: with "提交" the first success
                        // relabels the button to "修改" and leaves editing on; with any other label
                        // the button is hidden and the text locked. This matches setAdviceData's
                        // rule that a report with a modify time cannot be edited again.
                        if (yySave.getText().toString().equals("提交")){
                            ToastUtil.showToast(activity,"提交成功");
                            yySave.setText("修改");
                        }else{
                            ToastUtil.showToast(activity,"修改成功");
                            yySave.setVisibility(View.GONE);
                            advice.setEnabled(false);
                        }
                    }

                    // On failure the button and text stay as they were, so the user can send
                    // again.
                    @Override
                    public void dataFailure(Object object) {
                        super.dataFailure(object);

                    }
                });
                break;
        }
    }

    /**
     * 设置对建议的修改
     *
     * @param monthReportModel
     */
    private void setAdviceData(MonthReportDtRevisionModel monthReportModel) {
        /*用户类型为4时可编辑建议：已提交且未修改过则显示"修改"按钮，
          已修改过则不可再编辑；其他用户类型不可编辑*/
        int 用户类型 = userModel.用户类型;
        // The two times are checked only for null, never parsed.
        String 电能质量建议修改时间 = monthReportModel.get电能质量建议修改时间();
        String 电能质量建议提交时间 = monthReportModel.get电能质量建议提交时间();
        String 电能质量建议 = monthReportModel.get电能质量建议();
        // A missing advice is shown as "无" instead of an empty box.
        if (电能质量建议 == null) {
            advice.setText("无");
        } else {
            advice.setText(电能质量建议);
        }
        // Type 4 with a submit time and no modify time gets the "修改" label and stays editable.
        // Type 4 with a modify time is locked. Type 4 with neither keeps the layout's label. Every
        // other type is locked.
        if (用户类型 == 4) {
            if (电能质量建议提交时间 != null && 电能质量建议修改时间 == null) {
                yySave.setText("修改");
            }
            if (电能质量建议修改时间 != null) {
                advice.setEnabled(false);
                yySave.setVisibility(View.GONE);
            }
        } else {
            advice.setEnabled(false);
            yySave.setVisibility(View.GONE);
        }

    }

    /**
     * 设置图表
     *
     * @param monthReportModel
     */
    private void setChartsData(MonthReportDtRevisionModel monthReportModel) {
        //设置电压合格率 电压谐波 总谐波图表
        voltageHarmonicBarCharts(monthReportModel);
        // The three chart builders are independent; each returns early on an empty transformer
        // list.
        totalHarmonicBarCharts(monthReportModel);
        qualifiedRadarChart(monthReportModel);
        //设置点击图表时弹出marker
        MonthlyTransformerMarkerView markerView = new MonthlyTransformerMarkerView(activity, R.layout.markerview_monthly_transformer);
        bar_chart_harmonic.setMarkerView(markerView);
        radachart1.setMarkerView(markerView);
        List<String> 变压器列表 = monthReportModel.get变压器列表();
        // With seven or more transformers, the horizontal chart is set to 300dp so its bars are
        // not squeezed. applyDimension converts this to pixels, e.g. 600px at density 2.0. Fewer
        // transformers keep the layout height.
        if (变压器列表.size() >= 7) {
            ViewGroup.LayoutParams layoutParams = dianyaxieboBarchart.getLayoutParams();
            layoutParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,300,getResources().getDisplayMetrics());
            dianyaxieboBarchart.setLayoutParams(layoutParams);
        }

    }

    /**
     * 设置电压合格率雷达图
     *
     * @param monthReportModel
     */
    private void qualifiedRadarChart(MonthReportDtRevisionModel monthReportModel) {
        // Builds one MonthlyTransformerModel per transformer name, pairing index i of the name
        // list with index i of each phase list. Each phase list must therefore hold at least as
        // many entries as 变压器列表.
        List<MonthlyTransformerModel> transformerList = new ArrayList<>();
        List<String> 变压器列表 = monthReportModel.get变压器列表();
        // An empty transformer list leaves the radar chart without data.
        if (变压器列表.size() != 0) {
            List<Float> 变压器A相电压合格率 = monthReportModel.get变压器A相电压合格率();
            List<Float> 变压器B相电压合格率 = monthReportModel.get变压器B相电压合格率();
            List<Float> 变压器C相电压合格率 = monthReportModel.get变压器C相电压合格率();
            for (int i = 0; i < 变压器列表.size(); i++) {
                MonthlyTransformerModel monthlyTransformerModel = new MonthlyTransformerModel();
                monthlyTransformerModel.setTransformerName((String) 变压器列表.get(i));
                monthlyTransformerModel.setaValue((float) 变压器A相电压合格率.get(i));
                monthlyTransformerModel.setbValue((float) 变压器B相电压合格率.get(i));
                monthlyTransformerModel.setcValue((float) 变压器C相电压合格率.get(i));
                transformerList.add(monthlyTransformerModel);
            }
            MPChartsUtil.getRadarChart(radachart1, transformerList);
        }
    }

    /**
     * 设置总谐波条形图
     *
     * @param monthReportModel
     */
    private void totalHarmonicBarCharts(MonthReportDtRevisionModel monthReportModel) {
        // Copies the name list and the three per-phase maxima into four parallel lists indexed
        // alike, the form getHarmonicBarChart takes. Each phase list must be at least as long as
        // the name list.
        List<String> 变压器列表 = monthReportModel.get变压器列表();
        if (变压器列表.size() != 0) {
            List<Float> 变压器A相总谐波含有率最大值 = monthReportModel.get变压器A相总谐波含有率最大值();
            List<Float> 变压器B相总谐波含有率最大值 = monthReportModel.get变压器B相总谐波含有率最大值();
            List<Float> 变压器C相总谐波含有率最大值 = monthReportModel.get变压器C相总谐波含有率最大值();
            List<String> names = new ArrayList<>();
            List<Float> aValue = new ArrayList<>();
            List<Float> bValue = new ArrayList<>();
            List<Float> cValue = new ArrayList<>();
            for (int i = 0; i < 变压器列表.size(); i++) {
                //变压器名字
                names.add((String) 变压器列表.get(i));
                //A相总谐波含有率最大值
                aValue.add(变压器A相总谐波含有率最大值.get(i));
                //B相总谐波含有率最大值
                bValue.add(变压器B相总谐波含有率最大值.get(i));
                //C相总谐波含有率最大值
                cValue.add(变压器C相总谐波含有率最大值.get(i));
            }
            MPChartsUtil.getHarmonicBarChart(bar_chart_harmonic, names, aValue, bValue, cValue);
        }
    }

    /**
     * 设置谐波图表（条形图展示）
     *
     * @param monthReportModel
     */
    private void voltageHarmonicBarCharts(MonthReportDtRevisionModel monthReportModel) {
        // Same index-by-index pairing as the other charts, here with the average harmonic rates,
        // for the horizontal bar chart.
        List<String> 变压器列表 = monthReportModel.get变压器列表();
        if (变压器列表.size() != 0) {
            List<Float> 变压器A相平均谐波含有率 = monthReportModel.get变压器A相平均谐波含有率();
            List<Float> 变压器B相平均谐波含有率 = monthReportModel.get变压器B相平均谐波含有率();
            List<Float> 变压器C相平均谐波含有率 = monthReportModel.get变压器C相平均谐波含有率();
            List<String> names = new ArrayList<>();
            List<Float> aValue = new ArrayList<>();
            List<Float> bValue = new ArrayList<>();
            List<Float> cValue = new ArrayList<>();
            for (int i = 0; i < 变压器列表.size(); i++) {
                //变压器名字
                names.add((String) 变压器列表.get(i));
                //A相电压谐波
                aValue.add(变压器A相平均谐波含有率.get(i));
                //B相电压谐波
                bValue.add(变压器B相平均谐波含有率.get(i));
                //C相电压谐波
                cValue.add(变压器C相平均谐波含有率.get(i));
            }
            MPChartsUtil.getHorizonBarChart(dianyaxieboBarchart, names, aValue, bValue, cValue);
        }
    }
}
