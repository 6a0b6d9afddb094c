/*
 * Shows a paged, pull-to-refresh list of events for one room, fetched from the server with
 * optional filters. onInitView reads the room id and makes the first request. The list view's
 * refresh and load-more callbacks and the filter dialog's result all lead into getDataWork. On the
 * first page getDataWork builds the adapter, and later pages are handed to adapter.onDataChange. A
 * refresh or a new filter result sets the adapter to null, so the next response rebuilds the list,
 * while the six filter fields are sent with every request.
 */
package com.norvelio.zszt.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norvelio.zszt.DialogActivity;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.EventListModel;
import com.norvelio.zszt.model.EventModel;
import com.norvelio.zszt.ui.adapter.EventListAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshListView;

import java.util.List;

public class EventFragment extends MyBaseFragment {

    private static final String TAG = "EventFragment";

    public static final String ROOM_ID_TAG = "room_id_tag";
    public static final int REQUEST_CODE = 10;

    @BindView(R.id.listview)
    MyRefreshListView listView;

    @BindView(R.id.hintLayout)
    RelativeLayout hintLayout;

    private List<EventModel> list;
    private EventListAdapter adapter;

    private String roomid;
    private String numberID, lacation, eventName, startTime, endTime, situation;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_event;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle that holds ROOM_ID_TAG; the id
        // read here is sent with every request.
        roomid = getArguments().getString(ROOM_ID_TAG);
        // A null adapter makes the first response create and attach a new adapter instead of
        // feeding an old one.
        adapter = null;
        listView.setOnMyListener(onMyListener);
        // hintLayout shows in place of the list while the adapter has no rows.
        listView.setEmptyView(hintLayout);
        getDataWork();
    }

    public void getDataWork() {
        // listView.page selects the page to request; the filter fields start as null, so the first
        // request goes out with null filters until a refresh blanks them or the dialog sets them.
        new NetworkUtil(activity).infoCenterEventList(roomid, listView.page, numberID,
                lacation, eventName, startTime, endTime, situation, new NetworkClient() {

                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        // The list view leaves its loading state before parsing, so this happens
                        // even when the body holds no list.
                        listView.onSuccess();
                        EventListModel eventListModel = new Gson().fromJson(object.toString(), EventListModel.class);
                        // A response whose list is null leaves the screen as it is.
                        if (eventListModel.getList() != null) {
                            // adapter is null only on the first response after init, refresh or a
                            // new filter; later pages go through onDataChange.
                            if (adapter == null) {
                                list = eventListModel.getList();

                                adapter = new EventListAdapter(list, getContext());
                                listView.setAdapter(adapter);
                            } else {
                                adapter.onDataChange(eventListModel.getList());
                            }
                        }
                    }

                    @Override
                    public void dataFailure(Object object) {
                        super.dataFailure(object);
                        // Server-reported failures and request failures both end the list view's
                        // loading state in the same way.
                        listView.onFail();
                    }

                    @Override
                    public void onFailure(Object object) {
                        super.onFailure(object);
                        listView.onFail();
                    }
                });
    }

    private MyRefreshListView.OnMyListener onMyListener = new MyRefreshListView.OnMyListener() {

        @Override
        public void onRefresh() {
            // Dropping the adapter and list and blanking every filter makes the reload start a
            // fresh, unfiltered list.
            adapter = null;
            list = null;
            numberID = "";
            lacation = "";
            eventName = "";
            startTime = "";
            endTime = "";
            situation = "";
            getDataWork();
        }

        @Override
        public void onLoadMore() {
            // Load more keeps the current filters and adapter, so its response goes to
            // onDataChange.
            getDataWork();
        }

    };

    public void showDialog() {
        Intent intent = new Intent(getActivity(), DialogActivity.class);
        // The request is started from the host activity, so the result arrives at the activity's
        // onActivityResult and reaches this fragment only if the activity passes it on.
        getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 11 marks a filter selection; any other code leaves the filters and the list
        // unchanged.
        if (resultCode == 11) {
            numberID = data.getStringExtra("numberID");
            // The extra stored under "location" fills the lacation field.
            lacation = data.getStringExtra("location");
            eventName = data.getStringExtra("eventName");
            startTime = data.getStringExtra("startTime");
            endTime = data.getStringExtra("endTime");
            situation = data.getStringExtra("situation");
            adapter = null;
            list = null;
            // Resetting to page 1 and dropping the adapter makes the filtered results replace the
            // old list from its first page.
            listView.setPage(1);
            getDataWork();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
