/*
 * Shows a paged list of work-order reports for a room, fetched from the server with a room id, a
 * page number and seven filter strings. onInitView reads the room id and flag from the arguments,
 * hooks the refresh list view and sends the first request. getData parses each response into
 * WorkReportModel rows and either builds a new adapter or appends to the current one.
 * Pull-to-refresh, a filter result in onActivityResult and refreshData all null the adapter so
 * their response replaces the rows, while load-more keeps it and appends. The adapter shows
 * buttons by each row's type, status and the user's type, and opens detail, rating or event
 * screens.
 */
package com.norvelio.zszt.ui.room;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.model.WorkReportModel;
import com.norvelio.zszt.ui.message.RatingWorkOrderActivity;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshListView;

import java.util.List;

/**
 * 工单报告
 */
public class WorkOrderReportFragment2 extends MyBaseFragment
{
    /**
     * Argument key for the room id; onInitView reads it, and onActivityResult reads it again when
     * flag equals 电房报告.
     */
    public static final String ROOM_ID_TAG = "room_id_tag";
    private static final String TAG = "ReportFragment2";

    @BindView(R.id.listView)
    MyRefreshListView listView;
    @BindView(R.id.hintLayout)
    RelativeLayout hintLayout;

    /**
     * adapter and list are set to null together to force a new adapter on the next successful
     * response. While adapter is non-null, a response is appended to the adapter's list.
     */
    private MyAdapter adapter;
    /**
     * Holds only the most recently parsed page: after the first response it is the same object as
     * adapter.list, but each later page replaces this reference while being appended to
     * adapter.list.
     */
    private List<WorkReportModel> list;
    /**
     * Sent as the room filter on every request; onActivityResult may replace it with the filter
     * screen's roomNum extra.
     */
    private String roomid = "";
    /**
     * Only used in onActivityResult, where the value 电房报告 keeps roomid fixed to the argument
     * instead of the filter result.
     */
    private String flag;//标记flag
    /**
     * Read once at init; its 用户类型 value 5 turns on the evaluation button in confirmed rows.
     */
    private UserModel userModel;

