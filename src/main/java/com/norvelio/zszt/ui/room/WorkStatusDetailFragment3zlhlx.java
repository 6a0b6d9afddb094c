/*
 * Shows one device's 直流输入电压 and 直流输入电流 values, a collapsible panel holding a voltage chart and a
 * current chart, and a component list with an expand/collapse footer. createNewInstance packs the
 * list and branch models into the arguments, and onInitView reads them, sets the title and
 * requests real-time data for the device's DeviceID. The status tag, the two values, the chart
 * styling and the component list are filled only when that request succeeds, all from the parsed
 * DeviceModel held in model. The list adapter and the footer click handler share defaultShowNum,
 * and the handler switches between showing that many rows and showing all rows.
 */
package com.norvelio.zszt.ui.room;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.DeviceModel;
import com.norvelio.zszt.model.WorkStatusListDevModel;
import com.norvelio.zszt.model.ZuJianModel;
import com.norvelio.zszt.model.test.WorkStatusBranchDevModel;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.PublicMethodUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.NoScrolListView;

import java.util.ArrayList;
import java.util.List;

public class WorkStatusDetailFragment3zlhlx extends MyBaseFragment {

    /**
     * Argument keys: createNewInstance and onInitView must use the same strings, because
     * onInitView casts whatever is stored under them without checking.
     */
    public static final String DEVICE_MODEL_TAG = "device_model_tag";
    public static final String BRANCH_DEVICE_MODEL_TAG = "_branch_device_model_tag";
    @BindView(R.id.status_tag)
    TextView deviceStatus;
    /**
     * Parsed response of the real-time data request; it stays null until dataSuccess runs.
     */
    DeviceModel model;
    @BindView(R.id.zlhlx_v)
    TextView zlhlxV;
    @BindView(R.id.zlhlx_a)
    TextView zlhlxA;
    @BindView(R.id.more_a_v_zlhlx)
    TextView moreAV;
    @BindView(R.id.linechart_a_v_layout_zlhlx)
    View linechartAVLayout;
    @BindView(R.id.line_chart_v_zlhlx)
    LineChart lineChartV;
    @BindView(R.id.line_chart_a_zlhlx)
    LineChart lineChartA;
    @BindView(R.id.zujianlist_container)
    LinearLayout zujianlist_container;
    @BindView(R.id.work_status_detail_zujian_listview)
    NoScrolListView listviewZuJian;
    /**
     * Number of rows shown while the component list is collapsed. Both the adapter's getCount and
     * the footer click handler read it, so changing it changes both.
     */
    int defaultShowNum = 2;
    RelativeLayout footZuJianContainer;
    private View zujianFootView;
    private TextView tvZuJianExbandOrClose;
    private ImageView imgZuJianExbandOrClose;
    private ZuJianListViewAdapter zuJianListViewAdapter;
    private List<ZuJianModel> mZuJianModelList;
    /**
     * Stores both models in the arguments bundle, so the fragment can be recreated with the same
     * inputs; onInitView casts them back.
     */
    public static Fragment createNewInstance(WorkStatusListDevModel workStatusListDevModel,WorkStatusBranchDevModel workStatusBranchDevModel) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(DEVICE_MODEL_TAG, workStatusListDevModel);
        Fragment fragment = new WorkStatusDetailFragment3zlhlx();
        bundle.putSerializable(BRANCH_DEVICE_MODEL_TAG, workStatusBranchDevModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_status_detail3_zlhlx;
    }

    @Override
    public void onInitView(View view, @Nullable Bundle savedInstanceState) {
        // A fragment built without arguments throws here, so it must come from createNewInstance.
        // The local model shadows the DeviceModel field of the same name.
        WorkStatusListDevModel model = (WorkStatusListDevModel) getArguments().getSerializable(DEVICE_MODEL_TAG);
        WorkStatusBranchDevModel branchDevModel = (WorkStatusBranchDevModel) getArguments().getSerializable(BRANCH_DEVICE_MODEL_TAG);
        setCenterViewText(model.设备名称);
        // Everything that depends on the device data runs in the success callback. On failure only
        // the base handling runs, and the views keep their layout defaults.
        new NetworkUtil(activity).roomRealdataInfo(model.DeviceID, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                LogUtil.logE("WorkStatusDetailFragment----dataSuccess()---object.toString()" + object.toString());
                // The field is qualified with the outer this because the local model shadows it.
                // The same holds for the int deviceStatus below, which shadows the TextView field
                // of that name.
                WorkStatusDetailFragment3zlhlx.this.model = new Gson().fromJson(object.toString(), DeviceModel.class);
                int deviceStatus = WorkStatusDetailFragment3zlhlx.this.model.设备通信状态;
                PublicMethodUtil.setTopDevStatus(deviceStatus,WorkStatusDetailFragment3zlhlx.this.deviceStatus);
                initAVData(WorkStatusDetailFragment3zlhlx.this.model);
                PublicMethodUtil.initLineChartVorAorWave(lineChartV);
                PublicMethodUtil.initLineChartVorAorWave(lineChartA);
                // The list starts empty here, so the size check hides the component container and
                // setZujianList sees zero rows.
                mZuJianModelList = new ArrayList<>();
                if (mZuJianModelList.size()<1)
                    zujianlist_container.setVisibility(View.GONE);
                setZujianList();
            }
            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }

