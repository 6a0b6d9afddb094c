/*
 * Shows the home screen's alert statistics. Each resume and pull-to-refresh calls indexIndexAll
 * with 0. The reply object holds eight arrays, each parsed into its own model type and appended in
 * a fixed order to one reused HomeModel list, which then goes to a new TongjiAdapter. A row swiped
 * away goes to delelte, which wraps that one row as JSON under its datatype and sends it to the
 * delete request. The screen uses the same layout as the service alert screen.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.daimajia.swipe.util.Attributes;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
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
import com.norvelio.zszt.util.TongjiAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 主页化 -- 告警统计
 */
public class TongjiFragment extends MyBaseFragment{
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    /**
     * One list object is kept for the fragment's lifetime: each load clears and refills it, and
     * every adapter is built on it.
     */
    List<HomeModel> list = new ArrayList<>();
    @BindView(R.id.nodata)
    View nodata;

    @Override
    protected int inFlateView() {
        // Uses the same layout resource as ServicesInfoFragment, so it needs the same three ids.
        return R.layout.fragment_services_info;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        refreshLayout.setViewGroup(listView);
        // The spinner starts here. It stops in getData's success, dataFailure or onFailure
        // callback.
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
        // Runs on every resume, so coming back to this screen always fetches the statistics again.
        getData(false);
    }

    /**
     * 获取数据
     * @param isShow
     */
    private void getData(boolean isShow){
        new NetworkUtil(activity)
                .setNeedDialog(isShow)
                .indexIndexAll(0, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        // Hidden before parsing, so the spinner has already stopped even if a
                        // later step throws.
                        refreshLayout.hideRefreshing();
                        // Cleared before refilling, so a refresh replaces rows instead of adding
                        // to them: 3 old rows and a reply with 2 leave 2, not 5.
                        list.clear();
                        // The reply object must be a JSONObject, or this cast throws
                        // ClassCastException.
                        JSONObject jsonObject = (JSONObject) object;
                        // Each key's value is turned back into JSON text with toString, parsed
                        // into its own model type and appended at once. Rows keep the order
                        // dianfangdata, riyongdata, dianyadata, dianliudata, gonglvdata,
                        // zhouyongdata, yueyongdata, banniandata.
                        List<TjDianfangModel> dianfangdata = new Gson().fromJson(jsonObject.opt("dianfangdata").toString(), new TypeToken<List<TjDianfangModel>>(){}.getType());
                        list.addAll(dianfangdata);
                        List<TjRiModel> riyongdata = new Gson().fromJson(jsonObject.opt("riyongdata").toString(), new TypeToken<List<TjRiModel>>(){}.getType());
                        list.addAll(riyongdata);
                        List<TjDianyaModel> dianyadata = new Gson().fromJson(jsonObject.opt("dianyadata").toString(), new TypeToken<List<TjDianyaModel>>(){}.getType());
                        list.addAll(dianyadata);
                        List<TjDianliuModel> dianliudata = new Gson().fromJson(jsonObject.opt("dianliudata").toString(), new TypeToken<List<TjDianliuModel>>(){}.getType());
                        list.addAll(dianliudata);
                        List<TjGonglvModel> gonglvdata = new Gson().fromJson(jsonObject.opt("gonglvdata").toString(), new TypeToken<List<TjGonglvModel>>(){}.getType());
                        list.addAll(gonglvdata);
                        List<TjZhouModel> zhouyongdata = new Gson().fromJson(jsonObject.opt("zhouyongdata").toString(), new TypeToken<List<TjZhouModel>>(){}.getType());
                        list.addAll(zhouyongdata);
                        List<TjYueModel> yueyongdata = new Gson().fromJson(jsonObject.opt("yueyongdata").toString(), new TypeToken<List<TjYueModel>>(){}.getType());
                        list.addAll(yueyongdata);
                        List<TjBanModel> banniandata = new Gson().fromJson(jsonObject.opt("banniandata").toString(), new TypeToken<List<TjBanModel>>(){}.getType());
                        list.addAll(banniandata);

                        // A new adapter is built on each success, but always on the same list
                        // field, which the next load clears and refills.
                        TongjiAdapter tongjiAdapter = new TongjiAdapter(activity,list);
                        tongjiAdapter.setOnRemoveListener(onRemoveListener);
                        // Single mode lets only one row be swiped open at a time.
                        tongjiAdapter.setMode(Attributes.Mode.Single);
                        listView.setAdapter(tongjiAdapter);
                    }

                    @Override
                    public void dataFailure(Object object) {
                        super.dataFailure(object);
                        refreshLayout.hideRefreshing();
                    }

                    @Override
                    public void onFailure(Object object) {
                        super.onFailure(object);
                        refreshLayout.hideRefreshing();
                    }
                });

    }

    /**
     * 删除掉某一条数据
     * @param model
     */
    private void delelte(HomeModel model){
        // A null row is ignored and sends nothing.
        if (model != null){
            Map map = new HashMap();
            // Copies title into texttitle on the row object itself before it is turned into JSON,
            // so the JSON holds both.
            model.texttitle = model.title;
            List<String> modelList = new ArrayList<>();
            modelList.add(new Gson().toJson(model));
            // The map holds one entry: the row's datatype maps to a list of one JSON string,
            // {datatype: ["{...row...}"]}.
            map.put(model.datatype, modelList);
            new NetworkUtil(activity)
                    .setNeedDialog(false)
                    .indexIndexDel(map,new NetworkClient(){
                        @Override
                        public void dataSuccess(Object object) {
                            super.dataSuccess(object);
                        }
                    });
        }
    }
    TongjiAdapter.OnRemoveListener onRemoveListener = new TongjiAdapter.OnRemoveListener() {
        @Override
        public void onRemove(HomeModel roomModel) {
            // Every swipe-removal from the adapter goes through delelte.
            delelte(roomModel);
        }
    };
}
