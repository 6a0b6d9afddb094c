/*
 * Loads the home list from indexGetRoomData on every resume and on pull-to-refresh. It merges the
 * response's room list and service list into one list of ServiceAndRoom entries, rooms first, and
 * shows them through a new HomeAllAdapter. The nodata view appears when the response does not
 * parse into an object or when both lists are empty. When the user deletes a row, the adapter
 * removes it locally, and this fragment's remove listener sends that row's room or service id to
 * indexSaveRoomData.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.daimajia.swipe.util.Attributes;
import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.ServiceParserModel;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeAllFragment extends MyBaseFragment {

    @BindView(R.id.refresh_layout)
    MyRefreshLayout refreshLayout;
    @BindView(R.id.nodata)
    View nodata;
    @BindView(R.id.listview)
    ListView mListView;
    HomeAllAdapter mAdapter;
    /**
     * Only one of the two arrays is filled: a service entry sends its serverid as the service
     * array, and any other entry sends its room's RoomID as the status array, leaving the other
     * argument null.
     */
    private HomeAllAdapter.OnRemoveListener onRemoveListener = new HomeAllAdapter.OnRemoveListener() {
        @Override
        public void onRemove(HomeAllFragment.ServiceAndRoom roomModel) {
            String[] status = null;
            String[] servece = null;
            if (roomModel.serviceParserModel != null) {
                servece = new String[]{roomModel.serviceParserModel.serverid + ""};
            } else {
                status = new String[]{roomModel.roomModel.RoomID + ""};
            }
            new NetworkUtil(activity).indexSaveRoomData(status, servece, new NetworkClient() {
                @Override
                public void dataSuccess(Object object) {
                    super.dataSuccess(object);
                }
            });
        }
    };

    @Override
    protected int inFlateView() {
        return R.layout.fragment_home_all;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        refreshLayout.setViewGroup(mListView);
        // The spinner shows until a load finishes; getData hides it in both its success and
        // failure callbacks.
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
        // Reloading on every resume refreshes the list after returning from the room or order
        // screens that the adapter opens.
        getData(false);
    }

    /**
     * isShow is passed to setNeedDialog; every call in this class passes false.
     */
    private void getData(boolean isShow) {
        new NetworkUtil(activity).setNeedDialog(isShow).indexGetRoomData(null, null, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                refreshLayout.hideRefreshing();
                // Gson maps the JSON keys 电房状态 and 服务情况 onto the parser fields of the same names.
                HomeAllParser parser = new Gson().fromJson(object.toString(), HomeAllParser.class);
                if (parser == null) {
                    nodata.setVisibility(View.VISIBLE);
                } else {
                    // Absent lists become empty lists, so the size check and the loops below need
                    // no null checks.
                    if (parser.电房状态 == null) {
                        parser.电房状态 = new ArrayList<RoomModel>();
                    }
                    if (parser.服务情况 == null) {
                        parser.服务情况 = new ArrayList<ServiceParserModel>();
                    }
                    if (parser.电房状态.size() == 0 && parser.服务情况.size() == 0) {
                        nodata.setVisibility(View.VISIBLE);
                    } else {
                        nodata.setVisibility(View.GONE);
                    }
                    List<ServiceAndRoom> serviceAndRoomList = new ArrayList<HomeAllFragment.ServiceAndRoom>();
                    for (RoomModel roomModel : parser.电房状态) {
                        ServiceAndRoom serviceAndRoom = new ServiceAndRoom();
                        serviceAndRoom.roomModel = roomModel;
                        serviceAndRoomList.add(serviceAndRoom);
                    }
                    for (ServiceParserModel serviceParserModel : parser.服务情况) {
                        ServiceAndRoom serviceAndRoom = new ServiceAndRoom();
                        serviceAndRoom.serviceParserModel = serviceParserModel;
                        serviceAndRoomList.add(serviceAndRoom);
                    }
                    // Every successful load builds a new adapter over a new list instead of
                    // updating the old one, so any row left swiped open is reset.
                    mAdapter = new HomeAllAdapter(activity, serviceAndRoomList);
                    mAdapter.setOnRemoveListener(onRemoveListener);
                    // Single mode lets only one row be swiped open at a time.
                    mAdapter.setMode(Attributes.Mode.Single);
                    mListView.setAdapter(mAdapter);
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
     * Field names must equal the JSON keys, since Gson maps by field name here; renaming either
     * field would leave that list null.
     */
    public class HomeAllParser extends BaseModel {
        List<RoomModel> 电房状态;
        List<ServiceParserModel> 服务情况;
    }

    /**
     * As built in getData, each entry sets only one of the two fields, and the adapter picks the
     * row type by whether roomModel is null.
     */
    public class ServiceAndRoom extends BaseModel {

        RoomModel roomModel;
        ServiceParserModel serviceParserModel;
    }
}
