/*
 * Screen for picking rooms and services to add. onInitView fetches area and room data, then fills
 * three places: flow layouts of tags for recent rooms and for services, and a list whose rows
 * alternate between an area title and that area's room tags. Every tag comes from generateRoomTag
 * or generateServiceTag and shares the myClick listener, so a tap toggles the item in
 * roomModelListSelected or serviceModelListSelected and repaints it. The all button marks every
 * item selected and redraws, and drawing is what puts the items into the selection lists. submit
 * sends the selected ids and leaves the screen on success.
 */
package com.norvelio.zszt.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.ServiceModel;
import com.norvelio.zszt.util.ListViewHeightUtil;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.TextUtil;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyFlowLayout;
import com.norvelio.zszt.util.views.MyListView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AreaRoomCardFragment extends MyBaseFragment {
    @BindView(R.id.recent_room_container)
    MyFlowLayout recentContainer;
    @BindView(R.id.service_container)
    MyFlowLayout serviceContainer;
    @BindView(R.id.listview)
    MyListView listView;
    @BindView(R.id.all)
    View all;
    @BindView(R.id.submit)
    View submit;

    /**
     * Created only when the first response arrives and null before that, which is why onClickView
     * checks it.
     */
    RoomListAdapter roomListAdapter;
    /**
     * Holds the list rows. Each area key adds a title row (TYPE_AREA, title set, list null) and
     * then a room row (default TYPE_ROOM, list set), so two areas give four rows.
     */
    List<MyAreaModel> areaRoomModelList = new ArrayList<>();
    List<RoomModel> recentRoomModelList = new ArrayList<>();
    List<ServiceModel> serviceModelList = new ArrayList<>();


    /**
     * Filled by tag taps and by tags drawn with selected != 0. Items keep the order they were
     * picked in, and their ids are submitted in that order.
     */
    List<RoomModel> roomModelListSelected = new ArrayList<>();
    List<ServiceModel> serviceModelListSelected = new ArrayList<>();

    @Override
    protected int inFlateView() {
        return R.layout.fragment_area_room_card;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        setCenterViewText("添加");
        new NetworkUtil(activity).indexGetAreaRoom(new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // The same response is read two ways. Gson maps the recent-room and service arrays
                // into Parser, and the area object is walked by hand below because its keys, which
                // become row titles, are not fixed field names.
                Parser parser = new Gson().fromJson(object.toString(), Parser.class);
                if (parser != null) {
                    serviceModelList.addAll(parser.服务情况);
                    if (parser.最近使用过 != null) {
                        recentRoomModelList.addAll(parser.最近使用过);
                    }
                    // Assumes the success callback delivers an org.json JSONObject. Any exception
                    // here, including a missing key, is printed, the rows built so far are kept,
                    // and drawing still goes on below.
                    try {
                        JSONObject jsonObj = ((JSONObject) object).getJSONObject("电房区域");
                        Iterator<?> it = jsonObj.keys();
                        while (it.hasNext()) {
                            String key = (String) it.next();
                            // one title row per area, followed by one row holding its rooms
                            MyAreaModel areaTitleModel = new MyAreaModel();
                            areaTitleModel.itemType = RoomListAdapter.TYPE_AREA;
                            areaTitleModel.title = key;
                            areaRoomModelList.add(areaTitleModel);

                            JSONArray jsonArray = jsonObj.getJSONArray(key);
                            // Each area's array is parsed on its own, so room rows hold RoomModel
                            // instances separate from those in the recent list.
                            List<RoomModel> areaRoomModels = new Gson().fromJson(jsonArray.toString(), new TypeToken<List<RoomModel>>() {
                            }.getType());
                            MyAreaModel areaRoomModel = new MyAreaModel();
                            areaRoomModel.list = areaRoomModels;
                            areaRoomModelList.add(areaRoomModel);
                        }
                        LogUtil.logI("area room list size=>" + areaRoomModelList.size());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Drawn only after parsing is done, so items that arrive with selected set are
                    // added to the selection lists as their tags are drawn.
                    addRecentTag(recentRoomModelList);
                    addServiceTag(serviceModelList);
                    roomListAdapter = new RoomListAdapter(areaRoomModelList);
                    listView.setAdapter(roomListAdapter);
                    ListViewHeightUtil.getTotalHeightofListView(listView);
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
            }
        });
    }

    /**
     * Used by every room and service tag. The tag view's id (R.id.room or R.id.service) picks the
     * branch, and its view tag holds the model. For example, the first tap on a gray room tag adds
     * the room, turns it blue and sets selected = 1, and a second tap removes it, turns it gray
     * and sets selected = 0.
     */
    View.OnClickListener myClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.room:
                    RoomModel roomModel = (RoomModel) v.getTag();
                    if (roomModelListSelected.contains(roomModel)) {
                        v.setBackgroundResource(R.drawable.shape_coner_rectangle_gray);
                        roomModelListSelected.remove(roomModel);
                        roomModel.selected = 0;
                    } else {
                        v.setBackgroundResource(R.drawable.shape_coner_blue);
                        roomModelListSelected.add(roomModel);
                        roomModel.selected = 1;
                    }
                    LogUtil.logI("room list =>" + roomModelListSelected.size());
                    break;
                case R.id.service:
                    ServiceModel serviceModel = (ServiceModel) v.getTag();
                    if (serviceModelListSelected.contains(serviceModel)) {
                        v.setBackgroundResource(R.drawable.shape_coner_rectangle_gray);
                        serviceModelListSelected.remove(serviceModel);
                    } else {
                        v.setBackgroundResource(R.drawable.shape_coner_blue);
                        serviceModelListSelected.add(serviceModel);
                    }
                    LogUtil.logI("services list =>" + serviceModelListSelected.size());
                    break;
            }
        }
    };

    /**
     * Called by the view binder's debouncing listeners for both the all and submit views.
     */
    @Override
    @OnClick({R.id.submit, R.id.all})
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.all:
                // Setting selected = 1 and then redrawing fills the selection lists, because
                // generateRoomTag and generateServiceTag add each selected model they draw unless
                // it is already there.
                for (RoomModel roomModel : recentRoomModelList) {
                    roomModel.selected = 1;
                }
                addRecentTag(recentRoomModelList);

                for (ServiceModel serviceModel : serviceModelList) {
                    serviceModel.selected = 1;
                }
                addServiceTag(serviceModelList);
                for (MyAreaModel myAreaModel : areaRoomModelList) {
                    // area title rows carry no room list
                    if (myAreaModel.list == null) {
                        continue;
                    }
                    for (RoomModel roomModel : myAreaModel.list) {
                        roomModel.selected = 1;
                    }
                }
                if (roomListAdapter != null) {
                    // The redraw runs getView again, which passes each area room through
                    // generateRoomTag and so adds it to roomModelListSelected.
                    roomListAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.submit:
                // Nothing is sent when both selections are empty; a single room or a single
                // service is enough.
                if (roomModelListSelected.size() < 1 && serviceModelListSelected.size() < 1) {
                    ToastUtil.showToast(activity, "请选中添加项");
                    return;
                }
                // Ids become strings in selection order, so rooms picked as 12 and then 7 give
                // {"12", "7"}.
                String[] roomIds = new String[roomModelListSelected.size()];
                for (int i = 0; i < roomModelListSelected.size(); i++) {
                    roomIds[i] = roomModelListSelected.get(i).RoomID + "";
                }
                String[] services = new String[serviceModelListSelected.size()];
                for (int i = 0; i < serviceModelListSelected.size(); i++) {
                    services[i] = serviceModelListSelected.get(i).serverid + "";
                }
                new NetworkUtil(activity).indexGetRoomData(roomIds, services, new NetworkClient() {
                    @Override
                    public void dataSuccess(Object object) {
                        super.dataSuccess(object);
                        ToastUtil.showToast(activity, "添加成功");
                        // The screen closes only after the request succeeds. On failure the user
                        // stays on it with the selection unchanged.
                        stackBack();
                    }

                    @Override
                    public void dataFailure(Object object) {
                        super.dataFailure(object);
                        ToastUtil.showToast(activity, "添加失败");
                    }
                });
                break;
        }
    }

    private void addRecentTag(List<RoomModel> recentRoomModelList) {
        // Clearing first lets all call this again without stacking duplicate tags.
        recentContainer.removeAllViews();
        for (RoomModel roomModel : recentRoomModelList) {
            View childView = generateRoomTag(R.id.room, roomModel);
            if (childView != null) recentContainer.addView(childView);
        }
    }

    private void addServiceTag(List<ServiceModel> serviceModelList) {
        serviceContainer.removeAllViews();
        for (ServiceModel serviceModel : serviceModelList) {
            View childView = generateServiceTag(R.id.service, serviceModel);
            if (childView != null) serviceContainer.addView(childView);
        }
    }

    /**
     * Returns null when TextUtil finds the name empty, and the caller then adds nothing. A room
     * with selected != 0 is drawn blue and added once to roomModelListSelected.
     */
    private View generateRoomTag(int id, RoomModel roomModel) {
        String text = roomModel.配电房名称;
        if (TextUtil.isEmpty(text)) {
            return null;
        }
        View view = new TextView(activity);
        if (roomModel.selected == 0)
            view.setBackgroundResource(R.drawable.shape_coner_rectangle_gray);
        else {
            view.setBackgroundResource(R.drawable.shape_coner_blue);
            if (!roomModelListSelected.contains(roomModel)) roomModelListSelected.add(roomModel);
        }
        view.setTag(roomModel);
        view.setOnClickListener(myClick);
        ((TextView) view).setText(text);
        view.setId(id);
        view.setPadding(8, 8, 8, 8);
        // Wraps the text view in a padded LinearLayout to space tags inside the flow layout. The
        // inner view stays the click target and carries the id and the model.
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setPadding(8, 8, 8, 8);
        linearLayout.addView(view);
        return linearLayout;
    }

    /**
     * Same as generateRoomTag but for services: des is the text and serviceModelListSelected is
     * the list.
     */
    private View generateServiceTag(int id, ServiceModel serviceModel) {
        String text = serviceModel.des;
        if (TextUtil.isEmpty(text)) {
            return null;
        }
        View view = new TextView(activity);
        if (serviceModel.selected == 0)
            view.setBackgroundResource(R.drawable.shape_coner_rectangle_gray);
        else {
            view.setBackgroundResource(R.drawable.shape_coner_blue);
            if (!serviceModelListSelected.contains(serviceModel)) serviceModelListSelected.add(serviceModel);
        }
        ((TextView) view).setText(text);
        view.setTag(serviceModel);
        view.setOnClickListener(myClick);
        view.setId(id);
        view.setPadding(8, 8, 8, 8);
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setPadding(8, 8, 8, 8);
        linearLayout.addView(view);
        return linearLayout;
    }


    /**
     * Gson target for the response's recent-room and service arrays, so the field names must match
     * those JSON keys exactly.
     */
    class Parser extends BaseModel {
        List<RoomModel> 最近使用过;
        List<ServiceModel> 服务情况;
    }

    /**
     * A single list row, either an area title or that area's rooms, told apart by itemType.
     */
    class MyAreaModel extends BaseModel {
        int itemType = RoomListAdapter.TYPE_ROOM;
        String title;
        List<RoomModel> list;

    }

    /**
     * itemType values are used directly as view types, so they must lie in 0..TYPE_COUNT-1, and
     * getViewTypeCount returns 2 to match TYPE_AREA and TYPE_ROOM.
     */
    class RoomListAdapter extends MyBaseAdapter<MyAreaModel> {
        public static final int TYPE_AREA = 0;
        public static final int TYPE_ROOM = 1;
        public static final int TYPE_COUNT = 2;


        private List<MyAreaModel> list;
        LayoutInflater inflater;

        public RoomListAdapter(List<MyAreaModel> list) {
            super(list);
            this.list = list;
            inflater = LayoutInflater.from(activity);
        }


        @Override
        public int getItemViewType(int position) {
            return list.get(position).itemType;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row is inflated fresh on every call, so the room container starts empty and no
            // tags are added twice.
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_AREA:
                    convertView = inflater.inflate(R.layout.item_area_room_card_area, null);
                    break;
                case TYPE_ROOM:
                    convertView = inflater.inflate(R.layout.item_area_room_card_room, null);
                    break;
            }
            final MyAreaModel myAreaModel = list.get(position);
            switch (type) {
                case TYPE_AREA:
                    TextView areaTitle = convertView.findViewById(R.id.area_title);
                    areaTitle.setText(myAreaModel.title);
                    break;
                case TYPE_ROOM:
                    // Every redraw sends this row's rooms through generateRoomTag again, so a
                    // selected room that scrolls back into view is checked against the selection
                    // list once more.
                    List<RoomModel> areaRoomModelList = myAreaModel.list;
                    MyFlowLayout roomContainer = convertView.findViewById(R.id.area_room_container);
                    for (RoomModel roomModel : areaRoomModelList) {
                        View childView = generateRoomTag(R.id.room, roomModel);
                        if (childView != null) roomContainer.addView(childView);
                    }
                    break;


            }
            return convertView;
        }
    }
}
