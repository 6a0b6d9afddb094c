/*
 * Shows power rooms on an AMap 2D map as a drill-down from city to district to owner to single
 * rooms, with level 0 to 3 kept in step with zoom 9, 11, 13 and 15. getData sends the current
 * city, area, owner, status and level, then clears the map and draws one marker per returned item.
 * The camera listener, marker clicks and the two filter popups each change level or a filter and
 * call getData again. getDataArea fills the static areaList that the district popup shows. The
 * MapView must receive the fragment's lifecycle calls, starting with onCreate before setUpMap
 * reads its map.
 */
package com.norvelio.zszt.ui.room;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.google.gson.Gson;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.MyBaseFragment;
import com.norvelio.zszt.R;
import com.norvelio.zszt.model.BaseModel;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.util.LogUtil;
import com.norvelio.zszt.util.MenuSelectPopup;
import com.norvelio.zszt.util.ToastUtil;
import com.norvelio.zszt.util.network.NetworkClient;
import com.norvelio.zszt.util.network.NetworkUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 电房地图模式
 */
public class RoomMapFragment extends MyBaseFragment {
    private static final String TAG = "RoomMapFragment";

    @BindView(R.id.textview_area)
    TextView textview_area;
    @BindView(R.id.textview_status)
    TextView textview_status;
    @BindView(R.id.map)
    MapView mapView;
    @BindView(R.id.location)
    View location;

    /**
     * createMapZoom writes this from level, and the camera listener reads it back. Level 2, for
     * example, gives 13.
     */
    private int zoom = 9;//默认地图缩放级别
    /**
     * 0:地图显示市
     * 1:地图显示区
     * 2:地图显示产权方
     * 3:地图显示电房
     */
    private int level = 0;
    /**
     * A null area means no district filter. Both the district popup and a level-1 marker click can
     * set it.
     */
    private String area;//区
    /**
     * Set only by a marker click that enters level 3. getData clears it below level 3.
     */
    private String erection;// 产权方
    /**
     * A null status means every status is sent, which is the "全部" choice.
     */
    private String status;//"1":状态正常  "2":存在告警  "3":存在申请  "4":存在提醒
    private String city;

    /**
     * Holds the last parsed response from getData.
     */
    private RoomModel roomModel;
    private List<RoomModel> roomModelList;
    private MenuSelectPopup menuSelectPopup;
    /**
     * Static, so it is shared by every instance of the fragment. It is cleared and refilled on
     * each successful district fetch, always with "全部" first.
     */
    public static List<String> areaList = new ArrayList<>();

    private com.amap.api.maps2d.AMap aMap;
    private UiSettings mUiSettings;

    @Override
    protected int inFlateView() {
        return R.layout.fragment_room_map;
    }

    @Override
    public void onInitView(View view, Bundle savedInstanceState) {
        //默认根据坐标获取城市
        city = JXTApplication.selectedCity != null ? JXTApplication.selectedCity : JXTApplication.city;
        // getDataArea runs asynchronously and does not wait for the map. mapView.onCreate must run
        // before setUpMap, because setUpMap calls mapView.getMap.
        menuSelectPopup = new MenuSelectPopup(activity);
        getDataArea();
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        setUpMap();
        getData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.logI( "RoomMapFragment onActivityResult哈哈1");
        // For the city request the city is read again. Area, status and level go back to the
        // whole-city view, and both the district list and the markers are reloaded.
        if (requestCode == MainActivity.CITY_CODE && resultCode == Activity.RESULT_OK) {
            city = JXTApplication.selectedCity != null ? JXTApplication.selectedCity : JXTApplication.city;
            area = null;
            status = null;
            level = 0;
            textview_area.setText("全部");
            textview_status.setText("全部");
            getDataArea();
            getData();
        }
    }

