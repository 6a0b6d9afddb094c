/*
 * Shows the home screen's room list, fetched again on every resume and on every pull-to-refresh.
 * The reply text is parsed by Gson into RoomModel objects, and each load builds a new
 * HomeRoomAdapter with one-row-open swiping and the removal listener. The empty-state view shows
 * when nothing came back. A row swiped away is sent to the save request as a room id.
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
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshLayout;

import java.util.List;

/**
 * 主页--机房
 */
public class HomeRoomFragment extends MyBaseFragment{
    /**
     * Replaced by a new adapter on each successful load rather than updated in place.
     */
    HomeRoomAdapter mAdapter;
    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.listview)
    ListView listView;
    @BindView(R.id.nodata)
    View nodata;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_home_room;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        refreshLayout.setViewGroup(listView);
        // The spinner starts here and stops only in getData's success or failure callback.
        refreshLayout.showRefreshing();
        refreshLayout.setOnListener(new MyRefreshLayout.OnListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh passes false, so only the refresh spinner shows progress.
                getData(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen always fetches the rooms again.
        getData(false);
    }

    /**
     * 请求机房
     * @param isShow
     */
    private void getData(boolean isShow){
        new NetworkUtil(activity)
                .setNeedDialog(isShow)
                .indexGetRoomList(new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        // Hidden before parsing, so the spinner has already stopped even if the
                        // text then fails to parse.
                        refreshLayout.hideRefreshing();
                        list = new Gson().fromJson(object.toString(), new TypeToken<List<RoomModel>>(){}.getType());
                        // Gson gives null for an empty or "null" body; the old adapter and rows
                        // are then left in place and only the empty-state view appears.
                        if (list == null){
                            nodata.setVisibility(View.VISIBLE);
                        }else {
                            nodata.setVisibility(View.GONE);
                            // An empty array "[]" shows the empty-state view and still installs an
                            // adapter with zero rows.
                            if (list.size() == 0){
                                nodata.setVisibility(View.VISIBLE);
                            }
                            mAdapter = new HomeRoomAdapter(activity,list);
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
     * Holds the rooms from the latest successful load and is reassigned on each one.
     */
    List<RoomModel> list;

    /**
     * 删除
     */
    private HomeRoomAdapter.OnRemoveListener onRemoveListener = new HomeRoomAdapter.OnRemoveListener() {
        @Override
        public void onRemove(RoomModel roomModel) {
            // Room ids go in the first array and the second is null; e.g. RoomID 7 is sent as "7".
            // Success does nothing beyond the base handling.
            String[] status = {roomModel.RoomID+""};
            new NetworkUtil(activity)
                    .indexSaveRoomData(status,null,new NetworkClient(){
                        @Override
                        public void dataSuccess(Object object) {
                            super.dataSuccess(object);
                        }
                    });
        }
    };

}
