/*
 * Turns a list of HomeModel cards into swipeable rows: operations summaries, service-order
 * statistics, power-room status and MPAndroidChart usage, voltage, current and power-factor
 * charts. getItemViewType maps each model's datatype string to one of fourteen view types.
 * generateView inflates the layout for that type, and fillValues casts the model to its subclass
 * and fills the layout, building charts through initLineChart, setLineChartData, initPieChart and
 * setPieChartData. Each bind wires a delete button that removes the model from the caller's list
 * and then reports it to OnRemoveListener. The hourly charts only plot values up to the current
 * hour, as counted by getHour.
 */
package com.norvelio.zszt.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.HomeModel;
import com.norvelio.zszt.model.ServiceInfoModel;
import com.norvelio.zszt.model.ServiceModel;
import com.norvelio.zszt.model.ServiceOrderModel;
import com.norvelio.zszt.model.ServiceWorkModel;
import com.norvelio.zszt.model.TjBanModel;
import com.norvelio.zszt.model.TjDianfangModel;
import com.norvelio.zszt.model.TjDianliuModel;
import com.norvelio.zszt.model.TjDianyaModel;
import com.norvelio.zszt.model.TjGonglvModel;
import com.norvelio.zszt.model.TjRiModel;
import com.norvelio.zszt.model.TjYueModel;
import com.norvelio.zszt.model.TjZhouModel;
import com.norvelio.zszt.model.YyGaikuangModel;
import com.norvelio.zszt.model.YyKehuModel;
import com.norvelio.zszt.model.YyShebeiModel;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.ui.room.RoomDetailFragment;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.util.views.NumberViewFive;
import com.norvelio.zszt.util.views.NumberViewThree;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The adapter itself handles clicks on the "more" link and on work-order rows, while the separate
 * onClickListener field handles the power-room detail button and the delete button.
 */
public class AllAdapter extends BaseSwipeAdapter implements View.OnClickListener {
	private static final String TAG = "AllAdapter";

	/**
	 * Used to inflate layouts and start activities; the "more" click casts it to MainActivity, so
	 * that click only works when the adapter is built with a MainActivity context.
	 */
	private Context mContext;
	/**
	 * The caller's list object itself, not a copy, so the delete handler's list.remove changes the
	 * caller's list as well.
	 */
	private List<HomeModel> list;
	private OnRemoveListener onRemoveListener;
	/**
	 * View types must stay contiguous from 0 and below getViewTypeCount's 14, because the adapter
	 * uses them as indices into its recycled-view pools.
	 */
	private final static int TYPE_GAIKUANG = 0;
	private final static int TYPE_KEHU = 1;
	private final static int TYPE_SHEBEI = 2;
	private final static int TYPE_ORDER_HANDLE = 3;
	private final static int TYPE_ORDER_INFO = 4;
	private final static int TYPE_ORDER_PLAN = 5;
	private final static int TYPE_DIANFANG = 6;
	private final static int TYPE_RI = 7;
	private final static int TYPE_DIANYA = 8;
	private final static int TYPE_DIANLIU = 9;
	private final static int TYPE_GONGLV = 10;
	private final static int TYPE_ZHOU = 11;
	private final static int TYPE_YUE = 12;
	private final static int TYPE_BAN = 13;

	/**
	 * Holds the swipe layout most recently opened by the user, set from the onOpen listener in
	 * fillValues; closeSwipeItem closes only this one.
	 */
	private SwipeLayout mSwipeLayout;

	public AllAdapter(Context context, List<HomeModel> list) {
		this.mContext = context;
		this.list = list;
	}

	@Override
	public int getSwipeLayoutResourceId(int position) {
		return R.id.swipe;
	}

