/*
 * Lists the sub-rooms of the room whose id createNewInstance stores in the arguments. onInitView
 * sets the title, requests the sub-rooms for that id, turns the JSON array reply into SubRoomModel
 * objects and shows them through MyWorkStatusSubRoomAdpater. Tapping a row pushes a
 * WorkStatusListFragment for that row's DeviceID and 设备名称 onto the fragment stack.
 */
package com.norvelio.zszt.ui.room;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.SubRoomModel;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyWorkStatusSubRoomAdpater;

import java.util.List;

import org.json.JSONArray;

public class WorkStatusSubRoomListFragment extends MyBaseFragment {
    @BindView(R.id.listview)
    ListView listView;

    private final static String ROOM_ID_TAG = "room_id_tag";

    public static Fragment createNewInstance(String subRoomId) {
        Bundle bundle = new Bundle();
        bundle.putString(ROOM_ID_TAG, subRoomId);
        Fragment fragment = new WorkStatusSubRoomListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int inFlateView() {
        return R.layout.fragment_work_status_sub_room_list;
    }

    @Override
    public void onInitView(View v, Bundle savedInstanceState) {
        setCenterViewText("实时工况");
        String roomId = getArguments().getString(ROOM_ID_TAG);
        LogUtil.logI("roomId=>"+roomId);
        new NetworkUtil(activity).roomGetSubRooms(roomId, new NetworkClient() {
            @Override
            public void dataSuccess(Object entity) {
                super.dataSuccess(entity);
                JSONArray jsonArray = (JSONArray) entity;
                // The anonymous TypeToken subclass keeps the List<SubRoomModel> element type,
                // which Gson needs to build SubRoomModel items rather than untyped maps.
                List<SubRoomModel> subRoomModelList = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<SubRoomModel>>() {
                }.getType());
                MyWorkStatusSubRoomAdpater myWorkStatusSubRoomAdpater = new MyWorkStatusSubRoomAdpater(subRoomModelList);
                listView.setAdapter(myWorkStatusSubRoomAdpater);
                // The click listener is attached only after a successful reply, so until then the
                // list has no rows and no click handling.
                listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // getItemAtPosition returns the adapter's item for row i, cast to
                        // SubRoomModel on the assumption that MyWorkStatusSubRoomAdpater returns
                        // the model objects it was given.
                        SubRoomModel item = (SubRoomModel) adapterView.getItemAtPosition(i);
                        addFragmentToStack(WorkStatusListFragment.createNewInstance(item.DeviceID,item.设备名称));
                    }
                });
            }

            // A failed request leaves the list without an adapter, so it stays empty.
            @Override
            public void dataFailure(Object entity) {
                super.dataFailure(entity);
            }
        });
    }
}
