/*
 * Binds a swipeable list of statistics cards, one per HomeModel, choosing one of eight row layouts
 * from the model's datatype string. generateView inflates the layout for a row; fillValues casts
 * the model to its concrete subclass and fills text, digit containers or an MPAndroidChart line
 * chart through initLineChart and setLineChartData. On the three-phase voltage and current cards,
 * tapping a phase label hides or restores that phase's line, finding data sets by colour, so the
 * colours in fillValues, setLineChartData and addLineForChar must stay in step. Charts without
 * their own x labels plot only the values up to the current hour from getHour. A shared click
 * listener opens a room detail screen or deletes a row from the backing list and reports it
 * through OnRemoveListener, and the last opened swipe row is kept so closeSwipeItem can close it.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.BaseSwipeAdapter;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.HomeModel;
import com.norvelio.zszt.model.TjBanModel;
import com.norvelio.zszt.model.TjDianfangModel;
import com.norvelio.zszt.model.TjDianliuModel;
import com.norvelio.zszt.model.TjDianyaModel;
import com.norvelio.zszt.model.TjGonglvModel;
import com.norvelio.zszt.model.TjRiModel;
import com.norvelio.zszt.model.TjYueModel;
import com.norvelio.zszt.model.TjZhouModel;
import com.norvelio.zszt.model.WorkOrderModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.ui.room.RoomDetailFragment;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.util.views.NumberViewFive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Row views are reused by the swipe adapter: generateView builds a view for a view type, while
 * fillValues runs on each bind, so every per-item value, listener and selection state has to be
 * set again in fillValues.
 */
public class TongjiAdapter extends BaseSwipeAdapter implements View.OnClickListener {
    /**
     * View type codes returned by getItemViewType and switched on in generateView and fillValues;
     * they must stay within 0..getViewTypeCount()-1.
     */
    private static final int TYPE_DIANFANG = 0;
    private static final int TYPE_RI = 1;
    private static final int TYPE_DIANYA = 2;
    private static final int TYPE_DIANLIU = 3;
    private static final int TYPE_GONGLV = 4;
    private static final int TYPE_ZHOU = 5;
    private static final int TYPE_YUE = 6;
    private static final int TYPE_BAN = 7;


    /**
     * Used to inflate rows, load drawables and start activities; onClick additionally casts it to
     * MainActivity.
     */
    private Context mContext;
    /**
     * The same list object passed to the constructor; deleting a row removes the model from it
     * directly, so the caller's list changes too.
     */
    private List<HomeModel> list;
    /**
     * The row that last reported onOpen, or null if none has opened yet; closeSwipeItem closes
     * only this one.
     */
    private SwipeLayout mSwipeLayout;
    /**
     * Optional; null means deletions are not reported.
     */
    private OnRemoveListener onRemoveListener;

    public TongjiAdapter(Context mContext, List<HomeModel> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row layout must contain a SwipeLayout with this id, because fillValues looks it up
        // through this method.
        return R.id.swipe;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct codes getItemViewType can return (0 through 7), so
        // reused views are only handed to rows of the same layout.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Any datatype not listed below, including null, keeps this default of 0 and is therefore
        // bound as a dianfang card.
        int type = 0;
        HomeModel homeModel = list.get(position);
        if ("dianfang".equals(homeModel.datatype)) {
            type = 0;
        } else if ("riyong".equals(homeModel.datatype)) {
            type = 1;
        } else if ("dianya".equals(homeModel.datatype)) {
            type = 2;
        } else if ("dianliu".equals(homeModel.datatype)) {
            type = 3;
        } else if ("gonglv".equals(homeModel.datatype)) {
            type = 4;
        } else if ("zhouyong".equals(homeModel.datatype)) {
            type = 5;
        } else if ("yueyong".equals(homeModel.datatype)) {
            type = 6;
        } else if ("bannian".equals(homeModel.datatype)) {
            type = 7;
        }
        return type;
    }