	@Override
	public int getViewTypeCount() {
		// Matches the fourteen TYPE_ constants, 0 through 13; adding a type means raising this
		// count too.
		return 14;
	}
	@Override
	public int getItemViewType(int position) {
		// Any datatype not listed below, including null, falls back to the power-room type. For
		// example, "xyz" gives 6, and fillValues then casts that item to TjDianfangModel.
		int loadLayout = TYPE_DIANFANG;
		HomeModel easeModel = list.get(position);
		if ("yunying".equals(easeModel.datatype)) {
			loadLayout = TYPE_GAIKUANG;
		} else if ("kehu".equals(easeModel.datatype)) {
			loadLayout = TYPE_KEHU;
		} else if ("shebei".equals(easeModel.datatype)) {
			loadLayout = TYPE_SHEBEI;
		} else if ("order".equals(easeModel.datatype)) {
			loadLayout = TYPE_ORDER_HANDLE;
		} else if ("info".equals(easeModel.datatype)) {
			loadLayout = TYPE_ORDER_INFO;
		} else if ("work".equals(easeModel.datatype)) {
			loadLayout = TYPE_ORDER_PLAN;
		} else if ("dianfang".equals(easeModel.datatype)) {
			loadLayout = TYPE_DIANFANG;
		} else if ("riyong".equals(easeModel.datatype)) {
			loadLayout = TYPE_RI;
		} else if ("dianya".equals(easeModel.datatype)) {
			loadLayout = TYPE_DIANYA;
		} else if ("dianliu".equals(easeModel.datatype)) {
			loadLayout = TYPE_DIANLIU;
		} else if ("gonglv".equals(easeModel.datatype)) {
			loadLayout = TYPE_GONGLV;
		} else if ("zhouyong".equals(easeModel.datatype)) {
			loadLayout = TYPE_ZHOU;
		}else if ("yueyong".equals(easeModel.datatype)) {
			loadLayout = TYPE_YUE;
		}else if ("bannian".equals(easeModel.datatype)) {
			loadLayout = TYPE_BAN;
		}
		return loadLayout;
	}
	@Override
	public View generateView(int position, ViewGroup parent) {
		View v = null;
		// Each of the fourteen values getItemViewType can return has a case, so v is always
		// assigned here. Layouts are inflated without a parent.
		switch (getItemViewType(position)){
			case TYPE_GAIKUANG:
				v = LayoutInflater.from(mContext).inflate(R.layout.yunying_gaikuang, null);
				break;
			case TYPE_KEHU:
				v = LayoutInflater.from(mContext).inflate(R.layout.yunying_khtj, null);
				break;
			case TYPE_SHEBEI:
				v = LayoutInflater.from(mContext).inflate(R.layout.yunying_sbtj, null);
				break;
			case TYPE_ORDER_HANDLE:
				v = LayoutInflater.from(mContext).inflate(R.layout.services_info_handle, null);
				break;
			case TYPE_ORDER_INFO:
				v = LayoutInflater.from(mContext).inflate(R.layout.services_info_info, null);
				break;
			case TYPE_ORDER_PLAN:
				v = LayoutInflater.from(mContext).inflate(R.layout.services_info_plane, null);
				break;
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
	public void fillValues(final int position, final View v) {
		// Every inflated layout must contain R.id.title, R.id.swipe and R.id.delete, because
		// fillValues looks them up for all types without a null check.
		TextView lineLayoutTitle = v.findViewById(R.id.title);
		lineLayoutTitle.setText(list.get(position).title);
		switch (getItemViewType(position)){
			case TYPE_GAIKUANG:{
				// Each cast below depends on the datatype matching the model's subclass; a
				// mismatch throws ClassCastException while the row is being bound.
				YyGaikuangModel yyGaikuangModel = (YyGaikuangModel) list.get(position);
				NumberViewFive numberView = v.findViewById(R.id.number_view);
				RatingBar ratingBar = v.findViewById(R.id.ratingBar);
				TextView percent = v.findViewById(R.id.percent);
				numberView.setNumber(yyGaikuangModel.安全运行天数);
				ratingBar.setRating(yyGaikuangModel.星数);
				// Rounds the month-over-month change to two decimals and appends a percent sign;
				// for example, 3.456 becomes "3.46%".
				percent.setText(String.format("%.2f", Double.valueOf(yyGaikuangModel.对比上月)) + "%");
				break;
			}
			case TYPE_KEHU:{
				YyKehuModel yyKehuModel = (YyKehuModel) list.get(position);
				LinearLayout khs = v.findViewById(R.id.khs);
				TextView khsNew = v.findViewById(R.id.khs_new);
				LinearLayout dfs = v.findViewById(R.id.dfs);
				TextView dfsNew = v.findViewById(R.id.dfs_new);
				// Both counts pass through Integer.valueOf before MyViewUtil.creataNumImg fills
				// the khs and dfs containers; the "new this month" figures are set as plain text.
				MyViewUtil.creataNumImg(mContext, Integer.valueOf(yyKehuModel.用户数), khs);
				khsNew.setText(""+yyKehuModel.本月新增);
				MyViewUtil.creataNumImg(mContext, Integer.valueOf(yyKehuModel.电房数), dfs);
				dfsNew.setText(""+yyKehuModel.电房本月新增);
				break;
			}
			case TYPE_SHEBEI:{
				YyShebeiModel yyShebeiModel = (YyShebeiModel) list.get(position);
				LinearLayout byxzl = v.findViewById(R.id.byxzl);
				LinearLayout byxzs = v.findViewById(R.id.byxzs);
				LinearLayout gyjzs = v.findViewById(R.id.gyjzs);
				LinearLayout dyjzs = v.findViewById(R.id.dyjzs);
				MyViewUtil.creataNumImg(mContext, Integer.valueOf(yyShebeiModel.变压器总容量), byxzl);
				MyViewUtil.creataNumImg(mContext, Integer.valueOf(yyShebeiModel.变压器总数), byxzs);
				MyViewUtil.creataNumImg(mContext, Integer.valueOf(yyShebeiModel.高压柜总数), gyjzs);
				MyViewUtil.creataNumImg(mContext, Integer.valueOf(yyShebeiModel.低压柜总数), dyjzs);
				break;
			}
			case TYPE_ORDER_HANDLE: {
				PieChart pieChart = v.findViewById(R.id.pie_chart);
				initPieChart(pieChart);
				// The status names in ServiceModel.statusArray label the slices, and the nopie
				// view is shown when the counts add up to zero.
				setPieChartData(pieChart, ServiceModel.statusArray, (ServiceOrderModel)list.get(position), v.findViewById(R.id.nopie));
				break;
			}
			case TYPE_ORDER_INFO: {
				ServiceInfoModel infoModel = (ServiceInfoModel)list.get(position);
				NumberViewThree numberJgWzp = v.findViewById(R.id.jg_wzp);
				NumberViewThree numberSqWzp = v.findViewById(R.id.sq_wzp);
				NumberViewThree numberXwWzp = v.findViewById(R.id.xw_wzp);
				NumberViewThree numberJgJxz = v.findViewById(R.id.jg_jxz);
				NumberViewThree numberSqJxz = v.findViewById(R.id.sq_jxz);
				NumberViewThree numberXwJxz = v.findViewById(R.id.xw_jxz);
				TextView wzpTitle = v.findViewById(R.id.wzp_title);
				TextView jxzTitle = v.findViewById(R.id.jxz_title);
				wzpTitle.setText("未指派工单(" + infoModel.未指派工单+")");
				jxzTitle.setText("进行中工单(" + infoModel.进行中工单+")");

				numberJgWzp.setNumber(infoModel.未指派提醒);
				numberSqWzp.setNumber(infoModel.未指派申请);
				numberXwWzp.setNumber(infoModel.未指派事件);
				numberJgJxz.setNumber(infoModel.进行中提醒);
				numberSqJxz.setNumber(infoModel.进行中申请);
				numberXwJxz.setNumber(infoModel.进行中事件);
				break;
			}
			case TYPE_ORDER_PLAN: {
				// The adapter's onClick handles R.id.more by switching MainActivity to page index
				// 2.
				v.findViewById(R.id.more).setOnClickListener(this);
				ServiceWorkModel model = (ServiceWorkModel)list.get(position);
				LinearLayout list1Layout = v.findViewById(R.id.list1_layout);
				// Recycled rows keep the sub-views from their previous bind, so the container is
				// cleared before new ones are added; initServiceData clears list2_layout in the
				// same way.
				list1Layout.removeAllViews();
				LinearLayout list2Layout = v.findViewById(R.id.list2_layout);
                // A non-null list1 shows the per-person weekly schedule and hides the order list;
                // otherwise list2 supplies the order list.
                if (model.list1 != null) {
                    list1Layout.setVisibility(View.VISIBLE);
                    list2Layout.setVisibility(View.GONE);

                    for (ServiceWorkModel.ServiceWorkSubModel workSubModel : model.list1) {
                        View workView = View.inflate(mContext, R.layout.include_service_work, null);
                        TextView person = workView.findViewById(R.id.person);
                        TextView status = workView.findViewById(R.id.week_status);
                        LinearLayout weekDate = workView.findViewById(R.id.week_layout);
                        person.setText(workSubModel.用户显示名称);
                        // The status "忙碌" is coloured with status_czjg; any other status uses
                        // status_ztzc.
                        if ("忙碌".equals(workSubModel.本周状态)) {
                            status.setTextColor(mContext.getResources().getColor(R.color.status_czjg));
                        } else {
                            status.setTextColor(mContext.getResources().getColor(R.color.status_ztzc));
                        }
                        status.setText(workSubModel.本周状态);
                        // One day cell is added per entry in 本周日期. 本周工单 is read at the same index,
                        // so it must be at least as long. A day whose count is non-zero gets the
                        // red rounded background.
                        if (workSubModel.本周日期 != null && workSubModel.本周工单 != null) {
                            for (int j = 0; j < workSubModel.本周日期.length; j++) {
                                View textViewRoot = View.inflate(mContext, R.layout.service_week_text, null);
                                weekDate.addView(textViewRoot);
                                TextView weekText = textViewRoot.findViewById(R.id.week_text);
                                if (workSubModel.本周工单[j] != 0) {
                                    weekText.setBackgroundResource(R.drawable.shape_coner_red);
                                }
                                weekText.setText("" + workSubModel.本周日期[j]);
                            }
                        }
                        list1Layout.addView(workView);
                    }
                } else {
					list1Layout.setVisibility(View.GONE);
					list2Layout.setVisibility(View.VISIBLE);
					initServiceData(model, list2Layout);
				}
				break;
            }
			case TYPE_DIANFANG: {
				TjDianfangModel model = (TjDianfangModel) list.get(position);
				View detail = v.findViewById(R.id.detail);
				// The model travels as the view's tag so onClickListener can read UserID and open
				// the room detail screen.
				detail.setTag(model);
				detail.setOnClickListener(onClickListener);
				TextView status = v.findViewById(R.id.status);
				status.setText(model.状态);
				// Red is the default, so any status other than the four listed also shows red. For
				// example, "终端离线" gives orange.
				int bg = R.drawable.shape_coner_red;
				if ("状态正常".equals(model.状态)) {
					bg = R.drawable.shape_coner_blue;
				} else if ("终端离线".equals(model.状态)) {
					bg = R.drawable.shape_coner_orange;
				} else if ("存在申请".equals(model.状态)) {
					bg = R.drawable.shape_coner_yellow;
				} else if ("存在告警".equals(model.状态)) {
					bg = R.drawable.shape_coner_red;
				}
				status.setBackgroundDrawable(mContext.getResources().getDrawable(bg));

				NumberViewFive numberView = v.findViewById(R.id.number_view);
				numberView.setNumber(model.安全运行天数);
				break;
			}
			case TYPE_RI: {
				TjRiModel model = (TjRiModel) list.get(position);
				LinearLayout zhengshu = v.findViewById(R.id.zhengshu);
				LinearLayout xiaoshu = v.findViewById(R.id.xiaoshu);
				String riyong = model.riyong;
				if (riyong != null) {
					// The daily value is expected in "integer.fraction" form. "123.45" splits into
					// "123", which goes through Integer.valueOf into zhengshu, and "45", which is
					// passed as a string into xiaoshu. A value with no dot has no strArray[1].
					String[] strArray = riyong.split("\\.");
					MyViewUtil.creataNumImg(mContext, Integer.valueOf(strArray[0]), zhengshu);
					MyViewUtil.creataNumImg(mContext, strArray[1], xiaoshu);
				}
				TextView date = v.findViewById(R.id.date);
				date.setText("更新日期: " + model.time);
				break;
			}
			case TYPE_DIANYA: {
				TjDianyaModel model = (TjDianyaModel) list.get(position);
				LineChart dyLineChart = (LineChart)v.findViewById(R.id.line_chart);
				final TextView date = v.findViewById(R.id.date);
				final TextView vATv = v.findViewById(R.id.vATv);
				final TextView vBTv = v.findViewById(R.id.vBTv);
				final TextView vCTv = v.findViewById(R.id.vCTv);
				date.setText(model.time);
				// Recycled rows may still be selected from an earlier bind. In the handlers below,
				// "selected" means that phase's line is hidden, so every phase starts out shown.
				vATv.setSelected(false);
				vBTv.setSelected(false);
				vCTv.setSelected(false);

				// Label skip 1 for voltage; the current chart below passes 0. Neither allows
				// negative values on the y axis.
				initLineChart(dyLineChart, 1, false);
				List<Float[]> flist = new ArrayList<>();
				flist.add(model.A相电压);
				flist.add(model.B相电压);
				flist.add(model.C相电压);
				// The first tap on the A label removes the first data set coloured blue, then
				// marks the label selected. The next tap clears the selection and adds the line
				// again through addLineForChar. Removal finds the set by colour, so the colours
				// passed at setLineChartData and in addLineForChar must agree: A blue, B red, C
				// green.
				vATv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (vATv.isSelected()) {
							vATv.setSelected(false);
							addLineForChar(dyLineChart, model.A相电压, "A相");
						} else {
							LineData lineData = dyLineChart.getLineData();
							List<ILineDataSet> iLineDataSetList = lineData.getDataSets();
							for (int i = 0; i < iLineDataSetList.size(); i++) {
								if (iLineDataSetList.get(i).getColor() == Color.BLUE) {
									lineData.removeDataSet(iLineDataSetList.get(i));
									break;
								}
							}
							// The removal branch redraws here and returns, so the shared redraw
							// below runs only after a line has been added again.
							dyLineChart.notifyDataSetChanged();
							dyLineChart.invalidate();
							vATv.setSelected(true);
							return;
						}
						// Runs after addLineForChar, which adds the data set without telling the
						// chart to update.
						dyLineChart.notifyDataSetChanged();
						dyLineChart.invalidate();
					}
				});
				// Same toggle as phase A, matching the red data set.
				vBTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (vBTv.isSelected()) {
							vBTv.setSelected(false);
							addLineForChar(dyLineChart, model.B相电压, "B相");
						} else {
							LineData lineData = dyLineChart.getLineData();
							List<ILineDataSet> iLineDataSetList = lineData.getDataSets();
							for (int i = 0; i < iLineDataSetList.size(); i++) {
								if (iLineDataSetList.get(i).getColor() == Color.RED) {
									lineData.removeDataSet(iLineDataSetList.get(i));
									break;
								}
							}
							dyLineChart.notifyDataSetChanged();
							dyLineChart.invalidate();
							vBTv.setSelected(true);
							return;
						}
						dyLineChart.notifyDataSetChanged();
						dyLineChart.invalidate();
					}
				});
				// Same toggle as phase A, matching the green data set.
				vCTv.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (vCTv.isSelected()) {
							vCTv.setSelected(false);
							addLineForChar(dyLineChart, model.C相电压, "C相");
						} else {
							LineData lineData = dyLineChart.getLineData();
							List<ILineDataSet> iLineDataSetList = lineData.getDataSets();
							for (int i = 0; i < iLineDataSetList.size(); i++) {
								if (iLineDataSetList.get(i).getColor() == Color.GREEN) {
									lineData.removeDataSet(iLineDataSetList.get(i));
									break;
								}
							}
							dyLineChart.notifyDataSetChanged();
							dyLineChart.invalidate();
							vCTv.setSelected(true);
							return;
						}
						dyLineChart.notifyDataSetChanged();
						dyLineChart.invalidate();
					}
				});
				dyLineChart.getLegend().setEnabled(false);
				// Passing null for the x labels gives numeric labels from 0 and plots only each
				// phase's first getHour() values.
				setLineChartData(null, dyLineChart, flist, new String[]{"A相电压","B相电压","C相电压"},
						new Integer[]{Color.BLUE,Color.RED,Color.GREEN});
				break;
			}
            case TYPE_DIANLIU: {
                TjDianliuModel model = (TjDianliuModel)list.get(position);
                LineChart dlLineChart = (LineChart)v.findViewById(R.id.line_chart);
                final TextView date = v.findViewById(R.id.date);
                final TextView aATv = v.findViewById(R.id.aATv);
                final TextView bATv = v.findViewById(R.id.bATv);
                final TextView cATv = v.findViewById(R.id.cATv);
                date.setText(model.time);
                aATv.setSelected(false);
                bATv.setSelected(false);
                cATv.setSelected(false);

                // Same show/hide toggle as the voltage chart, keyed on blue, red and green for
                // phases A, B and C.
                aATv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (aATv.isSelected()) {
                            aATv.setSelected(false);
                            addLineForChar(dlLineChart, model.A相电流, "A相");
                        } else {
                            LineData lineData = dlLineChart.getLineData();
                            List<ILineDataSet> iLineDataSetList = lineData.getDataSets();
                            for (int i = 0; i < iLineDataSetList.size(); i++) {
                                if (iLineDataSetList.get(i).getColor() == Color.BLUE) {
                                    lineData.removeDataSet(iLineDataSetList.get(i));
                                    break;
                                }
                            }
                            dlLineChart.notifyDataSetChanged();
                            dlLineChart.invalidate();
                            aATv.setSelected(true);
                            return;
                        }
                        dlLineChart.notifyDataSetChanged();
                        dlLineChart.invalidate();
                    }
                });
                bATv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bATv.isSelected()) {
                            bATv.setSelected(false);
                            addLineForChar(dlLineChart, model.B相电流, "B相");
                        } else {
                            LineData lineData = dlLineChart.getLineData();
                            List<ILineDataSet> iLineDataSetList = lineData.getDataSets();
                            for (int i = 0; i < iLineDataSetList.size(); i++) {
                                if (iLineDataSetList.get(i).getColor() == Color.RED) {
                                    lineData.removeDataSet(iLineDataSetList.get(i));
                                    break;
                                }
                            }
                            dlLineChart.notifyDataSetChanged();
                            dlLineChart.invalidate();
                            bATv.setSelected(true);
                            return;
                        }
                        dlLineChart.notifyDataSetChanged();
                        dlLineChart.invalidate();
                    }
                });
                cATv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cATv.isSelected()) {
                            cATv.setSelected(false);
                            addLineForChar(dlLineChart, model.C相电流, "C相");
                        } else {
                            LineData lineData = dlLineChart.getLineData();
                            List<ILineDataSet> iLineDataSetList = lineData.getDataSets();
                            for (int i = 0; i < iLineDataSetList.size(); i++) {
                                if (iLineDataSetList.get(i).getColor() == Color.GREEN) {
                                    lineData.removeDataSet(iLineDataSetList.get(i));
                                    break;
                                }
                            }
                            dlLineChart.notifyDataSetChanged();
                            dlLineChart.invalidate();
                            cATv.setSelected(true);
                            return;
                        }
                        dlLineChart.notifyDataSetChanged();
                        dlLineChart.invalidate();
                    }
                });

                // These listeners are attached before the chart data is set, which is fine because
                // they read getLineData only when tapped.
                initLineChart(dlLineChart, 0, false);
                List<Float[]> flist = new ArrayList<>();
                flist.add(model.A相电流);
                flist.add(model.B相电流);
                flist.add(model.C相电流);
                dlLineChart.getLegend().setEnabled(false);
                setLineChartData(null, dlLineChart, flist, new String[]{"A相电流","B相电流","C相电流"},
                        new Integer[]{Color.BLUE,Color.RED,Color.GREEN});
                break;
            }
            case TYPE_GONGLV: {
                TjGonglvModel model = (TjGonglvModel)list.get(position);
                LineChart glLineChart = (LineChart)v.findViewById(R.id.line_chart);
                TextView date = v.findViewById(R.id.date);
                date.setText(model.time);
                // Passing true fixes the y axis to -1 through 1 in steps of 0.5 and draws a zero
                // line.
                initLineChart(glLineChart, 1, true);
                List<Float[]> flist = new ArrayList<>();
                flist.add(model.总功率因数);
                setLineChartData(null, glLineChart, flist, new String[]{"功率因数"},
                        new Integer[]{Color.BLUE});
                break;
            }
            case TYPE_ZHOU: {
                TjZhouModel model = (TjZhouModel)list.get(position);
                LineChart zhouLineChart = (LineChart)v.findViewById(R.id.line_chart);
                TextView date = v.findViewById(R.id.date);
                date.setText(model.time);
                initLineChart(zhouLineChart, 1, false);
                List<Float[]> flist = new ArrayList<>();
                flist.add(model.data);
                // Passing model.datas as the x labels makes setLineChartData plot every value
                // instead of stopping at the current hour.
                setLineChartData(model.datas, zhouLineChart, flist, new String[]{"周用电量"},
                        new Integer[]{Color.BLUE});
                break;
            }
            case TYPE_YUE: {
                TjYueModel model = (TjYueModel)list.get(position);
                LineChart yueLineChart = (LineChart)v.findViewById(R.id.line_chart);
                TextView date = v.findViewById(R.id.date);
                date.setText(model.time);

                initLineChart(yueLineChart, 1, false);
                List<Float[]> flist = new ArrayList<>();
                flist.add(model.data);
                setLineChartData(model.datas, yueLineChart, flist, new String[]{"月用电量"},
                        new Integer[]{Color.BLUE});
                break;
            }
            case TYPE_BAN: {
                TjBanModel model = (TjBanModel)list.get(position);
                LineChart banLineChart = (LineChart)v.findViewById(R.id.line_chart);

                // This card has no date view to fill; it shares the week and month charts' path
                // with its own labels.
                initLineChart(banLineChart, 1, false);
                List<Float[]> flist = new ArrayList<>();
                flist.add(model.data);
                setLineChartData(model.datas, banLineChart, flist, new String[]{"半年用电量"},
                        new Integer[]{Color.BLUE});
                break;
            }
		}

		// When this row's swipe layout opens, it becomes mSwipeLayout so closeSwipeItem can close
		// it.
		SwipeLayout swipeLayout = (SwipeLayout) v.findViewById(getSwipeLayoutResourceId(position));
		swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
		swipeLayout.addSwipeListener(new SimpleSwipeListener() {
			@Override
			public void onOpen(SwipeLayout layout) {
				mSwipeLayout = swipeLayout;
			}
		});
		HomeModel homeModel = list.get(position);
		// The delete button carries the model as its tag; the handler removes it with
		// list.remove(Object), which removes the first equal element.
		v.findViewById(R.id.delete).setTag(homeModel);
		v.findViewById(R.id.delete).setOnClickListener(onClickListener);
	}

    /**
     * Rebuilds the container with one row per entry in model.list2, so list2 must be non-null;
     * this method is only reached when list1 is null. The colour bar shows the order type: 工单告警
     * uses order_gaojing, 工单申请 uses order_shengqing, and any other type uses tint_color.
     */
    private void initServiceData(ServiceWorkModel model, LinearLayout workContainer) {
		workContainer.removeAllViews();
		for (ServiceWorkModel.ServiceWorkSub2Model workOrderModel : model.list2) {
			View workView = LayoutInflater.from(mContext).inflate(R.layout.item_home_services_order_sub, null);
			TextView desc = workView.findViewById(R.id.desc);
			TextView tag = workView.findViewById(R.id.tag);
			TextView orderNumber = workView.findViewById(R.id.order_number);
			TextView date = workView.findViewById(R.id.date);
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
			orderNumber.setText("工单编号:"+workOrderModel.工单编号);
			String tagText = workOrderModel.工单状态;
			// statusArray and statusDrawble are parallel arrays read at the same index. A status
			// that matches no entry keeps the tag's default background.
			for (int i = 0; i < ServiceModel.statusArray.length; i++) {
				String s = ServiceModel.statusArray[i];
				if (s.equals(tagText)) {
					tag.setBackgroundResource(ServiceModel.statusDrawble[i]);
					break;
				}
			}
			tag.setText(tagText);
			workContainer.addView(workView);
			// The adapter's onClick reads this tag as a ServiceWorkSub2Model, but only for views
			// whose id is R.id.order_sub.
			workView.setTag(workOrderModel);
			workView.setOnClickListener(this);
		}
    }

	/**
	 * Shared chart setup. labelskip goes to setLabelsToSkip, and ipesNegitive switches the left
	 * axis from a minimum of 0 to a fixed -1 to 1 range; the right axis is always hidden.
	 */
	private void initLineChart(LineChart lineChart, int labelskip, boolean ipesNegitive) {
		lineChart.setDescription("");
		lineChart.setNoDataTextDescription("暂无统计数据");

		lineChart.setTouchEnabled(true);
		lineChart.setDragDecelerationFrictionCoef(0.9f);	/* scaling and dragging enabled */
		lineChart.setDragEnabled(true);
		lineChart.setScaleEnabled(true);

		lineChart.setDrawGridBackground(false);
		lineChart.setHighlightPerDragEnabled(true);     /* highlight */
		lineChart.setPinchZoom(true);		// if disabled, scaling can be done on x- and y-axis separately
		lineChart.setBackgroundColor(Color.WHITE);	// set an alternative background color

		Legend l = lineChart.getLegend();
		l.setForm(Legend.LegendForm.LINE);	//设置比例图标形状为线条
		l.setTextSize(10f);  	//设置文字大小
		l.setTextColor(Color.BLACK);
		l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);        //位置：图表下方左侧
		/* x-axis */
		XAxis xAxis = lineChart.getXAxis();
		xAxis.setTextSize(10f);
		xAxis.setTextColor(Color.DKGRAY);
		xAxis.setDrawGridLines(true);
		xAxis.setDrawAxisLine(true);
		xAxis.setSpaceBetweenLabels(1);
		xAxis.setLabelsToSkip(labelskip);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴的值（信息）显示在图表下方

		//y axis
		YAxis leftAxis = lineChart.getAxisLeft();
		leftAxis.setTextColor(Color.BLACK);
		// When ipesNegitive is true, the minimum is set again to -1 further down, and that later
		// call replaces this 0.
		leftAxis.setAxisMinValue(0);	//设置Y轴最小值
		leftAxis.setDrawGridLines(true);
		leftAxis.setGranularityEnabled(true);
		if (ipesNegitive) {
			leftAxis.setDrawZeroLine(true);
			leftAxis.setAxisMaxValue(1);
			leftAxis.setAxisMinValue(-1);
			leftAxis.setGranularity(0.5f);
		}
		YAxis rightAxis = lineChart.getAxisRight();
		rightAxis.setEnabled(false);
	}

	/**
	 * Three-series form with fixed titles and colours: "A相电压" blue, "B相电压" red and "C相电压" green. X
	 * labels are "0" through "n-1" for value1's length. If the chart already has data, sets 0, 1
	 * and 2 get new values in place and keep their styling; otherwise new styled sets are created
	 * and attached.
	 */
	private void setLineChartData(LineChart lineChart, Float[] value1, Float[] value2, Float[] value3) {
		ArrayList<String> xVals = new ArrayList<String>();
		for (int i = 0; i < value1.length; i++) {
			xVals.add(i+ "");
		}
		ArrayList<com.github.mikephil.charting.data.Entry> yVals1 = new ArrayList<>();
		for (int i = 0; i < value1.length; i++) {
			yVals1.add(new com.github.mikephil.charting.data.Entry(value1[i], i));
		}
		ArrayList<com.github.mikephil.charting.data.Entry> yVals2 = new ArrayList<>();
		for (int i = 0; i < value2.length; i++) {
			yVals2.add(new com.github.mikephil.charting.data.Entry(value2[i], i));
		}
		ArrayList<com.github.mikephil.charting.data.Entry> yVals3 = new ArrayList<>();
		for (int i = 0; i < value3.length; i++) {
			yVals3.add(new com.github.mikephil.charting.data.Entry(value3[i], i));
		}

		// Reuse assumes the existing data has at least three sets, read by index 0, 1 and 2.
		if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0) {
			LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
			LineDataSet set2 = (LineDataSet) lineChart.getData().getDataSetByIndex(1);
			LineDataSet set3 = (LineDataSet) lineChart.getData().getDataSetByIndex(2);
			set1.setYVals(yVals1);
			set2.setYVals(yVals2);
			set3.setYVals(yVals3);
			lineChart.getData().setXVals(xVals);
			lineChart.getData().notifyDataChanged();
			lineChart.notifyDataSetChanged();
		} else {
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

			ArrayList<ILineDataSet> dataSets = new ArrayList<>();
			dataSets.add(set1);
			dataSets.add(set2);
			dataSets.add(set3);

			LineData data = new LineData(xVals, dataSets);
			data.setValueTextColor(Color.BLACK);
			data.setValueTextSize(9f);
			lineChart.setData(data);
		}
	}

	/**
	 * General form used by all line cards. Series in flist line up by index with titlelist and
	 * colorlist. If xlist is given it supplies the labels and each full series is plotted. If
	 * xlist is null, the labels are "0" through "n-1" for the first series' length and only the
	 * first getHour() values are plotted. For example, at 14:20 a 24-value series gets 24 labels
	 * and 15 points.
	 */
	private void setLineChartData(String[] xlist, LineChart lineChart, List<Float[]> flist, String[] titlelist, Integer[] colorlist) {
		List<String> xVals = new ArrayList<>();
		if (xlist != null) {
			for (String x : xlist) {
				xVals.add(x);
			}
		} else {
			// If the first series is null, the method returns before touching the chart, so no
			// data is set or changed for this bind.
			if (flist.get(0) == null) {
				return;
			}
			for (int i = 0; i < flist.get(0).length; i++) {
				xVals.add(i+ "");
			}
		}

		List<List<com.github.mikephil.charting.data.Entry>> entryListList = new ArrayList<>();
		for (Float[] floats : flist) {
			List<com.github.mikephil.charting.data.Entry> yVals = new ArrayList<>();
			entryListList.add(yVals);
			// Without explicit labels, only the first getHour() values of each series become
			// entries, while the x-axis still lists every label. The week, month and half-year
			// charts pass their own labels and plot every value.
			int hour = xlist != null ? floats.length : getHour();
			// On the numeric-label path, each series needs at least getHour() values, up to 24
			// late in the day. Every series in flist must be non-null.
			for (int i = 0; i < hour; i++) {
				yVals.add(new com.github.mikephil.charting.data.Entry(floats[i], i));
			}
		}

		List<ILineDataSet> dataSetList = new ArrayList<>();
		// Existing data sets are matched to flist by index, so they are reused only when the
		// chart holds exactly flist.size() sets in the colour order of colorlist.
		if (lineChart.getData() != null && lineChart.getData().getDataSetCount() > 0
				&& MPChartsUtil.hasDataSetsInColors(lineChart.getData(), colorlist)) {
			// The reused sets keep their existing colours and titles; only their values and the
			// chart's x labels change before the chart is told to recompute.
			dataSetList.clear();
			for (int i = 0; i < flist.size(); i++) {
				dataSetList.add(lineChart.getData().getDataSetByIndex(i));
				((LineDataSet)dataSetList.get(i)).setYVals(entryListList.get(i));
			}
			lineChart.getData().setXVals(xVals);
			lineChart.getData().notifyDataChanged();
			lineChart.notifyDataSetChanged();
		} else {
			// Builds one set per series, so titlelist and colorlist must each have at least
			// flist.size() entries. Values are not drawn on the points.
			for (int i = 0; i < flist.size(); i++) {
				LineDataSet set = new LineDataSet(entryListList.get(i), titlelist[i]);
				set.setColor(colorlist[i]);
				set.setCircleColor(colorlist[i]);
				set.setFillColor(colorlist[i]);
				set.setDrawCircleHole(true);
				set.setDrawValues(false);
				dataSetList.add(set);
			}

			LineData data = new LineData(xVals, dataSetList);
			data.setValueTextColor(Color.BLACK);
			data.setValueTextSize(9f);
			lineChart.setData(data);
		}
	}

	/**
	 * Pie charts show percentages and no hole, hide slice labels, place the legend to the left and
	 * replay a 1400 ms Y animation each time the row is bound.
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

		pieChart.setDrawCenterText(false);

		pieChart.setRotationAngle(0);
		// 触摸旋转
		pieChart.setRotationEnabled(true);
		pieChart.setHighlightPerTapEnabled(true);

		pieChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

		Legend l = pieChart.getLegend();
		l.setPosition(Legend.LegendPosition.LEFT_OF_CHART);
		l.setXEntrySpace(7f);
		l.setYEntrySpace(0f);
		l.setYOffset(0f);

		// entry label styling
		pieChart.setDrawSliceText(false);
	}

	/**
	 * Rounds each percentage with Math.rint, which rounds ties to even, and shows a blank for
	 * slices that round to zero. For example, 33.4 gives "33%", 2.5 gives "2%" and 0.4 gives " ".
	 */
	private class MyFormater implements ValueFormatter {

		@Override
		public String getFormattedValue(float value, com.github.mikephil.charting.data.Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
			return Math.rint(value) == 0.0 ? " " : (int) Math.rint(value) + "%";
		}
	}

	/**
	 * Builds one pie entry per status name, taken from orderModel.getCountArray() at the same
	 * index, so that array must be at least mParties.length long. Slice colours come from
	 * ServiceModel.statusColors in array order, so that array must follow the same status order.
	 */
	private void setPieChartData(PieChart pieChart, String[] mParties, ServiceOrderModel orderModel, View nodata) {
		int count = mParties.length;

		ArrayList<com.github.mikephil.charting.data.Entry> yVals1 = new ArrayList<>();
		int total = 0;
		for (int i = 0; i < count; i++) {
			yVals1.add(new com.github.mikephil.charting.data.Entry(orderModel.getCountArray()[i], i));
			total += orderModel.getCountArray()[i];
		}
		// A zero total means every slice is empty, so the "no data" view is shown over the chart;
		// any positive total hides it again for recycled rows.
		if (total == 0) {
			nodata.setVisibility(View.VISIBLE);
		} else {
			nodata.setVisibility(View.GONE);
		}
		ArrayList<String> xVals = new ArrayList<>();

		// Creates count + 1 labels, and the modulo makes the last one wrap back to the first name.
		// For example, statuses s0 to s3 give s0, s1, s2, s3, s0.
		for (int i = 0; i < count + 1; i++) {
			xVals.add(mParties[i % mParties.length]);
		}

		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(1f);
		dataSet.setSelectionShift(5f);

		ArrayList<Integer> colors = new ArrayList<>();
		for (int i = 0; i < ServiceModel.statusColors.length; i++) {
			colors.add(mContext.getResources().getColor(ServiceModel.statusColors[i]));
		}

		dataSet.setColors(colors);

		PieData data = new PieData(xVals, dataSet);
		data.setValueFormatter(new MyFormater());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);
		pieChart.setData(data);

		// undo all highlights
		pieChart.highlightValues(null);
		pieChart.invalidate();

	}

	/**
	 * Called from the delete handler after the model has been removed and the list refreshed; it
	 * receives the removed model.
	 */
	public interface OnRemoveListener {
		void onRemove(HomeModel easeModel);
	}

	public void setOnRemoveListener(OnRemoveListener onRemoveListener) {
		this.onRemoveListener = onRemoveListener;
	}

	/**
	 * Closes only the last swipe layout that was opened, then asks the list to rebind every row.
	 */
	public void closeSwipeItem() {
		if (mSwipeLayout != null) {
			mSwipeLayout.close();
		}
		notifyDataSetChanged();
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
		// The id is the position, so ids of later rows shift down by one after a delete.
		return position;
	}

	/**
	 * Opening an order sends its number as a string extra "orderid" with "cardCome" set to true.
	 * R.id.more depends on mContext being a MainActivity.
	 */
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.order_sub:
				ServiceWorkModel.ServiceWorkSub2Model workOrderModel = (ServiceWorkModel.ServiceWorkSub2Model)v.getTag();
				intent = new Intent(mContext, WorkorderReportDetailActivity.class);
				intent.putExtra("orderid", "" + workOrderModel.工单编号);
				intent.putExtra("cardCome", true);
				mContext.startActivity(intent);
				break;
			case R.id.more:
				((MainActivity)mContext).setCurrentItem(2);
				break;
		}
	}
	/**
	 * Handles the power-room detail button, which opens RoomHubActivity with the room's UserID and
	 * RoomDetailFragment's class name, and the swipe delete button.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.detail:
					TjDianfangModel home = (TjDianfangModel) v.getTag();
					Bundle bundle = new Bundle();
					bundle.putString("room_id_tag", home.UserID);
					bundle.putString("fragment_name_tag", RoomDetailFragment.class.getName());
					Intent intent = new Intent(mContext, RoomHubActivity.class);
					intent.putExtras(bundle);
					mContext.startActivity(intent);
					break;
				case R.id.delete:
					HomeModel homeModel = (HomeModel) v.getTag();
					// The model is removed and the list refreshed before the listener runs, so the
					// listener sees a list that no longer holds it.
					list.remove(homeModel);
					notifyDataSetChanged();
					if (onRemoveListener != null) {
						onRemoveListener.onRemove(homeModel);
					}
					break;
				default:
					break;
			}
		}
	};
	/**
	 * Builds a line from the first getHour() values of one phase and appends it to the chart's
	 * current LineData without refreshing the chart; the caller redraws. The colour chosen for
	 * vFlag is what the toggle handlers later match to remove the line, so "A相", "B相" and "C相"
	 * must map to blue, red and green. Any other flag leaves the set with its default colours.
	 */
	private void addLineForChar(LineChart lineChartV, Float[] 相电压, String vFlag) {
		LineData lineData = lineChartV.getLineData();
		//线的宽度
		float lineWidth = 1f;
		//点的半径
		float circleRadius = 3f;
		//填充透明度
		int fillAlpha = 100;
		ArrayList<com.github.mikephil.charting.data.Entry> yAV = new ArrayList<>();
		int hour = getHour();
		for (int i = 0; i < hour; i++) {
			Float val = 相电压[i];
			yAV.add(new com.github.mikephil.charting.data.Entry(val, i));
		}
		// A blank label is enough because the voltage and current charts turn their legend off.
		LineDataSet mLineDataSet = new LineDataSet(yAV, " ");
		mLineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
		//线宽
		mLineDataSet.setLineWidth(lineWidth);
		//显示坐标点成小圆点
		mLineDataSet.setCircleRadius(circleRadius);
		//填充透明度
		mLineDataSet.setFillAlpha(fillAlpha);
		//折线点绘制内圆孔
		mLineDataSet.setDrawCircleHole(true);
		//不显示坐标点的数据
		mLineDataSet.setDrawValues(false);

		if ("A相".equals(vFlag)) {
			//折线的颜色
			mLineDataSet.setColor(Color.BLUE);
			//折点颜色
			mLineDataSet.setCircleColor(Color.BLUE);
			mLineDataSet.setFillColor(Color.BLUE);
			//点击后显示的颜色
			mLineDataSet.setHighLightColor(Color.BLUE);
		} else if ("B相".equals(vFlag)) {
			//折线的颜色
			mLineDataSet.setColor(Color.RED);
			//折点颜色
			mLineDataSet.setCircleColor(Color.RED);
			mLineDataSet.setFillColor(Color.RED);
			//点击后显示的颜色
			mLineDataSet.setHighLightColor(Color.RED);
		} else if ("C相".equals(vFlag)) {
			//折线的颜色
			mLineDataSet.setColor(Color.GREEN);
			//折点颜色
			mLineDataSet.setCircleColor(Color.GREEN);
			mLineDataSet.setFillColor(Color.GREEN);
			//点击后显示的颜色
			mLineDataSet.setHighLightColor(Color.GREEN);
		}
		lineData.addDataSet(mLineDataSet);
	}
	/**
	 * Returns HOUR_OF_DAY plus one, so the result runs from 1 to 24 and counts the hours begun so
	 * far today. For example, at 09:30 it returns 10, and points at indices 0 through 9 are
	 * plotted.
	 */
	public int getHour(){
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		return hour+1;
	}
}
