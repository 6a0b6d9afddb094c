/*
 * Shows one device's live communication status, report time and temperature, plus a temperature
 * history chart, for the device handed in by createNewInstance. onInitView reads that device back
 * from the arguments, sets the title and sends two independent requests: the real-time one fills
 * the status tag and temperature text, and the history one draws the chart. The replies may arrive
 * in either order, and each callback checks its views for null first, since unbind clears them
 * when the view goes away. Tapping either of two labels shows or hides the chart area.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.DeviceModel;
import com.norvelio.zszt.model.WorkStatusListDevModel;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.PublicMethodUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

public class WorkStatusDetailFragment5cewen extends MyBaseFragment {
    @BindView(R.id.hint_cewen)
    TextView hint_cewen;
    @BindView(R.id.more_temperature)
    TextView moreTemp;;
    @BindView(R.id.line_chart_temperature)
    LineChart lineChartT;
    @BindView(R.id.linechart_temperature_layout)
    View linechartTempLayout;

    @BindView(R.id.status_tag)
    TextView deviceStatus;
    @BindView(R.id.temperature)
    TextView temperature;

    public static final String DEVICE_MODEL_TAG = "device_model_tag";

    /**
     * The device goes into the arguments bundle as a Serializable, so onInitView can read it back
     * even when the system recreates the fragment.
     */
    public static Fragment createNewInstance(WorkStatusListDevModel parentDevModel1) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_MODEL_TAG, parentDevModel1);
        Fragment fragment = new WorkStatusDetailFragment5cewen();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * Parsed replies of the two requests; each is set by its own callback before the view null
     * check, so it is kept even when nothing is drawn.
     */
    DeviceModel realDataDevModel;
    DeviceModel historyDataDevModel;
    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_status_detail_cewen;
    }

    @Override
    public void onInitView(View v, @Nullable Bundle savedInstanceState) {
        // Assumes the fragment came from createNewInstance; otherwise the arguments or the device
        // are missing.
        final WorkStatusListDevModel parentDevModel = (WorkStatusListDevModel) getArguments().getSerializable(DEVICE_MODEL_TAG);
        setCenterViewText(parentDevModel.设备名称);
        new NetworkUtil(activity).roomDeviceRealTimeData(parentDevModel.DeviceID, parentDevModel.设备类型, new NetworkClient() {
            @Override
            public void dataSuccess(Object entity) {
                super.dataSuccess(entity);
                LogUtil.logE("WorkStatusDetailFragment----dataSuccess()---object.toString()" + entity.toString());
                realDataDevModel = new Gson().fromJson(entity.toString(), DeviceModel.class);
                realDataDevModel.设备类型 = parentDevModel.设备类型;//map no 设备类型
                int statusTag = realDataDevModel.设备通信状态;
                if (deviceStatus == null || temperature == null) {
                    return;
                }
                //设置tag区域
                PublicMethodUtil.setTopDevStatus(statusTag, deviceStatus);
                // This text is set after setTopDevStatus, so deviceStatus ends up showing the
                // formatted report time.
                String timeSmt = PublicMethodUtil.getTime(realDataDevModel.设备上报时间);
                deviceStatus.setText("设备上报时间：" + timeSmt);
                //设置内容区域数据，每个最后数据

                initTempData(realDataDevModel);

            }

            // A failed request changes no view here, so the status and temperature text keep their
            // layout defaults.
            @Override
            public void dataFailure(Object entity) {
                super.dataFailure(entity);
            }
        });
        new NetworkUtil(activity).roomGetDeivceHistoryData(parentDevModel.DeviceID, parentDevModel.设备类型, new NetworkClient() {
            @Override
            public void dataSuccess(Object entity) {
                super.dataSuccess(entity);
                historyDataDevModel = new Gson().fromJson(entity.toString(), DeviceModel.class);
                historyDataDevModel.设备类型 = parentDevModel.设备类型;//map no 设备类型

                if (lineChartT == null) {
                    return;
                }
                //温度曲线
                PublicMethodUtil.initLineChartVorAorWave(lineChartT);
                // The chart is set up first, then filled with the T温度 series converted by
                // getDateList.
                PublicMethodUtil.setLineChartOneData(PublicMethodUtil.getDateList(historyDataDevModel.T温度), lineChartT, 9);
            }

            @Override
            public void dataFailure(Object entity) {
                super.dataFailure(entity);
            }
        });
    }

    @OnClick({R.id.more_temperature, R.id.hint_cewen})
    @Override
    protected void onClickView(View v) {
        super.onClickView(v);
        // Both labels run the same toggle, and only the tapped view gets the new text: tapping
        // more_temperature while the chart area is visible hides it and sets that label to 展开查看详情,
        // while hint_cewen keeps whatever text it had.
        switch (v.getId()) {
            case R.id.more_temperature:
                if (linechartTempLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) v).setText("展开查看详情");
                    linechartTempLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) v).setText("收起详情");
                    linechartTempLayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.hint_cewen:
                if (linechartTempLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) v).setText("展开查看详情");
                    linechartTempLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) v).setText("收起详情");
                    linechartTempLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Called only from the real-time callback after its null check, so temperature is bound when
     * it runs.
     */
    private void initTempData(DeviceModel realDataDevModel1) {
        temperature.setText(realDataDevModel1.温度 + "");
    }
}
