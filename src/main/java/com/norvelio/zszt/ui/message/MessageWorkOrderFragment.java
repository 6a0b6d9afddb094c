/*
 * Shows a paged, filterable list of work orders and opens the screens that act on them. onInitView
 * shows the create button for one user type, hooks up refresh and the empty view, and fetches the
 * months for the date filter; onResume drops the adapter and fetches the current page. Each filter
 * choice stores a query value, drops the adapter and refetches, so the next successful reply
 * builds a new adapter, while a load-more reply with the adapter still set goes to onDataChange.
 * Row and button taps open RoomHubActivity with a bundle naming the fragment to show and the ids
 * it needs.
 */
package com.norvelio.zszt.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.ui.room.ApplyWorkOrderFragment;
import com.norvelio.zszt.ui.room.CheckinWorkOrderFragment;
import com.norvelio.zszt.ui.room.CreateWorkOrderReportFragment;
import com.norvelio.zszt.ui.room.ObtainWorkOrderFragment;
import com.norvelio.zszt.ui.room.RoomDetailFragment;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.ui.room.WorkOrderDetailFragment;
import com.norvelio.zszt.ui.room.WorkOrderReportDetailFragment;
import com.norvelio.zszt.util.MenuSelectPopup;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

public class MessageWorkOrderFragment extends MyBaseFragment {
    private static final String TAG = "WorkOrderFragment";

    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.appointStatus)
    TextView appointStatus;
    @BindView(R.id.listview)
    MyRefreshListView listView;
    @BindView(R.id.add_order)
    View addOrder;  //工单创建按钮
    @BindView(R.id.hintLayout)
    RelativeLayout hintLayout;
    /**
     * Query values sent with every work-order request. dateStr and workStatusStr use an empty
     * string for no filter; statusStr stays null until a status is picked.
     */
    String dateStr = "";
    String statusStr = null;
    String workStatusStr = "";

    /**
     * Menu entries for the status filter; the picked index itself is sent as the status.
     */
    private String[] statusArray = new String[]{
            "全部",
            "提醒",
            "告警",
            "申请"
    };
    /**
     * Menu entries for the work-status filter; entry 0 clears the filter and every other entry is
     * sent shifted down by one.
     */
    private String[] workStatusArray = new String[]{
            "全部",
            "未指派",
            "已指派",
            "已领取",
            "已到达",
            "已确认",
            "已评价",
            "已忽略"
    };
    /**
     * Filled by getDataDate with a leading all-months entry and then the server's months; empty
     * until that reply arrives.
     */
    private List<String> dateArray = new ArrayList<>();
    /**
     * Null means the next successful reply replaces the rows with a new adapter. It is set to null
     * by onResume, by refresh and by every filter choice.
     */
    MyAdapter adapter;
    List<WorkOrderModel> list;
    /**
     * Created in onInitView and shared by all three filter menus.
     */
    MenuSelectPopup menuSelectPopup;
    @Override
    protected int inFlateView() {
        return R.layout.fragment_message_work_order;
    }


    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // Visibility is only set when a user is stored; without one, the button keeps the
        // visibility the layout gives it.
        UserModel userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        if (null != userModel) {
            if (userModel.用户类型 == 5) {
                addOrder.setVisibility(View.VISIBLE);
            } else {
                addOrder.setVisibility(View.GONE);
            }
        }
        menuSelectPopup = new MenuSelectPopup(activity);
        listView.setOnMyListener(onMyListener);
        listView.setEmptyView(hintLayout);
        // Only the month list is fetched here; the work orders load in onResume.
        getDataDate();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dropping the adapter makes this request's reply replace the rows instead of going to
        // onDataChange, so coming back from an opened screen shows the current server data.
        adapter=null;
        getDataWork();
    }

    private void getDataDate() {
        new NetworkUtil(activity).infoCentreGetMonthList(1, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The reply is a JSON array of strings, parsed with Gson into a list of months.
                JSONArray jsonArray = (JSONArray) object;
                // Clearing first stops repeated calls from duplicating entries; index 0 is the
                // all-months entry, which the date listener turns back into an empty filter.
                dateArray.clear();
                dateArray.add("全部");
                List<String> list = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<String>>() {
                }.getType());
                dateArray.addAll(list);
            }
        });
    }

    private void getDataWork() {
        Log.e(TAG, "获取工单");
        // The page number is read from the list view and sent as a string, followed by the date,
        // status and work-status values as they stand.
        new NetworkUtil(activity).setNeedDialog(false).infoCentreGetWorkOrder_work(listView.page +
                "", dateStr, statusStr, workStatusStr, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The list is told the load finished before the body is parsed, so its loading
                // state ends even when the reply holds no list.
                listView.onSuccess();
                // A reply whose list field is absent leaves both the adapter and the shown rows as
                // they were.
                Parser parser = new Gson().fromJson(object.toString(), Parser.class);
                if (parser.list != null) {
                    // No adapter means a first load, resume, refresh or filter change, so this
                    // page becomes the whole list; otherwise the page is handed to the current
                    // adapter, which is the load-more path.
                    if (adapter == null) {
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
                // On failure the list only ends its loading state; rows already shown stay.
                listView.onFail();
            }
        });
    }

    /**
     * Refresh discards the adapter and rows so the next reply rebuilds the list; load more keeps
     * them so the reply goes to onDataChange. Both requests use whatever page number the list view
     * holds at that moment.
     */
    private MyRefreshListView.OnMyListener onMyListener = new MyRefreshListView.OnMyListener() {
        @Override
        public void onRefresh() {
            adapter = null;
            list = null;
            getDataWork();
        }

        @Override
        public void onLoadMore() {
            getDataWork();
        }
    };

    /**
     * The view binder calls this for the four views listed here. Each filter case opens the shared
     * popup and refetches after a pick; the create button opens the apply screen.
     */
    @OnClick({R.id.date, R.id.status, R.id.appointStatus, R.id.add_order})
    @Override
    protected void onClickView(View v) {
        super.onClickView(v);
        switch (v.getId()) {
            case R.id.status:
                menuSelectPopup.show(v, Arrays.asList(statusArray), new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        // The raw index is sent, e.g. picking the third entry sends "2", and the
                        // first entry sends "0".
                        statusStr = position + "";
                        status.setText(object.toString());
                        adapter = null;
                        getDataWork();
                    }
                });
                break;
            case R.id.date:
                menuSelectPopup.show(v, dateArray, new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        // The label shows the picked text, including the all-months entry, but
                        // that entry is then sent as an empty string so no date filter applies.
                        dateStr = object.toString();
                        date.setText(dateStr);
                        if (dateStr.equals("全部"))
                            dateStr = "";
                        adapter = null;
                        getDataWork();
                    }
                });
                break;
            case R.id.appointStatus:
                menuSelectPopup.show(v, Arrays.asList(workStatusArray), new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        // E.g. index 0 sends an empty string, while index 2, the third entry,
                        // sends "1".
                        if (position == 0)
                            workStatusStr = "";
                        else
                            workStatusStr = (position - 1) + "";
                        appointStatus.setText(object.toString());
                        adapter = null;
                        getDataWork();
                    }
                });
                break;
            case R.id.add_order:
                Bundle bundle = new Bundle();
                // The target screen is passed by class name under fragment_name_tag, as in every
                // navigation in this file.
                bundle.putString("fragment_name_tag", ApplyWorkOrderFragment.class.getName());
                Intent intent = new Intent(activity, RoomHubActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Shape of the work-order reply; only its list field is read.
     */
    private class Parser extends BaseModel {
        List<WorkOrderModel> list;
    }

    /**
     * Builds one row per work order and also serves as the click listener for each tappable part
     * of a row, getting the row's model back from the view's tag.
     */
    private class MyAdapter extends MyBaseAdapter<WorkOrderModel> implements View.OnClickListener {

        /**
         * The same list object given to the base adapter; getView reads rows from it by position.
         */
        private List<WorkOrderModel> list;

        public MyAdapter(List<WorkOrderModel> list) {
            super(list);
            this.list = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are recycled, so button visibility, texts, tags and listeners are set on every
            // call rather than only when a row is inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_room_work_order, null);
            }
            View detailLayout = convertView.findViewById(R.id.detail_layout);
            TextView roomTitle = (TextView) convertView.findViewById(R.id.room_title);//配点房名称
            TextView orderStatusDesc = (TextView) convertView.findViewById(R.id.order_status_desc);//工单状态
            TextView orderDesc = (TextView) convertView.findViewById(R.id.order_desc); //工单描述
            TextView orderUpdateDate = (TextView) convertView.findViewById(R.id.order_update_date);//工单更新时间
            TextView orderType = (TextView) convertView.findViewById(R.id.order_type);   //工单类型
            TextView orderOperate = (TextView) convertView.findViewById(R.id.order_operate);//工单操作
            TextView orderOperateDesc = (TextView) convertView.findViewById(R.id.order_operate_desc);//工单详情
            TextView orderStatusTime = (TextView) convertView.findViewById(R.id.order_status_time);//工单状态时间
            TextView operateButton = (TextView) convertView.findViewById(R.id.operate_button);//指派工单 领取工单  进展详情 查看评价 查看报告 去评价 确认
            TextView operateButtonOther = (TextView) convertView.findViewById(R.id.operate_button_other);//填写报告

            WorkOrderModel model = list.get(position);
            // An operation value of "0" hides both buttons. Otherwise button one shows the
            // operation text, and the second button appears only for the scan check-in operation,
            // offering the report form.
            if ("0".equals(model.工单操作)) {
                operateButton.setVisibility(View.GONE);
                operateButtonOther.setVisibility(View.GONE);
            } else {
                operateButton.setVisibility(View.VISIBLE);
                operateButton.setText(model.工单操作);
                // The model travels in the tag so onClick knows which row was tapped.
                operateButton.setTag(model);
                operateButton.setOnClickListener(this);
                if ("扫码签到".equals(model.工单操作)) {
                    operateButtonOther.setVisibility(View.VISIBLE);
                    operateButtonOther.setText("填写报告");
                    operateButtonOther.setTag(model);
                    operateButtonOther.setOnClickListener(this);
                }else {
                    operateButtonOther.setVisibility(View.GONE);
                }
            }
            detailLayout.setTag(model);
            detailLayout.setOnClickListener(this);

            roomTitle.setText(model.配电房名称);
            orderStatusDesc.setText(model.状态描述);
            orderStatusDesc.setTag(model);
            orderStatusDesc.setOnClickListener(this);//点击状态描述 跳到所在房间信息页
            // The completed status is shown in gray; every other status is red.
            if ("已完成".equals(model.状态描述)) {
                orderStatusDesc.setTextColor(getResources().getColor(R.color.text_gray));
            } else {
                orderStatusDesc.setTextColor(getResources().getColor(R.color.color_red));
            }
            orderDesc.setText("工单编号：" + model.工单编号 + " " + model.工单描述);
            orderUpdateDate.setText("发生时间:" + model.工单更新时间);
            orderOperate.setText(model.title);
            orderOperateDesc.setText(model.des);
            orderStatusTime.setText(model.工单状态时间);
            // Types 1, 3 and 2 set blue, yellow and red badges; any other type leaves the
            // background as it was.
            int type = model.工单类型;   //工单类型
            if (type == 1) {
                orderType.setBackgroundResource(R.drawable.shape_round_blue);
            } else if (type == 3) {
                orderType.setBackgroundResource(R.drawable.shape_round_yellow);
            } else if (type == 2) {
                orderType.setBackgroundResource(R.drawable.shape_round_red);
            }
            orderType.setText(model.类型描述);

            return convertView;
        }

        /**
         * Maps status codes 0 to 6 to labels; any other code gives an empty label.
         */
        private void setOrderStatus(int workStatus, TextView orderStatus) {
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
            orderStatus.setText(statusStr);
        }

        @Override
        public void onClick(View v) {
            // Each case reads the row's model from the tag set in getView.
            switch (v.getId()) {
                case R.id.order_status_desc:   //跳到房间组件所在房间信息页
                    WorkOrderModel model = (WorkOrderModel) v.getTag();
                    Bundle bundle = new Bundle();
                    // Only the room id is passed, as a string, to the room detail screen.
                    bundle.putString("room_id_tag", model.RoomID + "");
                    bundle.putString("fragment_name_tag", RoomDetailFragment.class.getName());
                    Intent intent = new Intent(activity, RoomHubActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    break;
                case R.id.operate_button_other: {  //按钮二  is_fun 为 0 时无功能权限
                    WorkOrderModel _model = (WorkOrderModel) v.getTag();
                    if (_model == null || _model.is_fun == 0)
                        return;
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("fragment_name_tag" , CreateWorkOrderReportFragment.class.getName());
                    // Type 2 orders also get type_tag 2 on the report form; the order number goes
                    // as a string under id_tag.
                    if (2 == _model.工单类型) {
                        bundle1.putInt("type_tag", 2);
                    }
                    bundle1.putString("id_tag", _model.工单编号 + "");
                    Intent intent1 = new Intent(activity, RoomHubActivity.class);
                    intent1.putExtras(bundle1);
                    startActivity(intent1);
                    break;
                }
                case R.id.operate_button:  //按钮一
                    WorkOrderModel _model1 = (WorkOrderModel) v.getTag();
                    if (_model1 == null || _model1.is_fun == 0)
                        return;
                    // Dispatches on the text shown on the button. Only the claim, check-in, report
                    // and view-report texts open a screen; the report case builds the same bundle
                    // as the second button.
                    String operate = _model1.工单操作;
                    if ("指派工单".equals(operate)) {

                    } else if ("进展详情".equals(operate)) {

                    } else if ("去评价".equals(operate)) {  //评价

                    } else if ("领取工单".equals(operate)) {
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("fragment_name_tag", ObtainWorkOrderFragment.class.getName());
                        bundle1.putString("id_tag", _model1.工单编号 + "");
                        Intent intent1 = new Intent(activity, RoomHubActivity.class);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                    } else if ("扫码签到".equals(operate)) {   //扫描二维码
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("fragment_name_tag" , CheckinWorkOrderFragment.class.getName());
                        bundle1.putString("id_tag", _model1.工单编号 + "");
                        Intent intent1 = new Intent(activity, RoomHubActivity.class);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                    } else if ("填写报告".equals(operate)) {   //填写报告
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("fragment_name_tag" , CreateWorkOrderReportFragment.class.getName());
                        if (2 == _model1.工单类型) {
                            bundle1.putInt("type_tag", 2);
                        }
                        bundle1.putString("id_tag", _model1.工单编号 + "");
                        Intent intent1 = new Intent(activity, RoomHubActivity.class);
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                    } else if ("确认".equals(operate)) {

                    } else if ("查看评价".equals(operate)) {

                    } else if ("查看报告".equals(operate)) {
                        Bundle _bundle = new Bundle();
                        _bundle.putString("fragment_name_tag" , WorkOrderReportDetailFragment.class.getName());
                        // The report detail screen receives the order number under alarmmsgid
                        // instead of id_tag.
                        _bundle.putString("alarmmsgid", _model1.工单编号 + "");
                        Intent _intent = new Intent(activity, RoomHubActivity.class);
                        _intent.putExtras(_bundle);
                        startActivity(_intent);
                    }

                    break;
                case R.id.detail_layout:   //跳到工单详情
                    WorkOrderModel orderModel = (WorkOrderModel) v.getTag();
                    Bundle orderBundle = new Bundle();
                    // The detail screen gets both the order number and the room id, each as a
                    // string.
                    orderBundle.putString("orderid", orderModel.工单编号 + "");
                    orderBundle.putString("roomid", orderModel.RoomID + "");
                    orderBundle.putString("fragment_name_tag", WorkOrderDetailFragment.class.getName());
                    Intent intentOrder = new Intent(activity, RoomHubActivity.class);
                    intentOrder.putExtras(orderBundle);
                    startActivity(intentOrder);
                    break;
            }
        }
    }

    /**
     * Set only by onActivityResult from a result with code 14.
     */
    private String roomNum;
    private String eventrNum;
    private String roomName;
    private String workOrderNum;
    private String statusTv;
    private String theme;
    private String timeBegin;
    private String timeEnd;



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatches on resultCode, not requestCode; only code 14 is handled, copying six string
        // extras into the fields above.
        switch (resultCode) {
            case 14:
                workOrderNum = data.getStringExtra("workOrderNum");
                eventrNum = data.getStringExtra("eventrNum");
                roomNum = data.getStringExtra("roomNum");
                statusTv = data.getStringExtra("status");
                roomName = data.getStringExtra("roomName");
                theme = data.getStringExtra("theme");
                break;
        }

    }
}
