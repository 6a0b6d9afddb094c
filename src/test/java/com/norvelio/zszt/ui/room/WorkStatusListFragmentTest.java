/*
 * Robolectric tests that drive the room screens from login through 实时工况 to each kind of device
 * detail, and through the 远程控制 panel of room 1's 低压室. Each test reaches a room's RoomHubActivity
 * with openRoom. It then moves on by clicking list rows or popup grid items, idling the main
 * looper, and reading whichever fragment is last in the hub's fragment manager. Data that loads
 * asynchronously is awaited with TestSupport.waitFor, while the control-panel tests use runUntil
 * and runFor, which move the looper clock in 100 ms slices. The two control tests point the app at
 * a local AirConditionerController through the zszt.device_host system property, and tearDown
 * undoes both.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.login;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.highlight.Highlight;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.SubRoomModel;
import com.norvelio.zszt.server.AirConditionerController;
import com.norvelio.zszt.util.mp_markerview.WorkStatusWenduMarker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class WorkStatusListFragmentTest {

    /**
     * Set only by the two control-panel tests; it stays null in the others, so tearDown skips stop
     * for them.
     */
    private AirConditionerController controller;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.stop();
        }
        // Cleared after every test so a later test in the same JVM does not inherit a stopped
        // controller's host.
        System.clearProperty("zszt.device_host");
    }

    @Test
    public void liveStatusWalksSubRoomsAndDevicesToEachDetailScreen() {
        RoomHubActivity hub = openRoom("admin", 1);
        TestSupport.click(hub, R.id.work_status);
        Fragment subRooms = top(hub);
        assertTrue(subRooms instanceof WorkStatusSubRoomListFragment);
        assertEquals("实时工况", text(subRooms, R.id.toolbar_center));
        ListView subList = list(subRooms);
        waitFor(() -> subList.getAdapter() != null);
        // Row 2, 低压室, is the sub-room that openControlPanel later reaches with openSubRoom(hub,
        // 2).
        assertEquals(3, subList.getAdapter().getCount());
        assertEquals("低压室", ((SubRoomModel) subList.getAdapter().getItem(2)).设备名称);

        Fragment devices = clickRow(hub, subList, 2);
        assertEquals("低压室", text(devices, R.id.toolbar_center));
        ListView devList = list(devices);
        // Waits for three laid-out child rows, not just an adapter, because the assertions and
        // clickRow read getChildAt, which gives null for rows not yet laid out.
        waitFor(() -> devList.getAdapter() != null && devList.getChildCount() == 3);
        assertEquals("低压出线柜1", ((TextView) devList.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
        assertEquals("在线", ((TextView) devList.getChildAt(0).findViewById(R.id.device_status)).getText().toString());

        // a meter opens the default detail with its readings
        Fragment meter = clickRow(hub, devList, 0);
        assertTrue(meter instanceof WorkStatusDetailRevisionFragment);
        assertEquals("低压出线柜1", text(meter, R.id.toolbar_center));
        // The "20" after the prefix only passes once a report time has actually been filled in.
        waitFor(() -> text(meter, R.id.status_tag).startsWith("设备上报时间：20"));
        waitFor(() -> meter.getView().findViewById(R.id.a_v) != null);
        // Matches "A相 " followed by a value from 200.0 to 299.9 with one decimal, for example "A相
        // 231.4".
        assertTrue(text(meter, R.id.a_v).matches("A相 2\\d\\d\\.\\d"));
        assertTrue(text(meter, R.id.kw_you).matches("\\d+\\.\\d\\(kW\\)"));
        LineChart chart = meter.getView().findViewById(R.id.line_chart_v);
        waitFor(() -> chart.getData() != null);
        back(hub);

        // a temperature device opens the temperature detail
        Fragment temperature = clickRow(hub, devList, 2);
        assertTrue(temperature instanceof WorkStatusDetailCenwenFragment);
        waitFor(() -> text(temperature, R.id.wenduTv).matches("\\d+\\.\\d"));
        LineChart temperatureChart = temperature.getView().findViewById(R.id.line_chart_temperature);
        waitFor(() -> temperatureChart.getData() != null);
        assertEquals(25, temperatureChart.getData().getXValCount());
        // Highlighting data set 0, entry 0 refreshes the marker, whose text must equal that
        // entry's value to within 0.001.
        temperatureChart.highlightValues(new Highlight[]{new Highlight(0, 0)});
        WorkStatusWenduMarker marker = (WorkStatusWenduMarker) temperatureChart.getMarkerView();
        assertEquals(temperatureChart.getData().getDataSetByIndex(0).getEntryForIndex(0).getVal(),
                Float.parseFloat(marker.getWenduTv().getText().toString()), 0.001);
        back(hub);

        // a device with a second-level menu (type 100) opens the branch grid, a branch its AC detail
        clickRow(hub, devList, 1);
        // A type-100 device opens a PopupWindow with a branch grid instead of pushing a fragment,
        // so the test waits for the application's latest popup.
        waitFor(() -> latestPopup() != null);
        PopupWindow popup = latestPopup();
        GridView grid = popup.getContentView().findViewById(R.id.gridview);
        assertEquals(4, grid.getAdapter().getCount());
        // Clicks position 1 with id 1 and no view; the expected title "2#支路" is the second branch.
        grid.performItemClick(null, 1, 1);
        // Idling lets the fragment transaction commit, so top returns the branch fragment and not
        // the device list.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment branch = top(hub);
        assertTrue(branch instanceof WorkStatusDetailFragment4jlhlx);
        assertEquals("2#支路", text(branch, R.id.toolbar_center));
        waitFor(() -> text(branch, R.id.a_v).matches("Ua 2\\d\\d\\.\\d"));
        waitFor(() -> ((LineChart) branch.getView().findViewById(R.id.line_chart_v)).getData() != null);
        assertEquals(3, ((LineChart) branch.getView().findViewById(R.id.line_chart_v)).getData().getDataSetCount());
    }

    @Test
    public void dcBranchOpensItsDetailAndAnEmptySubRoomShowsTheHint() {
        // Logs in once and reuses the same MainActivity to open both room 2 and room 4.
        MainActivity main = login("admin", "123456");
        // room 2, 配电室: a type 99 DC device with branches
        RoomHubActivity hub = openRoom(main, 2);
        Fragment devices = openSubRoom(hub, 0);
        ListView dcList = list(devices);
        waitFor(() -> dcList.getChildCount() == 3);
        clickRow(hub, dcList, 1);
        waitFor(() -> latestPopup() != null);
        GridView grid = latestPopup().getContentView().findViewById(R.id.gridview);
        // Builds the grid cell through the adapter directly, so the check does not depend on the
        // popup's grid having been laid out.
        assertEquals("合闸回路", ((TextView) grid.getAdapter().getView(1, null, grid).findViewById(R.id.branchName)).getText().toString());
        grid.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dc = top(hub);
        assertTrue(dc instanceof WorkStatusDetailFragment3zlhlx);
        assertEquals("直流屏回路", text(dc, R.id.toolbar_center));
        waitFor(() -> "在线".equals(text(dc, R.id.status_tag)));
        assertTrue(text(dc, R.id.zlhlx_v).matches("2\\d\\d\\.\\d"));
        assertTrue(text(dc, R.id.zlhlx_a).matches("\\d+\\.\\d"));
        back(hub);

        // a temperature device with a communication fault: its report strip takes the fault colour
        Fragment faulty = clickRow(hub, dcList, 2);
        waitFor(() -> text(faulty, R.id.status_tag).startsWith("设备上报时间："));
        // Compares the strip's ColorDrawable colour with the status_czjg resource colour; it would
        // throw ClassCastException if the background were not a plain colour.
        assertEquals(hub.getResources().getColor(R.color.status_czjg),
                ((ColorDrawable) faulty.getView().findViewById(R.id.status_tag).getBackground()).getColor());
        hub.finish();

        // room 4, 电缆夹层: nothing installed
        hub = openRoom(main, 4);
        Fragment empty = openSubRoom(hub, 1);
        View hint = empty.getView().findViewById(R.id.hintLayout);
        waitFor(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("当前位置没有安装监测设备", ((TextView) ((ViewGroup) hint).getChildAt(0)).getText().toString());
        // An empty sub-room shows the hint and leaves the list with no adapter at all, rather than
        // an empty one.
        assertNull(list(empty).getAdapter());
    }

    @Test
    public void airConditionerSwitchesOnAndOffThroughTheController() throws Exception {
        controller = new AirConditionerController();
        // start returns the host string that the app reads back through this property.
        System.setProperty("zszt.device_host", controller.start());
        Fragment devices = openControlPanel("weixiu");
        assertEquals("远程控制", text(devices, R.id.headerText));

        devices.getView().findViewById(R.id.inTemperature).performClick();
        runUntil(() -> "开机成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(controller.isOn("1010011011"));

        // Records the toast count so the switch-off click is detected by any new toast, whatever
        // its text.
        int toasts = ShadowToast.shownToastCount();
        devices.getView().findViewById(R.id.outTemperature).performClick();
        runUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(controller.isOn("1010011011"));
    }

    @Test
    public void controllerRefusalsAndAStoppedControllerReportNoSuccess() throws Exception {
        controller = new AirConditionerController();
        System.setProperty("zszt.device_host", controller.start());
        Fragment devices = openControlPanel("admin");
        View open = devices.getView().findViewById(R.id.inTemperature);

        // With the controller offline, the failure only shows up as a log line under tag "TAG",
        // which logged searches.
        controller.online = false;
        open.performClick();
        runUntil(() -> logged("请求控制失败   终端不在线"));

        controller.online = true;
        controller.otherMaster = true;
        open.performClick();
        runUntil(() -> logged("请求控制失败   其他主站在操作"));
        // Neither refusal may show a toast; null means no toast has appeared at all during this
        // test.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(controller.isOn("1010011011"));

        // Once the controller is stopped, a click followed by 4 s of looper time must still
        // produce no toast and leave the device off.
        controller.stop();
        controller.otherMaster = false;
        runFor(500);
        open.performClick();
        runFor(4000);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(controller.isOn("1010011011"));
    }

    // ---- helpers ----

    /** Logs in, opens the rooms page and taps the room's row, as a user reaches the room's screen. */
    static RoomHubActivity openRoom(String user, int roomId) {
        // Every user is logged in with the same password, "123456".
        return openRoom(login(user, "123456"), roomId);
    }

    static RoomHubActivity openRoom(MainActivity main, int roomId) {
        // Page 1 of MainActivity is expected to hold RoomListFragment; if several match, the last
        // one in the fragment manager's list is used.
        main.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment rooms = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RoomListFragment) {
                rooms = f;
            }
        }
        ListView list = list(rooms);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        int position = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RoomModel room = (RoomModel) list.getAdapter().getItem(i);
            // Only rows with itemType 2 are matched against RoomID; rows of any other item type
            // are passed over.
            if (room.itemType == 2 && room.RoomID == roomId) {
                position = i;
            }
        }
        list.performItemClick(null, position, position);
        // start builds the hub from what nextStarted returns for main after the row click.
        RoomHubActivity hub = start(RoomHubActivity.class, nextStarted(main));
        // A non-empty toolbar title is taken as the sign that the hub has loaded its room.
        waitFor(() -> ((TextView) hub.findViewById(R.id.toolbar_center)).getText().length() > 0);
        return hub;
    }

    /** From the room's screen: 实时工况, then the sub-room at that row. */
    static Fragment openSubRoom(RoomHubActivity hub, int row) {
        TestSupport.click(hub, R.id.work_status);
        ListView subList = list(top(hub));
        // Waits until the sub-room list has more laid-out children than the requested row index
        // before clicking.
        waitFor(() -> subList.getChildCount() > row);
        return clickRow(hub, subList, row);
    }

    /** Room 1's 低压室 device list with its 远程控制 panel shown. */
    private Fragment openControlPanel(String user) {
        RoomHubActivity hub = openRoom(user, 1);
        Fragment devices = openSubRoom(hub, 2);
        devices.getView().findViewById(R.id.controlBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, devices.getView().findViewById(R.id.controlLayout).getVisibility());
        return devices;
    }

    /**
     * Assumes a newly shown fragment is appended to the end of getFragments, so the last entry is
     * the screen on top.
     */
    static Fragment top(RoomHubActivity hub) {
        List<Fragment> fragments = hub.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1);
    }

    static ListView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.listview);
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Taps the row's view (laid out on screen) and returns the fragment on top afterwards. */
    static Fragment clickRow(RoomHubActivity hub, ListView list, int row) {
        waitFor(() -> list.getChildCount() > row);
        // Passes the laid-out row view and the adapter's item id, so the item-click listener gets
        // the same arguments a real tap would give.
        list.performItemClick(list.getChildAt(row), row, list.getAdapter().getItemId(row));
        shadowOf(Looper.getMainLooper()).idle();
        return top(hub);
    }

    /** The top screen's 返回. */
    static void back(RoomHubActivity hub) {
        // Each screen's toolbar_left is its 返回 button; clicking it and idling returns the top of
        // the stack to the previous fragment.
        top(hub).getView().findViewById(R.id.toolbar_left).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PopupWindow latestPopup() {
        // Returns the most recent popup shown in the whole application, which may be one left over
        // from an earlier step.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static boolean logged(String message) {
        // Requires an exact message match among log entries for tag "TAG"; a substring does not
        // count.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TAG")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper with its clock moving on (the app waits 2 s before the first frame). */
    private static void runUntil(BooleanSupplier condition) {
        // The 15-second limit is wall-clock time; each loop iteration advances 100 ms of looper
        // time, and the loop throws AssertionError once the limit is passed.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            runFor(100);
        }
    }

    private static void runFor(long millis) {
        // Steps in 100 ms slices, rounding up, so runFor(150) runs 2 slices and runFor(4000) runs
        // 40.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The 10 ms real sleep after each slice gives work running outside the main
                // looper, such as requests to the controller, a chance to finish before the next
                // slice.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
