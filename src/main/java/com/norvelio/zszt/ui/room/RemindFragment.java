/*
 * Shows one room's reminders in a paged list with pull-to-refresh and load-more, filtered by
 * status, type, number, room name and expire and remind date ranges. onInitView reads the room id,
 * sets status to "1" and loads. getData sends the current page and every filter, parses the reply
 * with Gson into RemindListModel, and either creates the adapter or hands it the new items.
 * adapter doubles as a flag: while it is null, the next reply builds a new adapter, which is how
 * refresh and new filters from onActivityResult restart the list.
 */
package com.norvelio.zszt.ui.room;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.RemindDialogActivity;
import com.norvelio.zszt.model.RemindListModel;
import com.norvelio.zszt.model.RemindModel;
import com.norvelio.zszt.ui.adapter.RemindAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshListView;

import java.util.List;

public class RemindFragment extends MyBaseFragment {
    private static final String TAG = "RemindFragment";

    @BindView(R.id.listview)
    MyRefreshListView listView;

    @BindView(R.id.hintLayout)
    RelativeLayout hintLayout;

    private String roomid;

    public static final String ROOM_ID_TAG = "room_id_tag";

    /**
     * Passed to startActivityForResult in showDialog; onActivityResult tests only the result code,
     * not this value.
     */
    public static final int REQUEST_CODE = 12;

    private RemindAdapter adapter;
    private List<RemindModel> list;
    /**
     * Status filter: starts at "1", is not cleared by pull-to-refresh, and becomes "" when the
     * dialog returns none.
     */
    private String status;
    private String type;
    private String expireBegin;
    private String expireEnd;
    private String remindBegin;
    private String remindend;
    private String remindNum;
    private String roomName;
    /**
     * Refresh drops the adapter and every filter except status and room id, so the next success
     * builds a fresh adapter instead of merging into the old one.
     */
    private MyRefreshListView.OnMyListener onMyListener = new MyRefreshListView.OnMyListener() {

        @Override
        public void onRefresh() {
            adapter = null;
            list = null;
            type = "";
            expireBegin = "";
            expireEnd = "";
            remindBegin = "";
            remindend = "";
            remindNum = "";
            roomName = "";
            getData();
        }

        @Override
        public void onLoadMore() {
            // Keeps the adapter, so the reply goes to onDataChange; the page sent is whatever
            // listView.page holds at that moment.
            Log.e(TAG, "onLoadMore");
            getData();
        }
    };

    @Override
    protected int inFlateView() {
        return R.layout.fragment_remind;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        roomid = getArguments().getString(ROOM_ID_TAG);
        status = "1";
        adapter = null;
        listView.setOnMyListener(onMyListener);
        listView.setEmptyView(hintLayout);
        getData();
    }

    private void getData() {
        new NetworkUtil(activity).infoCenterRemindList(roomid, listView.page, status, type, remindNum, roomName, expireBegin,
                expireEnd, remindBegin, remindend, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        // Ends the loading state before parsing, so it ends even when the reply
                        // has no list; a null list leaves the current rows and adapter untouched.
                        listView.onSuccess();
                        RemindListModel model = new Gson().fromJson(object.toString(), RemindListModel.class);
                        List<RemindModel> mlist = model.getList();
                        if (mlist != null) {
                            if (adapter == null) {
                                mlist = model.getList();
                                adapter = new RemindAdapter(mlist, getContext());
                                listView.setAdapter(adapter);
                            } else {
                                adapter.onDataChange(model.getList());
                            }
                        }

                    }

                    @Override
                    public void dataFailure(Object object) {
                        super.dataFailure(object);
                        listView.onFail();
                    }

                    @Override
                    public void onFailure(Object object) {
                        super.onFailure(object);
                        listView.onFail();
                    }
                });
    }

    public void showDialog() {
        Intent intent = new Intent(getActivity(), RemindDialogActivity.class);
        // Started from the host activity, so the result reaches that activity first; this
        // fragment's onActivityResult runs only if the activity passes it on.
        getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 13 applies filters and any other result is ignored; extras other than
        // status are stored as returned and may be null.
        if (resultCode == 13) {
            status = data.getStringExtra("status");
            if (status == null) {
                status = "";
            }
            type = data.getStringExtra("type");
            expireBegin = data.getStringExtra("expireBegin");
            expireEnd = data.getStringExtra("expireEnd");
            remindBegin = data.getStringExtra("remindBegin");
            remindend = data.getStringExtra("remindend");
            remindNum = data.getStringExtra("remindNum");
            roomName = data.getStringExtra("roomName");
            adapter = null;
            list = null;
            // Back to page 1 with no adapter, so the filtered reply replaces the whole list.
            listView.setPage(1);
            getData();
        }
    }
}
