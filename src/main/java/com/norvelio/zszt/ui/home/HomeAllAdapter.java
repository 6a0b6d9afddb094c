/*
 * Feeds a swipe-enabled ListView with a mixed list of room rows and service rows. Each entry is a
 * ServiceAndRoom holder: a non-null roomModel selects the room layout, and any other entry gets
 * the service layout. generateView builds a new row view and attaches the listeners that do not
 * depend on position, while fillValues rebinds a view to a position, refreshing the delete tag,
 * texts, status backgrounds, pie chart and work-order sub-rows. Deleting a row removes it from the
 * shared list in place, then notifies an optional OnRemoveListener; taps on room detail, the more
 * link and order sub-rows all go through this adapter's single onClick.
 */
package com.norvelio.zszt.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.ServiceModel;
import com.norvelio.zszt.model.ServiceParserModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.ui.room.RoomDetailFragment;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.util.MyViewUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeAllAdapter extends BaseSwipeAdapter implements View.OnClickListener {

    private Context mContext;
    /**
     * Held by reference as passed in, so the delete handler's removals also shrink the caller's
     * list.
     */
    private List<HomeAllFragment.ServiceAndRoom> list;
    /**
     * ListView requires view type ids between 0 and getViewTypeCount() - 1; these two values, 0
     * and 1, fit the count of 2 returned below.
     */
    private static final int TYPE_SERVICE = 0;
    private static final int TYPE_ROOM = 1;
    /**
     * Last row the user swiped open, recorded by the onOpen listener so closeSwipeItem can close
     * it; it is null until some row opens.
     */
    private SwipeLayout mSwipeLayout;

    public HomeAllAdapter(Context context, List<HomeAllFragment.ServiceAndRoom> list) {
        this.mContext = context;
        this.list = list;
    }

    /**
     * Called after the row has already been removed from the list and the adapter refreshed, with
     * the removed entry, so the receiver can persist the removal.
     */
    public interface OnRemoveListener {
        void onRemove(HomeAllFragment.ServiceAndRoom res);
    }

    private OnRemoveListener onRemoveListener;

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    @Override
    public int getItemViewType(int position) {
        HomeAllFragment.ServiceAndRoom serviceAndRoom = list.get(position);
        // An entry with a room model shows as a room; every other entry, including one with both
        // fields null, is treated as a service.
        return serviceAndRoom.roomModel != null ? TYPE_ROOM : TYPE_SERVICE;
    }


    @Override
    public int getViewTypeCount() {
        return 2;
    }


    @Override
    public int getSwipeLayoutResourceId(int position) {

        // Both view types use the same id, so each row layout must contain a SwipeLayout with id
        // swipe.
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        View v = null;
        // getItemViewType returns only the two handled values, so exactly one of these branches
        // inflates the row and v is never null below.
        if (getItemViewType(position) == TYPE_ROOM) {
            v = LayoutInflater.from(mContext).inflate(R.layout.swipe_item_room, null);
        } else if (getItemViewType(position) == TYPE_SERVICE) {
            v = LayoutInflater.from(mContext).inflate(R.layout.swipe_item_service, null);
        }
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                // Record this row as the open one; the fragment sets Single mode, so at most one
                // row is expected to be open at a time.
                mSwipeLayout = swipeLayout;
            }
        });

        v.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swipeLayout.close(true);
                // The position comes from the tag written in fillValues, not from the captured
                // position, because a recycled view may now show another row. Example: a view
                // built for row 3 and later rebound to row 1 carries tag 1, so row 1 is removed.
                HomeAllFragment.ServiceAndRoom roomModel = list.get((Integer) view.getTag());
                list.remove(roomModel);
                // The list and rows are refreshed before the listener runs, so the row disappears
                // on screen whatever the listener then does.
                notifyDataSetChanged();
                if (onRemoveListener != null) {
                    onRemoveListener.onRemove(roomModel);
                }
            }
        });

        return v;
    }

    /**
     * Closes the last opened row, if any, and refreshes every row; mSwipeLayout keeps its value,
     * so a later call targets the same view again.
     */
    public void closeSwipeItem() {
        if (mSwipeLayout != null) {
            mSwipeLayout.close();
        }
        notifyDataSetChanged();
    }

    @Override
    public void fillValues(int position, View convertView) {
        // Rewritten on every bind so the delete handler always reads the position this view
        // currently shows.
        convertView.findViewById(R.id.delete).setTag(position);
        if (getItemViewType(position) == TYPE_ROOM) {
            initRoomData(list.get(position).roomModel, convertView);
        } else if (getItemViewType(position) == TYPE_SERVICE) {
            initServiceData(list.get(position).serviceParserModel, convertView);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills a room row with its name, a status badge coloured by exact match of the status text,
     * and the 安全运行天数 value drawn into the days container by MyViewUtil.creataNumImg.
     */
    private void initRoomData(RoomModel model, View convertView) {
        TextView roomName = (TextView) convertView.findViewById(R.id.room_name);
        LinearLayout days = (LinearLayout) convertView.findViewById(R.id.days);
        TextView status = (TextView) convertView.findViewById(R.id.status);
        View detail = convertView.findViewById(R.id.detail);
        // The detail view carries its RoomModel as tag so onClick can open that room.
        detail.setTag(model);
        detail.setOnClickListener(this);
        roomName.setText(model.配电房名称);
        String tagText = model.电房状态;
        // Only these four exact strings change the background; any other status text leaves the
        // background as it was.
        if ("状态正常".equals(tagText)) {
            status.setBackgroundResource(R.drawable.shape_round_blue);
        } else if ("终端离线".equals(tagText)) {
            status.setBackgroundResource(R.drawable.shape_round_orange);
        } else if ("存在申请".equals(tagText)) {
            status.setBackgroundResource(R.drawable.shape_round_yellow);
        } else if ("存在告警".equals(tagText)) {
            status.setBackgroundResource(R.drawable.shape_round_red);
        }

        status.setText(tagText);
        MyViewUtil.creataNumImg(mContext, Integer.valueOf(model.安全运行天数), days);
    }

    /**
     * Shows at most one panel for a service entry: the alert pie chart when count is set,
     * otherwise the work-order list when orderlist is set. Both panels are hidden first so a
     * recycled view does not keep a stale one; when both fields are null, neither panel shows.
     */
    private void initServiceData(ServiceParserModel model, View v) {
        View alertRoot = v.findViewById(R.id.alert_root);
        View orderRoot = v.findViewById(R.id.work_order_root);
        alertRoot.setVisibility(View.GONE);
        orderRoot.setVisibility(View.GONE);
        if (model.count != null) {//服务情况
            alertRoot.setVisibility(View.VISIBLE);
        }
        if (model.count == null && model.orderlist != null) {//工单情况
            orderRoot.setVisibility(View.VISIBLE);
        }
        if (model.count != null) {
            PieChart pieChart = (PieChart) v.findViewById(R.id.alert_chart);
            pieChart.setTouchEnabled(false);
            initPieChart(pieChart);
            setPieChartData(pieChart, ServiceModel.statusArray, model.count);
        } else if (model.orderlist != null) {
            LinearLayout workContainer = (LinearLayout) v.findViewById(R.id.service_order_container);
            // Clearing first stops sub-rows from piling up when a recycled view is bound again.
            workContainer.removeAllViews();
            View more = v.findViewById(R.id.order_more);
            more.setOnClickListener(this);
            for (WorkOrderModel workOrderModel : model.orderlist) {
                View workView = LayoutInflater.from(mContext).inflate(R.layout.item_home_services_order_sub, null);
                TextView desc = (TextView) workView.findViewById(R.id.desc);
                TextView tag = (TextView) workView.findViewById(R.id.tag);
                TextView time = (TextView) workView.findViewById(R.id.date);
                desc.setText(workOrderModel.工单描述);
                time.setText(workOrderModel.工单更新时间);
                String tagText = workOrderModel.状态描述;
                // Linear search of ServiceModel.statusArray for the status text. The matching
                // index picks the drawable from statusDrawble, so the two arrays must stay aligned
                // by index; an unmatched status keeps the layout's default background.
                for (int i = 0; i < ServiceModel.statusArray.length; i++) {
                    String s = ServiceModel.statusArray[i];
                    if (s.equals(tagText)) {
                        tag.setBackgroundResource(ServiceModel.statusDrawble[i]);
                        break;
                    }
                }
                tag.setText(tagText);
                workContainer.addView(workView);
                // onClick recognises this sub-row by the id order_sub, so the root view of
                // item_home_services_order_sub must carry that id for the tap to open the order.
                workView.setTag(workOrderModel);
                workView.setOnClickListener(this);
            }
        }
    }

    /**
     * Dispatches on view id for the three tap targets; each case reads what the bind methods
     * stored as that view's tag.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens RoomHubActivity, telling it through the bundle which room id to show and which
            // fragment class to host.
            case R.id.detail:
                RoomModel roomModel = (RoomModel) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putString("room_id_tag", roomModel.RoomID + "");
                bundle.putString("fragment_name_tag", RoomDetailFragment.class.getName());
                Intent intent = new Intent(mContext, RoomHubActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                break;
            // Casts the context to MainActivity, so this adapter must be built with that activity,
            // then switches it to page index 2.
            case R.id.order_more:
                ((MainActivity) mContext).setCurrentItem(2);
                break;
            // Opens the order's detail screen, passing 工单编号 as a string under the key orderid.
            case R.id.order_sub:
                WorkOrderModel model = (WorkOrderModel) v.getTag();
                Intent intentOrder = new Intent(mContext, WorkorderReportDetailActivity.class);
                intentOrder.putExtra("orderid", model.工单编号 + "");
                mContext.startActivity(intentOrder);
                break;
        }
    }


    /**
     * Sets up the pie with percentage values, no hole, no centre or slice labels and the legend on
     * the left. The hole and transparent-circle settings take effect only if the hole is later
     * enabled.
     */
    private void initPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");//设置描述话
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);//转盘转动的摩擦数
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        pieChart.setDrawCenterText(false);
        pieChart.setDrawSliceText(false);
        pieChart.setRotationAngle(0);
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0);
        l.setYOffset(0);
    }

    /**
     * Builds one slice per label in mParties, taking the value at the same index from
     * model.getCountArray(), so that array needs at least mParties.length entries. Example: with
     * six labels and counts {3,1,0,0,2,4}, slice 0 is 3 of 10, which usePercentValues and
     * PercentFormatter show as 30.0 %.
     */
    private void setPieChartData(PieChart pieChart, String[] mParties, ServiceModel model) {
        int count = mParties.length;
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < count; i++) {
            yVals1.add(new Entry(model.getCountArray()[i], i));
        }
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < count + 1; i++)
            xVals.add(mParties[i % mParties.length]);
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours are resource ids resolved here; MPAndroidChart reuses the colour list cyclically
        // when it is shorter than the number of slices.
        for (int i = 0; i < ServiceModel.statusColors.length; i++) {
            colors.add(getColor(ServiceModel.statusColors[i]));
        }

        dataSet.setColors(colors);
        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);
        pieChart.highlightValues(null);// undo all highlights
        pieChart.invalidate();
    }

    /**
     * Turns a colour resource id into an ARGB int through the context's resources.
     */
    private int getColor(int color) {
        return mContext.getResources().getColor(color);
    }

}
