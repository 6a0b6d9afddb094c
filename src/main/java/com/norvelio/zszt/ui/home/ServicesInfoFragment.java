/*
 * Shows the home screen's service alert feed. Each resume and pull-to-refresh calls indexIndexAll
 * with 3. The reply holds three arrays, orderdata, infodata and workdata, which are parsed into
 * their own model types and merged into one HomeModel list for a new ServicesInfoAdapter. A row
 * swiped away goes to delelte, which wraps that one row as JSON under its datatype and sends it to
 * the delete request.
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
import com.norvelio.zszt.model.ServiceInfoModel;
import com.norvelio.zszt.model.ServiceOrderModel;
import com.norvelio.zszt.model.ServiceWorkModel;
import com.norvelio.zszt.util.ServicesInfoAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 主页——服务告警信息
 */
public class ServicesInfoFragment extends MyBaseFragment{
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
        // The spinner starts here and stops only in getData's success or failure callback.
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
        // Runs on every resume, so coming back to this screen always fetches the feed again.
        getData(false);
    }

    /**
     * 请求数据
     * @param isShow
     */
    private void getData(boolean isShow){
        new NetworkUtil(activity)
                .setNeedDialog(isShow)
                .indexIndexAll(3, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        // Hidden before parsing, so the spinner has already stopped even if a
                        // later step throws.
                        refreshLayout.hideRefreshing();
                        // The reply object must be a JSONObject, or this cast throws
                        // ClassCastException.
                        JSONObject jsonObject = (JSONObject) object;
                        // Each key's value is turned back into JSON text with toString and parsed
                        // into its own model type.
                        List<ServiceOrderModel> orderdata = new Gson().fromJson(jsonObject.opt("orderdata").toString(), new TypeToken<List<ServiceOrderModel>>(){}.getType());
                        List<ServiceInfoModel> infodata = new Gson().fromJson(jsonObject.opt("infodata").toString(), new TypeToken<List<ServiceInfoModel>>(){}.getType());
                        List<ServiceWorkModel> workdata = new Gson().fromJson(jsonObject.opt("workdata").toString(), new TypeToken<List<ServiceWorkModel>>(){}.getType());
                        // The three model types can be added to a HomeModel list, so each is a
                        // HomeModel. Rows keep a fixed order: with 2 orders, 1 info and 0 work
                        // items, orders fill positions 0 and 1 and the info item is at 2.
                        List<HomeModel> list = new ArrayList<>();
                        list.addAll(orderdata);
                        list.addAll(infodata);
                        list.addAll(workdata);
                        // A new adapter is built on each success, and it gets the merged list.
                        ServicesInfoAdapter servicesInfoAdapter = new ServicesInfoAdapter(activity,list);
                        servicesInfoAdapter.setOnRemoveListener(onRemoveListener);
                        servicesInfoAdapter.setMode(Attributes.Mode.Single);
                        listView.setAdapter(servicesInfoAdapter);
                    }

                    @Override
                    public void dataFailure(Object object) {
                        super.dataFailure(object);
                        // On failure the list keeps whatever it last showed.
                        refreshLayout.hideRefreshing();
                    }
                });
    }

    /**
     * 删除某一条
     * @param model
     */
    private void delelte(HomeModel model) {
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

    ServicesInfoAdapter.OnRemoveListener onRemoveListener = new ServicesInfoAdapter.OnRemoveListener() {
        @Override
        public void onRemove(HomeModel roomModel) {
            // Every swipe-removal from the adapter goes through delelte.
            delelte(roomModel);
        }
    };
}
