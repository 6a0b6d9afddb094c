/*
 * Shows a paged, pull-to-refresh list of work orders fetched from the server, filtered by a room
 * id from the fragment arguments and by filter fields that the refresh paths reset and
 * onActivityResult fills. Every load goes through getDataWork, which sends the current page and
 * filters. On success it either rebuilds the adapter (page 1, or no adapter yet) or appends the
 * parsed rows to it. The inner adapter draws each order according to its status, the stored user's
 * type and whether that user is the assigned person, and shows only the action buttons that fit
 * that case. Button clicks open detail, report, check-in or rating screens, or a dialog whose
 * successful server call reloads page 1. The fields list and adapter are shared by the loading
 * code, the refresh paths and the row renderer.
 */
package com.norvelio.zszt.ui.message;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.model.WorkOrderModel2;
import com.norvelio.zszt.ui.room.ApplyWorkOrderFragment;
import com.norvelio.zszt.ui.room.CheckinWorkOrderFragment;
import com.norvelio.zszt.ui.room.EventDetailActivity;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshListView;

import java.util.List;

/**
 * 工单信息列表
 */

public class WorkOrderFragment extends MyBaseFragment {

    private static final String TAG = "WorkOrderFragment";
    @BindView(R.id.listview)
    MyRefreshListView listView;
    @BindView(R.id.add_order)
    View addOrder;//添加工单

    String dateStr = "";
    /**
     * Starts as null, unlike the other filters. The refresh paths set it to "" and
     * onActivityResult sets it to the returned status extra. It is sent as the status filter on
     * every load.
     */
    String statusStr = null;
    String workStatusStr = "";
    private UserModel userModel;//用户信息
    private String workOrderNum = "";//工单编号
    /**
     * Read from the arguments in onInitView. An empty value is the only case in which a type-5
     * user gets the add button. onActivityResult may overwrite it, while none of the refresh paths
     * reset it.
     */
    private String roomId = "";//配电房编号
    private String workorderStatus = "";
    private String workorderSource = "";//工单来源
    private String workorderContent = "";//工单内容
    private String roomName = "";//配电房名称
    private String start = "";//开始时间
    private String end = "";//结束时间
    /**
     * Argument key for the room id. When a user is stored, onInitView calls equals on the value,
     * so callers pass an empty string rather than leaving the key out.
     */
    public static final String ROOM_ID_TAG = "room_id_tag";

    //下拉刷新时清空筛选条件重新加载，上拉加载下一页
    private MyRefreshListView.OnMyListener onMyListener = new MyRefreshListView.OnMyListener() {
        // Pull-down and load-more gestures from MyRefreshListView arrive here and both end in
        // getDataWork.
        @Override
        public void onRefresh() {
            // Nulling the adapter makes the next successful load rebuild the list whatever
            // listView.page holds, because the success branch tests adapter == null before the
            // page.
            adapter = null;
            list = null;
            workOrderNum = "";
            // statusStr returns to "" here, not to its initial null. roomId is left as it is, so a
            // room chosen through onActivityResult stays in the request after a pull-down.
            statusStr = "";
            workorderSource = "";
            roomName = "";
            workorderContent = "";
            start = "";
            end = "";
            getDataWork();
        }

        @Override
        public void onLoadMore() {
            // Requests listView.page as it currently stands, since this fragment does not change
            // the page here. With an adapter present and a page above 1, the answer is appended to
            // the rows already shown.
            getDataWork();
        }
    };


    @Override
    protected int inFlateView() {
        // The layout must contain the listview and add_order ids, because the view binder looks
        // both up as required views.
        return R.layout.fragment_work_order;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // When no user is stored, the null check below is skipped and add_order keeps the
        // visibility it has in the layout.
        userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        roomId = getArguments().getString(ROOM_ID_TAG);
        //用户类型为5且未指定配电房时才能添加工单
        if (userModel!=null){
            // Example: type 5 with roomId "" shows the button. Type 5 with a non-empty roomId, or
            // type 4 with "", hides it.
            if (userModel.用户类型 == 5 && roomId.equals("")) {
                addOrder.setVisibility(View.VISIBLE);
            } else {
                addOrder.setVisibility(View.GONE);
            }
        }
        // This must run after binding, so that listView already has the parent that the empty hint
        // is added to.
        setEmpty();
        // This only wires the gestures. The first load comes from onResume, which runs after this
        // method.
        listView.setOnMyListener(onMyListener);
    }

