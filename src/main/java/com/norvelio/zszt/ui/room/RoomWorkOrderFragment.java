/*
 * Shows one room's work orders in a paged pull-to-refresh list and sends taps on each row to other
 * screens. onInitView reads the room id and flag from the arguments, wires refresh and load-more
 * to getData, and loads the first page. getData requests 20 orders for listView.page and parses
 * the JSON with Gson into ParserMode. It then either builds a new adapter from the result or hands
 * the items to the existing adapter. Clearing the adapter on refresh is what makes a pull replace
 * the rows instead of adding to them. The inner adapter fills each row from a WorkOrderModel and
 * acts as the single click listener for the row's controls. It opens RoomHubActivity with a
 * fragment name and order id, or opens the report detail activity.
 */
package com.norvelio.zszt.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshListView;

import java.util.List;

/**
 * 电房工单列表
 */
public class RoomWorkOrderFragment extends MyBaseFragment {
    private static final String TAG = "WorkOrderFragment";
    String roomId;
    String flag;
    /**
     * The list from the latest response that created an adapter; the adapter is built around this
     * same list object.
     */
    List<WorkOrderModel> list;
    @BindView(R.id.listview)
    MyRefreshListView listView;
    /**
     * Null means the next successful response creates a fresh adapter; onRefresh sets it to null
     * for exactly that reason.
     */
    MyWorkOderAdpater myWorkOderAdpater;
    @BindView(R.id.hintLayout)
    RelativeLayout hintLayout;

    /**
     * Only "room_id_tag" is stored here, so a fragment made this way has no "flag" and keeps its
     * toolbar.
     */
    public static Fragment newInstance(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("room_id_tag", roomId);
        Fragment fragment = new RoomWorkOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_room_work_order;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("电房工单");
        // Both reads assume an arguments bundle exists, as newInstance guarantees.
        roomId = getArguments().getString("room_id_tag");
        flag = getArguments().getString("flag");
        // Only the exact flag "电房动态" hides the toolbar; a null or any other flag leaves it shown.
        if ("电房动态".equals(flag)) {
            hindToolbar();
        }
        // Both callbacks run the same request, and the page sent is whatever listView.page holds
        // at that moment. A refresh and a load-more therefore differ only in whether the adapter
        // was cleared first.
        listView.setOnMyListener(new MyRefreshListView.OnMyListener() {
            @Override
            public void onRefresh() {
                myWorkOderAdpater = null;
                getData();
            }

            @Override
            public void onLoadMore() {
                getData();
            }
        });
        // hintLayout is registered as the list's empty view.
        listView.setEmptyView(hintLayout);
        // First load runs as soon as the view is set up, with no pull needed.
        getData();
    }

