/*
 * Renders a monthly report, passed in the arguments under "detailModel", as three percentage rings
 * and two pie charts. onInitView casts the serializable argument and, only when it is present,
 * calls setProgress and then setChartsData. setChartsData builds the event chart and the
 * device-event chart and enlarges the device chart when it has many labels. Each chart builder
 * pairs a count list with a label list by index, switches between the chart and its no-data view,
 * and hands labels and integer counts to MPChartsUtil.getEventPieChart.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.github.mikephil.charting.charts.PieChart;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.MonthReportDtRevisionModel;
import com.norvelio.zszt.util.MPChartsUtil;
import com.norvelio.zszt.util.views.RoundProgressBar;

import java.util.ArrayList;
import java.util.List;

public class OnlineServiceFragment extends MyBaseFragment {
    @BindView(R.id.roundProgressBar1)
    RoundProgressBar roundProgressBar1;
    @BindView(R.id.roundProgressBar2)
    RoundProgressBar roundProgressBar2;
    @BindView(R.id.roundProgressBar3)
    RoundProgressBar roundProgressBar3;
    //事件图表
    @BindView(R.id.eventPieChart)
    PieChart eventPieChart;
    //事件设备图表
    @BindView(R.id.deviceEventPieChart)
    PieChart deviceEventPieChart;
    @BindView(R.id.event_nodata)
    View eventNodata;
    @BindView(R.id.device_nodata)
    View device_nodata;
    @Override
    protected int inFlateView() {
        return R.layout.fragment_online_service;
    }
    private MonthReportDtRevisionModel monthReportModel;
    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        monthReportModel= (MonthReportDtRevisionModel) this.getArguments().getSerializable("detailModel");
        // Without the argument nothing is drawn, and the views keep the visibility the layout
        // gives them.
        if (monthReportModel!=null) {
            setProgress(monthReportModel);
            setChartsData(monthReportModel);
        }
    }

    private void setChartsData(MonthReportDtRevisionModel monthReportModel) {
        setEventChart(monthReportModel);
        setDeviceEventChart(monthReportModel);
        List<String> 事件设备列表 = monthReportModel.get事件设备列表();
        // With 20 or more device labels, the chart height is set to 320 dp, converted to pixels
        // for the current screen density. Below 20, the layout's height is kept.
        if (事件设备列表.size()>=20){
            ViewGroup.LayoutParams params = deviceEventPieChart.getLayoutParams();
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320, getResources()
                    .getDisplayMetrics());
            deviceEventPieChart.setLayoutParams(params);
        }
    }

    private void setDeviceEventChart(MonthReportDtRevisionModel monthReportModel) {
        List<String> 事件设备统计 = monthReportModel.get事件设备统计();
        List<String> 事件设备列表 = monthReportModel.get事件设备列表();
        // The chart is hidden and the placeholder shown when the counts list is empty or holds a
        // single empty string such as [""]. Any other list shows the chart.
        if (事件设备统计.size()==0){
            deviceEventPieChart.setVisibility(View.GONE);
            device_nodata.setVisibility(View.VISIBLE);
        }else if (事件设备统计.size()==1&&事件设备统计.get(0).equals("")){
            deviceEventPieChart.setVisibility(View.GONE);
            device_nodata.setVisibility(View.VISIBLE);
        }else {
            deviceEventPieChart.setVisibility(View.VISIBLE);
            device_nodata.setVisibility(View.GONE);
        }
        List<String> mDatas = new ArrayList<>();//数据项列表
        List<Integer> values = new ArrayList<>();//数据项
        // The loop runs over the counts, so the label list must have at least as many entries as
        // the count list. An empty count string becomes 0, so ["3",""] gives values [3,0].
        for (int i = 0; i < 事件设备统计.size(); i++) {
            mDatas.add(事件设备列表.get(i));
            String ss = 事件设备统计.get(i);
            if (ss.equals("")){
                values.add(0);
            }else {
                values.add(Integer.parseInt(ss));
            }
        }
        for (Integer value:values){
            Log.e("TAG","VALUE:"+value);
        }
        // The last argument is false here and true for the event chart; what it changes is decided
        // inside MPChartsUtil.
        MPChartsUtil.getEventPieChart(deviceEventPieChart, mDatas, values, false);
    }

    private void setEventChart(MonthReportDtRevisionModel monthReportModel) {
        List<String> 事件归类统计 = monthReportModel.get事件归类统计();
        List<String> 事件列表 = monthReportModel.get事件列表();
        if (事件归类统计.size()==0){
            eventPieChart.setVisibility(View.GONE);
            eventNodata.setVisibility(View.VISIBLE);
        }else if (事件归类统计.size()==1&&事件归类统计.get(0).equals("")){
            eventPieChart.setVisibility(View.GONE);
            eventNodata.setVisibility(View.VISIBLE);
        }else {
            eventPieChart.setVisibility(View.VISIBLE);
            eventNodata.setVisibility(View.GONE);
        }
        List<String> mDatas = new ArrayList<>();//数据项列表
        List<Integer> values = new ArrayList<>();//数据项
        // This uses the same pairing as the device chart: the count at index i takes the label at
        // index i of 事件列表, and empty counts become 0.
        for (int i = 0; i < 事件归类统计.size(); i++) {
            mDatas.add(事件列表.get(i));
            String ss = 事件归类统计.get(i);
            if (ss.equals("")){
                values.add(0);
            }else {
                values.add(Integer.parseInt(ss));
            }
        }
        MPChartsUtil.getEventPieChart(eventPieChart, mDatas, values, true);
    }

    private void setProgress(MonthReportDtRevisionModel dtRevisionModel) {
        // get事件工单转化率 is multiplied by 100 before truncation, so 0.856 becomes 85. The other two
        // rates are only truncated to int, so 92.7 becomes 92.
        float anFloat = dtRevisionModel.get事件工单转化率();
        roundProgressBar1.setProgress((int)(anFloat*100));
        roundProgressBar2.setProgress((int)dtRevisionModel.get工单完成率统计());
        roundProgressBar3.setProgress((int)dtRevisionModel.get工单好评率统计());
    }

}