    @Override
    protected int inFlateView()
    {
        return R.layout.fragment_work_order_report2;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState)
    {
        // The fragment must be created with arguments, or getArguments() is null here; a missing
        // key leaves roomid null.
        roomid = getArguments().getString(ROOM_ID_TAG);
        flag = getArguments().getString("flag");
        userModel = SharedPreferencesUtil.getInstance(activity).getUser();
        listView.setEmptyView(hintLayout);
        // onMyListener is a field initialised when the fragment is constructed, so it is already
        // set here even though it is declared further down.
        listView.setOnMyListener(onMyListener);

        // A view re-created (tab switched away and back) needs a new adapter on its new list.
        adapter = null;
        getData();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    private void getData()
    {
        // listView.page is read when the call is made, so callers that start over
        // (onActivityResult, refreshData) call setPage(1) before getData.
        new NetworkUtil(activity).setNeedDialog(true).infoCentreNewReportList(roomid, listView.page, orderId, status, source, location, content, start, end, new NetworkClient()
        {
            @Override
            public void dataSuccess(Object object)
            {
                super.dataSuccess(object);
                // Called before parsing, so the list view is notified even when the body parses to
                // null.
                listView.onSuccess();
                // A JSON null body yields a null list, which the check below skips; a malformed
                // body makes Gson throw JsonSyntaxException inside this callback.
                list = new Gson().fromJson(object.toString(), new TypeToken<List<WorkReportModel>>()
                {
                }.getType());
                if (list != null)
                {
                    // The first successful response creates the adapter and attaches it. Later
                    // responses (more pages) are appended to the existing adapter's list.
                    if (adapter == null)
                    {
                        // Example: a first page of 10 rows becomes the adapter's list directly; a
                        // following page of 10 is appended below, giving 20 rows.
                        adapter = new MyAdapter(list);
                        listView.setAdapter(adapter);
                    } else
                    {
                        adapter.list.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void dataFailure(Object object)
            {
                super.dataFailure(object);
            }
        });
    }

    /**
     * Row adapter over its own list reference. It is also the click listener for the three action
     * buttons of every row, finding the row's model through the view's tag and the action through
     * the view's id.
     */
    class MyAdapter extends BaseAdapter implements View.OnClickListener
    {
        List<WorkReportModel> list;

        public MyAdapter(List<WorkReportModel> list)
        {
            this.list = list;
        }

        @Override
        public int getCount()
        {
            return list.size();
        }

        @Override
        public Object getItem(int position)
        {
            return list.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // Holder pattern: a new row inflates item_work_order and stores its child views in a
            // ViewHolder tag, and a recycled row reuses that holder. Inflating with a null parent
            // ignores the layout params of the item's root.
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_work_order, null);
                holder.workOrderId = (TextView) convertView.findViewById(R.id.workOrderId);
                holder.workOrderTime = (TextView) convertView.findViewById(R.id.workOrderTime);
                holder.roomName = (TextView) convertView.findViewById(R.id.roomName);
                holder.workOrderContent = (TextView) convertView.findViewById(R.id.workOrderContent);
                holder.workOrderLacation = (TextView) convertView.findViewById(R.id.workOrderLacation);
                holder.workOrderHintOne = (TextView) convertView.findViewById(R.id.workOrderHintOne);
                holder.workOrderHintTwo = (TextView) convertView.findViewById(R.id.workOrderHintTwo);
                holder.showReport = (TextView) convertView.findViewById(R.id.showReport);
                holder.eventDetail = (TextView) convertView.findViewById(R.id.eventDetail);
                holder.evaluation = (TextView) convertView.findViewById(R.id.evaluation);
                holder.levelImg = (ImageView) convertView.findViewById(R.id.levelImg);
                holder.cardView = (CardView) convertView.findViewById(R.id.cardView);
                convertView.setTag(holder);
            } else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            setData(holder, position);
            return convertView;
        }

        class ViewHolder
        {
            private TextView workOrderId;//工单编号
            private TextView workOrderTime;
            private TextView roomName;//配电房名称
            private TextView workOrderContent;//工单内容
            private TextView workOrderLacation;//工单定位
            private TextView workOrderHintOne;
            private TextView workOrderHintTwo;//已完成 评论
            private TextView showReport;//查看报告
            private TextView eventDetail;//事件详情
            private TextView evaluation;//评价
            private ImageView levelImg;//级别
            private CardView cardView;
        }

        /**
         * Rows are recycled, so all five optional views are hidden first and only those the row's
         * type and status call for are shown again; without this reset a row would keep buttons
         * from the item it showed before.
         */
        private void setData(final ViewHolder holder, int position)
        {
            holder.eventDetail.setVisibility(View.GONE);
            holder.showReport.setVisibility(View.GONE);
            holder.evaluation.setVisibility(View.GONE);
            holder.workOrderHintTwo.setVisibility(View.GONE);
            holder.workOrderHintOne.setVisibility(View.GONE);

            final WorkReportModel workReportModel = list.get(position);
            holder.workOrderId.setText(workReportModel.get工单编号());
            holder.workOrderTime.setText(workReportModel.get已处理时间());

            holder.roomName.setText(workReportModel.get配电房名称());
            holder.workOrderContent.setText(workReportModel.get工单内容());
            holder.workOrderLacation.setText(workReportModel.get工单定位());
            // Levels 1 to 4 each pick one image; for any other value no image is set here.
            int 等级 = workReportModel.get等级();
            if (等级 == 1)
            {
                holder.levelImg.setImageResource(R.drawable.yiji);
            } else if (等级 == 2)
            {
                holder.levelImg.setImageResource(R.drawable.erji);
            } else if (等级 == 3)
            {
                holder.levelImg.setImageResource(R.drawable.sanji);
            } else if (等级 == 4)
            {
                holder.levelImg.setImageResource(R.drawable.siji);
            }

            int 工单类型 = workReportModel.get工单类型();
            // Only type 1 rows get the event-detail button.
            if (工单类型 == 1)
            {
                holder.eventDetail.setVisibility(View.VISIBLE);
            }
            int 工单状态 = workReportModel.get工单状态();
            String 专变用户 = workReportModel.get专变用户();
            String 已确认时间 = workReportModel.get已确认时间();
            // Confirmed orders show both hint lines and the view-report button. Hint one is HTML
            // with bold black user name and confirm time; a null name or time is concatenated as
            // the text "null".
            if (工单状态 == 5)//5已确认
            {
                holder.workOrderHintTwo.setVisibility(View.VISIBLE);
                holder.workOrderHintOne.setVisibility(View.VISIBLE);

                String one = "工单<b><font color='#000000'>已确认</font></b>。<b><font color='#000000'>"
                        + 专变用户 + "</font></b>已在<b><font color='#000000'>"
                        + 已确认时间 + "</font></b>确认工单。";
                holder.workOrderHintOne.setText(Html.fromHtml(one));
                holder.workOrderHintTwo.setText("等待专变用户评价");

                holder.showReport.setVisibility(View.VISIBLE);//查看报告的显示
                // Only user type 5 sees the evaluation button, and for them the waiting text is
                // replaced by a request to rate; other users keep the waiting text.
                if (userModel.用户类型 == 5)  //专变用户的评价人显示
                {
                    holder.evaluation.setVisibility(View.VISIBLE);
                    holder.workOrderHintTwo.setText("请您对我们的服务做出评价");
                }
            } else if (工单状态 == 6)//6已评价
            {
                // Evaluated orders show the rating time in hint one and the confirm time as
                // completion date in hint two, with view-report but no evaluation button. Statuses
                // other than 5 and 6 keep every optional view hidden.
                holder.workOrderHintTwo.setVisibility(View.VISIBLE);
                holder.workOrderHintOne.setVisibility(View.VISIBLE);

                String 已评论时间 = workReportModel.get已评论时间();
                String one = "工单<b><font color='#000000'>已评价</font></b>。<b><font color='#000000'>"
                        + 专变用户 + "</font></b>已在<b><font color='#000000'>"
                        + 已评论时间 + "</font></b>评价工单。";
                String two = "工单<b><font color='#000000'>已完成</font></b>。" +
                        "完成日期:<b><font color='#000000'>" + 已确认时间 + "</font></b>";

                holder.workOrderHintOne.setText(Html.fromHtml(one));
                holder.workOrderHintTwo.setText(Html.fromHtml(two));
                holder.showReport.setVisibility(View.VISIBLE);//查看报告的显示

            }
            // Puts all three button icons back to their resting drawables, since the touch
            // listeners below swap them and a recycled row could otherwise keep a pressed icon.
            setHolderImg(holder);

            //跳转到详情
            holder.cardView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Same extras as the showReport case in onClick, so tapping the card and
                    // tapping view-report open the same screen. A new listener is set on each
                    // bind, so the captured workReportModel is always the row's current item.
                    Intent intent = new Intent(activity, WorkorderReportDetailActivity.class);
                    intent.putExtra("orderid", workReportModel.get工单编号());
                    intent.putExtra("workStatus", workReportModel.get工单状态());
                    intent.putExtra("showReport", true);
                    startActivity(intent);
                }
            });

            // Swaps the icon on down and again on up or cancel. Returning false leaves the event
            // unconsumed, so the click listener set below still fires.
            holder.eventDetail.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN)
                    {
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.shijian_normal);
                        // setCompoundDrawables draws with the bounds given, so each drawable needs
                        // explicit 40x40 bounds or it would have zero size.
                        drawable.setBounds(0, 0, 40, 40);
                        holder.eventDetail.setCompoundDrawables(drawable, null, null, null);
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    {
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.shijian_press);
                        drawable.setBounds(0, 0, 40, 40);
                        holder.eventDetail.setCompoundDrawables(drawable, null, null, null);
                    }
                    return false;
                }
            });

            // Same icon swap for view-report: the press drawable on down, the normal drawable on
            // up or cancel.
            holder.showReport.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN)
                    {
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.chakanbaogao_press);
                        drawable.setBounds(0, 0, 40, 40);
                        holder.showReport.setCompoundDrawables(drawable, null, null, null);
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    {
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.chakanbaogao_normal);
                        drawable.setBounds(0, 0, 40, 40);
                        holder.showReport.setCompoundDrawables(drawable, null, null, null);
                    }
                    return false;
                }
            });

            // Same icon swap for the evaluation button.
            holder.evaluation.setOnTouchListener(new View.OnTouchListener()
            {
                @Override
                public boolean onTouch(View v, MotionEvent event)
                {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_DOWN)
                    {
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.pingjiagongdan_press);
                        drawable.setBounds(0, 0, 40, 40);
                        holder.evaluation.setCompoundDrawables(drawable, null, null, null);
                    } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    {
                        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.pingjiagongdan_normal);
                        drawable.setBounds(0, 0, 40, 40);
                        holder.evaluation.setCompoundDrawables(drawable, null, null, null);
                    }
                    return false;
                }
            });

            // The tags carry the row's model so the shared onClick can tell which item was tapped;
            // they are reset on every bind so recycled views point at the current item.
            holder.showReport.setTag(workReportModel);
            holder.eventDetail.setTag(workReportModel);
            holder.evaluation.setTag(workReportModel);
            holder.showReport.setOnClickListener(this);
            holder.eventDetail.setOnClickListener(this);
            holder.evaluation.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            // Every view that reaches here had its tag set in setData, so the cast finds a
            // WorkReportModel; the view id picks the action.
            WorkReportModel workReportModel = (WorkReportModel) v.getTag();
            switch (v.getId())
            {
                case R.id.showReport:
                    Intent intent = new Intent(activity, WorkorderReportDetailActivity.class);
                    intent.putExtra("orderid", workReportModel.get工单编号());
                    intent.putExtra("workStatus", workReportModel.get工单状态());
                    intent.putExtra("showReport", true);
                    startActivity(intent);
                    break;
                case R.id.evaluation:
                    intent = new Intent(activity, RatingWorkOrderActivity.class);
                    // The rating screen receives the order number under the key "id_tag".
                    intent.putExtra("id_tag", workReportModel.get工单编号());
                    startActivity(intent);
                    break;
                case R.id.eventDetail:
                    // The event screen is opened with the row's eventId.
                    String eventId = workReportModel.getEventId();
                    intent = new Intent(activity, EventDetailActivity.class);
                    intent.putExtra("eventId", eventId);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
        }

        /**
         * Resting icons at 40x40: the same drawables each touch listener sets on up or cancel, so
         * a row starts in its released look.
         */
        private void setHolderImg(ViewHolder holder)
        {
            Drawable drawable = activity.getResources().getDrawable(R.drawable.shijian_press);
            drawable.setBounds(0, 0, 40, 40);
            holder.eventDetail.setCompoundDrawables(drawable, null, null, null);

            Drawable drawable2 = activity.getResources().getDrawable(R.drawable.chakanbaogao_normal);
            drawable2.setBounds(0, 0, 40, 40);
            holder.showReport.setCompoundDrawables(drawable2, null, null, null);

            Drawable drawable3 = activity.getResources().getDrawable(R.drawable.pingjiagongdan_normal);
            drawable3.setBounds(0, 0, 40, 40);
            holder.evaluation.setCompoundDrawables(drawable3, null, null, null);
        }
    }

    /**
     * Refresh clears the adapter, the list and all seven filters, then reloads, but it keeps
     * roomid. Unlike refreshData it does not call setPage(1); getData uses whatever page the list
     * view holds.
     */
    private MyRefreshListView.OnMyListener onMyListener = new MyRefreshListView.OnMyListener()
    {
        @Override
        public void onRefresh()
        {
            adapter = null;
            list = null;

            orderId = "";
            status = "";
            source = "";
            location = "";
            content = "";
            start = "";
            end = "";

            getData();
        }

        @Override
        public void onLoadMore()
        {
            // The adapter is kept, so this response is appended to the rows already shown.
            getData();
        }
    };

    /**
     * Filter values sent by getData. They start empty, are set from the filter screen's result in
     * onActivityResult and are emptied again by refresh and refreshData.
     */
    private String orderId = "";
    private String status = "";
    private String source = "";
    private String location = "";
    private String content = "";
    private String start = "";
    private String end = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 15 is handled, and data must then be non-null, since its extras are
        // read directly.
        if (resultCode == 15)
        {
            // getStringExtra returns null for a missing extra. Of these values only roomid is
            // replaced with "", and only when flag is not 电房报告; the others go to getData as null.
            orderId = data.getStringExtra("workOrderNum");
            roomid = data.getStringExtra("roomNum");

            status = data.getStringExtra("status");
            source = data.getStringExtra("workorderSource");
            location = data.getStringExtra("roomName");
            content = data.getStringExtra("theme");
            start = data.getStringExtra("timeBegin");
            end = data.getStringExtra("timeEnd");

            adapter = null;
            list = null;
            // Resets to the first page so the filtered results start from the top, and nulls the
            // adapter so they replace the old rows.
            listView.setPage(1);
            //不等于电房报告
            if (!"电房报告".equals(flag))
            {
                //传过来的值为空
                if (roomid == null)
                {
                    roomid = "";
                }
            } else
            {
                // With this flag the room stays fixed to the argument, discarding the roomNum
                // extra read above.
                roomid = getArguments().getString(ROOM_ID_TAG);
            }
            getData();
        }
    }

    /**
     * Public reload hook. It does nothing while activity is null. Unlike onActivityResult, it
     * does not reset roomid.
     */
    public void refreshData()
    {
        if (activity != null)
        {
            adapter = null;
            list = null;

            orderId = "";
            status = "";
            source = "";
            location = "";
            content = "";
            start = "";
            end = "";

            // Starts from page 1, then reloads with the cleared filters; the null adapter makes
            // the response replace the rows.
            listView.setPage(1);
            getData();
        }
    }
}
