/*
 * Swipe-enabled list adapter that renders operations dashboard cards from HomeModel items,
 * choosing one of three layouts by each item's datatype string. generateView inflates the layout
 * for the type. fillValues casts the item to the matching model subclass, fills its numbers,
 * rating and digit containers, then wires the swipe and delete controls. Tapping delete removes
 * the tagged item from the shared list, refreshes and notifies the remove listener. The swipe row
 * that most recently opened is remembered so closeSwipeItem can close it.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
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
import com.norvelio.zszt.model.HomeModel;
import com.norvelio.zszt.model.ServiceModel;
import com.norvelio.zszt.model.ServiceOrderModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.model.YyGaikuangModel;
import com.norvelio.zszt.model.YyKehuModel;
import com.norvelio.zszt.model.YyShebeiModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.util.views.NumberViewFive;

import java.util.ArrayList;
import java.util.List;

public class YunyingAdapter extends BaseSwipeAdapter implements View.OnClickListener{
    private Context mContext;
    /**
     * The constructor stores the caller's list reference, so deletes made here change the caller's
     * list as well.
     */
    private List<HomeModel> list;
    private OnRemoveListener onRemoveListener;

    /**
     * View-type ids must stay within 0 to getViewTypeCount() - 1, that is 0 to 2, as Android
     * adapters require.
     */
    private static final int TYPE_GAIKUANG = 0;
    private static final int TYPE_KEHU = 1;
    private static final int TYPE_SHEBEI = 2;

    public YunyingAdapter(Context context, List<HomeModel> list) {
        this.mContext = context;
        this.list = list;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Maps datatype to a view type: "yunying" gives 0, "kehu" 1, "shebei" 2, and any other value,
     * null included, also gives 0. Because fillValues casts by this type, each item must be the
     * model subclass that matches its datatype.
     */
    @Override
    public int getItemViewType(int position) {
        int type = 0;
        HomeModel homeModel = list.get(position);
        if("yunying".equals(homeModel.datatype)) {
            type = TYPE_GAIKUANG;
        } else if("kehu".equals(homeModel.datatype)){
            type = TYPE_KEHU;
        }else if("shebei".equals(homeModel.datatype)){
            type = TYPE_SHEBEI;
        }
        return type;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = null;
        switch (getItemViewType(position)) {
            case TYPE_GAIKUANG:
                v = LayoutInflater.from(mContext).inflate(R.layout.yunying_gaikuang, null);
                break;
            case TYPE_KEHU:
                v = LayoutInflater.from(mContext).inflate(R.layout.yunying_khtj, null);
                break;
            case TYPE_SHEBEI:
                v = LayoutInflater.from(mContext).inflate(R.layout.yunying_sbtj, null);
                break;
        }
        return v;
    }

    @Override
    public void fillValues(final int position, View v) {
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(list.get(position).title);

        switch (getItemViewType(position)) {
            case TYPE_GAIKUANG:
                YyGaikuangModel gaikuangModel = (YyGaikuangModel) list.get(position);
                NumberViewFive numberView = (NumberViewFive) v.findViewById(R.id.number_view);
                RatingBar ratingBar = (RatingBar) v.findViewById(R.id.ratingBar);
                TextView percent = (TextView) v.findViewById(R.id.percent);
                numberView.setNumber(gaikuangModel.安全运行天数);
                ratingBar.setRating(gaikuangModel.星数);
                // Formats the month-over-month figure to two decimals and appends a percent sign;
                // for example 3.456 shows as "3.46%".
                percent.setText(String.format("%.2f", gaikuangModel.对比上月) + "%");
                break;
            case TYPE_KEHU:
                YyKehuModel kehuModel = (YyKehuModel) list.get(position);
                LinearLayout khs = (LinearLayout) v.findViewById(R.id.khs);
                TextView khsNew = (TextView) v.findViewById(R.id.khs_new);
                LinearLayout dfs = (LinearLayout) v.findViewById(R.id.dfs);
                TextView dfsNew = (TextView) v.findViewById(R.id.dfs_new);
                MyViewUtil.creataNumImg(mContext, kehuModel.用户数, khs);
                // Appending "" makes a String, so setText receives text; a bare int would be read
                // as a string resource id.
                khsNew.setText(kehuModel.本月新增 + "");
                MyViewUtil.creataNumImg(mContext,kehuModel.电房数, dfs);
                dfsNew.setText(kehuModel.电房本月新增 + "");
                break;
            case TYPE_SHEBEI:
                YyShebeiModel shebeiModel = (YyShebeiModel) list.get(position);
                LinearLayout byxzl = (LinearLayout) v.findViewById(R.id.byxzl);
                LinearLayout byxzs = (LinearLayout) v.findViewById(R.id.byxzs);
                LinearLayout gyjzs = (LinearLayout) v.findViewById(R.id.gyjzs);
                LinearLayout dyjzs = (LinearLayout) v.findViewById(R.id.dyjzs);
                MyViewUtil.creataNumImg(mContext, shebeiModel.变压器总容量, byxzl);
                MyViewUtil.creataNumImg(mContext,shebeiModel.变压器总数, byxzs);
                MyViewUtil.creataNumImg(mContext,shebeiModel.高压柜总数, gyjzs);
                MyViewUtil.creataNumImg(mContext,shebeiModel.低压柜总数, dyjzs);
                break;
        }
        // On open, records this row's layout so closeSwipeItem can close it later; only the last
        // opened row is kept.
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                mSwipeLayout = swipeLayout;
            }
        });
        HomeModel homeModel = list.get(position);
        // The item itself becomes the delete button's tag, so the click handler removes by object
        // rather than by a position that may have shifted.
        v.findViewById(R.id.delete).setTag(homeModel);
        v.findViewById(R.id.delete).setOnClickListener(onClickListener);
    }

    /**
     * One handler serves every delete button. list.remove(Object) drops the first element equal to
     * the tag, and the list is redrawn before the remove listener hears of it.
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

    /**
     * Last row reported open by a swipe listener; null until any row has opened.
     */
    private SwipeLayout mSwipeLayout;

