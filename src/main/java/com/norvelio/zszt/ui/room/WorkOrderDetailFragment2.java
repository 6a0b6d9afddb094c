/*
 * Shows one work order's details. onInitView picks an order or event id from the fragment
 * arguments and calls getData, whose network callback parses the "order" JSON into orderModel and
 * fills the bound views. The order's state code and the signed-in user's type decide which action
 * buttons appear, with what label, and each shown button carries orderModel as its view tag.
 * onClickView maps a button's current label to an action: claiming or confirming through a dialog
 * and network call, or opening another screen in RoomHubActivity. A successful claim or
 * confirmation calls getData again, so the screen shows the new state.
 */
package com.norvelio.zszt.ui.room;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.model.WorkOrderDetailModel2;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工单详情
 */
public class WorkOrderDetailFragment2 extends MyBaseFragment {

    /**
     * onInitView copies whichever of orderId and eventId is the only one present into id.
     */
    private String orderId;
    private String eventId;
    /**
     * Replaced on each successful load and null until the first response arrives. onClickRight and
     * the lxdh and status_detail branches check for null before using it.
     */
    WorkOrderDetailModel2 orderModel;
    /**
     * Loaded from shared preferences in onInitView; its 用户类型 and UserID decide which action
     * buttons getData shows.
     */
    private UserModel userModel;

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
     * One of these two codes is passed to infoCentreNewOrderDetail as flag, alongside id.
     */
    private static final int ORDER = 1;//正常工单详情
    private static final int EVENT = 2;//事件工单详情
    /**
     * The id sent with the detail request: either orderId or eventId, chosen in onInitView.
     */
    String id;

    private int flag = 0;//标记flag为1的话则为工单code，值为2的话则为事件code
    private static final String TAG = "WorkDetailFragment";

    /**
     * Stores the order id under "orderid". onInitView reads it back and takes the ORDER path when
     * no "eventId" argument exists. For example, newInstance("A", r) gives orderId "A" and eventId
     * null, so id becomes "A" and flag becomes ORDER.
     */
    public static Fragment newInstance(String orderid, String roomid) {
        Bundle bundle = new Bundle();
        bundle.putString("orderid", orderid);
        bundle.putString("roomid", roomid);
        Fragment fragment = new WorkOrderDetailFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_order_detail2;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("月报");
        setRightViewText("查看电房");
        userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        orderId = getArguments().getString("orderid");
        eventId = getArguments().getString("eventId");

        // If both ids or neither id is present, no branch runs. id and flag then keep their prior
        // values (null and 0 on a new instance), and getData still sends the request.
        if (orderId == null && eventId != null) {
            id = eventId;
            flag = EVENT;
        } else if (orderId != null && eventId == null) {
            id = orderId;
            flag = ORDER;
        }
        getData();
    }