    /**
     * Builds a centered "no work orders" text and adds it to the list's parent. It is then
     * registered as the list's empty view, so the list widget shows it only while the adapter has
     * no rows, and also while no adapter is set.
     */
    private void setEmpty() {
        TextView textView = new TextView(activity);
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        textView.setText("目前没有工单");
        textView.setVisibility(View.GONE);
        textView.setGravity(Gravity.CENTER);
        // The text is added to the parent rather than to the list, because an AdapterView does not
        // accept child views through addView.
        ViewGroup viewGroup = (ViewGroup) listView.getParent();
        viewGroup.addView(textView);
        listView.setEmptyView(textView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches page 1 on every resume; a page-1 answer always replaces the rows.
        listView.setPage(1);
        getDataWork();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Public entry point for forcing a full reload. After a delay of 3000 ms it clears the
     * adapter, the list, the page and every filter except roomId, then loads page 1. It does
     * nothing if the fragment has no activity at the time of the call.
     */
    public void refreshData() {
        if (activity == null) return;
        // A Handler built without arguments binds to the calling thread's Looper. Callers must
        // therefore be on a thread that has a looper, normally the main thread, for the posted
        // task to update views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter = null;
                list = null;
                listView.setPage(1);
                workOrderNum = "";
                statusStr = "";
                workorderSource = "";
                roomName = "";
                workorderContent = "";
                start = "";
                end = "";
                getDataWork();
            }
        }, 3000);

    }

    /**
     * 获取工单列表数据
     */
    private void getDataWork() {
        // A new NetworkUtil is made for each request, with setNeedDialog(true) set before the
        // call.
        NetworkUtil networkUtil = new NetworkUtil(activity);
        networkUtil.setNeedDialog(true);
        // The page is sent as a string, so page 1 becomes "1". It is followed by roomId and the
        // seven filter values in the order this call takes them. statusStr is still null here if
        // no refresh or result has run yet.
        networkUtil.infoCentreNeworderList("" + listView.page, roomId, workOrderNum, statusStr, workorderSource, roomName, workorderContent, start, end, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // Success is reported to the list widget before the body is parsed, so the widget
                // hears of it even when the body holds no list.
                listView.onSuccess();
                Gson gson = new Gson();
                // The success body is parsed as JSON into Parser. If parser.list is null, the
                // rows, list and adapter all stay as they were.
                Parser parser = gson.fromJson(object.toString(), Parser.class);
                if (parser.list != null) {
                    // Page 1 or no adapter: the parsed list replaces the rows in a new adapter.
                    // Otherwise the rows are appended through onDataChange. Example: a refresh
                    // while page is 3 nulls the adapter, so the page-3 answer becomes the whole
                    // list.
                    if (adapter == null || listView.page == 1) {
                        list = parser.list;
                        adapter = new MyAdapter(list);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.onDataChange(parser.list);
                    }
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
                // Only the list widget is told of the failure. Filters, list and adapter keep
                // their values, so a retry sends the same request.
                listView.onFail();
            }
        });
    }

    @OnClick(R.id.add_order)
    @Override
    protected void onClickView(View v) {
        super.onClickView(v);
        switch (v.getId()) {
            case R.id.add_order:
                Bundle bundle = new Bundle();
                bundle.putString("fragment_name_tag", ApplyWorkOrderFragment.class.getName());
                Intent intentOrder = new Intent(activity, RoomHubActivity.class);
                intentOrder.putExtras(bundle);
                // Started with startActivity, not startActivityForResult, so this screen's result
                // never reaches onActivityResult here.
                startActivity(intentOrder);
                break;
        }
    }

    /**
     * 领取工单dialog
     */
    private void obtainOrder(final String orderId) {
        // Asks the user before receiving the order. Cancel does nothing, and only the positive
        // button sends the receive request with the order id captured from the row.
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
                // Only success is handled here. It shows a toast, then reloads from page 1 with
                // the current filters kept.
                new NetworkUtil(activity).infoCentreNewOrderReceive(orderId, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        ToastUtil.showToast(activity, "领取工单成功");
                        // Nulling the adapter and list and setting page 1 makes the reload replace
                        // every row instead of appending.
                        adapter = null;
                        list = null;
                        listView.setPage(1);
                        getDataWork();
                    }
                });
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * 确认工单dialog
     */
    private void confirmOrder(final String orderId) {
        // Same dialog-then-request flow as obtainOrder. setData shows the confirm button only to
        // type-5 users at status 4.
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
                // On success it shows a toast and reloads page 1 with the current filters kept, in
                // the same way as a successful receive.
                new NetworkUtil(activity).infoCentreNewOrderConfirm(orderId, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        ToastUtil.showToast(activity, "工单确认成功！");
                        adapter = null;
                        list = null;
                        listView.setPage(1);
                        getDataWork();
                    }
                });
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Gson target for the list response. Only the list field is read here, and getDataWork treats
     * a null list as "no change".
     */
    private class Parser extends BaseModel {
        List<WorkOrderModel2> list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 14 carries the filter choices. Every filter, roomId included, is replaced by
        // the returned extras; a missing extra becomes null. Page 1 is then reloaded. data must be
        // non-null for this code, and other result codes are ignored.
        if (resultCode == 14) {
            workOrderNum = data.getStringExtra("workOrderNum");
            // Overwrites the room taken from the arguments. Later pull-downs and refreshData do
            // not reset roomId, so this room stays in effect for them too.
            roomId = data.getStringExtra("roomNum");
            statusStr = data.getStringExtra("status");
            workorderSource = data.getStringExtra("workorderSource");
            roomName = data.getStringExtra("roomName");
            workorderContent = data.getStringExtra("theme");
            start = data.getStringExtra("timeBegin");
            end = data.getStringExtra("timeEnd");

            // Nulling the adapter and list and setting page 1 makes the filtered answer replace
            // the current rows.
            adapter = null;
            list = null;
            listView.setPage(1);
            Log.e(TAG, "一次3");
            getDataWork();
        }
    }

    /**
     * list holds the list that the last rebuild was made from, and adapter wraps it. Every full
     * reload nulls both before the request.
     */
    List<WorkOrderModel2> list;
    MyAdapter adapter;

    /**
     * Draws one card per order. The adapter is also the click listener for all eight action
     * buttons on every card, and each button finds its order through its view tag.
     */
    private class MyAdapter extends MyBaseAdapter<WorkOrderModel2> implements
            View.OnClickListener {

        /**
         * The same reference that is passed to super. setData reads rows from it by position.
         */
        private List<WorkOrderModel2> list;
        /**
         * Set on each getView call. setData works on its own final parameter, so the listeners it
         * creates hold the holder of the row being bound.
         */
        ViewHolder holder;

        public MyAdapter(List<WorkOrderModel2> list) {
            super(list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated and every child is looked up once into a ViewHolder
            // stored as the tag. Recycled views reuse that tag, which is why setData has to reset
            // every view it may change.
            if (convertView == null) {
                holder = new ViewHolder();
                // Inflating with a null parent means the layout params on the item's root in the
                // XML are not applied.
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.item_work_order, null);
                holder.workOrderId = (TextView) convertView.findViewById(R.id.workOrderId);
                holder.workOrderTime = (TextView) convertView.findViewById(R.id.workOrderTime);
                holder.roomName = (TextView) convertView.findViewById(R.id.roomName);//配电房名称
                holder.workOrderContent = (TextView) convertView.findViewById(R.id.workOrderContent);
                holder.workOrderLacation = (TextView) convertView.findViewById(R.id.workOrderLacation);//工单定位
                holder.workOrderHintOne = (TextView) convertView.findViewById(R.id.workOrderHintOne);
                holder.workOrderHintTwo = (TextView) convertView.findViewById(R.id.workOrderHintTwo);
                holder.showReport = (TextView) convertView.findViewById(R.id.showReport);
                holder.btnLayout = (LinearLayout) convertView.findViewById(R.id.btnLayout);
                holder.eventDetail = (TextView) convertView.findViewById(R.id.eventDetail);
                holder.remindDetail = (TextView) convertView.findViewById(R.id.remindDetail);
                holder.writeReport = (TextView) convertView.findViewById(R.id.writeReport);
                holder.checkIn = (TextView) convertView.findViewById(R.id.checkIn);
                holder.confirm = (TextView) convertView.findViewById(R.id.confirm);
                holder.modifyReport = (TextView) convertView.findViewById(R.id.modifyReport);//修改报告
                holder.receiveWorkOrder = (TextView) convertView.findViewById(R.id.receiveWorkOrder);//领取工单
                holder.evaluation = (TextView) convertView.findViewById(R.id.evaluation);
                holder.levelImg = (ImageView) convertView.findViewById(R.id.levelImg);//等级
                holder.cardView = (CardView) convertView.findViewById(R.id.cardView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            setData(holder, position);
            return convertView;
        }

        /**
         * Resets the buttons, fills the text fields and picks the level icon. It then chooses hint
         * texts and buttons by status 0 to 4, user type and whether the user is the assigned
         * person. Last, it ties tags and listeners to this row's model. Any status outside 0 to 4
         * leaves both hints hidden and shows no buttons except event detail.
         */
        private void setData(final ViewHolder holder, int position) {
            // Rows are recycled, so every button is hidden first. A button shown for one order
            // would otherwise stay visible on the next order drawn in the same view.
            setHindBtn(holder);//先隐藏
            final WorkOrderModel2 workOrderModel2 = list.get(position);
            // The status chooses the branch below, and the order id is the key passed to every
            // action.
            int orderStatus = workOrderModel2.get工单状态();
            String orderId = workOrderModel2.get工单编号();
            String occurTime = workOrderModel2.get事件发生时间();
            String orderContent = workOrderModel2.get工单内容();
            String houseName = workOrderModel2.get配电房名称();
            String houseID = workOrderModel2.get工单定位();
            String houseOnlyID = workOrderModel2.get设备定位();
            // These texts are set on every bind, so a recycled row never shows another order's
            // values.
            holder.workOrderId.setText(orderId);
            holder.workOrderTime.setText(occurTime);
            holder.workOrderContent.setText(orderContent);
            holder.roomName.setText(houseName);
            holder.workOrderLacation.setText(houseOnlyID);//设备位置
            // Levels 1 to 4 each pick an icon. For any other level no image is set, and the view
            // keeps the image it showed before.
            int sourceLevel = workOrderModel2.get等级();
            if (sourceLevel == 1) {//工单等级
                holder.levelImg.setImageResource(R.drawable.yiji);
            } else if (sourceLevel == 2) {
                holder.levelImg.setImageResource(R.drawable.erji);
            } else if (sourceLevel == 3) {
                holder.levelImg.setImageResource(R.drawable.sanji);
            } else if (sourceLevel == 4) {
                holder.levelImg.setImageResource(R.drawable.siji);
            }
            // Resets every button icon to its resting image, replacing any image a touch listener
            // left on a recycled view.
            setHolderImg(holder);
            // Type 1 shows the event detail button. Type 3 replaces the time set above with
            // get生成时间. Type 2 and any other type keep the event time.
            int orderType = workOrderModel2.get工单类型();//工单类型
            if (orderType == 1) {
                holder.eventDetail.setVisibility(View.VISIBLE);
            } else if (orderType == 2) {

            } else if (orderType == 3) {
                holder.workOrderTime.setText(workOrderModel2.get生成时间());//显示生成时间
            }

            // Both hints start cleared and hidden; each status branch shows the ones it uses.
            holder.workOrderHintOne.setText("");
            holder.workOrderHintOne.setVisibility(View.GONE);
            holder.workOrderHintTwo.setVisibility(View.GONE);
            if (orderStatus == 0) {//0，工单未指派
                String tmpOne = "工单尚<b><font color='#000000'>未指派</font></b>，请等待服务公司安排。";
                // Html.fromHtml turns the b and font tags into bold black text around the status
                // word.
                holder.workOrderHintOne.setText(Html.fromHtml(tmpOne));
                holder.workOrderHintOne.setVisibility(View.VISIBLE);
                holder.workOrderHintTwo.setVisibility(View.GONE);
            } else if (orderStatus == 1) {//1，工单已指派
                // Example: with only the start time S present, the text reads "已指派给 name, 执行时间为
                // S". With only the end E, it shows an empty bold slot then "到 E". With both, it
                // shows "S 到 E".
                holder.workOrderHintTwo.setVisibility(View.GONE);
                holder.workOrderHintOne.setVisibility(View.VISIBLE);
                String assignName = workOrderModel2.get指派人员();
                String execStartTime = workOrderModel2.get预执行时间();
                String execTime = workOrderModel2.get应完成时间();
                // The hint text depends on which of the two times is present. If both are null the
                // first hint stays empty.
                if (execTime == null && execStartTime != null) {
                    String sss1 = "工单<b><font color='#000000'>已指派</font></b>。已指派给<b><font color='#000000'>" + assignName + "</font></b>," + "执行时间为<b><font color='#000000'>" + execStartTime + "</font></b>";
                    holder.workOrderHintOne.setText(Html.fromHtml(sss1));
                } else if (execTime != null && execStartTime == null) {
                    String sss1 = "工单<b><font color='#000000'>已指派</font></b>。已指派给<b><font color='#000000'>" + assignName + "</font></b>," + "执行时间为" +
                            "<b><font color='#000000'> </font></b>到<b><font color='#000000'>" + execTime + "</font></b>";
                    holder.workOrderHintOne.setText(Html.fromHtml(sss1));
                } else if (execTime != null && execStartTime != null) {
                    String sss1 = "工单<b><font color='#000000'>已指派</font></b>。已指派给<b><font color='#000000'>" + assignName + "</font></b>," + "执行时间为<b><font color='#000000'>" +
                            execStartTime + "</font></b>" + "到<b><font color='#000000'>" + execTime + "</font></b>";
                    holder.workOrderHintOne.setText(Html.fromHtml(sss1));
                }
                // Only a type-4 user whose UserID equals the assigned person's id gets the receive
                // button. get指派人员ID has to hold an integer string, because it is parsed before the
                // comparison.
                if (userModel.用户类型 == 4) {
                    if (userModel.UserID == Integer.parseInt(workOrderModel2.get指派人员ID())) {//判断是否是自己的工单
                        holder.receiveWorkOrder.setVisibility(View.VISIBLE);//领取工单
                    }
                }
            } else if (orderStatus == 2) {//2，工单已领取
                // Example: start S with no end E gives "将于 S 进行处理". With both, the text is "将于 S 至
                // E 进行处理".
                holder.workOrderHintTwo.setVisibility(View.GONE);
                holder.workOrderHintOne.setVisibility(View.VISIBLE);
                String assignName = workOrderModel2.get指派人员();
                String execTime = workOrderModel2.get预执行时间();
                String execEndTime = workOrderModel2.get应完成时间();
                // Only get预执行时间 decides whether a hint is written; if it is null the hint stays
                // empty.
                if (execEndTime == null && execTime != null) {
                    String s = "工单<b><font color='#000000'>已领取</font></b>。<b><font color='#000000'>" + assignName + "</font></b>已领取工单并将于<b><font color='#000000'>" + execTime + "</font></b>进行处理。";
                    holder.workOrderHintOne.setText(Html.fromHtml(s));
                } else if (execEndTime != null && execTime != null) {
                    String s = "工单<b><font color='#000000'>已领取</font></b>。<b><font color='#000000'>" + assignName + "</font></b>已领取工单并将于<b><font color='#000000'>" + execTime + "</font></b>至<b><font color='#000000'>" + execEndTime + "</font></b>进行处理。";
                    holder.workOrderHintOne.setText(Html.fromHtml(s));
                }
                // While the order is received, the assigned type-4 user gets both the write-report
                // and check-in buttons.
                if (userModel.用户类型 == 4) {
                    if (userModel.UserID == Integer.parseInt(workOrderModel2.get指派人员ID())) {//判断是否是自己的工单
                        holder.writeReport.setVisibility(View.VISIBLE);//填写报告
                        holder.checkIn.setVisibility(View.VISIBLE);//签到
                    }
                }
            } else if (orderStatus == 3) {//3，已到达
                // Both hints are shown at status 3. The name and arrival time are joined into the
                // text as they are, so a null value appears as the text null.
                holder.workOrderHintTwo.setVisibility(View.VISIBLE);
                holder.workOrderHintOne.setVisibility(View.VISIBLE);
                String assignName = workOrderModel2.get指派人员();
                String checkInTime = workOrderModel2.get已到达时间();
                String orderReport = "工单<b><font color='#000000'>已到达</font></b>，<b><font color='#000000'>" + assignName + "</font></b>已在<b><font color='#000000'>" + checkInTime + "</font></b>到达相关地点。";
                holder.workOrderHintOne.setText(Html.fromHtml(orderReport));
                String tmpTwo = "<b><font color='#000000'>" + assignName + "</font></b>正在解决问题，请耐心等候。";
                holder.workOrderHintTwo.setText(Html.fromHtml(tmpTwo));
                // After arrival only write-report stays for the assigned type-4 user; check-in is
                // no longer shown.
                if (userModel.用户类型 == 4) {
                    if (userModel.UserID == Integer.parseInt(workOrderModel2.get指派人员ID())) {//判断是否是自己的工单
                        holder.writeReport.setVisibility(View.VISIBLE);//填写报告
                    }
                }
            } else if (orderStatus == 4) {//4，已处理
                // Status 4 shows both hints. The second hint defaults to waiting for the user's
                // confirmation and is replaced for type-5 users below.
                holder.workOrderHintTwo.setVisibility(View.VISIBLE);
                holder.workOrderHintOne.setVisibility(View.VISIBLE);
                String checkOutTime = workOrderModel2.get已处理时间();
                String assignName = workOrderModel2.get指派人员();
                String orderReport = "工单<b><font color='#000000'>已处理</font></b>，<b><font color='#000000'>" + assignName + "</font></b>已在<b><font color='#000000'>" + checkOutTime + "</font></b>处理完成工单的相关问题。";
                holder.workOrderHintOne.setText(Html.fromHtml(orderReport));
                holder.workOrderHintTwo.setText("等待专变用户确认");
                // The show-report button is shown at status 4 for every user type. The branches
                // below add modify-report for the assigned type-4 user, or confirm plus a
                // different second hint for type 5.
                holder.showReport.setVisibility(View.VISIBLE);
                if (userModel.用户类型 == 4) {
                    if (userModel.UserID == Integer.parseInt(workOrderModel2.get指派人员ID())) {//判断是否是自己的工单
                        holder.showReport.setVisibility(View.VISIBLE);
                        holder.modifyReport.setVisibility(View.VISIBLE);
                    }
                } else if (userModel.用户类型 == 5) {
                    // A type-5 user sees confirm at status 4 whether or not they are tied to the
                    // order. Confirming leads to confirmOrder's dialog.
                    holder.workOrderHintTwo.setText("请你确认完成情况");
                    holder.showReport.setVisibility(View.VISIBLE);
                    holder.confirm.setVisibility(View.VISIBLE);
                }
            }

            // Tapping the card opens the report detail screen with the order id and status. The
            // listener reads the model captured at bind time, so the data belongs to the order
            // currently drawn in this view.
            holder.cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int status = workOrderModel2.get工单状态();
                    Intent intentDetail = new Intent(activity, WorkorderReportDetailActivity.class);
                    intentDetail.putExtra("orderid", workOrderModel2.get工单编号());
                    intentDetail.putExtra("workStatus", workOrderModel2.get工单状态());
                    // Statuses 4 and 5 also ask the detail screen to show the report. Statuses 0
                    // to 3 leave that extra out.
                    if (status == 4 || status == 5) {//显示工单报告
                        intentDetail.putExtra("showReport", true);
                    }
                    startActivity(intentDetail);
                }
            });

            // The tags carry this row's model to the shared onClick, replacing the models tagged
            // during the view's previous binding.
            holder.eventDetail.setTag(workOrderModel2);//事件详情
            holder.writeReport.setTag(workOrderModel2);//填写报告
            holder.checkIn.setTag(workOrderModel2);//签到
            holder.receiveWorkOrder.setTag(workOrderModel2);//领取工单
            holder.modifyReport.setTag(workOrderModel2);//修改报告
            holder.confirm.setTag(workOrderModel2);//确认工单
            holder.evaluation.setTag(workOrderModel2);//评价工单
            holder.showReport.setTag(workOrderModel2);//查看报告
            // All eight buttons share the adapter as listener, and onClick tells them apart by
            // view id.
            holder.eventDetail.setOnClickListener(this);
            holder.writeReport.setOnClickListener(this);
            holder.checkIn.setOnClickListener(this);
            holder.receiveWorkOrder.setOnClickListener(this);
            holder.modifyReport.setOnClickListener(this);
            holder.confirm.setOnClickListener(this);
            holder.evaluation.setOnClickListener(this);
            holder.showReport.setOnClickListener(this);
            // Each touch listener swaps one button's icon on down and again on up or cancel. It
            // returns false so the event goes on and the button's click listener still fires.
            // Event detail, write report and check-in rest on their _press image and show _normal
            // while held.
            holder.eventDetail.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //取图片  资源 和 文字
                            Drawable eventDetail = getActivity().getResources().getDrawable(R.drawable.shijian_normal);
                            //必须设置图片大小，否则不显示.
                            eventDetail.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.eventDetail.setCompoundDrawables(eventDetail, null, null, null);
                            break;
                        case MotionEvent.ACTION_UP: //当手指抬起时
                            //取图片  资源 和 文字
                            Drawable eventDetail2 = getActivity().getResources().getDrawable(R.drawable.shijian_press);
                            //必须设置图片大小，否则不显示.
                            eventDetail2.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.eventDetail.setCompoundDrawables(eventDetail2, null, null, null);
                            break;
                        case MotionEvent.ACTION_CANCEL: //触摸被取消时
                            //取图片  资源 和 文字
                            Drawable eventDetail3 = getActivity().getResources().getDrawable(R.drawable.shijian_press);
                            //必须设置图片大小，否则不显示.
                            eventDetail3.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.eventDetail.setCompoundDrawables(eventDetail3, null, null, null);
                            break;
                    }
                    return false;
                }
            });
            holder.writeReport.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //取图片  资源 和 文字
                            Drawable writeReport = getActivity().getResources().getDrawable(R.drawable.tianxiebaogao_normal);
                            //必须设置图片大小，否则不显示.
                            writeReport.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.writeReport.setCompoundDrawables(writeReport, null, null, null);
                            break;
                        case MotionEvent.ACTION_UP:
                            Drawable writeReport2 = getActivity().getResources().getDrawable(R.drawable.tianxiebaogao_press);
                            //必须设置图片大小，否则不显示.
                            writeReport2.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.writeReport.setCompoundDrawables(writeReport2, null, null, null);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            Drawable writeReport3 = getActivity().getResources().getDrawable(R.drawable.tianxiebaogao_press);
                            //必须设置图片大小，否则不显示.
                            writeReport3.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.writeReport.setCompoundDrawables(writeReport3, null, null, null);
                            break;
                    }
                    return false;
                }
            });
            // Check-in uses 35 by 35 bounds in both touch states and in setHolderImg, while every
            // other button uses 40 by 40.
            holder.checkIn.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //取图片  资源 和 文字
                            Drawable checkIn = getActivity().getResources().getDrawable(R.drawable.qiandao_normal);
                            //必须设置图片大小，否则不显示.
                            checkIn.setBounds(0, 0, 35, 35);
                            //设置图片
                            holder.checkIn.setCompoundDrawables(checkIn, null, null, null);
                            break;
                        case MotionEvent.ACTION_UP:
                            Drawable checkIn2 = getActivity().getResources().getDrawable(R.drawable.qiandao_press);
                            //必须设置图片大小，否则不显示.
                            checkIn2.setBounds(0, 0, 35, 35);
                            //设置图片
                            holder.checkIn.setCompoundDrawables(checkIn2, null, null, null);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            Drawable checkIn3 = getActivity().getResources().getDrawable(R.drawable.qiandao_press);
                            //必须设置图片大小，否则不显示.
                            checkIn3.setBounds(0, 0, 35, 35);
                            //设置图片
                            holder.checkIn.setCompoundDrawables(checkIn3, null, null, null);
                            break;
                    }
                    return false;
                }
            });
            // Receive, modify, confirm, evaluation and show report use the opposite pairing to the
            // first three buttons: _press while held and _normal on release, which matches their
            // resting image in setHolderImg.
            holder.receiveWorkOrder.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //取图片  资源 和 文字
                            Drawable receiveWorkOrder = getActivity().getResources().getDrawable(R.drawable.lingqugongdan_press);
                            //必须设置图片大小，否则不显示.
                            receiveWorkOrder.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.receiveWorkOrder.setCompoundDrawables(receiveWorkOrder, null, null, null);
                            break;
                        case MotionEvent.ACTION_UP:
                            Drawable receiveWorkOrder2 = getActivity().getResources().getDrawable(R.drawable.lingqugongdan_normal);
                            //必须设置图片大小，否则不显示.
                            receiveWorkOrder2.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.receiveWorkOrder.setCompoundDrawables(receiveWorkOrder2, null, null, null);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            Drawable receiveWorkOrder3 = getActivity().getResources().getDrawable(R.drawable.lingqugongdan_normal);
                            //必须设置图片大小，否则不显示.
                            receiveWorkOrder3.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.receiveWorkOrder.setCompoundDrawables(receiveWorkOrder3, null, null, null);
                            break;
                    }
                    return false;
                }
            });
            holder.modifyReport.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //取图片  资源 和 文字
                            Drawable modifyReport = getActivity().getResources().getDrawable(R.drawable.xiugaibaogao_press);
                            //必须设置图片大小，否则不显示.
                            modifyReport.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.modifyReport.setCompoundDrawables(modifyReport, null, null, null);
                            break;
                        case MotionEvent.ACTION_UP:
                            Drawable modifyReport2 = getActivity().getResources().getDrawable(R.drawable.xiugaibaogao_normal);
                            //必须设置图片大小，否则不显示.
                            modifyReport2.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.modifyReport.setCompoundDrawables(modifyReport2, null, null, null);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            Drawable modifyReport3 = getActivity().getResources().getDrawable(R.drawable.xiugaibaogao_normal);
                            //必须设置图片大小，否则不显示.
                            modifyReport3.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.modifyReport.setCompoundDrawables(modifyReport3, null, null, null);
                            break;
                    }
                    return false;
                }
            });
            holder.confirm.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //取图片  资源 和 文字
                            Drawable confirm = getActivity().getResources().getDrawable(R.drawable.querengongdan_press);
                            //必须设置图片大小，否则不显示.
                            confirm.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.confirm.setCompoundDrawables(confirm, null, null, null);
                            break;
                        case MotionEvent.ACTION_UP:
                            Drawable confirm2 = getActivity().getResources().getDrawable(R.drawable.querengongdan_normal);
                            //必须设置图片大小，否则不显示.
                            confirm2.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.confirm.setCompoundDrawables(confirm2, null, null, null);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            Drawable confirm3 = getActivity().getResources().getDrawable(R.drawable.querengongdan_normal);
                            //必须设置图片大小，否则不显示.
                            confirm3.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.confirm.setCompoundDrawables(confirm3, null, null, null);
                            break;
                    }
                    return false;
                }
            });
            holder.evaluation.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //取图片  资源 和 文字
                            Drawable evaluation = getActivity().getResources().getDrawable(R.drawable.pingjiagongdan_press);
                            //必须设置图片大小，否则不显示.
                            evaluation.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.evaluation.setCompoundDrawables(evaluation, null, null, null);
                            break;
                        case MotionEvent.ACTION_UP:
                            Drawable evaluation2 = getActivity().getResources().getDrawable(R.drawable.pingjiagongdan_normal);
                            //必须设置图片大小，否则不显示.
                            evaluation2.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.evaluation.setCompoundDrawables(evaluation2, null, null, null);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            Drawable evaluation3 = getActivity().getResources().getDrawable(R.drawable.pingjiagongdan_normal);
                            //必须设置图片大小，否则不显示.
                            evaluation3.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.evaluation.setCompoundDrawables(evaluation3, null, null, null);
                            break;
                    }
                    return false;
                }
            });
            holder.showReport.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            //取图片  资源 和 文字
                            Drawable showReport = getActivity().getResources().getDrawable(R.drawable.chakanbaogao_press);
                            //必须设置图片大小，否则不显示.
                            showReport.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.showReport.setCompoundDrawables(showReport, null, null, null);
                            break;
                        case MotionEvent.ACTION_UP:
                            Drawable showReport2 = getActivity().getResources().getDrawable(R.drawable.chakanbaogao_normal);
                            //必须设置图片大小，否则不显示.
                            showReport2.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.showReport.setCompoundDrawables(showReport2, null, null, null);
                            break;
                        case MotionEvent.ACTION_CANCEL:
                            Drawable showReport3 = getActivity().getResources().getDrawable(R.drawable.chakanbaogao_normal);
                            //必须设置图片大小，否则不显示.
                            showReport3.setBounds(0, 0, 40, 40);
                            //设置图片
                            holder.showReport.setCompoundDrawables(showReport3, null, null, null);
                            break;
                    }
                    return false;
                }
            });
        }

        /**
         * Hides all eight action buttons. setData's status and user checks then show only the ones
         * that apply to this order.
         */
        private void setHindBtn(ViewHolder holder) {
            holder.eventDetail.setVisibility(View.GONE);//事件详情
            holder.writeReport.setVisibility(View.GONE);//填写报告
            holder.checkIn.setVisibility(View.GONE);//签到
            holder.receiveWorkOrder.setVisibility(View.GONE);//领取工单
            holder.confirm.setVisibility(View.GONE);//确认工单
            holder.modifyReport.setVisibility(View.GONE);
            holder.receiveWorkOrder.setVisibility(View.GONE);
            holder.evaluation.setVisibility(View.GONE);
            holder.showReport.setVisibility(View.GONE);
        }

        //设置按钮的drawable
        private void setHolderImg(ViewHolder holder) {
            // Each icon is loaded fresh from resources and given explicit bounds, because
            // setCompoundDrawables draws with the drawable's own bounds and does not size it. The
            // resting images set here are the ones the touch listeners restore on up or cancel.
            Drawable drawablEventDetail = activity.getResources().getDrawable(R.drawable.shijian_press);
            drawablEventDetail.setBounds(0, 0, 40, 40);
            holder.eventDetail.setCompoundDrawables(drawablEventDetail, null, null, null);

            Drawable drawRemindDetail = activity.getResources().getDrawable(R.drawable.lingqugongdan_normal);
            //必须设置图片大小，否则不显示.
            drawRemindDetail.setBounds(0, 0, 40, 40);
            //设置图片
            holder.receiveWorkOrder.setCompoundDrawables(drawRemindDetail, null, null, null);

            Drawable modifyReport = activity.getResources().getDrawable(R.drawable.xiugaibaogao_normal);
            //必须设置图片大小，否则不显示.
            modifyReport.setBounds(0, 0, 40, 40);
            //设置图片
            holder.modifyReport.setCompoundDrawables(modifyReport, null, null, null);

            Drawable confirmPress = activity.getResources().getDrawable(R.drawable.querengongdan_normal);
            //必须设置图片大小，否则不显示.
            confirmPress.setBounds(0, 0, 40, 40);
            //设置图片
            holder.confirm.setCompoundDrawables(confirmPress, null, null, null);

            Drawable evaluationPress = activity.getResources().getDrawable(R.drawable.pingjiagongdan_normal);
            //必须设置图片大小，否则不显示.
            evaluationPress.setBounds(0, 0, 40, 40);
            //设置图片
            holder.evaluation.setCompoundDrawables(evaluationPress, null, null, null);

            Drawable showReportPress = activity.getResources().getDrawable(R.drawable.chakanbaogao_normal);
            //必须设置图片大小，否则不显示.
            showReportPress.setBounds(0, 0, 40, 40);
            //设置图片
            holder.showReport.setCompoundDrawables(showReportPress, null, null, null);

            Drawable writeReport = activity.getResources().getDrawable(R.drawable.tianxiebaogao_press);
            //必须设置图片大小，否则不显示.
            writeReport.setBounds(0, 0, 40, 40);
            //设置图片
            holder.writeReport.setCompoundDrawables(writeReport, null, null, null);

            Drawable checkIn = activity.getResources().getDrawable(R.drawable.qiandao_press);
            //必须设置图片大小，否则不显示.
            checkIn.setBounds(0, 0, 35, 35);
            //设置图片
            holder.checkIn.setCompoundDrawables(checkIn, null, null, null);
        }

        @Override
        public void onClick(View v) {
            // setData tags all eight buttons with their row's model before attaching this
            // listener, so the cast finds the order the button currently belongs to.
            WorkOrderModel2 workOrderModel2 = (WorkOrderModel2) v.getTag();
            switch (v.getId()) {
                // Event detail passes the model's event id under eventId to EventDetailActivity.
                case R.id.eventDetail:
                    String eventId = workOrderModel2.getEventId();
                    Intent intentDetail = new Intent(activity, EventDetailActivity.class);
                    intentDetail.putExtra("eventId", eventId);
                    startActivity(intentDetail);
                    break;
                case R.id.writeReport://填写工单报告
                    Log.e(TAG, "填写报告");
                    // Write, modify and show report all open WorkorderReportDetailActivity with
                    // orderid and workStatus. They differ only in which boolean extra is set to
                    // true.
                    Intent intentReport = new Intent(activity, WorkorderReportDetailActivity.class);
                    intentReport.putExtra("orderid", workOrderModel2.get工单编号());
                    intentReport.putExtra("workStatus", workOrderModel2.get工单状态());
                    intentReport.putExtra("writeReport", true);//跳转到填写工单报告界面
                    startActivity(intentReport);
                    break;
                // Check-in goes through RoomHubActivity in the same way as the add button. It
                // names CheckinWorkOrderFragment and passes the order id as a string under id_tag.
                case R.id.checkIn://签到
                    Log.e(TAG, "签到");
                    Bundle bundleCheckIn = new Bundle();
                    bundleCheckIn.putString("fragment_name_tag", CheckinWorkOrderFragment.class.getName());
                    bundleCheckIn.putString("id_tag", "" + workOrderModel2.get工单编号());//签到工单编号
                    Intent intentCheckin = new Intent(activity, RoomHubActivity.class);
                    intentCheckin.putExtras(bundleCheckIn);
                    startActivity(intentCheckin);
                    break;
                // Receive and confirm open a dialog instead of a screen. The list reloads only
                // after the server call for that dialog succeeds.
                case R.id.receiveWorkOrder://领取工单
                    Log.e(TAG, "领取工单");
                    obtainOrder(workOrderModel2.get工单编号());
                    break;
                case R.id.confirm://确认工单
                    Log.e(TAG, "确认工单");
                    confirmOrder(workOrderModel2.get工单编号());
                    break;
                case R.id.modifyReport://修改报告
                    Log.e(TAG, "修改报告");
                    Intent intentMReport = new Intent(activity, WorkorderReportDetailActivity.class);
                    intentMReport.putExtra("orderid", workOrderModel2.get工单编号());
                    intentMReport.putExtra("workStatus", workOrderModel2.get工单状态());
                    intentMReport.putExtra("modifyReport", true);
                    startActivity(intentMReport);
                    break;
                // Opens the rating screen with the order id under id_tag.
                case R.id.evaluation://评价工单
                    Log.e(TAG, "评价工单");
                    Intent intent = new Intent(activity, RatingWorkOrderActivity.class);
                    intent.putExtra("id_tag", workOrderModel2.get工单编号());
                    startActivity(intent);
                    break;
                case R.id.showReport://查看报告
                    Log.e(TAG, "查看报告");
                    Intent intentSReport = new Intent(activity, WorkorderReportDetailActivity.class);
                    intentSReport.putExtra("orderid", workOrderModel2.get工单编号());
                    intentSReport.putExtra("workStatus", workOrderModel2.get工单状态());
                    intentSReport.putExtra("showReport", true);
                    startActivity(intentSReport);
                    break;
            }
        }

        /**
         * Holds the looked-up children of one row view, so a recycled view reaches them through
         * its tag without another findViewById.
         */
        class ViewHolder {
            private TextView workOrderId;
            private TextView workOrderTime;
            private TextView roomName;
            private TextView workOrderContent;
            private TextView workOrderLacation;
            private TextView workOrderHintOne;
            private TextView workOrderHintTwo;
            private TextView showReport;
            private LinearLayout btnLayout;
            private TextView eventDetail;
            private TextView remindDetail;
            private TextView writeReport;
            private TextView checkIn;
            private TextView confirm;
            private TextView modifyReport;
            private TextView receiveWorkOrder;
            private TextView evaluation;
            private ImageView levelImg;
            private CardView cardView;
        }
    }
}
