/*
 * Walks the rooms tab in map mode. The markers on screen are read back through their RoomModel
 * objects. Tapping a marker drills from city to district to owner to room, and the zoom rises by
 * two per level: 9, 11, 13, 15. Tapping a room marker starts the room's dialog activity instead.
 * The second test checks that area and status filters redraw the markers, that an empty result
 * shows a toast and clears the map, and that picking another city resets the filters and the area
 * list.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.model.RoomModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The served AMap 2D MapView runs here (its assets are packed by aapt); AMap's own servers are unreachable. */
@RunWith(RobolectricTestRunner.class)
public class RoomMapFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void drillsFromCityToDistrictToOwnerToARoomAndOpensItsDialog() {
        MainActivity main = TestSupport.login("admin", "123456");
        MapView map = roomMap(main).getView().findViewById(R.id.map);
        // The map starts at city level, with a single 广州市 marker.
        waitFor(() -> markers(map).equals(Collections.singletonList("广州市")));
        // Casting to int truncates the zoom, so for example 9.5 still reads as 9.
        assertEquals(9, (int) map.getMap().getCameraPosition().zoom);

        tap(map, "广州市");
        waitFor(() -> markers(map).containsAll(Arrays.asList("天河区", "海珠区")));
        assertEquals(11, (int) map.getMap().getCameraPosition().zoom);

        tap(map, "天河区");
        // The size check makes sure the district level shows these two owners and nothing else.
        waitFor(() -> markers(map).containsAll(Arrays.asList("华南纺织有限公司", "天河商业广场")) && markers(map).size() == 2);
        assertEquals(13, (int) map.getMap().getCameraPosition().zoom);

        tap(map, "华南纺织有限公司");
        waitFor(() -> markers(map).equals(Collections.singletonList("天河一号配电房")));
        assertEquals(15, (int) map.getMap().getCameraPosition().zoom);

        tap(map, "天河一号配电房");
        Intent intent = nextStarted(main);
        assertEquals(RoomDialogActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(RoomDetailDialogFragment.class.getName(), intent.getStringExtra("fragment_name_tag"));
        assertEquals("1", intent.getStringExtra("room_id_tag"));
        RoomDialogActivity dialog = TestSupport.start(RoomDialogActivity.class, intent);
        TextView title = dialog.findViewById(R.id.toolbar_center);
        waitFor(() -> title.getText().toString().equals("天河一号配电房"));
        // 电房一层不再下钻: 地图仍在电房一层
        assertEquals(15, (int) map.getMap().getCameraPosition().zoom);
    }

    @Test
    public void areaAndStatusFiltersAndACitySwitchRedrawTheMarkers() {
        MainActivity main = TestSupport.login("admin", "123456");
        RoomMapFragment page = roomMap(main);
        MapView map = page.getView().findViewById(R.id.map);
        waitFor(() -> markers(map).equals(Collections.singletonList("广州市")));

        // 选区: 直接到区一层, 只有该区
        waitFor(() -> RoomMapFragment.areaList.size() == 4);
        RoomListFragmentTest.pick(page, R.id.textview_area, "海珠区");
        waitFor(() -> markers(map).equals(Collections.singletonList("海珠区")));
        // An area pick goes straight to district level, at zoom 11 instead of the city's 9.
        assertEquals(11, (int) map.getMap().getCameraPosition().zoom);
        tap(map, "海珠区");
        waitFor(() -> markers(map).equals(Collections.singletonList("华南纺织有限公司")));

        // 没有符合状态的电房: 提示暂无数据, 地图清空
        RoomListFragmentTest.pick(page, R.id.textview_status, "存在申请");
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing is checked right after the toast, so the markers must already be gone when the
        // toast appears.
        assertTrue(markers(map).isEmpty());

        // 全部区 + 告警: 回到市一层, 广州市只数到一间
        ShadowToast.reset();
        RoomListFragmentTest.pick(page, R.id.textview_area, "全部");
        // 每次筛选各发一个请求: 等上一个的回答, 免得它晚到盖住下一个
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        RoomListFragmentTest.pick(page, R.id.textview_status, "存在告警");
        waitFor(() -> markers(map).equals(Collections.singletonList("广州市")));
        // The city marker's RoomModel carries 个数, and under the alarm filter it must count one
        // room.
        assertEquals(1, ((RoomModel) map.getMap().getMapScreenMarkers().get(0).getObject()).个数);
        assertEquals(9, (int) map.getMap().getCameraPosition().zoom);

        // 切换城市: 筛选复位, 只剩该城市
        click(main, R.id.toolbar_left);
        Intent cityIntent = nextStarted(main);
        // The static selectedCity is set before the result arrives, so the activity sees the new
        // city when it handles RESULT_OK.
        JXTApplication.selectedCity = "深圳市";
        shadowOf(main).receiveResult(cityIntent, Activity.RESULT_OK, null);
        waitFor(() -> markers(map).equals(Collections.singletonList("深圳市")));
        assertEquals("全部", ((TextView) page.getView().findViewById(R.id.textview_status)).getText().toString());
        // After the switch, the area list holds only 全部 and the one district of the new city.
        waitFor(() -> RoomMapFragment.areaList.equals(Arrays.asList("全部", "南山区")));
    }

    /** The rooms tab in map mode, reached as a user does: the tab, then the title bar's "地图". */
    private static RoomMapFragment roomMap(MainActivity main) {
        main.setCurrentItem(1);
        // The right title button turns the tab into map mode, and the title must then read 电房地图.
        click(main, R.id.toolbar_right);
        assertEquals("电房地图", ((TextView) main.findViewById(R.id.toolbar_center)).getText().toString());
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RoomMapFragment) {
                return (RoomMapFragment) fragment;
            }
        }
        throw new AssertionError("no room map page");
    }

    /** The names on the markers on screen: room, owner, district or city, whichever the level shows. */
    private static List<String> markers(MapView map) {
        List<String> names = new ArrayList<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            names.add(name((RoomModel) marker.getObject()));
        }
        return names;
    }

    private static String name(RoomModel model) {
        // The most specific non-null name wins: a room marker has 配电房名称, an owner marker only 产权方,
        // a district only 区, and a city only 市.
        return model.配电房名称 != null ? model.配电房名称 : model.产权方 != null ? model.产权方 : model.区 != null ? model.区 : model.市;
    }


    /** Taps the map just above the marker's anchor (the icon stands on its point), as a finger does. */
    private static void tap(MapView map, String name) {
        // Idling first lets the map finish pending redraws, so the marker list and projection are
        // current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            if (name.equals(name((RoomModel) marker.getObject()))) {
                // The projection turns the marker's map position into the screen pixel the touch
                // must hit.
                Point point = map.getMap().getProjection().toScreenLocation(marker.getPosition());
                long time = SystemClock.uptimeMillis();
                // Touching 10 pixels above the anchor hits the icon, which is drawn upward from
                // its point.
                map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, point.x, point.y - 10, 0));
                // The UP event comes 50 ms later at the same point, so the map handles it as a tap
                // and not a drag.
                map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, point.x, point.y - 10, 0));
                // Idling after the tap lets the click handler and any new marker load run before
                // the caller checks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                return;
            }
        }
        // The failure message lists the markers that are visible, which shows which level the map
        // is on.
        throw new AssertionError("no marker " + name + " in " + markers(map));
    }
}
