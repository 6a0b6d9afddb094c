/*
 * Shows one combined home list. Each resume and each pull-to-refresh requests every section from
 * the server, turns each JSON array into its own model type, and joins them in a fixed order into
 * one HomeModel list. That list goes into a new AllAdapter set on the ListView. When the adapter
 * reports a removed item, that item is serialized to JSON and sent in a delete request keyed by
 * its datatype. The refresh spinner is hidden in the success callback and in both failure
 * callbacks.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.daimajia.swipe.util.Attributes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.HomeModel;
import com.norvelio.zszt.model.ServiceInfoModel;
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
import com.norvelio.zszt.util.AllAdapter;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class AllFragment extends MyBaseFragment {

    private static final String TAG = "AllFragment";

    /**
     * These fields are assigned by AllFragment$$ViewBinder, so they must not be private.
     */
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.nodata)
    View nodata;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_services_info;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        refreshLayout.setViewGroup(listView);
        // The spinner stays visible until dataSuccess, dataFailure or onFailure hides it.
        refreshLayout.showRefreshing();
        refreshLayout.setOnListener(new MyRefreshLayout.OnListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, not only the first. Both callers pass false, so the shown code
        // never asks for a blocking dialog.
        getData(false);
    }

    /**
     * isShow is passed to setNeedDialog and decides whether the request shows a dialog while it
     * runs.
     */
    private void getData(boolean isShow) {
        // Captured before the request so the last log in dataSuccess can report when loading
        // began.
        final long startTime = System.currentTimeMillis();
        new NetworkUtil(activity).setNeedDialog(isShow).indexIndexAll(0, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                refreshLayout.hideRefreshing();
                // The cast assumes a successful payload is always a JSONObject.
                JSONObject jsonObject = (JSONObject) object;
                List<HomeModel> data = new ArrayList<>();
                long getDataTime = System.currentTimeMillis();
                Log.e("运行时间", TAG + " 数据返回来时间：" + TextUtil.transferLongToDate(getDataTime));
                Log.e("运行时间", TAG + " 返回来的数据：" + jsonObject.toString());
                // Operation overview sections may be missing; failures here must not block the rest
                try {
                    // opt returns null for a missing key, so toString() throws. A JSON null
                    // becomes the string "null", which Gson parses to null, and then addAll(null)
                    // throws. Either failure is caught below. Because the three sections share one
                    // try, a failure in yunyingdata also skips kehudata and shebeidata.
                    List<YyGaikuangModel> yunyingdata = new Gson().fromJson(jsonObject.opt("yunyingdata").toString(), new TypeToken<List<YyGaikuangModel>>() {
                    }.getType());
                    data.addAll(yunyingdata);

                    List<YyKehuModel> kehudata = new Gson().fromJson(jsonObject.opt("kehudata").toString(), new TypeToken<List<YyKehuModel>>() {
                    }.getType());
                    data.addAll(kehudata);

                    List<YyShebeiModel> shebeidata = new Gson().fromJson(jsonObject.opt("shebeidata").toString(), new TypeToken<List<YyShebeiModel>>() {
                    }.getType());
                    data.addAll(shebeidata);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // From here on, parsing is outside any try. A missing or null section throws out
                // of dataSuccess, after the spinner was hidden but before the adapter is replaced,
                // so the list keeps its old contents.
                List<ServiceOrderModel> orderdata = new Gson().fromJson(jsonObject.opt("orderdata").toString(), new TypeToken<List<ServiceOrderModel>>() {
                }.getType());
                // List position follows the order of the addAll calls. For example, with one
                // overview item and two orders and nothing before the orders, the overview sits at
                // index 0 and the orders at 1 and 2.
                data.addAll(orderdata);

                List<ServiceInfoModel> infodata = new Gson().fromJson(jsonObject.opt("infodata").toString(), new TypeToken<List<ServiceInfoModel>>() {
                }.getType());
                data.addAll(infodata);

                List<ServiceWorkModel> workdata = new Gson().fromJson(jsonObject.opt("workdata").toString(), new TypeToken<List<ServiceWorkModel>>() {
                }.getType());
                data.addAll(workdata);

                List<TjDianfangModel> dianfangdata = new Gson().fromJson(jsonObject.opt("dianfangdata").toString(), new TypeToken<List<TjDianfangModel>>() {
                }.getType());
                data.addAll(dianfangdata);

                List<TjRiModel> riyongdata = new Gson().fromJson(jsonObject.opt("riyongdata").toString(), new TypeToken<List<TjRiModel>>() {
                }.getType());
                data.addAll(riyongdata);

                List<TjDianyaModel> dianyadata = new Gson().fromJson(jsonObject.opt("dianyadata").toString(), new TypeToken<List<TjDianyaModel>>() {
                }.getType());
                data.addAll(dianyadata);

                List<TjDianliuModel> dianliudata = new Gson().fromJson(jsonObject.opt("dianliudata").toString(), new TypeToken<List<TjDianliuModel>>() {
                }.getType());
                data.addAll(dianliudata);

                List<TjGonglvModel> gonglvdata = new Gson().fromJson(jsonObject.opt("gonglvdata").toString(), new TypeToken<List<TjGonglvModel>>() {
                }.getType());
                data.addAll(gonglvdata);

                List<TjZhouModel> zhouyongdata = new Gson().fromJson(jsonObject.opt("zhouyongdata").toString(), new TypeToken<List<TjZhouModel>>() {
                }.getType());
                data.addAll(zhouyongdata);

                List<TjYueModel> yueyongdata = new Gson().fromJson(jsonObject.opt("yueyongdata").toString(), new TypeToken<List<TjYueModel>>() {
                }.getType());
                data.addAll(yueyongdata);

                List<TjBanModel> banniandata = new Gson().fromJson(jsonObject.opt("banniandata").toString(), new TypeToken<List<TjBanModel>>() {
                }.getType());
                data.addAll(banniandata);

                // A new adapter replaces the previous one on every successful load, so earlier
                // swipe state is discarded.
                AllAdapter allAdapter = new AllAdapter(activity, data);
                allAdapter.setOnRemoveListener(onRemoveListener);
                // Single mode of the swipe library keeps at most one row swiped open at a time.
                allAdapter.setMode(Attributes.Mode.Single);
                listView.setAdapter(allAdapter);
                long endTime = System.currentTimeMillis();
                Log.e("运行时间", TAG + " 开始加载：" + TextUtil.transferLongToDate(startTime));
                Log.e("运行时间", TAG + " 加载完成: " + TextUtil.transferLongToDate(endTime));
            }

            @Override
            public void dataFailure(Object object) {
                // Each failure path only needs to stop the spinner; the base class handles the
                // rest.
                super.dataFailure(object);
                refreshLayout.hideRefreshing();
            }

            @Override
            public void onFailure(Object object) {
                super.onFailure(object);
                refreshLayout.hideRefreshing();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Kept in a field so every adapter built in getData shares the same listener.
     */
    AllAdapter.OnRemoveListener onRemoveListener = new AllAdapter.OnRemoveListener() {
        @Override
        public void onRemove(HomeModel model) {
            delelte(model);
        }
    };

    /**
     * Does nothing when model is null.
     */
    private void delelte(HomeModel model) {
        if (model != null) {
            Map<String, List<String>> mapId = new HashMap<>();
            // Copies title into texttitle before serializing, so the JSON that is sent carries the
            // title under both names.
            model.texttitle = model.title;
            List<String> ids = new ArrayList<>();
            ids.add(new Gson().toJson(model));
            // The request body maps the model's datatype to a one-item list holding the model's
            // JSON, for example {datatype: ["{...model...}"]}.
            mapId.put(model.datatype, ids);
            new NetworkUtil(activity).setNeedDialog(false).indexIndexDel(mapId, new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                }
            });
        }
    }
}
