/*
 * A swipe-to-delete list adapter for home cards built from ServiceParserModel entries.
 * generateView inflates a card and wires its swipe and delete handlers once, and fillValues binds
 * a position to it. An entry with count data shows a pie chart of status counts; otherwise an
 * entry with an orderlist gets one row per work order. The delete button reads its position from a
 * tag set in fillValues, removes that entry from the shared list and reports it through
 * OnRemoveListener. Order rows and the "more" button send their clicks to onClick, which opens the
 * order detail screen or switches MainActivity's page.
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
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.ServiceModel;
import com.norvelio.zszt.model.ServiceParserModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeServicesAdapter extends BaseSwipeAdapter implements View.OnClickListener {
    private Context mContext;
    /**
     * The constructor keeps the caller's list by reference, so a delete removes the entry from the
     * caller's list as well.
     */
    private List<ServiceParserModel> list;
    private OnRemoveListener onRemoveListener;
    /**
     * The last card whose swipe opened, kept so closeSwipeItem can close it; it is not cleared
     * when that card closes some other way.
     */
    private SwipeLayout mSwipeLayout;

    public HomeServicesAdapter(Context context, List<ServiceParserModel> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public View generateView(final int position, ViewGroup parent) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_home_services,
                null);
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        // LayDown keeps the delete view fixed underneath while the card surface slides off it.
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        //对SwipeListener空实现的改装类
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                //记录当前打开的layout，以便之后关闭
                mSwipeLayout = swipeLayout;
            }
        });

        View delete = v.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position that fillValues last wrote instead of the captured one,
                // because a recycled card may now show a different row.
                int pos = (Integer) view.getTag();
                LogUtil.logI("onClick positon=> " + pos);
                // The model is fetched before removal so the listener receives the entry that was
                // just deleted.
                ServiceParserModel roomModel = list.get(pos);
                swipeLayout.close(true);
                list.remove(roomModel);
                notifyDataSetChanged();
                HomeServicesAdapter.this.notifyDataSetInvalidated();
                if (onRemoveListener != null)
                    onRemoveListener.onRemove(roomModel);
            }
        });
        return v;
    }

    //饼图
    private void initPieChart(PieChart pieChart) {
        // Slices show each count as a share of the total; counts 3 and 1, for example, display as
        // 75% and 25% through the PercentFormatter.
        pieChart.setUsePercentValues(true);
        pieChart.setDescription("");

        pieChart.setExtraOffsets(5, 10, 5, 5);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        //中间的实心圆的半径和透明圆的半径
        pieChart.setDrawHoleEnabled(false);
        pieChart.setHoleColor(Color.WHITE);

        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);

        pieChart.setHoleRadius(58f);
        pieChart.setTransparentCircleRadius(61f);

        pieChart.setDrawCenterText(false);

        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);

        // The chart animates along Y over 1400 ms each time a card is bound, because fillValues
        // calls this on every bind.
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        //不在饼图上标记label
        pieChart.setDrawSliceText(false);
    }

    /**
     * @param pieChart
     * @param mParties 数据
     */
    private void setPieChartData(PieChart pieChart, String[] mParties, ServiceModel model) {

        // Makes one slice per label, so model.getCountArray() must hold at least mParties.length
        // values, with the i-th count going to slice i.
        int count = mParties.length;

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();

        for (int i = 0; i < count; i++) {
            yVals1.add(new Entry(model.getCountArray()[i], i));//饼图中1个排列
        }
        ArrayList<String> xVals = new ArrayList<String>();

        // Adds count + 1 labels, the last wrapping back to mParties[0] through the modulo; with
        // three statuses the labels are s0, s1, s2, s0.
        for (int i = 0; i < count + 1; i++)
            xVals.add(mParties[i % mParties.length]);//饼图各部分的标签

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setSliceSpace(1f);
        dataSet.setSelectionShift(5f);

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Colours follow ServiceModel.statusColors in order, so slice i gets colour i;
        // MPAndroidChart cycles the list when there are more slices than colours.
        for (int i = 0; i < ServiceModel.statusColors.length; i++) {
            //自定义饼图的颜色
            colors.add(mContext.getResources().getColor(ServiceModel.statusColors[i]));
        }

        dataSet.setColors(colors);

        PieData data = new PieData(xVals, dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.WHITE);
        pieChart.setData(data);

        // undo all highlights
        pieChart.highlightValues(null);

        pieChart.invalidate();
    }

    public interface OnRemoveListener {
        public void onRemove(ServiceParserModel model);
    }

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    /**
     * Closes the last opened card, if any, and refreshes the list in either case.
     */
    public void closeSwipeItem() {
        if (mSwipeLayout != null) {
            mSwipeLayout.close();
        }
        notifyDataSetChanged();
    }

    @Override
    public void fillValues(final int position, View v) {
        LogUtil.logI("fill values positon=>" + position);
        View alertRoot = v.findViewById(R.id.alert_root);
        View orderRoot = v.findViewById(R.id.work_order_root);
        // Stores the bound position on the delete button for the click handler set up in
        // generateView.
        v.findViewById(R.id.delete).setTag(position);
        ServiceParserModel parserSub = list.get(position);
        // Both sections are hidden first because a recycled card may still show the previous
        // entry's section.
        alertRoot.setVisibility(View.GONE);
        orderRoot.setVisibility(View.GONE);
        // An entry carrying both count and orderlist shows both sections, but only the chart gets
        // filled because of the else-if below.
        if (parserSub.count != null)
            alertRoot.setVisibility(View.VISIBLE);
        if (parserSub.orderlist != null)
            orderRoot.setVisibility(View.VISIBLE);
        ServiceParserModel model = list.get(position);
        if (model.count != null) {
            PieChart pieChart = (PieChart) v.findViewById(R.id.alert_chart);
            // With touch disabled, the rotation and tap-highlight settings from initPieChart never
            // respond to the user.
            pieChart.setTouchEnabled(false);
            initPieChart(pieChart);
            setPieChartData(pieChart, ServiceModel.statusArray, model.count);
        } else if (model.orderlist != null) {
            LinearLayout workContainer = (LinearLayout) v.findViewById(R.id.service_order_container);
            // Cleared first so that rebinding a recycled card does not add its order rows twice.
            workContainer.removeAllViews();
            View more = v.findViewById(R.id.order_more);
            more.setOnClickListener(this);
            for (WorkOrderModel workOrderModel : model.orderlist) {
                View workView = LayoutInflater.from(mContext).inflate(R.layout.item_home_services_order_sub, null);
                TextView desc = (TextView) workView.findViewById(R.id.desc);
                TextView tag = (TextView) workView.findViewById(R.id.tag);
                TextView time = (TextView) workView.findViewById(R.id.date);
                desc.setText(workOrderModel.工单描述);
                time.setText(workOrderModel.工单编号 + "");
                String tagText = workOrderModel.状态描述;
                // Looks up the status's index in ServiceModel.statusArray to pick the matching
                // badge from statusDrawble; a status not found in the array keeps the layout's
                // default background.
                for (int i = 0; i < ServiceModel.statusArray.length; i++) {
                    String s = ServiceModel.statusArray[i];
                    if (s.equals(tagText)) {
                        tag.setBackgroundResource(ServiceModel.statusDrawble[i]);
                        break;
                    }
                }
                tag.setText(tagText);
                workContainer.addView(workView);
                // The tag carries the order to onClick. A row click reaches the order_sub case
                // only if the root of item_home_services_order_sub has that id.
                workView.setTag(workOrderModel);
                workView.setOnClickListener(this);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The "more" case casts the context to MainActivity and switches it to page index 2; ids
        // matching neither case are ignored.
        switch (v.getId()) {
            case R.id.order_more:
                ((MainActivity) mContext).setCurrentItem(2);
                break;
            case R.id.order_sub:
                WorkOrderModel model = (WorkOrderModel) v.getTag();
                Intent intent = new Intent(mContext, WorkorderReportDetailActivity.class);
                // The detail screen receives the order number as a String under "orderid", along
                // with cardCome set to true.
                intent.putExtra("orderid", model.工单编号 + "");
                intent.putExtra("cardCome", true);

                mContext.startActivity(intent);
                break;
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
        // Ids are plain positions, so they shift down by one for every row after a deleted entry.
        return position;
    }
}
