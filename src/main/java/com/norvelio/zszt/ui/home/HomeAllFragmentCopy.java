/*
 * Loads data from indexGetRoomData when its view is set up and again on pull-to-refresh. The
 * parsed room list decides whether the nodata view shows, and a footer view is added to the list
 * on the first successful parse. It reuses the fragment_home_all layout and the same request as
 * HomeAllFragment.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.ServiceModel;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshLayout;

import java.util.List;

public class HomeAllFragmentCopy extends MyBaseFragment {

    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.listview)
    ListView mListView;
    HomeAllAdapter mAdapter;
    protected String[] mParties = new String[]{
            "已完成", "已领取", "已到达",
            "已指派", "未指派", "处理中"};

    @Override
    protected int inFlateView() {
        return R.layout.fragment_home_all;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        refreshLayout.setViewGroup(mListView);
        refreshLayout.showRefreshing();
        // The first load starts as soon as the view is set up; unlike HomeAllFragment, this class
        // has no reload in onResume.
        getData();
        refreshLayout.setOnListener(new MyRefreshLayout.OnListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    private void getData() {
        new NetworkUtil(activity).setNeedDialog(false).indexGetRoomData(null, null, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                refreshLayout.hideRefreshing();
                HomeAllParser parser = new Gson().fromJson(object.toString(), HomeAllParser.class);
                if (parser == null) {
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    // Only the room list decides the empty state: an absent or empty 电房状态 shows
                    // nodata even when 服务情况 has entries.
                    if (parser.电房状态 == null || parser.电房状态.size() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                    }
                    // Checking the footer count keeps repeated refreshes from stacking more
                    // footers.
                    if (mListView.getFooterViewsCount() == 0) {
                        View footView = LayoutInflater.from(activity).inflate(R.layout.footer_layout, null);
                        mListView.addFooterView(footView);
                    }
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
                refreshLayout.hideRefreshing();
            }
        });
    }

    /**
     * Same JSON keys as HomeAllFragment's parser, but here 服务情况 is read as ServiceModel items
     * instead of ServiceParserModel.
     */
    public class HomeAllParser extends BaseModel{
        List<RoomModel> 电房状态;
        List<ServiceModel> 服务情况;
    }
}
