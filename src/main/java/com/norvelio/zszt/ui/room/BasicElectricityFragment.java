/*
 * Shows one client's monthly electricity report: text figures, a daily usage/demand line chart,
 * bar charts for transformer demand against capacity and for this year against last year, a
 * per-transformer energy pie and grid, and an advice field. onInitView reads the report and year
 * from the arguments and loads the user, then runs setStringData, setChartsData and setAdviceData
 * in that order; if there is no report, none of them runs. monthReportModel, year and userModel
 * are set there and are read by the later methods and by click handling. Two labels toggle series
 * on the line chart, and the save label sends the advice to the server and changes its own state
 * according to its current text.
 */
package com.norvelio.zszt.ui.room;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.MonthReportDtRevisionModel;
import com.norvelio.zszt.model.MonthlyTransformerModel;
import com.norvelio.zszt.model.UserModel;
import com.norvelio.zszt.util.MPChartsUtil;
import com.norvelio.zszt.util.MathUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.mp_markerview.MonthlyTransformerMarkerView;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MySeekBar;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class BasicElectricityFragment extends MyBaseFragment {
	private static final String TAG = "BasicEleFragment";

	/**
	 * Null when the arguments carry no "detailModel"; every click branch checks it before touching
	 * the charts or sending anything.
	 */
	private MonthReportDtRevisionModel monthReportModel;

	@BindView(R.id.clienName)
	TextView clienName;                  //客户名称
	@BindView(R.id.serviceComp)
	TextView serviceComp;             //服务公司
	@BindView(R.id.serviceTerm)
	TextView serviceTerm;             //服务期限
	@BindView(R.id.elecLine)
	TextView elecLine;                    //供电线路
	@BindView(R.id.high_counter)
	TextView high_counter;            //高压柜数量
	@BindView(R.id.low_counter)
	TextView low_counter;              //低压柜数量
	@BindView(R.id.transformer_count)
	TextView transformer_count;         //变压器数量
	@BindView(R.id.capacity)
	TextView capacity;                      //变压器容量

	@BindView(R.id.zxygzdn)
	TextView zxygzdn;                      //正向有功总电能
	@BindView(R.id.zxwgzdn)
	TextView zxwgzdn;                    //正向无功总电能
	@BindView(R.id.rise_and_fall)
	TextView rise_and_fall;          //上升or下降有功
	@BindView(R.id.month_yongdian)
	TextView month_yongdian;      //月用电量
	@BindView(R.id.rise_and_fall2)
	TextView rise_and_fall2;         //上升or下降无功
	@BindView(R.id.day_xulian)
	TextView day_xulian;               //日需量

	//平均功率因数
	@BindView(R.id.glys_seek)
	MySeekBar glys_seek;                //平均功率因数
	@BindView(R.id.glys_text)
	TextView glys_text;               //平均功率因数值

//	月最大用电量
	@BindView(R.id.monthMaxelectri)
	LineChart monthMaxelectri;

	//	变压器最大有功需量
	@BindView(R.id.barsCharts)
	BarChart barsCharts;
	@BindView(R.id.bar_chart_year_last)     //去年和今年的对比柱状图
	BarChart barChartYearLast;
	@BindView(R.id.transformer_nenghao)       //各个变压器能耗
	GridView nenghao_container;
	@BindView(R.id.pie_chart)                 //各个变压器的饼图,比例分布
	PieChart nengHaoPieChart;

	/**
	 * Made visible in place of nengHaoPieChart when the summed transformer energy is exactly zero.
	 */
	@BindView(R.id.pie_nodata)
	View pieNodata;
	@BindView(R.id.advice)
	EditText advice;       //用电建议
	@BindView(R.id.yySave)
	TextView yySave;         //修改_保存

	/**
	 * Being selected means the "用电量" series is currently removed from monthMaxelectri. dayXulianTv
	 * uses the same rule for the "日需量" series.
	 */
	@BindView(R.id.monthDian)
	TextView monthDianTv;
	@BindView(R.id.dayXulian)
	TextView dayXulianTv;

	@BindView(R.id.day_junDian)
	TextView day_junDian;

	@Override
	protected int inFlateView() {
		return R.layout.fragment_electricity_basic;
	}

	/**
	 * A numeric year string. lastYearAndThisYearBarChart passes it to Integer.parseInt, so the
	 * argument must hold digits only.
	 */
	private String year;
	/**
	 * Loaded from shared preferences. Its 用户类型 decides whether the advice can be edited.
	 */
	private UserModel userModel;

	/**
	 * A single marker view instance is shared by all three charts that show markers.
	 */
	private MonthlyTransformerMarkerView monthlyTransformerMarkerView;

	@Override
	public void onInitView(View view, Bundle savedInstanceState) {
		// getArguments() must be non-null here, because both reads are made without a check.
		monthReportModel = (MonthReportDtRevisionModel) getArguments().getSerializable("detailModel");
		year = getArguments().getString("年份");
		// With no year argument, the Calendar's current year is used as a decimal string.
		if (year == null) {
			Calendar calendar = Calendar.getInstance();
			int nowYear = calendar.get(Calendar.YEAR);
			year = String.valueOf(nowYear);
		}
		userModel = SharedPreferencesUtil.getInstance(activity).getUser();
		// setAdviceData reads userModel, so it has to run after the preferences load above.
		if (monthReportModel != null) {
			setStringData(monthReportModel);
			setChartsData(monthReportModel);
			setAdviceData(monthReportModel);
		}
	}

	private void setAdviceData(MonthReportDtRevisionModel monthReportModel) {
		// Only 用户类型 4 may edit. With a submit time but no modify time, the label becomes "修改" and
		// editing stays open. Once a modify time exists, the field is locked and the button is
		// hidden. With neither time, the label is left as the layout set it. Every other user type
		// is locked.
		int 用户类型 = userModel.用户类型;
		String 用电信息建议修改时间 = monthReportModel.get用电信息建议修改时间();
		String 用电信息建议提交时间 = monthReportModel.get用电信息建议提交时间();
		String 用电信息建议 = monthReportModel.get用电信息建议();
		if (用电信息建议 == null) {
			advice.setText("无");
		} else {
			advice.setText(用电信息建议);
		}
		//用户类型为4时可编辑建议
		if (用户类型 == 4) {
			if (用电信息建议提交时间 != null && 用电信息建议修改时间 == null) {
				yySave.setText("修改");
			}
			if (用电信息建议修改时间 != null) {
				advice.setEnabled(false);
				yySave.setVisibility(View.GONE);
			}
		} else {
			advice.setEnabled(false);
			yySave.setVisibility(View.GONE);
		}
	}

	private void setChartsData(MonthReportDtRevisionModel monthReportModel) {
		if (monthReportModel != null) {
			//统计图初始化
			monthAndDayLineChart(monthReportModel);
			transformerCapacityBarChart(monthReportModel);
			lastYearAndThisYearBarChart(monthReportModel);
			setNengHaoPieChart(monthReportModel);

			// Attached after the chart data has been set. The same instance serves barsCharts,
			// barChartYearLast and monthMaxelectri.
			monthlyTransformerMarkerView = new MonthlyTransformerMarkerView(activity, R.layout.markerview_monthly_transformer);
			barsCharts.setMarkerView(monthlyTransformerMarkerView);
			barChartYearLast.setMarkerView(monthlyTransformerMarkerView);
			monthMaxelectri.setMarkerView(monthlyTransformerMarkerView);
		}
	}

	@Override
	@OnClick({R.id.monthDian, R.id.dayXulian, R.id.yySave})
	protected void onClickView(View view) {
		// The base class handles the click first, and the switch then dispatches on the view id.
		super.onClickView(view);
		switch (view.getId()) {
			case R.id.monthDian:
				if (monthReportModel != null) {
					// Clicking while selected re-adds the series through addLineForChar and clears
					// the selection. Otherwise the first data set whose colour equals #34AAF4 is
					// removed and the label becomes selected. If no set has that colour, nothing
					// is removed, but the label is still marked selected.
					LineData lineData = monthMaxelectri.getLineData();
					if (monthDianTv.isSelected()) {
						monthDianTv.setSelected(false);
						addLineForChar(monthMaxelectri, "用电量");
						monthMaxelectri.notifyDataSetChanged();
						monthMaxelectri.invalidate();
					} else {
						LineData mLineData = monthMaxelectri.getLineData();
						List<ILineDataSet> list = mLineData.getDataSets();
						for (int i = 0; i < list.size(); i++) {
							// Color.parseColor gives an ARGB int, and the series is recognised
							// only by exact equality with the colour addLineForChar assigns to
							// "用电量".
							if (list.get(i).getColor() == Color.parseColor("#34AAF4")) {
								lineData.removeDataSet(list.get(i));
								break;
							}
						}
						monthMaxelectri.notifyDataSetChanged();
						monthMaxelectri.invalidate();
						monthDianTv.setSelected(true);
					}
				}
				break;
			case R.id.dayXulian:
				if (monthReportModel != null) {
					if (dayXulianTv.isSelected()) {
						dayXulianTv.setSelected(false);
						addLineForChar(monthMaxelectri, "日需量");
						monthMaxelectri.notifyDataSetChanged();
						monthMaxelectri.invalidate();
					} else {
						LineData lineData = monthMaxelectri.getLineData();
						List<ILineDataSet> list = lineData.getDataSets();
						for (int i = 0; i < list.size(); i++) {
							// #E1686A is the colour addLineForChar assigns to the "日需量" series,
							// which is how this loop finds it.
							if (list.get(i).getColor() == Color.parseColor("#E1686A")) {
								lineData.removeDataSet(list.get(i));
								break;
							}
						}
						monthMaxelectri.notifyDataSetChanged();
						monthMaxelectri.invalidate();
						dayXulianTv.setSelected(true);
					}
				}
				break;
			case R.id.yySave:
				if (monthReportModel == null) {
					break;
				}
				// The report number is sent as text, built by concatenation, so 12 becomes "12".
				int 月报编号 = monthReportModel.get月报编号();
				String content = advice.getText().toString();
				// Empty text sends no request and shows a toast instead. Any other text, including
				// plain spaces, is sent.
				if (content != null && !"".equals(content)) {
					NetworkUtil networkUtil = new NetworkUtil(activity);
					networkUtil.infocentreNewMonthlyAdvise(月报编号 + "", 1, content, new NetworkClient() {
						@Override
						public void dataSuccess(Object data) {
							super.dataSuccess(data);
							// The outcome depends on the label's text at the moment the response
							// arrives. "提交" turns into "修改" and editing stays open. Any other text
							// hides the button and locks the field, which matches what
							// setAdviceData does once a modify time exists.
							if (yySave.getText().toString().equals("提交")) {
								ToastUtil.showToast(activity, "提交成功");
								yySave.setText("修改");
							} else {
								ToastUtil.showToast(activity, "修改成功");
								yySave.setVisibility(View.GONE);
								advice.setEnabled(false);
							}
						}

						@Override
						public void dataFailure(Object data) {
							// Failure leaves the label and the field unchanged, so the user can
							// press save again.
							super.dataFailure(data);
						}
					});
				} else {
					ToastUtil.showToast(activity, "请填写建议");
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Builds one line series from the report and appends it to the chart's existing LineData; the
	 * caller then calls notifyDataSetChanged and invalidate. Nothing is added unless both daily
	 * lists are non-empty. Values are truncated to int, so 123.9 becomes 123. Each entry uses the
	 * day's list index as its x position.
	 */
	private void addLineForChar(LineChart monthMaxelectri, String lineLabel) {
		if (monthReportModel != null) {
			List<Float> 本月每日用电量 = monthReportModel.get本月每日用电量();
			List<Integer> monthYongdian = new ArrayList<Integer>();
			if (本月每日用电量.size() != 0) {
				for (int i = 0; i < 本月每日用电量.size(); i++) {
					float s = 本月每日用电量.get(i);
					int l = (int) s;
					monthYongdian.add(l);
				}
				List<Float> 本月每日有功需量 = monthReportModel.get本月每日有功需量();
				List<Integer> dayYonggong = new ArrayList<Integer>();
				if (本月每日有功需量.size() != 0) {
					for (int i = 0; i < 本月每日有功需量.size(); i++) {
						float s = 本月每日有功需量.get(i);
						int l = (int) s;
						dayYonggong.add(l);
					}
					LineData lineData = monthMaxelectri.getLineData();
					ArrayList<Entry> yAV = new ArrayList<>();
					// The label picks the source list: "用电量" uses daily usage, and any other label
					// uses daily demand.
					if (lineLabel.equals("用电量")) {
						for (int i = 0; i < monthYongdian.size(); i++) {
							int val = monthYongdian.get(i);
							Entry entry = new Entry(val, i);
							entry.setData(lineLabel);
							yAV.add(entry);
						}
					} else {
						for (int i = 0; i < dayYonggong.size(); i++) {
							int val = dayYonggong.get(i);
							Entry entry = new Entry(val, i);
							entry.setData(lineLabel);
							yAV.add(entry);
						}
					}
					LineDataSet set1 = new LineDataSet(yAV, lineLabel);
					// Both maxima are computed whichever series is being built. indexOf gives the
					// first position of the maximum, so [3, 7, 7] gives 1.
					Integer monthMax = Collections.max(monthYongdian);
					Integer dayMax = Collections.max(dayYonggong);         //返回容器中的最大值
					int maxIndex = -1;
					// "用电量" goes on the left axis in #34AAF4 and "日需量" on the right axis in
					// #E1686A. Any other label keeps the default colour and a maxIndex of -1.
					// These colours are what onClickView matches on.
					if (lineLabel.equals("用电量")) {
						set1.setColor(Color.parseColor("#34AAF4"));
						set1.setCircleColor(Color.parseColor("#34AAF4"));
						maxIndex = monthYongdian.indexOf(monthMax);
						set1.setAxisDependency(YAxis.AxisDependency.LEFT);
					} else if (lineLabel.equals("日需量")) {
						set1.setColor(Color.parseColor("#E1686A"));
						set1.setCircleColor(Color.parseColor("#E1686A"));
						set1.setAxisDependency(YAxis.AxisDependency.RIGHT);
						maxIndex = dayYonggong.indexOf(dayMax);
					}
					set1.setDrawValues(false);
					set1.setMaxIndex(maxIndex);   //（设置最大值所在的索引）
					set1.setLineWidth(2f);
					set1.setCircleRadius(3f);
					set1.setFillAlpha(65);
					set1.setFillColor(ColorTemplate.getHoloBlue());
					set1.setDrawCircleHole(false);
					// An alpha of 00 makes the highlight colour fully transparent, so a selected
					// point shows no visible highlight lines.
					set1.setHighLightColor(Color.parseColor("#00000000"));
					lineData.addDataSet(set1);
				}
			}
		}
	}

	//设置能耗占比饼图
	private void setNengHaoPieChart(MonthReportDtRevisionModel monthReportModel) {
		// Walks 变压器列表 and pairs each name with 变压器能耗 by index, so the energy list must be at least
		// as long. Pie values are truncated to int.
		List<String> 变压器列表 = monthReportModel.get变压器列表();
		List<Float> 变压器能耗 = monthReportModel.get变压器能耗();
		List<String> nameList = new ArrayList<>();
		List<Integer> valueList = new ArrayList<>();
		Float total = 0.0f;
		for (int i = 0; i < 变压器列表.size(); i++) {
			nameList.add(变压器列表.get(i));
			float aFloat = 变压器能耗.get(i);
			total += aFloat;
			valueList.add((int) aFloat);
		}
		//设置显示能耗
		if (total == 0.0f) {
			pieNodata.setVisibility(View.VISIBLE);
			nengHaoPieChart.setVisibility(View.GONE);
		} else {
			pieNodata.setVisibility(View.GONE);
			nengHaoPieChart.setVisibility(View.VISIBLE);
		}
		MPChartsUtil.getMonthlyPieChart(nengHaoPieChart, nameList, valueList);
	}

	//去年和今年用电对比图表
	private void lastYearAndThisYearBarChart(MonthReportDtRevisionModel monthReportModel) {
		String 上次月报时间 = monthReportModel.get上次月报时间();                            //上次月报时间
		String lastYear;
		if (!"新签用户".equals(上次月报时间)) {
			lastYear = 上次月报时间.substring(0, 4);   		//去年年份
		}
		// Both monthly lists are copied as they are. The chart receives this year first, then last
		// year, then the year parsed from the year field.
		List<Float> 去年每月用电量 = monthReportModel.get去年每月用电量();
		List<Float> 今年每月用电量 = monthReportModel.get今年每月用电量();
		List<Float> lastYearDian = new ArrayList<Float>();
		List<Float> thisYearDian = new ArrayList<Float>();
		for (int i = 0; i < 去年每月用电量.size(); i++) {
			float s = 去年每月用电量.get(i);
			lastYearDian.add(s);
		}
		for (int i = 0; i < 今年每月用电量.size(); i++) {
			float s = 今年每月用电量.get(i);
			thisYearDian.add(s);
		}
		MPChartsUtil.getDualYearBarChart(barChartYearLast, thisYearDian, lastYearDian, Integer.parseInt(year));
	}

	/**
	 * Builds three parallel lists indexed by 变压器容量. An empty capacity string counts as 0, so
	 * ["630", "", "800"] gives [630, 0, 800]. Any other entry must parse as a float. 变压器最大有功需量 and
	 * 变压器列表 must have at least as many entries.
	 */
	private void transformerCapacityBarChart(MonthReportDtRevisionModel monthReportModel) {
		//变压器最大有功需量
		List<String> 变压器列表 = monthReportModel.get变压器列表();                    //变压器
		List<String> 变压器容量 = monthReportModel.get变压器容量();                  //变压器容量
		List<Float> 变压器最大有功需量1 = monthReportModel.get变压器最大有功需量();                   //变压器最大有功需量

		List<Float> monthXuliang = new ArrayList<>();
		List<Float> transformerCapacity = new ArrayList<>();
		List<String> names = new ArrayList<>();
		for (int i = 0; i < 变压器容量.size(); i++) {
			String s = 变压器容量.get(i);
			if (s.equals("")) {
				transformerCapacity.add(0f);
			} else {
				transformerCapacity.add(Float.parseFloat(s));
			}
			float xulian = 变压器最大有功需量1.get(i);
			monthXuliang.add(xulian);
			names.add(变压器列表.get(i));
		}
		MPChartsUtil.getDualBarChart(activity, barsCharts, monthXuliang, transformerCapacity, names);
	}

	//月最大用电量   绘制折线图
	private void monthAndDayLineChart(MonthReportDtRevisionModel monthReportModel) {
		List<Float> 本月每日用电量 = monthReportModel.get本月每日用电量();
		List<Float> 本月每日有功需量 = monthReportModel.get本月每日有功需量();
		// The chart gets data only when both daily lists are non-empty. Otherwise monthMaxelectri
		// has no line data for the legend toggles to work on.
		if (本月每日用电量.size() != 0 && 本月每日有功需量.size() != 0) {
			List<Float> monthYongdian = new ArrayList<>();
			List<Float> dayYonggong = new ArrayList<>();
			for (int i = 0; i < 本月每日用电量.size(); i++) {
				float s = 本月每日用电量.get(i);
				monthYongdian.add(s);
			}
			for (int i = 0; i < 本月每日有功需量.size(); i++) {
				float s = 本月每日有功需量.get(i);
				dayYonggong.add(s);
			}
			MPChartsUtil.getDualYAxisChart(monthMaxelectri, 0, 0, monthYongdian, dayYonggong, monthReportModel.get日均用电量());
		}
	}

	private void setStringData(MonthReportDtRevisionModel monthReportModel) {
		if (monthReportModel != null) {
			clienName.setText(monthReportModel.get专变用户公司名称());
			serviceComp.setText(monthReportModel.get用电服务公司名称());
			serviceTerm.setText(monthReportModel.get合同结束时间());
			elecLine.setText(monthReportModel.get供电线路());
			// Counts get unit suffixes by concatenation, so a high-voltage cabinet count of 4
			// shows as "4面".
			high_counter.setText(monthReportModel.get高压柜数量() + "面");
			low_counter.setText(monthReportModel.get低压柜数量() + "面");
			transformer_count.setText(monthReportModel.get变压器数量() + "台");
			day_junDian.setText(monthReportModel.get日均用电量() + "kWh");

			// Capacities are summed after MathUtil converts them to ints, so [630, 800] shows
			// "1430kVA".
			List<String> transformerCapacity = monthReportModel.get变压器容量();
			List<Integer> listForInt = MathUtil.getListForInt(transformerCapacity);
			int sum = 0;
			for (int i = 0; i < listForInt.size(); i++) {
				sum += (int) listForInt.get(i);
			}
			capacity.setText(sum + "kVA");

			float 正向有功电能 = monthReportModel.get正向有功电能();
			float 正向无功电能 = monthReportModel.get正向无功电能();
			zxygzdn.setText(正向有功电能 + "");
			zxwgzdn.setText(正向无功电能 + "");

			float 对比上次正向有功电能 = monthReportModel.get对比上次正向有功电能();
			float 对比上次正向无功电能 = monthReportModel.get对比上次正向无功电能();
			// A negative change shows "↓" with its absolute value in the fall colour, so -12.5
			// shows "↓12.5%". Exactly zero shows "↑100%". A positive value such as 8 shows
			// "↑8.0%", because float concatenation keeps the decimal.
			if (对比上次正向有功电能 < 0) {
				对比上次正向有功电能 = Math.abs(对比上次正向有功电能);
				rise_and_fall.setText("↓" + 对比上次正向有功电能 + "%");
				rise_and_fall.setTextColor(getResources().getColor(R.color.fallTextColor));
			} else {
				if (对比上次正向有功电能 == 0) {
					rise_and_fall.setText("↑100%");
					rise_and_fall.setTextColor(getResources().getColor(R.color.riseTextColor));
				} else {
					rise_and_fall.setText("↑" + 对比上次正向有功电能 + "%");
					rise_and_fall.setTextColor(getResources().getColor(R.color.riseTextColor));
				}
			}
			if (对比上次正向无功电能 < 0) {
				对比上次正向无功电能 = Math.abs(对比上次正向无功电能);
				rise_and_fall2.setText("↓" + 对比上次正向无功电能 + "%");
				rise_and_fall2.setTextColor(getResources().getColor(R.color.fallTextColor));
			} else {
				if (对比上次正向无功电能 == 0) {
					rise_and_fall2.setText("↑100%");
					rise_and_fall2.setTextColor(getResources().getColor(R.color.riseTextColor));
				} else {
					rise_and_fall2.setText("↑" + 对比上次正向无功电能 + "%");
					rise_and_fall2.setTextColor(getResources().getColor(R.color.riseTextColor));
				}
			}

			// The power factor arrives as a string and must parse as a float. The seek bar gets
			// the factor times 100, truncated, so 0.857 gives 85, while the text shows the parsed
			// value itself.
			float 功率因数 = Float.parseFloat(monthReportModel.get平均功率因数());
			glys_seek.setProgress((int) (功率因数 * 100));
			glys_text.setText(功率因数 + "");

			//设置月需量用电量日需量
			List<Float> yongdianList = monthReportModel.get本月每日用电量();
			List<Float> xuliangList = monthReportModel.get本月每日有功需量();
			// Collections.max throws on an empty list, so both daily lists must be non-empty when
			// this runs. The labels show each maximum as a float, for example "1520.0 kWh".
			Float monthMax = Collections.max(yongdianList);
			Float dayMax = Collections.max(xuliangList);
			month_yongdian.setText(monthMax + " kWh");
			day_xulian.setText(dayMax + " kW");

			//设置各个变压器的参数
			List<MonthlyTransformerModel> transformerModels = new ArrayList<>();
			List<Float> 变压器能耗 = monthReportModel.get变压器能耗();
			List<String> 变压器列表 = monthReportModel.get变压器列表();
			// One row model is built per transformer name, with its energy taken by the same
			// index. The adapter is set only when at least one model exists, so an empty list
			// leaves the grid as it was.
			for (int i = 0; i < 变压器列表.size(); i++) {
				MonthlyTransformerModel model = new MonthlyTransformerModel();
				String s = 变压器列表.get(i);
				Float aFloat = 变压器能耗.get(i);
				model.setTransformerName(s);
				model.setNengHao(aFloat);
				transformerModels.add(model);
			}
			if (transformerModels.size() != 0) {
				MyGridViewAdaper myGridViewAdaper = new MyGridViewAdaper(transformerModels);
				nenghao_container.setAdapter(myGridViewAdaper);
			}
		}
	}

	/**
	 * Feeds the energy grid from a fixed list of transformer models. The item id is just the
	 * position.
	 */
	class MyGridViewAdaper extends BaseAdapter {
		private List<MonthlyTransformerModel> transformerModels;

		public MyGridViewAdaper(List<MonthlyTransformerModel> transformerModels) {
			this.transformerModels = transformerModels;
		}

		@Override
		public int getCount() {
			return transformerModels.size();
		}

		@Override
		public Object getItem(int position) {
			return transformerModels.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call and convertView is not reused. Each row shows
			// the transformer name and its energy with "kWh" appended, so 350.5 shows as
			// "350.5kWh".
			View view = getActivity().getLayoutInflater().inflate(R.layout.item_transformer_nenghao, null);
			TextView name = (TextView) view.findViewById(R.id.name);
			TextView value = (TextView) view.findViewById(R.id.value);
			int index = position + 1;
			float nengHao = transformerModels.get(position).getNengHao();
			name.setText(transformerModels.get(position).getTransformerName());
			value.setText(nengHao + "kWh");
			return view;
		}
	}

}
