/*
 * Shows a work-order processing report, fetched from the network for the alarm id passed in the
 * fragment arguments. onInitView reads that id and styles the bar chart once; each onResume then
 * fetches again. Every fetch parses the JSON into model and fills the header, power readings,
 * per-phase panels, transformer temperature panels and one of two detail sections, chosen by the
 * work-order type. The same model is kept in a field and as the operate button's tag. The
 * right-hand action opens its attachments, and the operate button either confirms the order and
 * then refetches, or opens a rating screen, depending on the order status.
 */
package com.norvelio.zszt.ui.room;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.TransformerModel;
import com.norvelio.zszt.model.WorkOrderReportModel;
import com.norvelio.zszt.util.ImageDetailActivity;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.FramABCNTemptrue;
import com.norvelio.zszt.util.views.FramVAP;
import com.norvelio.zszt.util.views.MySeekBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class WorkOrderReportDetailFragment extends MyBaseFragment {
    /**
     * Argument key shared by newInstance, which writes the id, and onInitView, which reads it.
     */
    public static final String ID = "alarmmsgid";
    private String alarmmsgid;
    /**
     * Null until the first successful fetch; onClickRight and confirmOrder read this field rather
     * than the button tag.
     */
    WorkOrderReportModel model;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.create_date)
    TextView createDate;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.operate_button)
    TextView operateButton;


    /**
     * normal and alert are mutually exclusive sections: each fetch shows one and hides the other
     * according to the work-order type.
     */
    @BindView(R.id.normal_layout)
    View normal;
    @BindView(R.id.zyggl)
    TextView zyggl;
    @BindView(R.id.zxygdnl)
    TextView zxygdn;
    @BindView(R.id.glys_seek)
    MySeekBar ygglysSeek;
    @BindView(R.id.glys_text)
    TextView ygglysText;
    @BindView(R.id.zwggl)
    TextView zwggl;
    @BindView(R.id.zxwgdnl)
    TextView zxwgdn;
    @BindView(R.id.month_electri)
    BarChart monthElectri;
    @BindView(R.id.vap_container)
    LinearLayout vapContainer;
    @BindView(R.id.temp_container)
    LinearLayout tempContainer;
    @BindView(R.id.jystyxq)
    TextView jystyxq;
    @BindView(R.id.jyxyxq)
    TextView jyxyxq;
    @BindView(R.id.jybyxq)
    TextView jybyxq;
    @BindView(R.id.gyydbyxq)
    TextView gyydbyxq;
    @BindView(R.id.sfysj)
    TextView sfysj;
    @BindView(R.id.sfyyczy)
    TextView sfyyczy;
    @BindView(R.id.sfymhq)
    TextView sfymhq;
    @BindView(R.id.qkms)
    TextView qkms;

    @BindView(R.id.alert_layout)
    View alert;
    @BindView(R.id.fd_vap_container)
    LinearLayout fdVapContainer;
    @BindView(R.id.fd_zyggl)
    TextView fdzyggl;
    @BindView(R.id.fd_zxygdnl)
    TextView fdzxygdn;
    @BindView(R.id.fd_glys_seek)
    MySeekBar fdygglysSeek;
    @BindView(R.id.fd_zwggl)
    TextView fdzwggl;
    @BindView(R.id.fd_zxwgdnl)
    TextView fdzxwgdn;
    @BindView(R.id.fd_glys_text)
    TextView fdglysText;
    @BindView(R.id.gzpd)
    TextView gzpd;
    @BindView(R.id.gzcl)
    TextView gzcl;
    @BindView(R.id.ghyqj)
    TextView ghyqj;

    /**
     * Stores the id in the arguments Bundle, which Android keeps when it re-creates the fragment,
     * so onInitView can always read it back.
     */
    public static Fragment newInstance(String alarmmsgid) {
        Bundle bundle = new Bundle();
        bundle.putString(ID, alarmmsgid);
        Fragment fragment = new WorkOrderReportDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_order_report_detail;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("工单处理报告");
        // Requires creation through newInstance; without arguments, getArguments returns null and
        // this line throws.
        alarmmsgid = getArguments().getString(ID);
        // Styling is applied once here, while data is set on every fetch, so setMonthBarChartData
        // can find and reuse the existing data set.
        initMonthBarChart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching on every resume refreshes the status and button after returning from the rating
        // screen that onClickView opens.
        getData();
    }

    private void getData() {
        new NetworkUtil(activity).roomGetReportInfo(alarmmsgid, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // Gson yields null for a JSON null document, and the check below skips all UI
                // updates in that case.
                model = new Gson().fromJson(object.toString(), WorkOrderReportModel.class);
                if (model != null) {
                    // The attachment action label appears only when the report has pictures;
                    // onClickRight repeats the same check before opening them.
                    if (model.pics != null && model.pics.size() > 0)
                        setRightViewText("查看附件");
                    operateButton.setText(model.工单操作);
                    // The tag is set only when the button is enabled, and a disabled button
                    // delivers no clicks, so onClickView always finds a model tag.
                    if (model.is_fun == 0)
                        operateButton.setEnabled(false);
                    else {
                        operateButton.setEnabled(true);
                        operateButton.setTag(model);
                    }
                    title.setText(model.title);
                    line.setText("线路：" + model.所属线路);
                    createDate.setText("生成时间：" + model.生成时间);
                    zyggl.setText("有功(kW)\n" + model.总有功功率);
                    zxygdn.setText("有功(kWh)\n" + model.正向有功总电能);
                    // The factor is scaled and truncated for the seek bar while the text is
                    // rounded: 0.876 gives progress 87 and the text 0.88.
                    ygglysSeek.setProgress((int) (model.总功率因数 * 100));
                    ygglysText.setText(String.format("" + new DecimalFormat("##0.00").format(model.总功率因数)));
                    zwggl.setText("无功(kVar)\n" + model.总无功功率);
                    zxwgdn.setText("无功(kVarh)\n" + model.正向无功总电能);
                    // One bar per list element, labelled 1 to n in list order.
                    setMonthBarChartData(model.本月正向有功总电能);
                    // Cleared first because every resume fetches again; without this, each fetch
                    // would append another set of three phase panels.
                    vapContainer.removeAllViews();
                    FramVAP framVAPa = new FramVAP(activity);
                    framVAPa.setParams("A相", model.A相电压, model.A相电流, model.A相功率因数);
                    vapContainer.addView(framVAPa);
                    FramVAP framVAPb = new FramVAP(activity);
                    framVAPb.setParams("B相", model.B相电压, model.B相电流, model.B相功率因数);
                    vapContainer.addView(framVAPb);
                    FramVAP framVAPc = new FramVAP(activity);
                    framVAPc.setParams("C相", model.C相电压, model.C相电流, model.C相功率因数);
                    vapContainer.addView(framVAPc);
                    tempContainer.removeAllViews();
                    // One temperature panel per transformer in the model, in list order.
                    for (TransformerModel transformerModel : model.变压器) {
                        FramABCNTemptrue framABCNTemptrue = new FramABCNTemptrue(activity);
                        framABCNTemptrue.setParams(transformerModel.设备名称, transformerModel.A相温度, transformerModel.B相温度, transformerModel.C相温度, transformerModel.N相温度);
                        tempContainer.addView(framABCNTemptrue);
                    }

                    // Type 2 shows the alert section, filled from the model's 复电后 fields, with the
                    // power values formatted through TextUtil.get2FString. Every other type shows
                    // the normal section and its text fields.
                    if (2 == model.工单类型) {
                        normal.setVisibility(View.GONE);
                        alert.setVisibility(View.VISIBLE);
                        fdzyggl.setText("有功(kW)\n" + TextUtil.get2FString(model.复电后总有功功率));
                        fdzxygdn.setText("有功(kWh)\n" + TextUtil.get2FString(model.复电后正向有功总电能));
                        fdygglysSeek.setProgress((int) (model.复电后总功率因数 * 100));
                        fdglysText.setText(new DecimalFormat("##0.00").format(model.复电后总功率因数));
                        fdzwggl.setText("无功(kVar)\n" + TextUtil.get2FString(model.复电后总无功功率));
                        fdzxwgdn.setText("无功(kVarh)\n" + TextUtil.get2FString(model.复电后正向无功总电能));
                        // Cleared for the same reason as vapContainer, since this section is
                        // rebuilt on each fetch of a type 2 report.
                        fdVapContainer.removeAllViews();
                        FramVAP fdframVAPa = new FramVAP(activity);
                        fdframVAPa.setParams("A相", model.复电后A相电压, model.复电后A相电流, model.复电后A相功率因数);
                        fdVapContainer.addView(fdframVAPa);
                        FramVAP fdframVAPb = new FramVAP(activity);
                        fdframVAPb.setParams("B相", model.复电后B相电压, model.复电后B相电流, model.复电后B相功率因数);
                        fdVapContainer.addView(fdframVAPb);
                        FramVAP fdframVAPc = new FramVAP(activity);
                        fdframVAPc.setParams("C相", model.复电后C相电压, model.复电后C相电流, model.复电后C相功率因数);
                        fdVapContainer.addView(fdframVAPc);
                        gzpd.setText(model.故障判断);
                        gzcl.setText(model.故障处理);
                        ghyqj.setText(model.更换元器件);
                    } else {
                        normal.setVisibility(View.VISIBLE);
                        alert.setVisibility(View.GONE);
                        jystyxq.setText(model.绝缘手套有效期);
                        jyxyxq.setText(model.绝缘鞋有效期);
                        jybyxq.setText(model.绝缘棒有效期);
                        sfysj.setText(model.是否有鼠迹);
                        gyydbyxq.setText(model.高压验笔有效期);
                        sfyyczy.setText(model.是否有异响);
                        sfymhq.setText(model.是否有灭火器);
                        qkms.setText(model.巡维情况);
                    }
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);

        // Does nothing until a fetch has succeeded; afterwards it opens the image viewer at the
        // first picture, or shows a toast when there are none.
        if (model != null) {
            if (model.pics != null && model.pics.size() > 0) {
                Intent intent = new Intent(activity, ImageDetailActivity.class);
                intent.putExtra("extra_image_index", 0);
                // Gson builds List fields as ArrayList, so this cast holds for a parsed model and
                // lets the list go into the Intent as a Serializable extra.
                intent.putExtra("extra_image_list", (ArrayList) model.pics);
                startActivity(intent);
            } else
                ToastUtil.showToast(activity, "暂无附件");
        }

    }

    @OnClick(R.id.operate_button)
    @Override
    protected void onClickView(View v) {
        super.onClickView(v);
        switch (v.getId()) {
            case R.id.operate_button:
                WorkOrderReportModel model = (WorkOrderReportModel) v.getTag();
                // Status 4 asks for confirmation; statuses 5 and 6 open RoomHubActivity with
                // different rating fragments, passed by class name together with the order number
                // as a string. Any other status does nothing.
                if (model.工单状态 == 4) {
                    confirmOrder();
                } else if (model.工单状态 == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name_tag", RatingWorkOrderFragment.class.getName());
                    bundle.putString("id_tag", model.工单编号 + "");
                    Intent intent = new Intent(activity, RoomHubActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);

                } else if (model.工单状态 == 6) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name_tag", WorkOrderRatingFragment.class.getName());
                    bundle.putString("id_tag", model.工单编号 + "");
                    Intent intent = new Intent(activity, RoomHubActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }

    private void confirmOrder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("是否确认工单");
        // The empty handler still gives the dialog a cancel button; the dialog closes itself when
        // it is pressed.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the model field from the latest fetch. On success it fetches again, so the
                // new status and button label appear; on failure, only the base client's handling
                // runs.
                new NetworkUtil(activity).infoCentreRealOrder(model.工单编号, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        getData();
                    }
                });
            }
        });
        builder.create().show();
    }

    /**
     * One-time chart styling. The legend sits below the chart, every x label is drawn (none
     * skipped), the left axis starts at 0 with 30 percent headroom above the tallest bar, and the
     * right axis is hidden.
     */
    private void initMonthBarChart() {
        monthElectri.setBackgroundColor(Color.WHITE);
        monthElectri.setDescription("");
        monthElectri.setPinchZoom(false);

        monthElectri.setDrawBarShadow(false);
        monthElectri.setDrawGridBackground(false);

        Legend l = monthElectri.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
        l.setYOffset(5f);
        l.setYEntrySpace(0f);
        l.setTextSize(8f);

        XAxis xl = monthElectri.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setLabelsToSkip(0);
        xl.setTextSize(6);

        YAxis leftAxis = monthElectri.getAxisLeft();
        leftAxis.setValueFormatter(new LargeValueFormatter());
        leftAxis.setDrawGridLines(false);
        leftAxis.setSpaceTop(30);
        leftAxis.setAxisMinValue(0f);

        monthElectri.getAxisRight().setEnabled(false);
    }

    /**
     * Builds x labels "1" to "n" and one entry per value at its index; for [3.5, 0, 2] it produces
     * labels 1, 2, 3 and entries (3.5 at 0), (0 at 1), (2 at 2).
     */
    private void setMonthBarChartData(List<Float> current) {
        int x = current.size();
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < x; i++) {
            xVals.add((i + 1) + "");
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < current.size(); i++) {
            float val = current.get(i);
            yVals1.add(new BarEntry(val, i));
        }
        // On a later fetch the existing first data set is reused: its y values and the x labels
        // are replaced, then both the data and the chart are notified so bounds and axes are
        // recomputed. The first call creates the set with its label and colour instead.
        if (monthElectri.getData() != null &&
                ((BarData) monthElectri.getData()).getDataSetCount() > 0) {
            BarDataSet barDataSet = (BarDataSet) ((BarData) monthElectri.getData()).getDataSetByIndex(0);
            barDataSet.setYVals(yVals1);
            barDataSet.setDrawValues(false);
            ((BarData) monthElectri.getData()).setXVals(xVals);
            ((BarData) monthElectri.getData()).notifyDataChanged();
            monthElectri.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals1, "本月用电量");
            set1.setDrawValues(false);
            set1.setColor(Color.rgb(104, 241, 175));
            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);
            BarData data = new BarData(xVals, dataSets);
            monthElectri.setData(data);
        }
        // Forces a redraw in both branches so the new values appear at once.
        monthElectri.invalidate();
    }
}
