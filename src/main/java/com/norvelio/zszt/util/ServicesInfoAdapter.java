/*
 * Backs a swipeable list of home cards built from a list of HomeModel, choosing one of three
 * layouts per item from its datatype string: an order-status pie chart, unassigned and in-progress
 * counters, or a staff work plan. generateView inflates the layout for the type, and fillValues
 * binds the item by casting it to the model subclass that matches that type. Every card has a
 * delete button whose click removes the item from the list given to the constructor, refreshes the
 * adapter and notifies the OnRemoveListener. The last row swiped open is remembered so
 * closeSwipeItem can close it, and row clicks either open an order detail screen or switch the
 * main activity's page.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.HomeModel;
import com.norvelio.zszt.model.ServiceInfoModel;
import com.norvelio.zszt.model.ServiceModel;
import com.norvelio.zszt.model.ServiceOrderModel;
import com.norvelio.zszt.model.ServiceWorkModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.util.views.NumberViewThree;

import java.util.ArrayList;
import java.util.List;

public class ServicesInfoAdapter extends BaseSwipeAdapter implements View.OnClickListener {
    private Context mContext;
    /**
     * Held by reference, not copied, so removals through the delete button change the caller's
     * list too, and getCount, getItem and fillValues always read its current contents.
     */
    private List<HomeModel> list;
    private OnRemoveListener onRemoveListener;
    /**
     * Only one row is tracked: if several rows are opened, closeSwipeItem closes only the most
     * recent one.
     */
    private SwipeLayout mSwipeLayout;

    public ServicesInfoAdapter(Context context, List<HomeModel> list) {
        mContext = context;
        this.list = list;
    }

    /**
     * One handler is shared by every delete button. The item to remove comes from the button's tag
     * set in fillValues, so the right item is removed even after positions shift, and the listener
     * is called only after the list has already changed and been refreshed.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            HomeModel roomModel = (HomeModel) v.getTag();
            list.remove(roomModel);
            notifyDataSetChanged();
            if (onRemoveListener != null) {
                onRemoveListener.onRemove(roomModel);
            }
        }
    };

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
        // The position doubles as the id, so an item's id changes when an earlier item is removed.
        return position;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every type returns the same id, so each of the three layouts must contain a SwipeLayout
        // with id swipe.
        return R.id.swipe;
    }

    private static final int TYPE_ORDER_HANDLE = 0;
    private static final int TYPE_ORDER_INFO = 1;
    private static final int TYPE_ORDER_PLAN = 2;

    @Override
    public int getViewTypeCount() {
        // Must equal the number of TYPE_ constants, because getItemViewType returns 0 to 2 and
        // views are recycled per type.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // An unrecognised or null datatype falls back to type 0, so such items get the order
        // layout and are bound as ServiceOrderModel in fillValues.
        int type = TYPE_ORDER_HANDLE;
        HomeModel model = list.get(position);
        if ("order".equals(model.datatype)) {
            type = TYPE_ORDER_HANDLE;
        } else if ("info".equals(model.datatype)) {
            type = TYPE_ORDER_INFO;
        } else if ("work".equals(model.datatype)) {
            type = TYPE_ORDER_PLAN;
        }
        return type;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = null;
        // getItemViewType only ever returns the three handled values, so one of the cases always
        // assigns v.
        switch (getItemViewType(position)) {
            case TYPE_ORDER_HANDLE:
                v = LayoutInflater.from(mContext).inflate(R.layout.services_info_handle, null);
                break;
            case TYPE_ORDER_INFO:
                v = LayoutInflater.from(mContext).inflate(R.layout.services_info_info, null);
                break;
            case TYPE_ORDER_PLAN:
                v = LayoutInflater.from(mContext).inflate(R.layout.services_info_plane, null);
                break;
        }
        return v;
    }

    @Override
    public void fillValues(int position, View v) {
        // Every layout must provide a TextView with id title; it is filled before the
        // type-specific binding.
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(list.get(position).title);
        LogUtil.logI("title=>" + list.get(position).title);
        switch (getItemViewType(position)) {
            case TYPE_ORDER_HANDLE:
                ServiceOrderModel serviceOrderModel = (ServiceOrderModel) list.get(position);
                PieChart pieChart = (PieChart) v.findViewById(R.id.pie_chart);
                // The chart is configured and filled on every bind, including recycled views, so
                // its entry animation replays each time the row is shown.
                initPieChart(pieChart);
                // statusArray supplies one slice per status, and the nopie view is made visible
                // instead when all counts are zero.
                setPieChartData(pieChart, ServiceModel.statusArray, serviceOrderModel, v.findViewById(R.id.nopie));
                LogUtil.logI("service title=>" + list.get(position).title);
                break;

            case TYPE_ORDER_INFO:
                ServiceInfoModel serviceInfoModel = (ServiceInfoModel) list.get(position);
                NumberViewThree jgWzp = (NumberViewThree) v.findViewById(R.id.jg_wzp);
                NumberViewThree sqWzp = (NumberViewThree) v.findViewById(R.id.sq_wzp);
                NumberViewThree xwWzp = (NumberViewThree) v.findViewById(R.id.xw_wzp);
                NumberViewThree jgJxz = (NumberViewThree) v.findViewById(R.id.jg_jxz);
                NumberViewThree sqJxz = (NumberViewThree) v.findViewById(R.id.sq_jxz);
                NumberViewThree xwJxz = (NumberViewThree) v.findViewById(R.id.xw_jxz);
                TextView wzpTitle = (TextView) v.findViewById(R.id.wzp_title);
                TextView jxzTitle = (TextView) v.findViewById(R.id.jxz_title);
                // The two section titles show the totals in parentheses, and the six counters
                // below hold the per-kind counts: the first three views for the unassigned
                // section, the last three for the in-progress section.
                wzpTitle.setText("未指派工单(" + serviceInfoModel.未指派工单 + ")");
                jxzTitle.setText("进行中工单(" + serviceInfoModel.进行中工单 + ")");
                jgWzp.setNumber(serviceInfoModel.未指派提醒);
                sqWzp.setNumber(serviceInfoModel.未指派申请);
                xwWzp.setNumber(serviceInfoModel.未指派事件);
                jgJxz.setNumber(serviceInfoModel.进行中提醒);
                sqJxz.setNumber(serviceInfoModel.进行中申请);
                xwJxz.setNumber(serviceInfoModel.进行中事件);
                break;

            case TYPE_ORDER_PLAN:

                // The more button is routed to this adapter's onClick, which switches MainActivity
                // to page 2.
                v.findViewById(R.id.more).setOnClickListener(this);
                ServiceWorkModel serviceWorkModel = (ServiceWorkModel) list.get(position);
                LinearLayout list1Layout = (LinearLayout) v.findViewById(R.id.list1_layout);
                // Cleared because a recycled view may still hold rows from an earlier bind;
                // list2Layout is cleared inside initServiceData instead.
                list1Layout.removeAllViews();
                LinearLayout list2Layout = (LinearLayout) v.findViewById(R.id.list2_layout);
                // A non-null list1 takes priority: the per-person week view is shown and list2 is
                // ignored. Only when list1 is null is list2 rendered.
                if (serviceWorkModel.list1 != null) {
                    list1Layout.setVisibility(View.VISIBLE);
                    list2Layout.setVisibility(View.GONE);
                    for (ServiceWorkModel.ServiceWorkSubModel subModel : serviceWorkModel.list1) {
                        View workView = View.inflate(mContext, R.layout.include_service_work, null);
                        TextView person = (TextView) workView.findViewById(R.id.person);
                        TextView status = (TextView) workView.findViewById(R.id.week_status);
                        LinearLayout weekDate = (LinearLayout) workView.findViewById(R.id.week_layout);
                        person.setText(subModel.用户显示名称);
                        // Only the exact string 忙碌 gets the status_czjg colour; any other value,
                        // including null, gets status_ztzc.
                        if ("忙碌".equals(subModel.本周状态)) {
                            status.setTextColor(mContext.getResources().getColor(R.color.status_czjg));
                        } else {
                            status.setTextColor(mContext.getResources().getColor(R.color.status_ztzc));
                        }
                        status.setText(subModel.本周状态);
                        // Day cells are built only when both arrays exist, and the loop runs over
                        // the length of 本周日期, so 本周工单 needs at least as many entries. A day with a
                        // nonzero count gets the red rounded background; for example, dates
                        // {3,4,5} with counts {0,2,0} draw only 4 in red.
                        if (subModel.本周日期 != null && subModel.本周工单 != null) {
                            for (int i1 = 0; i1 < subModel.本周日期.length; i1++) {
                                View textViewRoot = View.inflate(mContext, R.layout.service_week_text, null);
                                weekDate.addView(textViewRoot);
                                TextView weekText = (TextView) textViewRoot.findViewById(R.id.week_text);
                                if (subModel.本周工单[i1] != 0) {
                                    weekText.setBackgroundResource(R.drawable.shape_coner_red);
                                }
                                // Prefixing "" turns the day value into text, so a numeric value
                                // is displayed rather than taken as a resource id by setText.
                                weekText.setText("" + subModel.本周日期[i1]);
                            }
                        }
                        list1Layout.addView(workView);
                    }
                } else {
                    list1Layout.setVisibility(View.GONE);
                    list2Layout.setVisibility(View.VISIBLE);
                    initServiceData(serviceWorkModel, list2Layout);
                }
                break;
        }
        // The SwipeLayout is found by the shared swipe id, and the listener added below records
        // this row in mSwipeLayout when it finishes opening.
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // addSwipeListener adds rather than replaces, so a reused row collects one listener per
        // bind, but each stores that same row, so the recorded row is the same.
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                mSwipeLayout = swipeLayout;
            }
        });

        HomeModel homeModel = list.get(position);
        // The tag carries the model itself, so the delete handler removes by object rather than by
        // a position that may be out of date.
        v.findViewById(R.id.delete).setTag(homeModel);
        v.findViewById(R.id.delete).setOnClickListener(onClickListener);
    }

    /**
     * Rebuilds the list2 container with one row per order. Each row gets a colour strip for its
     * type (tint_color by default, order_gaojing for 工单告警, order_shengqing for 工单申请), its date,
     * subject, number and a status tag. model.list2 must be non-null because the loop reads it
     * directly.
     */
    private void initServiceData(ServiceWorkModel model, LinearLayout workContainer) {
        workContainer.removeAllViews();
        for (ServiceWorkModel.ServiceWorkSub2Model workOrderModel : model.list2) {
            View workView = LayoutInflater.from(mContext).inflate(R.layout.item_home_services_order_sub, null);
            TextView desc = (TextView) workView.findViewById(R.id.desc);
            TextView tag = (TextView) workView.findViewById(R.id.tag);
            TextView orderNumber = (TextView) workView.findViewById(R.id.order_number);
            TextView date = (TextView) workView.findViewById(R.id.date);
            View orderType = workView.findViewById(R.id.type);
            int color = R.color.tint_color;
            if ("工单告警".equals(workOrderModel.工单类型)) {
                color = R.color.order_gaojing;
            } else if ("工单申请".equals(workOrderModel.工单类型)) {
                color = R.color.order_shengqing;
            }
            orderType.setBackgroundColor(mContext.getResources().getColor(color));
            date.setText(workOrderModel.工单时间);
            desc.setText(workOrderModel.工单主题);
            orderNumber.setText("工单编号:" + workOrderModel.工单编号);
            String tagText = workOrderModel.工单状态;
            // A linear search of statusArray for the status text. On a match, the drawable at the
            // same index in statusDrawble is used, so the two arrays must stay aligned; with no
            // match, the tag keeps the background its layout gives it.
            for (int i = 0; i < ServiceModel.statusArray.length; i++) {
                String s = ServiceModel.statusArray[i];
                if (s.equals(tagText)) {
                    tag.setBackgroundResource(ServiceModel.statusDrawble[i]);
                    break;
                }
            }
            tag.setText(tagText);
            workContainer.addView(workView);
            // Each row sends its click to this adapter's onClick with the model as its tag. That
            // method opens the detail screen only when the clicked view's id is order_sub, so the
            // root of the row layout must carry that id.
            workView.setTag(workOrderModel);
            workView.setOnClickListener(this);
        }

    }

    /**
     * Applied on every bind: values are shown as percentages, no hole is drawn, slice labels are
     * hidden, the legend sits left of the chart, and a 1.4-second eased vertical animation runs.
     */
    private void initPieChart(PieChart pieChart) {
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");
        pieChart.setExtraOffsets(5, 10, 5, 5);
        pieChart.setDragDecelerationFrictionCoef(0.95f);
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);
        //饼图中间文字
        pieChart.setDrawCenterText(false);
        pieChart.setDrawSliceText(false);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch 可以手动旋转
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        l.setXEntrySpace(1f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
    }

    /**
     * Builds one entry per status in mParties, taking the value at the same index of
     * model.getCountArray(), so that array needs at least mParties.length entries.
     */
    private void setPieChartData(PieChart mChart, String[] mParties, ServiceOrderModel model, View nodataView) {
        int count = mParties.length;
        ArrayList<Entry> yVals1 = new ArrayList<>();
        int total = 0;
        for (int i = 0; i < count; i++) {
            yVals1.add(new Entry(model.getCountArray()[i], i));
            total += model.getCountArray()[i];
        }
        LogUtil.logI("Total=>" + total);
        // A zero total shows the nodata view, but the chart is still given the all-zero data set.
        if (total == 0) {
            nodataView.setVisibility(View.VISIBLE);
        } else {
            nodataView.setVisibility(View.GONE);
        }
        ArrayList<String> xVals = new ArrayList<>();
        // The labels list gets count + 1 entries, and the modulo wraps the extra index back to the
        // first label. For example, with 4 statuses the labels are s0, s1, s2, s3, s0.
        for (int i = 0; i < count + 1; i++)
            xVals.add(mParties[i % mParties.length]);
        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<>();
        // Slice i is coloured with statusColors[i], in the same order as the statuses.
        for (int i = 0; i < ServiceModel.statusColors.length; i++) {
            colors.add(mContext.getResources().getColor(ServiceModel.statusColors[i]));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new MyFormater());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Because percent values are enabled, the value received here is a percentage. It is rounded
     * with Math.rint, which rounds halves to even (33.4 gives "33%", 2.5 gives "2%"), and a slice
     * that rounds to 0 gets a blank label.
     */
    private class MyFormater implements ValueFormatter {
        @Override
        public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
            return (int) Math.rint(value) == 0 ? " " : (int) Math.rint(value) + "%";
        }
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    /**
     * Closes the last opened row, if any, and then refreshes the list. mSwipeLayout is not
     * cleared, so a later call closes the same row again.
     */
    public void closeSwipeItem() {
        if (mSwipeLayout != null) {
            mSwipeLayout.close();
        }
        notifyDataSetChanged();
    }

    /**
     * Shared by the more button and the list2 rows. For a row, the order number is passed as a
     * string extra named orderid, along with cardCome set to true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_sub:
                ServiceWorkModel.ServiceWorkSub2Model model = (ServiceWorkModel.ServiceWorkSub2Model) v.getTag();
                Intent intent = new Intent(mContext, WorkorderReportDetailActivity.class);
                intent.putExtra("orderid", "" + model.工单编号);
                intent.putExtra("cardCome",true);
                mContext.startActivity(intent);
                break;
            case R.id.more:
                ((MainActivity) mContext).setCurrentItem(2);
                break;

        }
    }

    /**
     * Called after the item has already left the list and the adapter has been refreshed.
     */
    public interface OnRemoveListener {
        void onRemove(HomeModel roomModel);
    }
}
