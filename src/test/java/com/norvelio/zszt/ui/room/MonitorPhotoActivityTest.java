/*
 * Checks the room photo screens against the server's seed photos described on the class.
 * MonitorPhotoActivity swaps the wall, timed and alarm fragments into one container by radio
 * buttons. MonitorPhotoActivity2 shows the same three fragments as tabs, where the timed tab
 * filters by one picked day and the alarm tab by a start and an end day. Each fragment shows an
 * ExpandableListView with one group per day, headed in yyyy/MM/dd, whose children are time rows
 * holding a grid of photos. The helpers rebuild group, child and cell views straight from the
 * adapters to read their text, and every expected header comes from today's date through day.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Seed photos of room 1: timed ones today and the three days before, alarm ones today, yesterday and 5 days ago. */
@RunWith(RobolectricTestRunner.class)
public class MonitorPhotoActivityTest {
    /**
     * Must match the format of the group headers, so that day() strings compare equal to what the
     * list shows.
     */
    private static final DateTimeFormatter HEADER = DateTimeFormatter.ofPattern("yyyy/MM/dd");
    /**
     * Taken once per test instance, so all expected headers within a test share the same today.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Logging in before each test makes the screens' requests as admin.
        TestSupport.login("admin", "123456");
    }

    @Test
    public void wallTimedAndAlarmPhotosByRadio() {
        MonitorPhotoActivity photos = TestSupport.start(MonitorPhotoActivity.class, roomIntent(MonitorPhotoActivity.class));
        // The wall fragment is the one shown first.
        ExpandableListView wall = shown(photos, MonitorPhotoWallFragment.class);
        waitFor(() -> wall.getExpandableListAdapter() != null);
        // The wall lists every day with any photo, newest first: today and the three days before
        // from timed photos, then day -5 from alarm photos only. Day -4 has no photos, so it has
        // no group.
        assertEquals(Arrays.asList(day(0), day(-1), day(-2), day(-3), day(-5)), groups(wall));
        assertTrue(wall.isGroupExpanded(0));
        // 昨天: 定时 00:00 08:00 12:00 16:00 与告警 00:05, 新的在前
        assertEquals(Arrays.asList("时间：16:00", "时间：12:00", "时间：08:00", "时间：00:05", "时间：00:00"),
                times(wall, 1));
        // Child 3 of yesterday is the 00:05 alarm row; its grid cell gives camera name then
        // status.
        assertEquals(Arrays.asList("低压室摄像机", "门禁打开"), texts(child(wall, 1, 3)));

        click(photos, R.id.timer);
        ExpandableListView timed = shown(photos, MonitorPhotoTimerFragment.class);
        waitFor(() -> timed.getExpandableListAdapter() != null);
        // Timed photos exist on four days, but the timed fragment shows only today until a day is
        // picked.
        assertEquals(Arrays.asList(day(0)), groups(timed));

        click(photos, R.id.order_type_desc);
        ExpandableListView alarms = shown(photos, MonitorPhotoAlertFragment.class);
        waitFor(() -> alarms.getExpandableListAdapter() != null);
        assertTrue(groups(alarms).contains(day(-1)));
        // The alarm list's default range includes yesterday but not five days back.
        assertFalse(groups(alarms).contains(day(-5)));
    }

    @Test
    public void theTabbedScreenPicksDaysAndAlarmRanges() {
        MonitorPhotoActivity2 photos = TestSupport.start(MonitorPhotoActivity2.class, roomIntent(MonitorPhotoActivity2.class));
        TabLayout tabs = photos.findViewById(R.id.tablayout);
        // The three tab titles are joined with spaces so one assertion checks them all.
        assertEquals("照片墙 定时 告警", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
        assertEquals("监控照片", ((TextView) photos.findViewById(R.id.toolbar_center)).getText().toString());

        tabs.getTabAt(1).select();
        Fragment timer = page(photos, MonitorPhotoTimerFragment.class);
        ExpandableListView timed = timer.getView().findViewById(R.id.expandableListView);
        waitFor(() -> timed.getExpandableListAdapter() != null);
        timer.getView().findViewById(R.id.time_set).performClick();
        pickDate(today.minusDays(1));
        // After yesterday is picked the timed list reloads to that single day, so the test polls
        // until the groups match.
        waitFor(() -> groups(timed).equals(Arrays.asList(day(-1))));
        // The button then shows the picked day in the yyyy年MM月dd日 pattern.
        assertEquals(today.minusDays(1).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日")),
                ((TextView) timer.getView().findViewById(R.id.time_set)).getText().toString());
        // Yesterday's timed list has four rows, against the wall's five, because the 00:05 alarm
        // row is left out.
        assertEquals(Arrays.asList("时间：16:00", "时间：12:00", "时间：08:00", "时间：00:00"), times(timed, 0));
        // 定时里没有告警照片
        assertEquals(Arrays.asList("高压室摄像机", "正常"), texts(child(timed, 0, 0)));
        // 那天没有照片: 列表空, 提示暂无数据
        timer.getView().findViewById(R.id.time_set).performClick();
        pickDate(today.minusDays(10));
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        // Ten days back has no photos. The toast appears and the groups come back empty, which
        // groups tolerates even if the adapter is null.
        assertTrue(groups(timed).isEmpty());

        tabs.getTabAt(2).select();
        Fragment alert = page(photos, MonitorPhotoAlertFragment.class);
        ExpandableListView alarms = alert.getView().findViewById(R.id.expandableListView);
        waitFor(() -> alarms.getExpandableListAdapter() != null);
        alert.getView().findViewById(R.id.time_start).performClick();
        pickDate(today.minusDays(6));
        // Moving the start back to day -6 widens the range, so day -5 appears as the last and
        // oldest group, holding only its 00:05 alarm row.
        waitFor(() -> groups(alarms).contains(day(-5)));
        assertEquals(day(-5), groups(alarms).get(groups(alarms).size() - 1));
        assertEquals(Arrays.asList("时间：00:05"), times(alarms, groups(alarms).size() - 1));
        alert.getView().findViewById(R.id.time_end).performClick();
        // An end of day -2 drops today and yesterday. Days -2 to -4 have no alarm photos, so only
        // day -5 remains.
        pickDate(today.minusDays(2));
        waitFor(() -> groups(alarms).equals(Arrays.asList(day(-5))));
    }

    private static Intent roomIntent(Class<?> screen) {
        // No activity exists yet, so the application context builds the intent. Room "1" is the
        // room the seed photos belong to.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("room_id_tag", "1");
    }

    private String day(int offset) {
        // For example, offset -5 gives the header for five days before today, in HEADER's format.
        return today.plusDays(offset).format(HEADER);
    }

    /** The list of the photo fragment the radio screen now shows. */
    private static ExpandableListView shown(FragmentActivity activity, Class<?> type) {
        // Idling first completes the fragment transaction the radio click started. The exact-class
        // check then fails if the container holds a different page.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(type, fragment.getClass());
        return fragment.getView().findViewById(R.id.expandableListView);
    }

