/*
 * Lists distribution rooms for the selected city as a flat list of district headers, neighbourhood
 * headers and room rows, filtered by district and status. onInitView wires pull-to-refresh, loads
 * the district names for the filter menu, makes room rows open RoomDetailFragment in
 * RoomHubActivity, then loads rooms. getData requests rooms with the current area and status,
 * parserData flattens the nested JSON reply into tagged RoomModel rows, and RoomListAdapter picks
 * a layout per tag. The menu callbacks, onActivityResult and getData share area and status, where
 * null means no filter; each successful load replaces the adapter.
 */
package com.norvelio.zszt.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.AreaModel;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.util.ActivityUtil;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.MenuSelectPopup;
import com.norvelio.zszt.util.MyBaseAdapter;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;
import com.norvelio.zszt.util.views.MyRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomListFragment extends MyBaseFragment{
    private static final String TAG = "RoomListFragment";

    @BindView(R.id.refresh_layout)
    MyRefreshLayout myRefreshLayout;

    @BindView(R.id.listview)
    ListView listView;

    @BindView(R.id.textview_area)
    TextView textview_area;
    @BindView(R.id.textview_status)
    TextView textview_status;

    /**
     * Static, so every instance shares it and it keeps its last contents until getDataArea's reply
     * arrives; getDataArea puts "全部" (All), the no-filter choice, first.
     */
    public static List<String> areaList = new ArrayList<>();
    private MenuSelectPopup menuSelectPopup;

    /**
     * District filter sent to getData; null when "全部" is chosen or the city result resets it.
     */
    private String area;
    /**
     * Status code filter, "0" to "3" from the status menu, or null for all.
     */
    private String status;


    @Override
    protected int inFlateView() {
        return R.layout.fragment_room_list;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        myRefreshLayout.setViewGroup(listView);
        myRefreshLayout.setOnListener(new MyRefreshLayout.OnListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads with the current filters and without the loading dialog.
                getData(false);
            }
        });

        menuSelectPopup = new MenuSelectPopup(activity);

        // Runs asynchronously; the area menu shows whatever areaList holds until the reply comes.
        getDataArea();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RoomModel model = (RoomModel) parent.getItemAtPosition(position);
                // District and neighbourhood header rows are ignored; only rows whose itemType is
                // TYPE_ROOM open the detail screen.
                if (model.itemType == RoomListAdapter.TYPE_ROOM){
                    /**
                     * 跳转配电房明细
                     */
                    Bundle bundle = new Bundle();
                    // RoomHubActivity passes this whole bundle as the fragment's arguments, so
                    // RoomDetailFragment finds the id under ID_TAG; appending "" turns RoomID into
                    // a string whatever its type.
                    bundle.putString(RoomHubActivity.ID_TAG, model.RoomID + "");
                    bundle.putString(RoomHubActivity.FRAGMENT_NAME_TAG, RoomDetailFragment.class.getName());
                    ActivityUtil.newInstance(activity, bundle, RoomHubActivity.class);
                }
            }
        });
        getData(true);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Districts are fetched by city name, so after this result both filters go back to All and
        // both districts and rooms are reloaded.
        if (requestCode == MainActivity.CITY_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // reset filters and reload
                area = null;
                status = null;
                textview_area.setText("全部");
                textview_status.setText("全部");
                getDataArea();
                getData(true);
            }
        }
    }

    //获取区域信息
    private void getDataArea(){
        // The selected city wins; the application's city is the fallback.
        String cityName = JXTApplication.selectedCity!=null?JXTApplication.selectedCity:JXTApplication.city;

        // Asks with "3" and only the city name, without the loading dialog; the reply is read as a
        // JSON object holding an "area" array.
        new NetworkUtil(activity).setNeedDialog(false).roomRoomGetArea("3",cityName,null,null, null, null, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);

                // Cleared and seeded with All before parsing, so a JSONException midway leaves All
                // plus the names read so far.
                areaList.clear();
                areaList.add("全部");

                JSONArray jsonArray;

                try {
                    jsonArray = new JSONObject(object.toString()).getJSONArray("area");
                    for(int i=0; i<jsonArray.length(); i++){
                        // Each array element needs a "区" (district) key; one without it throws and
                        // ends the loop.
                        String name = jsonArray.getJSONObject(i).getString("区");
                        areaList.add(name);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    @Override
    @OnClick({R.id.textview_area,R.id.textview_status})
    protected void onClickView(View view){
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.textview_area:
                menuSelectPopup.show(view, areaList, new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        // Example: picking "全部" shows "全部" in the text view but leaves area null,
                        // so getData sends no district filter.
                        area = object.toString();
                        textview_area.setText(area);
                        if ("全部".equals(area)) {
                            area = null;
                        }
                        LogUtil.logI("area select=>" + area);
                        getData(true);
                    }
                });
                break;
            case R.id.textview_status:
                // The two arrays are parallel and the popup position indexes both, so "存在告警" at
                // position 3 sends status "2" and "全部" at 0 sends null; they must keep the same
                // order and length.
                final String[] statusArray = {"全部","运行正常","存在提醒","存在告警","存在申请"};
                final String[] statusCodeArray = {null,"0","1","2","3"};
                menuSelectPopup.show(view, Arrays.asList(statusArray), new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        textview_status.setText(statusArray[position]);
                        status = statusCodeArray[position];
                        LogUtil.logI("status select=>" + status);
                        getData(true);
                    }
                });
                break;
        }
    }


    /**
     * The dialog shows for menu and initial loads but not for pull-to-refresh, whose own indicator
     * is hidden on success or data failure.
     */
    private void getData(boolean isDialog) {
        String cityName = JXTApplication.selectedCity!=null?JXTApplication.selectedCity:JXTApplication.city;
        new NetworkUtil(activity).setNeedDialog(isDialog).roomRoomGetArea("2",cityName,area,null, status,null, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                myRefreshLayout.hideRefreshing();
                // A new adapter on each success replaces the whole list rather than appending to
                // it.
                RoomListAdapter adapter = new RoomListAdapter(parserData(object));
                listView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
                myRefreshLayout.hideRefreshing();
            }
        });
    }


    /**
     * Expects the reply as a JSONObject shaped {district: {neighbourhood: [room, ...]}} and emits,
     * in key iteration order, one district header, then for each neighbourhood a header followed
     * by its rooms. Any exception, including a failed cast, stops parsing and returns the rows
     * built so far, possibly none.
     */
    private List<RoomModel> parserData(Object object){
        List<RoomModel> list = new ArrayList<>();
        try {
            JSONObject jsonObject = (JSONObject) object;
            Iterator<?> keys = jsonObject.keys();
            while (keys.hasNext()) {
                /**
                 * 取得區
                 */
                String key = (String) keys.next();
                LogUtil.logI(key);
                RoomModel roomModel = new RoomModel();
                roomModel.itemType = RoomListAdapter.TYPE_AREA;
                roomModel.itemName = key;
                list.add(roomModel);
                JSONObject jsonObject1 = (JSONObject) jsonObject.get(key);
                Iterator<?> keys1 = jsonObject1.keys();
                while (keys1.hasNext()) {
                    String key1 = (String) keys1.next();
                    /**
                     * 取得社區
                     */
                    RoomModel roomModel1 = new RoomModel();
                    roomModel1.itemType = RoomListAdapter.TYPE_NEIGHBOURHOOD;
                    roomModel1.itemName = key1;
                    list.add(roomModel1);
                    JSONArray jsonArray = (JSONArray) jsonObject1.get(key1);
                    for(int i=0; i<jsonArray.length(); i++){
                        // Rooms get no itemType here; it comes from the JSON or RoomModel's
                        // default, and only rows equal to TYPE_ROOM get the room layout and click
                        // action.
                        RoomModel roomModel2 = new Gson().fromJson(jsonArray.getJSONObject(i).toString(), RoomModel.class);
                        list.add(roomModel2);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }


    /**
     * Renders the flat row list with three view types; a view type count of 3 makes ListView
     * recycle views per type, so a reused convertView has the layout for its row's type, and every
     * itemType must lie in 0 to 2.
     */
    private class RoomListAdapter extends MyBaseAdapter{
        public static final int TYPE_AREA = 0;
        public static final int TYPE_NEIGHBOURHOOD = 1;
        public static final int TYPE_ROOM = 2;
        public static final int TYPE_COUNT = 3;

        private List<RoomModel> list;
        public RoomListAdapter(List<RoomModel> list) {
            super(list);
            this.list = list;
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
            // An itemType outside the three cases leaves convertView null on first use, so setTag
            // below would fail.
            int type = getItemViewType(position);
            // The holder is only carried as the view's tag; its text views are looked up again on
            // every call.
            ViewHolder holder = null;

            if (convertView == null) {
                holder = new ViewHolder();
                switch (type) {
                    case TYPE_AREA:
                        convertView = LayoutInflater.from(activity).inflate(R.layout.room_listview_item_area, null);
                        break;
                    case TYPE_NEIGHBOURHOOD:
                        convertView = LayoutInflater.from(activity).inflate(R.layout.room_listview_item_neighbourhood, null);
                        break;
                    case TYPE_ROOM:
                        convertView = LayoutInflater.from(activity).inflate(R.layout.room_listview_item_room, null);
                        break;
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            RoomModel model = list.get(position);
            switch (type) {
                case TYPE_AREA:
                    holder.areaTitle = (TextView)convertView.findViewById(R.id.area_title);
                    holder.areaTitle.setText(model.itemName);
                    break;
                case TYPE_NEIGHBOURHOOD:
                    holder.neighbourhoodTitle = (TextView)convertView.findViewById(R.id.neighbourhood_title);
                    holder.neighbourhoodTitle.setText(model.itemName);
                    break;
                case TYPE_ROOM:
                    holder.roomName = (TextView)convertView.findViewById(R.id.room_title);
                    holder.status = (TextView)convertView.findViewById(R.id.room_status);
                    holder.roomName.setText(model.配电房名称);
                    break;
            }
            return convertView;
        }

        class ViewHolder{
            public TextView areaTitle;
            public TextView neighbourhoodTitle;
            public TextView roomName;
            public TextView status;
        }
    }


    private class ParserArea extends BaseModel {
        List<AreaModel> areaModelList;
    }

}