    /**
     * All view updates happen in dataSuccess, after the response has been parsed.
     */
    private void getData() {
        new NetworkUtil(activity).infoCentreNewOrderDetail(flag, id, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                JSONObject jo = null;
                try {
                    JSONObject o = new JSONObject(object.toString());
                    Log.e(TAG, "object:" + o.toString());
                    // The response must hold an "order" object. If this throws, the response is
                    // ignored and the screen keeps its current state.
                    jo = o.getJSONObject("order");
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
                // orderModel is replaced before any view is touched, so click handlers see the
                // newest data even if a later step in this callback throws.
                orderModel = new Gson().fromJson(jo.toString(), WorkOrderDetailModel2.class);
                setCenterViewText(orderModel.get配电房名称());

                String updatetime = orderModel.get工单更新时间();
                // Drops the first five and the last three characters of the update time; for a
                // 19-character value this keeps indices 5 to 15. A value shorter than eight
                // characters makes substring throw, and a null value throws even earlier; either
                // way the remaining views stay unfilled.
                orderStatusDate.setText(updatetime.substring(5, updatetime.length() - 3));
                // The state code selects one branch below. Codes outside 0 to 6 leave the status
                // texts and buttons as they were.
                int orderState = orderModel.get工单状态();

                if (orderState == 0) {
                    orderStatus.setText("工单未指派");
                    String statusDesc = "工单尚<b><font color='#000000'>未指派</font></b>，请等待服务公司安排。";
                    orderStatusDesc.setText(Html.fromHtml(statusDesc));
                    operateButton.setVisibility(View.GONE);
                } else if (orderState == 1) {
                    orderStatus.setText("工单已指派");
                    String executor = orderModel.get指派人员();
                    String beginTime = orderModel.get预执行时间();
                    String finishTime = orderModel.get应完成时间();
                    // When beginTime is null, neither branch runs and the description keeps its
                    // earlier text; the same holds in state 2.
                    if (finishTime == null && beginTime != null) {
                        String statusDesc = "工单<b><font color='#000000'>已指派</font></b>。已指派给<b><font color='#000000'>" + executor + "</font></b>,执行时间为<b><font color='#000000'>" + beginTime + "</font></b>";
                        orderStatusDesc.setText(Html.fromHtml(statusDesc));
                    } else if (finishTime != null && beginTime != null) {
                        String statusDesc = "工单<b><font color='#000000'>已指派</font></b>。已指派给<b><font color='#000000'>" + executor + "</font></b>,执行时间为<b><font color='#000000'>" + beginTime + "</font></b>到<b><font color='#000000'>" + finishTime + "</font></b>";
                        orderStatusDesc.setText(Html.fromHtml(statusDesc));
                    }
                    // The claim button appears only to a type-4 user whose UserID equals the
                    // assigned person's id. That id is parsed only when the type check passes, and
                    // parseInt throws if it is null or not numeric, which stops the rest of this
                    // callback.
                    if (userModel.用户类型 == 4 && userModel.UserID == Integer.parseInt(orderModel.get指派人员ID())) {
                        // The tag carries the model to onClickView, which ignores clicks on a
                        // button that has no tag.
                        operateButton.setTag(orderModel);
                        operateButton.setVisibility(View.VISIBLE);
                        // onClickView matches these labels literally, so any change to a label
                        // here must be made there too.
                        operateButton.setText("领取工单");
                    }
                } else if (orderState == 2) {
                    orderStatus.setText("工单已领取");
                    String executor = orderModel.get指派人员();
                    String beginTime = orderModel.get预执行时间();
                    String finishTime = orderModel.get应完成时间();
                    if (finishTime == null && beginTime != null) {
                        String statusDesc = "工单<b><font color='#000000'>已领取</font></b>。<b><font color='#000000'>" + executor + "</font></b>已领取工单并将于<b><font color='#000000'>" + beginTime + "</font></b>进行处理。";
                        orderStatusDesc.setText(Html.fromHtml(statusDesc));
                    } else if (finishTime != null && beginTime != null) {
                        String statusDesc = "工单<b><font color='#000000'>已领取</font></b>。<b><font color='#000000'>" + executor + "</font></b>已领取工单并将于<b><font color='#000000'>" + beginTime + "</font></b>至<b><font color='#000000'>" + finishTime + "</font></b>进行处理。";
                        orderStatusDesc.setText(Html.fromHtml(statusDesc));
                    }
                    if (userModel.用户类型 == 4 && userModel.UserID == Integer.parseInt(orderModel.get指派人员ID())) {
                        operateButton.setTag(orderModel);
                        operateButtonOther.setTag(orderModel);
                        operateButton.setVisibility(View.VISIBLE);
                        operateButtonOther.setVisibility(View.VISIBLE);
                        operateButton.setText("填写报告");
                        operateButtonOther.setText("扫码签到");
                    }
                } else if (orderState == 3) {
                    orderStatus.setText("工单已到达");
                    // In this state only the report button is offered to the assigned user; the
                    // second button's visibility and label are not set in this branch.
                    if (userModel.用户类型 == 4 && userModel.UserID == Integer.parseInt(orderModel.get指派人员ID())) {
                        operateButton.setTag(orderModel);
                        operateButton.setVisibility(View.VISIBLE);
                        operateButton.setText("填写报告");
                    }
                    String executor = orderModel.get指派人员();
                    String reachTime = orderModel.get已到达时间();
                    String statusDesc = "工单<b><font color='#000000'>已到达</font></b>，<b><font color='#000000'>" + executor + "</font></b>已在<b><font color='#000000'>" + reachTime + "</font></b>到达相关地点。";
                    orderStatusDesc.setText(Html.fromHtml(statusDesc));
                } else if (orderState == 4) {
                    orderStatus.setText("工单已处理");

                    String executor = orderModel.get指派人员();
                    String finishTime = orderModel.get已处理时间();
                    String statusDesc = "工单<b><font color='#000000'>已处理</font></b>，<b><font color='#000000'>" + executor + "</font></b>已在<b><font color='#000000'>" + finishTime + "</font></b>处理完成工单的相关问题。";
                    orderStatusDesc.setText(Html.fromHtml(statusDesc));
                    if (userModel.用户类型 == 4 && userModel.UserID == Integer.parseInt(orderModel.get指派人员ID())) {
                        operateButton.setTag(orderModel);
                        operateButtonOther.setTag(orderModel);
                        operateButton.setVisibility(View.VISIBLE);
                        operateButtonOther.setVisibility(View.VISIBLE);
                        operateButton.setText("查看报告");
                        operateButtonOther.setText("修改报告");
                    }
                    // For a type-5 user the second button becomes the confirm action, which
                    // onClickView passes to confirmOrder.
                    if (userModel.用户类型 == 5) {
                        //专变用户
                        operateButton.setTag(orderModel);
                        operateButtonOther.setTag(orderModel);
                        operateButton.setVisibility(View.VISIBLE);
                        operateButtonOther.setVisibility(View.VISIBLE);
                        operateButton.setText("查看报告");
                        operateButtonOther.setText("确认工单");

                    }

                } else if (orderState == 5) {
                    orderStatus.setText("工单已确认");
                    String finishTime = orderModel.get已确认时间();
                    String statusDesc = "工单<b><font color='#000000'>已确认</font></b>。<b><font color='#000000'>专变用户</font></b>已在<b><font color='#000000'>" + finishTime + "</font></b>确认工单。";
                    orderStatusDesc.setText(Html.fromHtml(statusDesc));
                    // Only type-5 users see the rating action in state 5.
                    if (userModel.用户类型 == 5) {
                        //专变用户
                        operateButton.setTag(orderModel);
                        operateButton.setVisibility(View.VISIBLE);
                        operateButton.setText("评价工单");
                    }
                } else if (orderState == 6) {
                    orderStatus.setText("工单已完成");
                    String finishTime = orderModel.get已确认时间();
                    String statusDesc = "工单<b><font color='#000000'>已完成</font></b>。完成日期:<b><font color='#000000'>" + finishTime + "</font></b>";
                    orderStatusDesc.setText(Html.fromHtml(statusDesc));
                    // In state 6 the view-report button is shown to every user, without the user
                    // checks used in the other states.
                    operateButton.setTag(orderModel);
                    operateButton.setVisibility(View.VISIBLE);
                    operateButton.setText("查看报告");
                }

                // These fields are filled for every state after the state branch, so a throw
                // inside the branch skips them.
                orderUpdateDate.setText(orderModel.get事件发生时间());
                int ordertype = orderModel.get工单类型();

                orderLocation.setText("工单定位");
                alertLoaction.setText(orderModel.get工单定位());
                orderContent.setText(orderModel.get工单描述());
                orderPersion.setText(orderModel.get指派人员() == null ? "" : orderModel.get指派人员());
                // The "" prefix turns the order number into a String, whatever type the getter
                // returns.
                orderNumber.setText("" + orderModel.get工单编号());
                orderTheme.setText(orderModel.get工单内容());
                telemetryValue.setText("事件发生前:" + orderModel.get变位前遥测值() + "|当前:" + orderModel.get当前遥测值());
                soeValue.setText(orderModel.getSOE事件分析());

                // The work order type toggles one section per case: type 1 shows the tips, type 2
                // hides the alert, and type 3 shows the apply section. Any other type changes no
                // visibility.
                switch (ordertype) {
                    case 1:
                        tipsLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        alertLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        applyLayout.setVisibility(View.VISIBLE);
                        break;
                }


            }
        });
    }

    @Override
    protected void onClickRight(View v) {
        super.onClickRight(v);
        if (orderModel != null) {
            String roomId = orderModel.getRoomID() + "";
            if (roomId != null) {
                addFragmentToStack(RoomDetailFragment.newInstance(roomId));
            }
        }
    }

    @Override
    @OnClick({R.id.status_detail, R.id.operate_button, R.id.operate_button_other, R.id.lxdh})
    protected void onClickView(View view) {
        super.onClickView(view);

        switch (view.getId()) {
            case R.id.lxdh:
                // Without loaded data, only a toast is shown.
                if (orderModel == null) {
                    ToastUtil.showToast(activity, "暂无工单信息");
                    return;
                }
                String tel = "";
                if (TextUtil.isEmpty(tel)) {
                    ToastUtil.showToast(activity, "暂无联系电话");
                } else {
                    showDialogPhone(tel);
                }
                break;
            case R.id.status_detail:
                if (orderModel != null)
                    addFragmentToStack(WorkOrderStatusDetailFragment.newInstance(orderModel.get工单编号()));
                break;
            case R.id.operate_button:
                // The model comes from the tag that getData set, not from orderModel, so a button
                // that was never given a tag does nothing.
                WorkOrderDetailModel2 model1 = (WorkOrderDetailModel2) view.getTag();
                if (model1 != null) {
                    int requestType = -1;
                    // The action is chosen from the label text that getData wrote, so labels there
                    // and the strings here must match exactly. A label with no case leaves
                    // requestType at -1.
                    String s = operateButton.getText().toString();
                    switch (s) {
                        case "领取工单":
                            requestType = 0;
                            break;
                        case "填写报告":
                            requestType = 1;
                            break;
                        case "查看报告":
                            requestType = 2;
                            break;
                        case "评价工单":
                            requestType = 3;
                            break;
                    }
                    // Only codes 0, 1 and 3 start an action here.
                    switch (requestType) {
                        case 0:
                            obtainOrder(model1.get工单编号());
                            break;
                        case 1:
                            Bundle bd = new Bundle();
                            // The bundle names CreateWorkOrderReportFragment by class name and
                            // passes type 2 and the order number as string extras for
                            // RoomHubActivity.
                            bd.putString("fragment_name_tag", CreateWorkOrderReportFragment.class.getName());
                            bd.putInt("type_tag", 2);
                            bd.putString("id_tag", model1.get工单编号() + "");
                            Intent intent = new Intent(activity, RoomHubActivity.class);
                            intent.putExtras(bd);
                            startActivity(intent);
                            break;
                        case 3:
                            Bundle bd1 = new Bundle();
                            // The rating screen gets the same extras as the report screen, except
                            // for "type_tag".
                            bd1.putString("fragment_name_tag", RatingWorkOrderFragment.class.getName());
                            bd1.putString("id_tag", model1.get工单编号() + "");
                            Intent intent2 = new Intent(activity, RoomHubActivity.class);
                            intent2.putExtras(bd1);
                            startActivity(intent2);
                            break;
                    }
                }
                break;
            case R.id.operate_button_other:

                WorkOrderDetailModel2 model = (WorkOrderDetailModel2) view.getTag();
                if (model != null) {
                    int requestType = -1;
                    // Uses the same label-driven dispatch as operate_button, with its own code
                    // numbering: 0 confirms the order and 1 opens check-in.
                    String s = operateButtonOther.getText().toString();
                    switch (s) {
                        case "扫码签到":
                            requestType = 1;
                            break;
                        case "修改报告":
                            requestType = 2;
                            break;
                        case "确认工单":
                            requestType = 0;
                            break;
                    }
                    switch (requestType) {
                        case 0:
                            confirmOrder(model.get工单编号());
                            break;
                        case 1:
                            Bundle bd = new Bundle();
                            bd.putString("fragment_name_tag", CheckinWorkOrderFragment.class.getName());
                            bd.putString("id_tag", model.get工单编号() + "");
                            Intent intent = new Intent(activity, RoomHubActivity.class);
                            intent.putExtras(bd);
                            startActivity(intent);
                            break;
                    }
                }
                break;
        }
    }


    /**
     * 显示电话函数
     *
     * @param lxdh
     */
    private void showDialogPhone(final String lxdh) {
        // An empty number shows no dialog.
        if (!TextUtil.isEmpty(lxdh)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage(lxdh);
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // ACTION_DIAL opens the dialer with the number filled in and leaves placing
                    // the call to the user.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + lxdh);
                    intent.setData(data);
                    startActivity(intent);
                }
            });
            builder.create().show();
        }
    }

    /**
     * 显示工单领取任务信息函数
     *
     * @param orderId
     */
    private void obtainOrder(final String orderId) {
        // The order is claimed only after the user agrees in the dialog. The cancel listener is
        // empty, so cancelling just dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("确定领取工单");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("领取", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                //领取任务接口
                new NetworkUtil(activity).infoCentreNewOrderReceive(orderId, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        ToastUtil.showToast(activity, "领取工单成功");
                        // Reloading moves the screen to the new state, which also relabels the
                        // buttons.
                        getData();
                    }
                });
            }
        });
        builder.create().show();
    }

    /**
     * 工单确认对话框
     *
     * @param orderId
     */
    private void confirmOrder(final String orderId) {
        // Follows the same dialog-then-request flow as obtainOrder, but for the confirm call.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("温馨提示");
        builder.setMessage("是否确认工单");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                new NetworkUtil(activity).infoCentreNewOrderConfirm(orderId, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        ToastUtil.showToast(activity, "已确认工单");
                        // Reloads so the screen and its buttons reflect the confirmed state.
                        getData();
                    }
                });
            }
        });
        builder.create().show();
    }

}