// Configuring the chart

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
        pieChart.setDrawCenterText(false);
        pieChart.setDrawSliceText(false);
        pieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        pieChart.setRotationEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        Legend l = pieChart.getLegend();
        l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
    }

    /**
     * Builds one entry per label, with values taken by index from model.getCountArray(), so that
     * array needs at least mParties.length elements. The x labels run for count + 1 indices and
     * wrap with modulo; with labels A, B, C the list is A, B, C, A. Colors come from
     * ServiceModel.statusColors in order, resolved through the context's resources.
     */
    private void setPieChartData(PieChart pieChart, String[] mParties, ServiceOrderModel model) {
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

        // one color per status
        ArrayList<Integer> colors = new ArrayList<Integer>();

        for (int i = 0; i < ServiceModel.statusColors.length; i++)
            colors.add(mContext.getResources().getColor(ServiceModel.statusColors[i]));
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

    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    public interface OnRemoveListener {
        void onRemove(HomeModel homeModel);
    }

    /**
     * Closes the remembered open row, if any, and then refreshes the whole list.
     */
    public void closeSwipeItem() {
        if (mSwipeLayout != null) {
            mSwipeLayout.close();
        }
        notifyDataSetChanged();
    }

    /**
     * Handles clicks on views that use this adapter as their listener. order_more switches
     * MainActivity to page index 2, which requires mContext to be a MainActivity. order_sub opens
     * the report detail screen for the WorkOrderModel in the view's tag, passing its 工单编号 as text
     * along with cardCome set to true.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_more:
                ((MainActivity) mContext).setCurrentItem(2);
                break;
            case R.id.order_sub:
                WorkOrderModel model = (WorkOrderModel)v.getTag();
                Intent intent = new Intent(mContext, WorkorderReportDetailActivity.class);
                intent.putExtra("orderid", "" + model.工单编号);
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
        // The position serves as the id, so ids shift when items are removed.
        return position;
    }
}