    /**
     * 初始化AMap对象
     */
    private void setUpMap() {
        // This guard sets the listeners and UI settings only once. The camera listener below is
        // set again on every call and replaces the previous one.
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMarkerDragListener(markerDragListener);// 设置marker可拖拽事件监听器
            aMap.setOnMapLoadedListener(myOnMapLoadedListener);// 设置amap加载成功事件监听器
            aMap.setOnMarkerClickListener(onMarkerClickListener);// 设置点击marker事件监听器
            aMap.setOnInfoWindowClickListener(onInfoWindowClickListener);// 设置点击infoWindow事件监听器
            aMap.setInfoWindowAdapter(myInfoWindowAdapter);// 设置自定义InfoWindow样式
            // Level starts at 0, so this sets zoom to 9 before the first camera move.
            aMap.moveCamera(createMapZoom(level));
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示
            aMap.setMyLocationEnabled(false);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
            mUiSettings.setZoomControlsEnabled(false);//控制地图放大/缩小按钮是否显示，true显示
            mUiSettings.setLogoPosition(1);//设置地图logo显示位置
        }
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // The cast truncates the zoom. At 11.7 it becomes 11, so level 1. At 10.4 it
                // becomes 10: zoom is stored as 10, but no level matches, so the method returns
                // without refetching.
                int zoomTmp = (int) cameraPosition.zoom;
                if (zoomTmp != zoom) {
                    zoom = zoomTmp;
                    // Levels 0 and 1 drop the district filter. Levels 2 and 3 keep whatever area
                    // is already set.
                    if (zoom == 9) {
                        level = 0;
                        area = null;
                    } else if (zoom == 11) {
                        level = 1;
                        area = null;
                    } else if (zoom == 13) {
                        level = 2;
                    } else if (zoom == 15) {
                        level = 3;
                    } else {
                        return;
                    }
                    LogUtil.logI( "level=>" + level + ", zoom=>" + zoom);
                    getData();
                }
            }
        });
    }

    /**
     * 调整地图 缩放级别
     */
    private CameraUpdate createMapZoom(int level) {
        if (level == 0) {
            zoom = 9;
        } else if (level == 1) {
            zoom = 11;
        } else if (level == 2) {
            zoom = 13;
        } else if (level == 3) {
            zoom = 15;
        }
        return CameraUpdateFactory.zoomTo(zoom);
    }

    /**
     * 根据条件获取对应的电房，或者区域
     */
    private void getData() {
        // Type "1" fetches markers for the current filters. Level is sent as text, such as "2".
        // The owner filter only applies at the room level.
        if (level < 3) {
            // Below level 3 the owner is forgotten. Reaching level 3 by zooming alone therefore
            // sends no owner filter and fetches rooms for the area.
            erection = null;
        }
        new NetworkUtil(activity).roomRoomGetArea("1", city, area, erection, status, "" + level, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                // Old markers go even if parsing yields nothing. drawMakerList clears the map
                // again before drawing.
                aMap.clear();
                roomModel = new Gson().fromJson(object.toString(), RoomModel.class);
                if (roomModel != null) {
                    // At level 3 the response carries rooms in roomdata. At lower levels it
                    // carries groups in area.
                    if (level == 3) {
                        roomModelList = roomModel.roomdata;
                    } else {
                        roomModelList = roomModel.area;
                    }
                    // An empty list shows the no-data toast. A null list shows nothing; either way
                    // the map stays blank.
                    if (roomModelList != null && roomModelList.size() == 0) {
                        ToastUtil.showToast(activity, "暂无数据");
                    }
                    drawMakerList(roomModelList);
                }
            }

            @Override
            public void dataFailure(Object object) {
                super.dataFailure(object);
                aMap.clear();
                // On failure the level steps back by one, never below 0. Zoom and filters stay as
                // they are, so level 2 failing becomes level 1 with the same area.
                if (level > 0) {
                    level--;
                }
                ToastUtil.showToast(activity, object.toString());
            }
        });
    }

    /**
     * 查询区域，获取所有区的名称
     */
    private void getDataArea() {
        // Type "3" sends only the city and shows no loading dialog. With no failure handler, a
        // failed request leaves areaList as it was.
        new NetworkUtil(activity).setNeedDialog(false).roomRoomGetArea("3", city, null, null, null, null, new NetworkClient() {
            @Override
            public void dataSuccess(Object object) {
                super.dataSuccess(object);
                LogUtil.logI("RoomMapFragment  getDataArea()-----------object.toString()= " + object.toString());
                areaList.clear();
                areaList.add("全部");
                // If parsing fails, areaList keeps "全部" plus any names read before the failure.
                try {
                    JSONArray parserAreaArray = new JSONObject(object.toString()).getJSONArray("area");
                    for (int i = 0; i < parserAreaArray.length(); i++) {
                        // Each item's district name is read from the key "区".
                        String areaNameJson = parserAreaArray.getJSONObject(i).getString("区");
                        areaList.add(areaNameJson);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    @OnClick({R.id.textview_area, R.id.textview_status, R.id.location})
    protected void onClickView(View view) {
        super.onClickView(view);
        switch (view.getId()) {
            case R.id.location:// 定位
                // Recentres on the position stored in JXTApplication at the current zoom, without
                // fetching again.
                moveToScreenCenter();
                break;
            case R.id.textview_area:
                menuSelectPopup.show(view, areaList, new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        area = object.toString();
                        textview_area.setText(area);
                        // Picking a district jumps to level 1 with that area. "全部" resets to level
                        // 0 with no area. The camera zoom is matched to the level only once
                        // markers are drawn.
                        level = 1;
                        if ("全部".equals(area)) {
                            area = null;
                            level = 0;
                        }
                        LogUtil.logE( "area select=>=============================" + area);
                        getData();
                    }
                });
                break;
            case R.id.textview_status:
                // The two arrays line up by index. Position 2 shows "存在告警" and sends "2"; position
                // 0 sends null, so no status filter.
                final String[] statusArray = {"全部", "状态正常", "存在告警", "存在申请", "存在提醒"};
                final String[] statusCodeArray = {null, "1", "2", "3", "4"};
                menuSelectPopup.show(view, Arrays.asList(statusArray), new MenuSelectPopup.OnSelectListener() {
                    @Override
                    public void onSelect(int position, Object object) {
                        status = statusCodeArray[position];
                        textview_status.setText(statusArray[position]);
                        LogUtil.logI( "status select=>" + status);
                        getData();
                    }
                });
                break;
        }
    }


    /**
     * 在地图上画出所有的marker
     */
    private void drawMakerList(List<RoomModel> roomModelList) {
        aMap.clear();
        // With a null or empty list the map stays cleared and the camera does not move.
        if (roomModelList == null || roomModelList.size() == 0) {
            return;
        }
        // The camera centres on the first item before the markers are added.
        moveToScreenCenter(roomModelList);
        for (RoomModel areaRoomModel : roomModelList) {
            drawMarkerOnMap(areaRoomModel);
        }
    }

    private void moveToScreenCenter(List<RoomModel> areaRoomModelList) {
        if (areaRoomModelList != null && areaRoomModelList.size() >= 1) {
            RoomModel areaRoomModel = areaRoomModelList.get(0);

            // The lng field goes in as latitude and lat as longitude, the same order
            // drawMarkerOnMap uses, so camera and markers agree. A first item lacking either
            // coordinate leaves the camera where it is.
            if (areaRoomModel == null || areaRoomModel.lat == null || areaRoomModel.lng == null) {
                return;
            }
            LatLng latLng = new LatLng(Double.valueOf(areaRoomModel.lng), Double.valueOf(areaRoomModel.lat));
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        }
    }

    /**
     * 移到当前定位坐标
     */
    private void moveToScreenCenter() {
        // Uses JXTApplication's lat as latitude and lng as longitude, keeping the current zoom.
        double lat = JXTApplication.lat;
        double lng = JXTApplication.lng;
        LatLng latLng = new LatLng(lat, lng);
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    /**
     * 在地图上画出单个marker
     */
    private void drawMarkerOnMap(final RoomModel areaRoomModel) {
        if (aMap == null || areaRoomModel == null || areaRoomModel.lat == null || areaRoomModel.lng == null) {
            return;
        }
        // The lat field becomes longitude and lng becomes latitude, matching moveToScreenCenter,
        // so markers line up with the camera. Items lacking either value are skipped.
        double lng = Double.parseDouble(areaRoomModel.lat);
        double lat = Double.parseDouble(areaRoomModel.lng);
        LatLng latLng = new LatLng(lat, lng);
        // Each marker inflates its own copy of mark_bg, and only one of its two backgrounds is
        // made visible.
        View view = View.inflate(getActivity(), R.layout.mark_bg, null);

        String s = areaRoomModel.状态;
        // Level 3 uses the shape badge with the room name. Lower levels use the circle badge with
        // a title and a count, the title being city, district or owner by level.
        if (level == 3) {
            // 电房
            View viewBg = view.findViewById(R.id.mark_shape_bg);
            viewBg.setVisibility(View.VISIBLE);

            TextView title = (TextView) view.findViewById(R.id.shape_title);
            viewBg.setBackgroundResource(R.drawable.map_shape_green);
            title.setText(areaRoomModel.配电房名称);
        } else {
            // 市、区、产权方
            View viewBg = view.findViewById(R.id.mark_circle_bg);
            viewBg.setVisibility(View.VISIBLE);
            TextView title = (TextView) view.findViewById(R.id.circle_title);
            TextView sub = (TextView) view.findViewById(R.id.circle_sub);
            if (level == 0) {
                title.setText(areaRoomModel.市);
            } else if (level == 1) {
                title.setText(areaRoomModel.区);
            } else if (level == 2) {
                title.setText(areaRoomModel.产权方);
            }
            sub.setText("" + areaRoomModel.个数);
            viewBg.setBackgroundResource(R.drawable.map_circle_green);
        }

        // This runs for every marker and sets zoom to match level, for example level 2 to 13. The
        // camera listener then sees no zoom change and does not fetch again.
        aMap.moveCamera(createMapZoom(level));
        // The anchor (0.5, 1.0) puts the bottom centre of the badge on the coordinate.
        Marker marker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 1.0f)
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(convertViewToBitmap(view))));
        // The model rides on the marker so the click listener can read back the district, the
        // owner or the room id.
        marker.setObject(areaRoomModel);
    }

    /**
     * 将View转换为bitmap
     */
    public static Bitmap convertViewToBitmap(View view) {
        // UNSPECIFIED lets the view take its natural size. Layout then applies that size, which
        // the drawing cache needs before it can build a bitmap.
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();// 启用DrawingCache并创建位图
        return view.getDrawingCache();// 获取缓存的Bitmap对象
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the map's state into the bundle that mapView.onCreate receives when the fragment
        // is created again.
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }



    /**
     * A click moves one level down and fetches again with the clicked item's filter. A level-1
     * marker sets area from its district, and a level-2 marker sets the owner. At level 3 the
     * level stays at 3 and the room detail opens. Returning false leaves the map's default marker
     * handling in place.
     */
    private AMap.OnMarkerClickListener onMarkerClickListener = new AMap.OnMarkerClickListener() {
        @Override
        public boolean onMarkerClick(Marker marker) {
            // marker 对象被点击时回调的接口
            // 返回 true 则表示接口已响应事件，否则返回false
            RoomModel roomModel = (RoomModel) marker.getObject();
            level++;
            if (level == 0) {
                area = null;
                getData();
            } else if (level == 1) {
                area = null;
                getData();
            } else if (level == 2) {
                area = roomModel.区;
                getData();
            } else if (level == 3) {
                erection = roomModel.产权方;
                getData();
            } else if (level == 4) {
                level = 3;

                Intent intent = new Intent(activity, RoomDialogActivity.class);
                Bundle bundle = new Bundle();
                // The dialog activity is told which fragment to host by class name, and gets the
                // room id as text.
                bundle.putString("fragment_name_tag", RoomDetailDialogFragment.class.getName());
                bundle.putString("room_id_tag", "" + roomModel.RoomID);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            LogUtil.logI( "level=>" + level);
            return false;
        }
    };
    private AMap.OnInfoWindowClickListener onInfoWindowClickListener = new AMap.OnInfoWindowClickListener() {
        @Override
        public void onInfoWindowClick(Marker marker) {
            ToastUtil.showToast(activity, "你点击了infoWindow窗口" + marker.getTitle());
        }
    };
    /**
     * Drag events are only logged with the marker's title and position.
     */
    private AMap.OnMarkerDragListener markerDragListener = new AMap.OnMarkerDragListener() {// 对marker拖拽的监听
        @Override
        public void onMarkerDrag(Marker marker) {
            String curDes = marker.getTitle() + "拖动时当前位置:(lat,lng)\n" + "("
                    + marker.getPosition().latitude + ","
                    + marker.getPosition().longitude + ")";
            LogUtil.logI( curDes);

        }

        @Override
        public void onMarkerDragEnd(Marker marker) {
            LogUtil.logI( marker.getTitle() + "停止拖动");
        }

        @Override
        public void onMarkerDragStart(Marker marker) {
            LogUtil.logI( marker.getTitle() + "开始拖动");
        }
    };

    /**
     * 监听amap地图加载成功事件回调
     */
    private AMap.OnMapLoadedListener myOnMapLoadedListener = new AMap.OnMapLoadedListener() {
        @Override
        public void onMapLoaded() {
        }
    };

    private AMap.InfoWindowAdapter myInfoWindowAdapter = new AMap.InfoWindowAdapter() {
        @Override
        public View getInfoWindow(Marker marker) {
            return null;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

    };

    private class ParserArea extends BaseModel {
        String areaName;
    }
}