    private void getData() {
        // The page number is sent as a string and the page size is fixed; for example, page 1 is
        // sent as "1" with size "20".
        new NetworkUtil(activity).roomGetWorkorder(roomId, "" + listView.page, "20", new NetworkClient() {
            @Override
            public void dataSuccess(Object result) {
                super.dataSuccess(result);
                // The list's loading state is ended before the rows are touched.
                listView.onSuccess();
                // Only the list field of the parsed response is used; if the JSON has no "list",
                // parser.list is null and is passed on as it is.
                ParserMode parser = new Gson().fromJson(result.toString(), ParserMode.class);
                // No adapter means a first load or a refresh, so a new adapter replaces the list
                // view's content. Otherwise the response is a further page and goes to
                // onDataChange.
                if (myWorkOderAdpater == null) {
                    list = parser.list;
                    myWorkOderAdpater = new MyWorkOderAdpater(list);
                    listView.setAdapter(myWorkOderAdpater);
                } else {
                    myWorkOderAdpater.onDataChange(parser.list);
                }
            }

            @Override
            public void dataFailure(Object result) {
                super.dataFailure(result);
                // On failure only the list's loading state is ended, and rows already shown stay
                // as they were.
                listView.onFail();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the base handling runs; this fragment does nothing of its own with results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds one row per WorkOrderModel and serves as the click listener for every clickable view
     * in a row. Each of those views carries its model in its tag, so onClick knows which order was
     * tapped.
     */
    class MyWorkOderAdpater extends MyBaseAdapter<WorkOrderModel> implements View.OnClickListener {
        /**
         * getView reads rows from this reference, the same list object passed to the base adapter.
         */
        List<WorkOrderModel> list;

        public MyWorkOderAdpater(List<WorkOrderModel> list) {
            super(list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Rows are recycled, so the code below sets button visibility, texts, tags and
            // listeners on each call to keep a reused row from showing its previous order.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_room_work_order, null);
            }
            View detail_layout = convertView.findViewById(R.id.detail_layout);
            TextView room_title = (TextView) convertView.findViewById(R.id.room_title);
            TextView order_status_desc = (TextView) convertView.findViewById(R.id.order_status_desc);
            TextView order_desc = (TextView) convertView.findViewById(R.id.order_desc);
            TextView order_update_date = (TextView) convertView.findViewById(R.id.order_update_date);
            TextView order_type = (TextView) convertView.findViewById(R.id.order_type);
            TextView order_operate = (TextView) convertView.findViewById(R.id.order_operate);
            TextView order_operate_desc = (TextView) convertView.findViewById(R.id.order_operate_desc);
            TextView order_status_time = (TextView) convertView.findViewById(R.id.order_status_time);
            TextView operate_button = (TextView) convertView.findViewById(R.id.operate_button);
            TextView operate_button_other = (TextView) convertView.findViewById(R.id.operate_button_other);
            WorkOrderModel workOrderModel = list.get(position);//工单类型：1巡维2告警3申请
            // "0" in 工单操作 means no action and hides both buttons. Any other value becomes the
            // button label and selects the branch taken in onClick.
            if ("0".equals(workOrderModel.工单操作)) {
                operate_button.setVisibility(View.GONE);
                operate_button_other.setVisibility(View.GONE);
            } else {
                operate_button.setVisibility(View.VISIBLE);
                operate_button.setText(workOrderModel.工单操作);
                operate_button.setTag(workOrderModel);
                operate_button.setOnClickListener(this);
                // 其它的按钮
                if ("扫码签到".equals(workOrderModel.工单操作)) {
                    operate_button_other.setVisibility(View.VISIBLE);
                    operate_button_other.setText("填写报告");
                    operate_button_other.setTag(workOrderModel);
                    operate_button_other.setOnClickListener(this);
                } else {
                    operate_button_other.setVisibility(View.GONE);
                }
            }

            // The detail area and the status text carry the model too, so their taps can open the
            // room or the report.
            detail_layout.setTag(workOrderModel);
            detail_layout.setOnClickListener(this);
            room_title.setText(workOrderModel.配电房名称);
            order_status_desc.setText(workOrderModel.状态描述);
            order_status_desc.setTag(workOrderModel);
            order_status_desc.setOnClickListener(this);
            // Only the exact text "已完成" is shown in gray; every other status text is red.
            if ("已完成".equals(workOrderModel.状态描述)) {
                order_status_desc.setTextColor(getResources().getColor(R.color.text_gray));
            } else {
                order_status_desc.setTextColor(getResources().getColor(R.color.color_red));
            }

            // For example, order number 105 with description X shows "工单编号:105 X".
            order_desc.setText("工单编号:" + workOrderModel.工单编号 + " " + workOrderModel.工单描述);
            order_update_date.setText("发生时间:" + workOrderModel.工单更新时间);
            order_operate.setText(workOrderModel.title);
            order_operate_desc.setText(workOrderModel.des);
            order_status_time.setText(workOrderModel.工单状态时间);

            int type = workOrderModel.工单类型;
            if (type == 1) {
                order_type.setText("巡维");
                order_type.setBackgroundResource(R.drawable.shape_round_blue);
            } else if (type == 3) {
                order_type.setText("申请");
                order_type.setBackgroundResource(R.drawable.shape_round_yellow);
            } else if (type == 2) {
                order_type.setText("告警");
                order_type.setBackgroundResource(R.drawable.shape_round_red);
            }

            return convertView;
        }

        /**
         * Maps a status code to its label and writes it into the given view; for example, 3 gives
         * "已到达". Codes outside 0 to 6 write an empty string.
         */
        private void setOrderStatus(int workStatus, final TextView order_status) {
            String statusStr = "";
            switch (workStatus) {
                case 0:
                    statusStr = "未指派";
                    break;
                case 1:
                    statusStr = "已指派";
                    break;
                case 2:
                    statusStr = "已领取";
                    break;
                case 3:
                    statusStr = "已到达";
                    break;
                case 4:
                    statusStr = "已处理";
                    break;
                case 5:
                    statusStr = "未评价";
                    break;
                case 6:
                    statusStr = "已评价";
                    break;
            }

            order_status.setText(statusStr);
        }

        @Override
        public void onClick(View v) {
            // Each case takes the WorkOrderModel from the tapped view's tag, as set in getView.
            switch (v.getId()) {
                // Opens RoomHubActivity hosting RoomDetailFragment for the order's room; a RoomID
                // of 7 is passed as the string "7".
                case R.id.order_status_desc:
                    WorkOrderModel model = (WorkOrderModel) v.getTag();
                    Bundle fragmentBundle = new Bundle();
                    fragmentBundle.putString("room_id_tag", "" + model.RoomID);
                    fragmentBundle.putString("fragment_name_tag", RoomDetailFragment.class.getName());
                    Intent detailInt = new Intent(activity, RoomHubActivity.class);
                    detailInt.putExtras(fragmentBundle);
                    startActivity(detailInt);
                    break;
                case R.id.operate_button_other:
                    WorkOrderModel modelother = (WorkOrderModel) v.getTag();
                    // A missing tag or is_fun of 0 makes the tap do nothing.
                    if (modelother == null || modelother.is_fun == 0) {
                        return;
                    }
                    Bundle ot_Bundle = new Bundle();
                    ot_Bundle.putString("fragment_name_tag", CreateWorkOrderReportFragment.class.getName()); // 填写报告
                    // Only alarm orders (type 2) add type_tag 2 for the report form; for other
                    // types the key is left out.
                    if (2 == modelother.工单类型) {
                        ot_Bundle.putInt("type_tag",2);


                    }
                    ot_Bundle.putString("id_tag",""+modelother.工单编号);



                    Intent ot_Fragmentint = new Intent(activity, RoomHubActivity.class);
                    ot_Fragmentint.putExtras(ot_Bundle);
                    startActivity(ot_Fragmentint);
                    break;
                case R.id.operate_button:
                    WorkOrderModel modelor = (WorkOrderModel) v.getTag();
                    // The same is_fun gate as the second button applies before any action is
                    // chosen.
                    if (modelor == null || modelor.is_fun == 0) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    String operate = modelor.工单操作;
                    // These three labels, and "查看评价" and "确认" below, match a branch but start
                    // nothing. A label not listed also starts nothing.
                    if ("指派工单".equals(operate) || "进展详情".equals(operate) || "去评价".equals(operate)) {

                    } else if ("领取工单".equals(operate)) {
                        // Claiming an order opens ObtainWorkOrderFragment with the order number as
                        // id_tag.
                        bundle.putString("fragment_name_tag", ObtainWorkOrderFragment.class.getName());
                        bundle.putString("id_tag",""+modelor.工单编号);




                        Intent fragmentInt = new Intent(activity, RoomHubActivity.class);
                        fragmentInt.putExtras(bundle);
                        startActivity(fragmentInt);
                    } else if ("扫码签到".equals(operate)) {
                        // Check-in opens CheckinWorkOrderFragment with the order number as id_tag.
                        bundle.putString("fragment_name_tag", CheckinWorkOrderFragment.class.getName());
                        bundle.putString("id_tag",""+modelor.工单编号);


                        Intent fragmentInt = new Intent(activity, RoomHubActivity.class);
                        fragmentInt.putExtras(bundle);
                        startActivity(fragmentInt);
                    } else if ("填写报告".equals(operate)) {
                        // Builds the same extras as the second button's report path, including
                        // type_tag 2 for alarm orders.
                        bundle.putString("fragment_name_tag", CreateWorkOrderReportFragment.class.getName());
                        if (2 == modelor.工单类型) {
                            bundle.putInt("type_tag",2);
                        }
                        bundle.putString("id_tag",""+modelor.工单编号);



                        Intent fragmentInt = new Intent(activity, RoomHubActivity.class);
                        fragmentInt.putExtras(bundle);
                        startActivity(fragmentInt);
                    } else if ("查看评价".equals(operate)) {

                    } else if ("查看报告".equals(operate)) { // 查看报告 》 工单报告详情
                        // The report detail page takes the order number under "alarmmsgid" rather
                        // than "id_tag".
                        bundle.putString("fragment_name_tag", WorkOrderReportDetailFragment.class.getName());
                        bundle.putString("alarmmsgid", ""+modelor.工单编号);


                        Intent fragmentInt = new Intent(activity, RoomHubActivity.class);
                        fragmentInt.putExtras(bundle);
                        startActivity(fragmentInt);
                    } else if ("确认".equals(operate)) {

                    }
                    break;
                case R.id.detail_layout:
                    // Unlike the two buttons, the detail area opens the report detail activity
                    // with no is_fun check, passing the order number as "orderid".
                    WorkOrderModel workOrderModel = (WorkOrderModel) v.getTag();
                    Intent intent = new Intent(activity, WorkorderReportDetailActivity.class);
                    intent.putExtra("orderid", "" + workOrderModel.工单编号);
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Gson target for one page of results; getData reads only its list field.
     */
    private class ParserMode extends BaseModel {
        List<WorkOrderModel> list;
    }

}
