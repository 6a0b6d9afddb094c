/*
 * Pages through all work orders. onInitView registers the list's refresh and load-more listener
 * and fetches the first page. Every request sends listView.page as a string, and one shared
 * success handler either builds a new MyAdapter when adapter is null or passes the page to the
 * existing adapter's onDataChange. Refresh clears adapter and list first so the next response
 * starts a fresh list, while load-more keeps them. MyAdapter draws two row layouts chosen by 是否月报,
 * and tapping a row's detail area opens WorkorderReportDetailActivity for that order.
 */
package com.norvelio.zszt.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshListView;

import java.util.List;

public class MessageAllFragment extends MyBaseFragment {
    @BindView(R.id.listview)
    MyRefreshListView listView;
    /**
     * A null adapter is the signal shared by onMyListener and getData that the next response
     * should replace the list rather than be handed to onDataChange.
     */
    MyAdapter adapter;
    List<WorkOrderModel> list;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_message_all;
    }

    @Override
    public void onInitView(View rootView, Bundle savedInstanceState) {
        listView.setOnMyListener(onMyListener);
        getData();
    }

    private MyRefreshListView.OnMyListener onMyListener = new MyRefreshListView.OnMyListener() {
        @Override
        public void onRefresh() {
            // Clearing these before the request makes the success handler take its first-page
            // branch, building a new adapter and calling setAdapter again.
            adapter = null;
            list = null;
            getData();
        }

        @Override
        public void onLoadMore() {
            // Load-more leaves adapter set, so its response goes to onDataChange with whatever
            // page listView.page now holds.
            getData();
        }
    };

    private void getData() {
        new NetworkUtil(activity).infoCentreGetWorkOrder_all(listView.page + "", new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The list view is told the request finished before the body is parsed; the
                // failure path calls onFail instead.
                listView.onSuccess();
                // The response text is mapped onto Parser, whose list field receives the work
                // orders.
                Parser parser = new Gson().fromJson(object.toString(), Parser.class);
                if (adapter == null) {
                    list = parser.list;
                    adapter = new MyAdapter(list);
                    listView.setAdapter(adapter);
                } else {
                    adapter.onDataChange(parser.list);
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
                listView.onFail();
            }
        });
    }

    /**
     * Extends BaseModel, so any fields BaseModel declares are read as well; only list is used
     * here.
     */
    private class Parser extends BaseModel {
        List<WorkOrderModel> list;
    }

    /**
     * Also acts as the click listener for every row, so one instance serves all detail areas.
     */
    private class MyAdapter extends MyBaseAdapter implements View.OnClickListener {
        private static final int TYPE_WORK = 0;
        private static final int TYPE_MONTH = 1;
        private static final int TYPE_COUNT = 2;
        private List<WorkOrderModel> list;

        public MyAdapter(List<WorkOrderModel> list) {
            super(list);
            this.list = list;
        }

        @Override
        public int getItemViewType(int position) {
            // A 是否月报 value of 1 selects the month report layout; any other value, including 0,
            // selects the work order layout.
            return list.get(position).是否月报 == 1 ? TYPE_MONTH : TYPE_WORK;
        }

        @Override
        public int getViewTypeCount() {
            // Declaring two types makes ListView keep one recycle pool per layout, so a
            // convertView handed back always matches the row's type and the findViewById calls
            // below find their ids.
            return TYPE_COUNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            // A new view is inflated only when there is none to reuse; it is inflated without a
            // parent.
            if (convertView == null) {
                switch (viewType) {
                    case TYPE_WORK:
                        convertView = LayoutInflater.from(activity).inflate(R.layout.item_room_work_order, null);
                        break;
                    case TYPE_MONTH:
                        convertView = LayoutInflater.from(activity).inflate(R.layout.item_message_month_report, null);
                        break;
                }
            }
            // Every bind rewrites the texts and the tag, because a reused view still holds the
            // previous row's values.
            WorkOrderModel model = list.get(position);
            switch (viewType) {
                case TYPE_MONTH:
                    TextView date = (TextView) convertView.findViewById(R.id.date);
                    TextView title = (TextView) convertView.findViewById(R.id.title);
                    View detailLayout = convertView.findViewById(R.id.detail_layout);
                    // The tag carries the row's model to onClick, since the single listener cannot
                    // otherwise tell which row was tapped.
                    detailLayout.setTag(model);
                    detailLayout.setOnClickListener(this);
                    date.setText(model.工单更新时间);
                    title.setText(model.工单描述);
                    break;
                case TYPE_WORK:
                    detailLayout = convertView.findViewById(R.id.detail_layout);
                    TextView roomTitle = (TextView) convertView.findViewById(R.id.room_title);
                    TextView orderStatus = (TextView) convertView.findViewById(R.id.order_status);
                    TextView orderDesc = (TextView) convertView.findViewById(R.id.order_desc);
                    TextView orderDate = (TextView) convertView.findViewById(R.id.order_update_date);
                    TextView orderType = (TextView) convertView.findViewById(R.id.order_type);
                    TextView orderOperate = (TextView) convertView.findViewById(R.id.order_status);
                    TextView orderStatusDesc = (TextView) convertView.findViewById(R.id.order_type_desc);
                    TextView orderStatusDate = (TextView) convertView.findViewById(R.id.order_status_time);
                    detailLayout.setTag(model);
                    detailLayout.setOnClickListener(this);
                    roomTitle.setText(model.配电房名称);
                    orderDesc.setText(model.工单描述);
                    orderDate.setText(model.工单更新时间);
                    orderOperate.setText(model.title);
                    orderStatusDesc.setText(model.工单状态描述);
                    orderStatusDate.setText(model.工单更新时间);
                    // 工单状态 codes 0 to 6 each map to a fixed label; any other code shows an empty
                    // string.
                    String statusStr = "";
                    switch (model.工单状态) {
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
                    orderStatus.setText(statusStr);
                    // 工单类型 chooses both the label and the rounded background: 0 yellow, 1 and 2
                    // blue, 3 red.
                    if (model.工单类型 == 0) {
                        orderType.setText("提醒");
                        orderType.setBackgroundResource(R.drawable.shape_round_yellow);
                    } else if (model.工单类型 == 1) {
                        orderType.setText("巡维");
                        orderType.setBackgroundResource(R.drawable.shape_round_blue);
                    } else if (model.工单类型 == 2) {
                        orderType.setText("申请");
                        orderType.setBackgroundResource(R.drawable.shape_round_blue);
                    } else if (model.工单类型 == 3) {
                        orderType.setText("告警");
                        orderType.setBackgroundResource(R.drawable.shape_round_red);
                    }
                    break;
            }
            return convertView;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.detail_layout:
                    // The model comes from the tag set in the most recent getView for this view,
                    // so it always matches the row currently shown.
                    WorkOrderModel model = (WorkOrderModel) v.getTag();
                    Intent intent = new Intent(activity, WorkorderReportDetailActivity.class);
                    // The order number travels as a string extra under "orderid"; for example,
                    // 工单编号 1024 becomes "1024".
                    intent.putExtra("orderid", model.工单编号 + "");
                    startActivity(intent);
                    break;
            }
        }
    }
}