    @Override
    public View generateView(int position, ViewGroup parent) {
        View v = null;
        // Only the inflated layout differs per type; all per-item content is filled later in
        // fillValues.
        switch (getItemViewType(position)) {
            case TYPE_DIANFANG:
                v = View.inflate(mContext, R.layout.tongji_dianfang, null);
                break;
            case TYPE_RI:
                v = View.inflate(mContext, R.layout.tongji_ri, null);
                break;
            case TYPE_DIANYA:
                v = View.inflate(mContext, R.layout.tongji_dianya, null);
                break;
            case TYPE_DIANLIU:
                v = View.inflate(mContext, R.layout.tongji_dianliu, null);
                break;
            case TYPE_GONGLV:
                v = View.inflate(mContext, R.layout.tongji_gonglv, null);
                break;
            case TYPE_ZHOU:
                v = View.inflate(mContext, R.layout.tongji_zhou, null);
                break;
            case TYPE_YUE:
                v = View.inflate(mContext, R.layout.tongji_yue, null);
                break;
            case TYPE_BAN:
                v = View.inflate(mContext, R.layout.tongji_ban, null);
                break;
        }
        return v;
    }

    @Override
    public void fillValues(int position, View v) {
        // Every row layout needs a title TextView; it is filled for all types before the
        // type-specific binding.
        TextView title = (TextView) v.findViewById(R.id.title);
        title.setText(list.get(position).title);

        switch (getItemViewType(position)) {
            case TYPE_DIANFANG:
                // The cast relies on getItemViewType: a dianfang datatype must come with a
                // TjDianfangModel instance, and each case below makes the same assumption for its
                // own model class.
                final TjDianfangModel model_dianfang = (TjDianfangModel) list.get(position);
                NumberViewFive numberViewFive = (NumberViewFive) v.findViewById(R.id.number_view);
                numberViewFive.setNumber(model_dianfang.安全运行天数);
                View detail = v.findViewById(R.id.detail);
                // The tag carries the model to onClickListener, which reads its UserID when this
                // view is tapped.
                detail.setTag(model_dianfang);
                detail.setOnClickListener(onClickListener);

                TextView status = (TextView) v.findViewById(R.id.status);
                status.setText(model_dianfang.状态);
                // Red is the fallback for any status text other than the four listed, so an
                // unknown or null status is shown red; the last branch only restates that default.
                int bg = R.drawable.shape_coner_red;
                if ("状态正常".equals(model_dianfang.状态)) {
                    bg = R.drawable.shape_coner_blue;
                } else if ("终端离线".equals(model_dianfang.状态)) {
                    bg = R.drawable.shape_coner_orange;
                } else if ("存在申请".equals(model_dianfang.状态)) {
                    bg = R.drawable.shape_coner_yellow;
                } else if ("存在告警".equals(model_dianfang.状态)) {
                    bg = R.drawable.shape_coner_red;
                }
                status.setBackgroundDrawable(mContext.getResources().getDrawable(bg));
                break;
            case TYPE_RI:
                TjRiModel model_ri = (TjRiModel) list.get(position);
                LinearLayout zhengshu = (LinearLayout) v.findViewById(R.id.zhengshu);
                LinearLayout xiaoshu = (LinearLayout) v.findViewById(R.id.xiaoshu);
                // riyong must be an integer part, a dot and a fraction: "123.45" splits into
                // "123", parsed and passed with the zhengshu container, and "45", passed as text
                // with the xiaoshu container; a null value leaves both containers untouched.
                String riyong = model_ri.riyong;
                if (riyong != null) {
                    // The dot is escaped because split takes a regular expression, in which a bare
                    // dot would match any character.
                    String[] strArray = riyong.split("\\.");
                    MyViewUtil.creataNumImg(mContext, Integer.valueOf(strArray[0]), zhengshu);
                    MyViewUtil.creataNumImg(mContext, strArray[1], xiaoshu);
                }

                TextView date = (TextView) v.findViewById(R.id.date);
                date.setText("更新日期: " + model_ri.time);
                break;
            case TYPE_DIANYA:
                final TjDianyaModel model_dianya = (TjDianyaModel) list.get(position);
                final LineChart dyLineChart = (LineChart) v.findViewById(R.id.line_chart);

                // date was declared in the TYPE_RI case; all cases share the switch's scope, so it
                // is only reassigned here and in the chart cases below.
                date = (TextView) v.findViewById(R.id.date);
                final TextView vATv = (TextView) v.findViewById(R.id.vATv);
                final TextView vBTv = (TextView) v.findViewById(R.id.vBTv);
                final TextView vCTv = (TextView) v.findViewById(R.id.vCTv);

                date.setText(model_dianya.time);
                // Selected means the phase line is hidden; each bind starts with all three labels
                // unselected, matching the three series passed to setLineChartData below.
                vATv.setSelected(false);
                vBTv.setSelected(false);
                vCTv.setSelected(false);

                // A labels-to-skip count of 1 draws every other x label, and false keeps the y
                // axis starting at 0.
                initLineChart(dyLineChart, 1, false);
                List<Float[]> flist = new ArrayList<>();
                flist.add(model_dianya.A相电压);
                flist.add(model_dianya.B相电压);
                flist.add(model_dianya.C相电压);
                // Toggles the A phase: when unselected, the first data set drawn in blue is
                // removed and the label marked selected; when selected, a new blue A series is
                // appended through addLineForChar and the label cleared. notifyDataSetChanged
                // comes before invalidate so the chart recomputes its ranges before redrawing.
                vATv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!vATv.isSelected()) {
                            LineData lineData = dyLineChart.getLineData();
                            List<ILineDataSet> dataSets = lineData.getDataSets();
                            for (int i = 0; i < dataSets.size(); i++) {
                                // Only the first matching set is removed; the break also stops
                                // iteration over a list that has just shrunk.
                                if (dataSets.get(i).getColor() == Color.BLUE) {
                                    lineData.removeDataSet(dataSets.get(i));
                                    break;
                                }
                            }
                            dyLineChart.notifyDataSetChanged();
                            dyLineChart.invalidate();
                            vATv.setSelected(true);
                        } else {
                            vATv.setSelected(false);
                            addLineForChar(dyLineChart, model_dianya.A相电压, "A相");
                            dyLineChart.notifyDataSetChanged();
                            dyLineChart.invalidate();
                        }
                    }
                });
                // Same toggle for the B phase, whose line is found by the colour red.
                vBTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!vBTv.isSelected()) {
                            LineData lineData = dyLineChart.getLineData();
                            List<ILineDataSet> dataSets = lineData.getDataSets();
                            for (int i = 0; i < dataSets.size(); i++) {
                                if (dataSets.get(i).getColor() == Color.RED) {
                                    lineData.removeDataSet(dataSets.get(i));
                                    break;
                                }
                            }
                            dyLineChart.notifyDataSetChanged();
                            dyLineChart.invalidate();
                            vBTv.setSelected(true);
                        } else {
                            vBTv.setSelected(false);
                            addLineForChar(dyLineChart, model_dianya.B相电压, "B相");
                            dyLineChart.notifyDataSetChanged();
                            dyLineChart.invalidate();
                        }
                    }
                });
                // Same toggle for the C phase, whose line is found by the colour green.
                vCTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!vCTv.isSelected()) {
                            LineData lineData = dyLineChart.getLineData();
                            List<ILineDataSet> dataSets = lineData.getDataSets();
                            for (int i = 0; i < dataSets.size(); i++) {
                                if (dataSets.get(i).getColor() == Color.GREEN) {
                                    lineData.removeDataSet(dataSets.get(i));
                                    break;
                                }
                            }
                            dyLineChart.notifyDataSetChanged();
                            dyLineChart.invalidate();
                            vCTv.setSelected(true);
                        } else {
                            vCTv.setSelected(false);
                            addLineForChar(dyLineChart, model_dianya.C相电压, "C相");
                            dyLineChart.notifyDataSetChanged();
                            dyLineChart.invalidate();
                        }
                    }
                });
                // The legend configured by initLineChart is turned off, leaving the three phase
                // labels as the only key to the line colours.
                Legend legend = dyLineChart.getLegend();
                legend.setEnabled(false);
                // Null x labels make setLineChartData use index labels and plot only the first
                // getHour() values of each phase array, so each array must hold at least that many
                // values.
                setLineChartData(null, dyLineChart, flist, new String[]{"A相电压", "B相电压", "C相电压"}, new Integer[]{Color.BLUE, Color.RED, Color.GREEN});
                break;
            case TYPE_DIANLIU:
                final TjDianliuModel model_dianliu = (TjDianliuModel) list.get(position);
                final LineChart dlLineChart = (LineChart) v.findViewById(R.id.line_chart);
                date = (TextView) v.findViewById(R.id.date);
                final TextView aATv = (TextView) v.findViewById(R.id.aATv);
                final TextView bATv = (TextView) v.findViewById(R.id.bATv);
                final TextView cATv = (TextView) v.findViewById(R.id.cATv);
                date.setText(model_dianliu.time);
                aATv.setSelected(false);
                bATv.setSelected(false);
                cATv.setSelected(false);
                // Current charts pass 0, so every x label is drawn, unlike the voltage chart's 1.
                initLineChart(dlLineChart, 0, false);
                List<Float[]> list1 = new ArrayList<>();
                list1.add(model_dianliu.A相电流);
                list1.add(model_dianliu.B相电流);
                list1.add(model_dianliu.C相电流);
                // Same remove-or-restore toggle as on the voltage card, keyed by the same blue,
                // red and green colours for phases A, B and C.
                aATv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!aATv.isSelected()) {
                            LineData lineData = dlLineChart.getLineData();
                            List<ILineDataSet> dataSets = lineData.getDataSets();
                            for (int i = 0; i < dataSets.size(); i++) {
                                if (dataSets.get(i).getColor() == Color.BLUE) {
                                    lineData.removeDataSet(dataSets.get(i));
                                    break;
                                }
                            }
                            dlLineChart.notifyDataSetChanged();
                            dlLineChart.invalidate();
                            aATv.setSelected(true);
                        } else {
                            aATv.setSelected(false);
                            addLineForChar(dlLineChart, model_dianliu.A相电流, "A相");
                            dlLineChart.notifyDataSetChanged();
                            dlLineChart.invalidate();
                        }
                    }
                });
                bATv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!bATv.isSelected()) {
                            LineData lineData = dlLineChart.getLineData();
                            List<ILineDataSet> dataSets = lineData.getDataSets();
                            for (int i = 0; i < dataSets.size(); i++) {
                                if (dataSets.get(i).getColor() == Color.RED) {
                                    lineData.removeDataSet(dataSets.get(i));
                                    break;
                                }
                            }
                            dlLineChart.notifyDataSetChanged();
                            dlLineChart.invalidate();
                            bATv.setSelected(true);
                        } else {
                            bATv.setSelected(false);
                            addLineForChar(dlLineChart, model_dianliu.B相电流, "B相");
                            dlLineChart.notifyDataSetChanged();
                            dlLineChart.invalidate();
                        }
                    }
                });
                cATv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!cATv.isSelected()) {
                            LineData lineData = dlLineChart.getLineData();
                            List<ILineDataSet> dataSets = lineData.getDataSets();
                            for (int i = 0; i < dataSets.size(); i++) {
                                if (dataSets.get(i).getColor() == Color.GREEN) {
                                    lineData.removeDataSet(dataSets.get(i));
                                    break;
                                }
                            }
                            dlLineChart.notifyDataSetChanged();
                            dlLineChart.invalidate();
                            cATv.setSelected(true);
                        } else {
                            cATv.setSelected(false);
                            addLineForChar(dlLineChart, model_dianliu.C相电流, "C相");
                            dlLineChart.notifyDataSetChanged();
                            dlLineChart.invalidate();
                        }
                    }
                });
                Legend legend1 = dlLineChart.getLegend();
                legend1.setEnabled(false);
                setLineChartData(null, dlLineChart, list1, new String[]{"A相电流", "B相电流", "C相电流"}, new Integer[]{Color.BLUE, Color.RED, Color.GREEN});
                break;
            case TYPE_GONGLV:
                TjGonglvModel model_gonglv = (TjGonglvModel) list.get(position);
                final LineChart glLineChart = (LineChart) v.findViewById(R.id.line_chart);
                date = (TextView) v.findViewById(R.id.date);
                date.setText(model_gonglv.time);
                // true fixes the y axis to -1..1 with a 0.5 step and a zero line, the range a
                // power factor can take.
                initLineChart(glLineChart, 1, true);
                List<Float[]> list2 = new ArrayList<>();
                list2.add(model_gonglv.总功率因数);
                // A single series with null x labels, so this chart is also cut off at the current
                // hour.
                setLineChartData(null, glLineChart, list2, new String[]{"功率因数"}, new Integer[]{Color.BLUE});
                break;
            case TYPE_ZHOU:
                TjZhouModel model_zhou = (TjZhouModel) list.get(position);
                final LineChart zhouLineChart = (LineChart) v.findViewById(R.id.line_chart);
                date = (TextView) v.findViewById(R.id.date);
                date.setText(model_zhou.time);
                initLineChart(zhouLineChart, 1, false);
                List<Float[]> list3 = new ArrayList<>();
                list3.add(model_zhou.data);
                // The week, month and half-year cards pass their own x labels, so the whole data
                // array is plotted whatever the hour.
                setLineChartData(model_zhou.datas, zhouLineChart, list3, new String[]{"周用电量"}, new Integer[]{Color.BLUE});
                break;
            case TYPE_YUE:
                TjYueModel model_yue = (TjYueModel) list.get(position);
                final LineChart lineChart = (LineChart) v.findViewById(R.id.line_chart);
                date = (TextView) v.findViewById(R.id.date);
                date.setText(model_yue.time);
                initLineChart(lineChart, 1, false);
                List<Float[]> flist1 = new ArrayList<>();
                flist1.add(model_yue.data);
                setLineChartData(model_yue.datas, lineChart, flist1, new String[]{"月用电量"}, new Integer[]{Color.BLUE});
                break;
            case TYPE_BAN:
                // The half-year card sets no date text, unlike the other chart cards.
                TjBanModel model_ban = (TjBanModel) list.get(position);
                final LineChart banLineChart = (LineChart) v.findViewById(R.id.line_chart);
                initLineChart(banLineChart, 1, false);
                List<Float[]> flist2 = new ArrayList<>();
                flist2.add(model_ban.data);
                setLineChartData(model_ban.datas, banLineChart, flist2, new String[]{"半年用电量"}, new Integer[]{Color.BLUE});
                break;
        }


        // The listener records whichever row was opened last so closeSwipeItem can close it;
        // LayDown keeps the hidden layer fixed beneath the surface as it slides.
        final SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
        swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        swipeLayout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout layout) {
                mSwipeLayout = swipeLayout;
            }
        });


        // The delete button is tagged with the model itself, so the handler removes that object
        // from the list rather than relying on a stored position.
        HomeModel homeModel = list.get(position);
        v.findViewById(R.id.delete).setTag(homeModel);
        v.findViewById(R.id.delete).setOnClickListener(onClickListener);


    }

    /**
     * Applies the shared gesture and axis settings before data is set. size becomes the x axis
     * labels-to-skip count: 0 draws every label, 1 every other one. The left axis starts at 0
     * unless isGonglv widens it to -1..1 with 0.5 steps and a zero line; the right axis is hidden
     * in every case.
     */
    private void initLineChart(LineChart chart, int size, boolean isGonglv) {
        // no description text
        chart.setDescription("");
        // Shown while the chart holds no data, for example when setLineChartData returns early
        // because the first series is null.
        chart.setNoDataTextDescription("暂无统计数据");

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        // set an alternative background color
        chart.setPinchZoom(true);
        chart.setBackgroundColor(Color.WHITE);

        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(10f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(10f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setLabelsToSkip(size);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.BLACK);
        // This lower bound is set before the isGonglv branch so that branch can replace it with
        // -1.
        leftAxis.setAxisMinValue(0f);
        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);

        if (isGonglv) {
            leftAxis.setDrawZeroLine(true);
            leftAxis.setAxisMaxValue(1f);
            leftAxis.setAxisMinValue(-1f);
            leftAxis.setGranularity(0.5f);
        }

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Builds exactly three series, titled and coloured as the A, B and C phase voltage, with x
     * labels 0..n-1 taken from list1's length and every value plotted regardless of the hour. When
     * the chart already has data, the sets at indices 0, 1 and 2 are overwritten in place, so that
     * path needs at least three existing sets; otherwise new sets are created with value text left
     * on.
     */
    private void setLineChartData(LineChart chart, Float[] list1, Float[] list2, Float[] list3) {
        ArrayList<String> xVals = new ArrayList<String>();
        for (int i = 0; i < list1.length; i++) {
            xVals.add("" + i);
        }
        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < list1.length; i++) {
            yVals1.add(new Entry(list1[i], i));
        }
        ArrayList<Entry> yVals2 = new ArrayList<Entry>();
        for (int i = 0; i < list2.length; i++) {
            yVals2.add(new Entry(list2[i], i));
        }
        ArrayList<Entry> yVals3 = new ArrayList<Entry>();
        for (int i = 0; i < list3.length; i++) {
            yVals3.add(new Entry(list3[i], i));
        }

        // create a dataset and give it a type
        if (chart.getData() != null && ((LineData) chart.getData()).getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(0);
            LineDataSet set2 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(1);
            LineDataSet set3 = (LineDataSet) ((LineData) chart.getData()).getDataSetByIndex(2);
            set1.setYVals(yVals1);
            set2.setYVals(yVals2);
            set3.setYVals(yVals3);
            ((LineData) chart.getData()).setXVals(xVals);
            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
            return;
        }

        // Blue, red and green match the colours the voltage toggle handlers search for when
        // removing a line.
        LineDataSet set1 = new LineDataSet(yVals1, "A相电压");
        set1.setColor(Color.BLUE);
        set1.setCircleColor(Color.BLUE);
        set1.setFillColor(Color.BLUE);
        set1.setDrawCircleHole(true);

        LineDataSet set2 = new LineDataSet(yVals2, "B相电压");
        set2.setColor(Color.RED);
        set2.setCircleColor(Color.RED);
        set2.setFillColor(Color.RED);
        set2.setDrawCircleHole(true);

        LineDataSet set3 = new LineDataSet(yVals3, "C相电压");
        set3.setColor(Color.GREEN);
        set3.setCircleColor(Color.GREEN);
        set3.setFillColor(Color.GREEN);
        set3.setDrawCircleHole(true);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets
        dataSets.add(set2);
        dataSets.add(set3);

        // create a data object with the datasets
        LineData data = new LineData(xVals, dataSets);
        data.setValueTextColor(Color.BLACK);
        data.setValueTextSize(9f);
        // set data
        chart.setData(data);
    }

    /**
     * Fills a chart with one series per array in flist, titled and coloured from titlelist and
     * colorlist at the same index, so both must be at least as long as flist. x labels come from
     * xlist when given; otherwise they are the indices of the first array, e.g. a 24-value daily
     * array gives "0".."23". Reusing the chart's existing sets keeps their titles and colours; new
     * sets are created with value text hidden.
     */
    private void setLineChartData(String[] xlist, LineChart chart, List<Float[]> flist, String[] titlelist, Integer[] colorlist) {
        List<String> xVals = new ArrayList<>();
        if (xlist != null) {
            for (String x: xlist) {
                xVals.add(x);
            }
        } else {
            // Only the first series is checked for null; returning here leaves the chart's current
            // data, or its no-data text, unchanged.
            if (flist.get(0) == null) {return;}
            for (int i = 0; i < flist.get(0).length; i++) {
                xVals.add("" + i);
            }
        }

        // entryListList keeps flist's order, so entry list i always goes to data set i in both
        // branches below.
        List<List<Entry>> entryListList = new ArrayList<>();
        for (Float[] floats : flist) {
            List<Entry> yVals = new ArrayList<Entry>();
            entryListList.add(yVals);
            // Without x labels, only the first getHour() values of each series are plotted, so
            // every array must hold at least that many entries. At 14:30, getHour() is 15 and
            // indices 0..14 are plotted. With x labels, every value is plotted.
            int hour = xlist != null ? floats.length : getHour();
            for (int i = 0; i < hour; i++) {
                yVals.add(new Entry(floats[i], i));
            }
        }

        // create a dataset and give it a type
        List<ILineDataSet> dataSetList = new ArrayList<>();
        // The reuse path updates the existing sets by index. It is taken only when the chart holds
        // one set per series in colorlist's colours and order, and titles and colours are not
        // reapplied.
        if (chart.getData() != null && ((LineData) chart.getData()).getDataSetCount() > 0
                && MPChartsUtil.hasDataSetsInColors((LineData) chart.getData(), colorlist)) {
            dataSetList.clear();
            for (int i = 0; i < flist.size(); i++) {
                dataSetList.add(((LineData) chart.getData()).getDataSetByIndex(i));
            }
            for (int i = 0; i < flist.size(); i++) {
                ((LineDataSet) dataSetList.get(i)).setYVals(entryListList.get(i));
            }
            ((LineData) chart.getData()).setXVals(xVals);
            ((LineData) chart.getData()).notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            for (int i = 0; i < flist.size(); i++) {
                LineDataSet set = new LineDataSet(entryListList.get(i), titlelist[i]);
                set.setColor(colorlist[i]);
                set.setCircleColor(colorlist[i]);
                set.setFillColor(colorlist[i]);
                set.setDrawCircleHole(true);
                set.setDrawValues(false);
                dataSetList.add(set);
            }

            // Later toggle taps and rebinds fetch this same LineData from the chart and change it
            // in place.
            LineData data = new LineData(xVals, dataSetList);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(9f);
            // set data
            chart.setData(data);
        }
    }

    /**
     * Optional; without a listener a delete still updates the list and the view.
     */
    public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
        this.onRemoveListener = onRemoveListener;
    }

    /**
     * Called after a row's model has been removed from the list and the adapter notified,
     * receiving that removed model.
     */
    public interface OnRemoveListener {
        void onRemove(HomeModel model);
    }

    /**
     * Shared by every detail and delete view; the view's id chooses the action and its tag
     * supplies the model set in fillValues.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.detail:
                    TjDianfangModel model = (TjDianfangModel) v.getTag();
                    Bundle bundle = new Bundle();
                    // The model's UserID is sent as the room id, together with the fragment class
                    // name, under these two keys in the intent's extras.
                    bundle.putString("room_id_tag", model.UserID);
                    bundle.putString("fragment_name_tag", RoomDetailFragment.class.getName());
                    Intent intent = new Intent(mContext, RoomHubActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    break;
                case R.id.delete:
                    HomeModel roomModel = (HomeModel) v.getTag();
                    // List.remove(Object) drops the first element equal to the tagged model; the
                    // view is refreshed before the listener hears of the removal.
                    list.remove(roomModel);
                    notifyDataSetChanged();
                    if (onRemoveListener != null) {
                        onRemoveListener.onRemove(roomModel);
                    }
                    break;
            }
        }
    };


    /**
     * Closes only the most recently opened row, if there is one, then rebinds all rows either way.
     */
    public void closeSwipeItem() {
        if (mSwipeLayout != null) {
            mSwipeLayout.close();
        }
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_more:
                ((MainActivity) mContext).setCurrentItem(2);
                break;
            case R.id.order_sub:
                WorkOrderModel model = (WorkOrderModel) v.getTag();
                Intent intent = new Intent(mContext, WorkorderReportDetailActivity.class);
                // Concatenating with an empty string stores the work order number as a String
                // extra whatever its declared type.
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
        // Positions serve as ids, so after a deletion shifts the list an id no longer refers to
        // the same model.
        return position;
    }

    /**
     * Returns the hour of day plus one, in 1..24, as the count of hourly values to plot: just
     * after midnight it is 1, so only index 0 is drawn, and from 23:00 on it is 24.
     * Calendar.getInstance() uses the device's default time zone.
     */
    public int getHour() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour + 1;
    }

    /**
     * @param lineChartV 图表对象
     * @param vFlag      电压标志
     *                   添加图线
     */
    private void addLineForChar(LineChart lineChartV, Float[] 相电压, String vFlag) {
        // These colours must match those the toggle handlers search for and those given to
        // setLineChartData, so a restored line can be found and removed again by a later tap.
        int colorA = Color.BLUE;
        int colorB = Color.RED;
        int colorC = Color.GREEN;
        float lineWidth = 1f;
        float circleRadius = 3f;
        int fillAlpha = 100;
        LineData lineData = lineChartV.getLineData();
        ArrayList<Entry> yAV = new ArrayList<>();
        // Only the first getHour() values are used, the same cut setLineChartData applies without
        // x labels, so the restored line spans the same indices as the others; the array must hold
        // at least that many values.
        int hour = getHour();
        for (int i = 0; i < hour; i++) {
            Float val = 相电压[i];
            yAV.add(new Entry(val, i));
        }
        LineDataSet mLineDataSet = new LineDataSet(yAV, " ");
        mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        mLineDataSet.setLineWidth(lineWidth);
        mLineDataSet.setCircleRadius(circleRadius);
        mLineDataSet.setFillAlpha(fillAlpha);
        mLineDataSet.setDrawCircleHole(true);
        mLineDataSet.setDrawValues(false);
        // A flag other than the three known ones leaves the set in the library's default colour,
        // and no toggle handler would then find it by colour.
        if ("A相".equals(vFlag)) {
            mLineDataSet.setColor(colorA);
            mLineDataSet.setCircleColor(colorA);
            mLineDataSet.setFillColor(colorA);
            mLineDataSet.setHighLightColor(colorA);
        } else if ("B相".equals(vFlag)) {
            mLineDataSet.setColor(colorB);
            mLineDataSet.setCircleColor(colorB);
            mLineDataSet.setFillColor(colorB);
            mLineDataSet.setHighLightColor(colorB);
        } else if ("C相".equals(vFlag)) {
            mLineDataSet.setColor(colorC);
            mLineDataSet.setCircleColor(colorC);
            mLineDataSet.setFillColor(colorC);
            mLineDataSet.setHighLightColor(colorC);
        }
        // The set is appended, so after a hide and restore it sits last rather than in A, B, C
        // order; the caller has to notify and invalidate the chart to show it.
        lineData.addDataSet(mLineDataSet);
    }
}
