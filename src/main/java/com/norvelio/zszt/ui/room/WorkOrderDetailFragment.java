/*
 * Shows one work order fetched by its id, fills the text views from the parsed reply and offers
 * follow-up actions that open other screens. newInstance stores the ids as arguments, and
 * onInitView reads the order id and requests the order over the network. On success it parses the
 * JSON into orderModel. The order type picks which extra section to show, and the operation string
 * sets the label and visibility of the two action buttons, each tagged with the model. The click
 * handlers read orderModel or a button tag, so until the reply arrives the actions that need order
 * data do nothing or show a toast.
 */
package com.norvelio.zszt.ui.room;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.WorkOrderDetailModel;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

public class WorkOrderDetailFragment extends MyBaseFragment {
    private static final String TAG = "WorkDetailFragment";
    /**
     * Order id taken from the arguments in onInitView and reused when opening the status history.
     */
    String id;

    /**
     * Stores both ids under the keys "orderid" and "roomid"; onInitView reads "orderid" back, so
     * the key here and the key there must stay the same.
     */
    public static Fragment newInstance(String orderid, String roomid) {
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderid);
        bundle.putString("roomid", roomid);
        Fragment fragment = new WorkOrderDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Layout resource the base class inflates; it must contain every id bound to the fields below.
     */
    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_order_detail;
    }

    @BindView(R.id.status_detail)
    TextView statusDetail;
    @BindView(R.id.order_status)
    TextView orderStatus;
    @BindView(R.id.order_status_desc)
    TextView orderStatusDesc;
    @BindView(R.id.order_status_date)
    TextView orderStatusDate;

    @BindView(R.id.order_update_date)
    TextView orderUpdateDate;
    @BindView(R.id.order_location)
    TextView orderLocation;
    @BindView(R.id.alert_loaction)
    TextView alertLoaction;
    @BindView(R.id.order_content)
    TextView orderContent;
    @BindView(R.id.order_mark)
    TextView orderMark;
    @BindView(R.id.order_persion)
    TextView orderPersion;
    @BindView(R.id.order_tools)
    TextView orderTools;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.order_theme)
    TextView orderTheme;
    @BindView(R.id.operate_button)
    TextView operateButton;
    @BindView(R.id.operate_button_other)
    TextView operateButtonOther;
    @BindView(R.id.telemetryValue)
    TextView telemetryValue;
    @BindView(R.id.soeValue)
    TextView soeValue;

    /**
     * These three sections are optional; the loader switches on at most one of them for each
     * order.
     */
    @BindView(R.id.alert_layout)
    View alertLayout;
    @BindView(R.id.shpg)
    TextView shpg;
    @BindView(R.id.shcs)
    TextView shcs;
    @BindView(R.id.tips_layout)
    View tipsLayout;

    @BindView(R.id.apply_layout)
    View applyLayout;
    @BindView(R.id.fwlx)
    TextView fwlx;
    @BindView(R.id.lxr)
    TextView lxr;
    @BindView(R.id.lxdh)
    TextView lxdh;

    /**
     * Parsed order, null until the network reply arrives; the click handlers check it before they
     * use it.
     */
    WorkOrderDetailModel orderModel;


    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // Placeholder title; it is replaced by the order's 配电房名称 once the data loads.
        setCenterViewText("月报");
        setRightViewText("查看电房");
        // getArguments must be non-null here, so the fragment has to be created through
        // newInstance.
        id = getArguments().getString("orderid");
        // Everything below runs in dataSuccess, so the views keep their layout text until the
        // reply arrives.
        new NetworkUtil(activity).infoCentreGetAlarmInfo(id, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                Log.e(TAG, "object" + object.toString());
                // Gson maps the JSON keys of the reply text onto WorkOrderDetailModel's fields.
                orderModel = new Gson().fromJson(object.toString(), WorkOrderDetailModel.class);
                setCenterViewText(orderModel.配电房名称);
                orderStatusDate.setText(orderModel.工单状态时间);
                orderStatus.setText(orderModel.工单状态);
                orderStatusDesc.setText(orderModel.工单状态描述);
                orderUpdateDate.setText(orderModel.事件发生时间);
                orderLocation.setText(orderModel.工单类型);
                alertLoaction.setText(orderModel.工单定位);
                orderContent.setText(orderModel.工单描述);
                orderMark.setText(orderModel.附加备注);
                orderPersion.setText(orderModel.指派人员);
                orderTools.setText(orderModel.工具领用);
                // Concatenating with "" turns the value into a String whatever its type, so
                // setText gets text rather than an int that it would treat as a resource id.
                orderNumber.setText(orderModel.工单编号 + "");
                orderTheme.setText(orderModel.工单主题);
                // Joins the two readings into one line; for example, 3.2 and 5.0 give
                // "事件发生前:3.2|当前:5.0".
                telemetryValue.setText("事件发生前:" + orderModel.变位前遥测值 + "|当前:" + orderModel.当前遥测值);
                soeValue.setText(orderModel.SOE事件分析);
                shpg.setText(orderModel.评估损坏);
                shcs.setText("" + orderModel.损坏次数);

                // The literal comes first in each equals call, so a null type matches no branch
                // and leaves all three sections as the layout set them.
                String type = orderModel.工单类型;
                if ("巡维定位".equals(type)) {
                    tipsLayout.setVisibility(View.VISIBLE);
                } else if ("告警定位".equals(type)) {
                    alertLayout.setVisibility(View.VISIBLE);
                    shpg.setText(orderModel.评估损坏);
                    shcs.setText("" + orderModel.损坏次数);
                } else if ("申请定位".equals(type)) {
                    applyLayout.setVisibility(View.VISIBLE);
                    fwlx.setText(orderModel.服务类型名称);
                    lxr.setText(orderModel.申请联系人);
                    lxdh.setText(orderModel.申请联系电话);
                }
                // 工单操作 doubles as the button label, and the value "0" hides the button. The second
                // button is shown only for "扫码签到", labelled "填写报告", so the report screen is
                // offered alongside sign-in.
                String operate = orderModel.工单操作;
                if ("0".equals(operate)) {
                    operateButton.setVisibility(View.GONE);
                } else {
                    operateButton.setVisibility(View.VISIBLE);
                    operateButton.setText(operate);
                    // The model travels on the view tag, and onClickView reads it back from the
                    // clicked view.
                    operateButton.setTag(orderModel);
                    if ("扫码签到".equals(operate)) {
                        operateButtonOther.setVisibility(View.VISIBLE);
                        operateButtonOther.setText("填写报告");
                        operateButtonOther.setTag(orderModel);
                    } else {
                        operateButtonOther.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * The right header action opens the room detail for the order's RoomID; before the data loads
     * it does nothing.
     */
    @Override
    protected void onClickRight(View view) {
        super.onClickRight(view);
        if (orderModel!=null) {
            String roomid = "" + orderModel.RoomID;
            if (roomid != null) {
                addFragmentToStack(RoomDetailFragment.newInstance(roomid));
            }
        }
    }

    /**
     * One handler serves the four views bound above; each case takes its data from id, from
     * orderModel or from the clicked view's tag.
     */
    @Override
    @OnClick({R.id.status_detail, R.id.operate_button,R.id.operate_button_other,R.id.lxdh})
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            default:
                break;
            // This case uses the id from the arguments, so it works even before the order data
            // arrives.
            case R.id.status_detail:
                if (id != null) {
                    addFragmentToStack(WorkOrderStatusDetailFragment.newInstance(id));
                }
                break;

            // Offers a call to the applicant, with a toast when either the order or the phone
            // number is missing.
            case R.id.lxdh:
                if (orderModel!=null) {
                    String phone = orderModel.申请联系电话;
                    if (!TextUtil.isEmpty(phone)){
                        showDialogPhone(phone);
                    }else {
                        ToastUtil.showToast(activity,"暂无联系电话");
                    }
                }else {
                    ToastUtil.showToast(activity,"暂无工单信息");
                }
                break;
            // The tag on this button is set only in the "扫码签到" case. The bundle carries the
            // fragment class name under fragment_name_tag and the order number under id_tag for
            // RoomHubActivity.
            case R.id.operate_button_other:
                WorkOrderDetailModel detailModel = (WorkOrderDetailModel) view.getTag();
                if (detailModel != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name_tag", CreateWorkOrderReportFragment.class.getName());
                    // type_tag 2 is added only for "告警定位" orders; other types send no type_tag.
                    if ("告警定位".equals(detailModel.工单类型)){
                        bundle.putInt("type_tag",2);
                    }
                    bundle.putString("id_tag", "" + detailModel.工单编号);
                    Intent intent = new Intent(activity, RoomHubActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.operate_button:
                WorkOrderDetailModel tagOrderModel = (WorkOrderDetailModel) view.getTag();
                // A missing tag, or an is_fun of 0, ends the click with no action.
                if (tagOrderModel == null || tagOrderModel.is_fun == 0) {
                    return;
                }
                String operate = tagOrderModel.工单操作;
                // Only "领取工单", "扫码签到", "填写报告" and "查看报告" start a screen; each puts the order
                // number into a bundle and starts RoomHubActivity with it.
                if ("指派工单".equals(operate) || "进展详情".equals(operate)) {

                } else if ("去评价".equals(operate)) {

                } else if ("领取工单".equals(operate)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name_tag", ObtainWorkOrderFragment.class.getName());
                    bundle.putString("id_tag", "" + tagOrderModel.工单编号);
                    Intent intent = new Intent(activity, RoomHubActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("扫码签到".equals(operate)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name_tag", CheckinWorkOrderFragment.class.getName());
                    bundle.putString("id_tag", "" + tagOrderModel.工单编号);
                    Intent intent = new Intent(activity, RoomHubActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("填写报告".equals(operate)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name_tag", CreateWorkOrderReportFragment.class.getName());
                    if ("告警定位".equals(tagOrderModel.工单类型)){
                        bundle.putInt("type_tag",2);
                    }
                    bundle.putString("id_tag", "" + tagOrderModel.工单编号);
                    Intent intent = new Intent(activity, RoomHubActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("查看评价".equals(operate)) {

                } else if ("查看报告".equals(operate)) {
                    // The report view takes the order number under "alarmmsgid" rather than
                    // id_tag.
                    Bundle bundle = new Bundle();
                    bundle.putString("fragment_name_tag", WorkOrderReportDetailFragment.class.getName());
                    bundle.putString("alarmmsgid", "" + tagOrderModel.工单编号);
                    Intent intent = new Intent(activity, RoomHubActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else if ("确认".equals(operate)) {

                }
                break;
        }
    }

    /**
     * Shows the number with a cancel and a call button; ACTION_DIAL opens the dialer with the
     * number filled in, without placing the call.
     */
    private void showDialogPhone(final String phone) {
        // An empty number shows no dialog.
        if (!TextUtil.isEmpty(phone)){
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(phone);
            builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("呼叫",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:"+phone));
                    startActivity(intent);
                }
            });
            builder.create().show();
        }

    }
}