    private static Fragment page(FragmentActivity activity, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Classes are compared exactly, so a subclass of the wanted type doesn't match.
            if (fragment.getClass() == type) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + type);
    }

    /** Picks the day in the date picker dialog the tap opened and confirms it. */
    static void pickDate(LocalDate date) {
        // Idling lets the dialog opened by the preceding tap exist before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // TimePickerView's dialog: a column with the date picker first
        DatePicker picker = (DatePicker) ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).getChildAt(0);
        // DatePicker months are zero-based, so LocalDate's 1–12 month is reduced by one; March,
        // for instance, is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Day headers as shown. */
    private static List<String> groups(ExpandableListView list) {
        List<String> groups = new ArrayList<>();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // A null adapter yields an empty list, so waitFor can poll this before the data has
        // loaded.
        for (int i = 0; adapter != null && i < adapter.getGroupCount(); i++) {
            // Each header view is built fresh, unexpanded and with no convert view; only its date
            // text is read.
            View header = adapter.getGroupView(i, false, null, list);
            groups.add(((TextView) header.findViewById(R.id.groupview_date)).getText().toString());
        }
        return groups;
    }

    /** Time rows of a day, as shown once it is expanded. */
    private static List<String> times(ExpandableListView list, int group) {
        List<String> times = new ArrayList<>();
        // Children are counted from the adapter whether or not the group is expanded in the view.
        for (int i = 0; i < list.getExpandableListAdapter().getChildrenCount(group); i++) {
            times.add(((TextView) child(list, group, i).findViewById(R.id.child_header)).getText().toString());
        }
        return times;
    }

    private static View child(ExpandableListView list, int group, int index) {
        return list.getExpandableListAdapter().getChildView(group, index, false, null, list);
    }

    /** Name and status of each photo in a time row's grid. */
    private static List<String> texts(View row) {
        GridView grid = row.findViewById(R.id.item_photo_gallery_listview_gridview);
        List<String> texts = new ArrayList<>();
        // Each cell adds its name and then its status, so the list alternates name and status per
        // photo.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            texts.add(((TextView) cell.findViewById(R.id.item_photo_gallery_gridview_name)).getText().toString());
            texts.add(((TextView) cell.findViewById(R.id.item_photo_gallery_gridview_status)).getText().toString());
        }
        return texts;
    }
}
