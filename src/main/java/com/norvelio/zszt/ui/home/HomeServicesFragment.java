/*
 * Shows the home screen's list of service entries, fetched from the week order request on every
 * resume and pull-to-refresh. The reply text is parsed into ServiceParserModel objects, and a new
 * HomeServicesAdapter is built for them. A row swiped away is sent to the same save request the
 * room screen uses, but with its server id in the second array.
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
import com.norvelio.zszt.model.ServiceParserModel;
import com.norvelio.zszt.util.HomeServicesAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshLayout;

import java.util.List;

/**
 * 主页--服务
 */
public class HomeServicesFragment extends MyBaseFragment{
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    /**
     * Replaced by a new adapter on each successful load.
     */
    HomeServicesAdapter mAdapter;
    @BindView(R.id.nodata)
    View nodata;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_home_services;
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
        // Runs on every resume, so coming back to this screen always fetches the list again.
        getData(false);
    }

    /**
     * 请求数据
     * @param isShow
     */
    private void getData(boolean isShow){
        new NetworkUtil(activity)
                .setNeedDialog(isShow)
                .indexGetWeekOrder(new NetworkClient(){
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        // Hidden before parsing, so the spinner has already stopped even if the
                        // text then fails to parse.
                        refreshLayout.hideRefreshing();
                        // Parsed into a local, so the adapter is the only holder of the rows.
                        List<ServiceParserModel> list = new Gson().fromJson(object.toString(),new TypeToken<List<ServiceParserModel>>(){}.getType());
                        // Gson gives null for an empty or "null" body; then the old adapter stays
                        // and only the empty-state view appears. Any other result hides it.
                        if (list == null){
                            nodata.setVisibility(View.VISIBLE);
                        }else {
                            nodata.setVisibility(View.GONE);
                            mAdapter = new HomeServicesAdapter(activity,list);
                            mAdapter.setOnRemoveListener(onRemoveListener);
                            // Single mode lets only one row be swiped open at a time.
                            mAdapter.setMode(Attributes.Mode.Single);
                            listView.setAdapter(mAdapter);
                        }
                    }

                    @Override
                    public void dataFailure(Object object) {
                        super.dataFailure(object);
                        // On failure the list and empty-state view keep whatever they last showed.
                        refreshLayout.hideRefreshing();
                    }
                });
    }

    /**
     * 删除
     */
    HomeServicesAdapter.OnRemoveListener onRemoveListener = new HomeServicesAdapter.OnRemoveListener() {
        @Override
        public void onRemove(ServiceParserModel roomModel) {
            // Server ids go in the second array and the first is null; e.g. serverid 15 is sent as
            // "15".
            String[] server = {roomModel.serverid+""};
            new NetworkUtil(activity)
                    .indexSaveRoomData(null,server,new NetworkClient(){
                        @Override
                        public void dataSuccess(Object object) {
                            super.dataSuccess(object);
                        }
                    });
        }
    };
}