    private void setZujianList() {
        // Builds the footer row and attaches it before setAdapter. Its container is the click
        // target that toggles the list between the collapsed and the full view.
        zujianFootView = activity.getLayoutInflater().inflate(R.layout.listview_foot, null);
        tvZuJianExbandOrClose = (TextView) zujianFootView.findViewById(R.id.tvExbandOrClose);
        imgZuJianExbandOrClose = (ImageView) zujianFootView.findViewById(R.id.imgExbandOrClose);
        footZuJianContainer = (RelativeLayout) zujianFootView.findViewById(R.id.footContainer);
        listviewZuJian.addFooterView(zujianFootView);
        imgZuJianExbandOrClose.setImageResource(R.drawable.arrow_down);
        tvZuJianExbandOrClose.setText("展开显示全部");
        // With defaultShowNum rows or fewer there is nothing more to reveal, so the footer is
        // hidden and its click handler cannot fire. With 5 rows, for example, it stays visible.
        if (mZuJianModelList.size() <= defaultShowNum) {
            footZuJianContainer.setVisibility(View.GONE);
        }
        zuJianListViewAdapter = new ZuJianListViewAdapter(activity, mZuJianModelList);
        listviewZuJian.setAdapter(zuJianListViewAdapter);
        footZuJianContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCount equals defaultShowNum only while the list is collapsed and longer than
                // that. With 5 rows, the first click sets itemCount to 5 and shows arrow_up; the
                // next click sees 5, not 2, and sets it back to 2.
                if (zuJianListViewAdapter.getCount() == defaultShowNum) {
                    zuJianListViewAdapter.addItemNum(mZuJianModelList.size());
                    imgZuJianExbandOrClose.setImageResource(R.drawable.arrow_up);
                    tvZuJianExbandOrClose.setText("收起列表");
                    // Without this call the ListView keeps its old row count, and the new
                    // itemCount has no visible effect.
                    zuJianListViewAdapter.notifyDataSetChanged();

                } else {
                    zuJianListViewAdapter.addItemNum(defaultShowNum);
                    imgZuJianExbandOrClose.setImageResource(R.drawable.arrow_down);
                    tvZuJianExbandOrClose.setText("展开显示全部");
                    zuJianListViewAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The view binder routes more_a_v_zlhlx clicks here. The cast to TextView below holds because
     * that id is bound as the TextView moreAV.
     */
    @Override
    @OnClick({R.id.more_a_v_zlhlx})
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.more_a_v_zlhlx:
                // The chart panel's visibility is the only state kept, so the label is always
                // rewritten from it at the same moment the panel flips.
                if (linechartAVLayout.getVisibility() == View.VISIBLE) {
                    ((TextView) view).setText("展开查看详情");
                    linechartAVLayout.setVisibility(View.GONE);
                } else {
                    ((TextView) view).setText("收起详情");
                    linechartAVLayout.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies the two values straight from the parsed model into the top text views; dataSuccess
     * calls it after it has set model.
     */
    private void initAVData(DeviceModel model) {
        zlhlxV.setText(model.直流输入电压);
        zlhlxA.setText(model.直流输入电流);
    }

    /**
     * Styles lineChartV with the same settings that initLineChartVorA applies to any chart it is
     * given.
     */
    private void initLineChartV() {
        lineChartV.setDescription("");
        lineChartV.setNoDataTextDescription("暂无统计数据");

        // enable touch gestures
        lineChartV.setTouchEnabled(true);

        // enable scaling and dragging
        lineChartV.setDragDecelerationFrictionCoef(0.9f);
        lineChartV.setDragEnabled(true);
        lineChartV.setScaleEnabled(true);
        lineChartV.setDrawGridBackground(false);
        lineChartV.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        lineChartV.setPinchZoom(true);

        lineChartV.animateX(2500);

        // set an alternative background color
        lineChartV.setBackgroundColor(Color.WHITE);

        Legend l = lineChartV.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = lineChartV.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = lineChartV.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        // Fixing the minimum at 0 keeps the baseline at zero even when every value lies well above
        // it.
        leftAxis.setAxisMinValue(0f);

        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = lineChartV.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Feeds values into lineChartV. The x labels are always the 25 strings "0" to "24", and each
     * value becomes an Entry whose x index is its list position, so av.get(3) plots above label
     * "3". Positions past 24 have no label, and an empty list gives a dataset with no points.
     */
    private void setLineChartVData(List<Float> av) {
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xVals.add("" + i);
        }

        ArrayList<Entry> yAV = new ArrayList<>();

        for (int i = 0; i < av.size(); i++) {

            // Entry takes a primitive float, so a null element fails when it is unboxed here.
            Float val = av.get(i);

            yAV.add(new Entry(val, i));
        }

        LineDataSet avSet;
        int color = Color.BLUE;
        int colorCricle = color;
        float lineWidth = 1f;
        float cricleRadius = 3f;
        int fillAlpha = 100;
        int fillColor = color;
        int highLightColor = color;
        int textSize = 9;
        // When the chart already has data, the first existing dataset is reused, so the styling
        // set the first time is kept. Both notify calls are needed so the data recomputes its
        // bounds and the chart redraws with the new values.
        if (lineChartV.getData() != null && lineChartV.getData().getDataSetCount() > 0) {
            avSet = (LineDataSet) lineChartV.getData().getDataSetByIndex(0);
            avSet.setYVals(yAV);
            lineChartV.getData().setXVals(xVals);
            lineChartV.getData().notifyDataChanged();
            lineChartV.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            avSet = new LineDataSet(yAV, "电压");

            // The first time, this builds a blue dataset on the left axis with point values
            // hidden, then wraps it with the x labels in a new LineData.
            avSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            avSet.setColor(color);
            avSet.setCircleColor(colorCricle);
            avSet.setLineWidth(lineWidth);
            avSet.setCircleRadius(cricleRadius);
            avSet.setFillAlpha(fillAlpha);
            avSet.setFillColor(fillColor);
            avSet.setHighLightColor(highLightColor);
            avSet.setDrawCircleHole(true);
            avSet.setDrawValues(false);

            ArrayList<ILineDataSet> dataSet = new ArrayList<>();
            dataSet.add(avSet); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(xVals, dataSet);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(textSize);

            // set data
            lineChartV.setData(data);
        }
    }

    /**
     * Applies touch, drag, pinch zoom and highlight, a 2500 ms x animation, a line-form legend
     * above the chart on the right, bottom x labels, a left axis from 0 and a hidden right axis to
     * the chart passed in.
     */
    public void initLineChartVorA(LineChart chart) {
        chart.setDescription("");
        chart.setNoDataTextDescription("暂无统计数据");

        // enable touch gestures
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(true);

        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);

        chart.animateX(2500);

        // set an alternative background color
        chart.setBackgroundColor(Color.WHITE);

        Legend l = chart.getLegend();

        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setPosition(Legend.LegendPosition.ABOVE_CHART_RIGHT);

        XAxis xAxis = chart.getXAxis();
        xAxis.setTextSize(11f);
        xAxis.setTextColor(Color.DKGRAY);
        xAxis.setDrawGridLines(true);
        xAxis.setDrawAxisLine(true);
        xAxis.setSpaceBetweenLabels(1);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.DKGRAY);
        leftAxis.setAxisMinValue(0f);

        leftAxis.setDrawGridLines(true);
        leftAxis.setGranularityEnabled(true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Follows the same flow as setLineChartVData, but for lineChartA, with its own dataset. Each
     * Float is unboxed into a float local, so a null element fails at that assignment.
     */
    private void setLineChartAData(List<Float> av) {
        ArrayList<String> xValues = new ArrayList<>();
        for (int i = 0; i <= 24; i++) {
            xValues.add(i + "");
        }

        ArrayList<Entry> yAValues = new ArrayList<>();
        for (int i = 0; i < av.size(); i++) {
            float val = av.get(i);
            yAValues.add(new Entry(val, i));
        }
        LineDataSet aLineDataSet;
        int color = Color.BLUE;
        int colorCricle = color;
        float lineWidth = 1f;
        float cricleRadius = 3f;
        int fillAlpha = 100;
        int fillColor = color;
        int highLightColor = color;
        int textSize = 9;
        // Whether to update in place or create new data is decided per chart, so each chart keeps
        // its own first dataset.
        if (lineChartA.getData() != null && lineChartA.getData().getDataSetCount() > 0) {
            aLineDataSet = (LineDataSet) lineChartA.getData().getDataSetByIndex(0);
            aLineDataSet.setYVals(yAValues);
            lineChartA.getData().setXVals(xValues);
            lineChartA.getData().notifyDataChanged();
            lineChartA.notifyDataSetChanged();

        } else {
            // create a dataset and give it a type
            aLineDataSet = new LineDataSet(yAValues, "电流");

            aLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
            aLineDataSet.setColor(color);
            aLineDataSet.setCircleColor(colorCricle);
            aLineDataSet.setLineWidth(lineWidth);
            aLineDataSet.setCircleRadius(cricleRadius);
            aLineDataSet.setFillAlpha(fillAlpha);
            aLineDataSet.setFillColor(fillColor);
            aLineDataSet.setHighLightColor(highLightColor);
            aLineDataSet.setDrawCircleHole(true);
            aLineDataSet.setDrawValues(false);

            ArrayList<ILineDataSet> dataSet = new ArrayList<>();
            dataSet.add(aLineDataSet); // add the datasets

            // create a data object with the datasets
            LineData data = new LineData(xValues, dataSet);
            data.setValueTextColor(Color.BLACK);
            data.setValueTextSize(textSize);
            lineChartA.setData(data);
        }
    }

    /**
     * Shows rows of the shared list passed in: the first itemCount rows when the list holds more
     * than defaultShowNum entries, otherwise every row. The fragment's footer handler changes
     * itemCount through addItemNum.
     */
    class ZuJianListViewAdapter extends BaseAdapter {
        private List<ZuJianModel> list;
        private LayoutInflater inflater;
        /**
         * Starts collapsed; the footer handler compares getCount with defaultShowNum to tell which
         * state the list is in.
         */
        private int itemCount = defaultShowNum;

        public ZuJianListViewAdapter(Context context, List<ZuJianModel> list) {
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // With 5 rows and itemCount 2 the result is 2. A 1-row list gives 1 whatever itemCount
            // holds, so addItemNum has no effect on short lists.
            return list.size() > defaultShowNum ? itemCount : list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Views are looked up once per inflated row and cached in its tag, so recycled rows
            // skip findViewById.
            ViewHolder viewHolder = null;
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_zujian_listview, null);
                viewHolder.zujianName = (TextView) convertView.findViewById(R.id.itemZuJianName);
                viewHolder.zujianV = (TextView) convertView.findViewById(R.id.itemZuJianV);
                viewHolder.zujianA = (TextView) convertView.findViewById(R.id.itemZuJianA);
                viewHolder.zujianStatus = (TextView) convertView.findViewById(R.id.itemZuJianStatus);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.zujianName.setText(list.get(position).组件名);
            viewHolder.zujianV.setText(list.get(position).电压 + "V");
            viewHolder.zujianA.setText(list.get(position).电流 + "A");
            // Only a 组件状态 equal to 1 gets the blue 正常 badge; any other value, including 0, gets
            // the red 告警 badge.
            if (list.get(position).组件状态 != 1) {
                viewHolder.zujianStatus.setText("告警");
                viewHolder.zujianStatus.setBackgroundResource(R.drawable.shape_round_red);
            } else {
                viewHolder.zujianStatus.setText("正常");
                viewHolder.zujianStatus.setBackgroundResource(R.drawable.shape_round_blue);
            }
            return convertView;
        }

        /**
         * Sets how many rows getCount reports for lists longer than defaultShowNum, and callers
         * must follow it with notifyDataSetChanged. The number must not exceed the list size, or
         * getView would index past the end.
         */
        public void addItemNum(int number) {
            itemCount = number;
        }

        class ViewHolder {
            TextView zujianName;
            TextView zujianV;
            TextView zujianA;
            TextView zujianStatus;
        }
    }
}
