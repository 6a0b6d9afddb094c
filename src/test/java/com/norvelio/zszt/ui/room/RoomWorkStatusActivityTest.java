/*
 * Robolectric tests of RoomWorkStatusActivity, reached by logging in, opening room 1 from the room
 * list and pressing one of the hub's links. The activity has an events tab (EventFragment) and a
 * reminders tab (RemindFragment). Their MyRefreshListView lists are read through the wrapped
 * adapter and driven by simulated scrolls and touch drags. The search button starts DialogActivity
 * or RemindDialogActivity, depending on the tab. The tests fill that dialog and pass its result
 * back with handBack, then check the rows, the server's reminder records and the toasts, up to the
 * event detail and photo screens.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvelio.zszt.DialogActivity;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.RemindDialogActivity;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.model.RoomModel;
import com.norvelio.zszt.model.WorkOrderModel2;
import com.norvelio.zszt.server.BackendServer;
import com.norvelio.zszt.ui.message.WorkOrderFragment;
import com.norvelio.zszt.ui.message.ShowPhotoActivity;
import com.norvelio.zszt.util.views.MyRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** 电房动态: a room's events and reminders, their search dialogs, pinning, and an event's detail. */
@RunWith(RobolectricTestRunner.class)
public class RoomWorkStatusActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    // ---- jobs ----

    @Test
    public void eventsOfTheRoomListByPageLoadMoreAndRefresh() {
        // Pages hold 10 events. This room has 11, so page 2 adds 1 row and page 3 adds none.
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        assertEquals("电房动态", text(status, R.id.toolbar_center));
        MyRefreshListView events = list(status, EventFragment.class);
        waitFor(() -> rows(events) == 10);
        assertEquals(Arrays.asList("3002", "3003", "3004", "3001", "3101", "3102", "3103", "3104", "3105", "3106"),
                column(events, R.id.eventNum));
        assertEquals("天河一号配电房", rowText(events, 0, R.id.roomName));
        // The row shows the measured value with a space and "°C" after the number.
        assertEquals("96.5 °C", rowText(events, 0, R.id.happenV));

        loadMore(events);
        waitFor(() -> rows(events) == 11);
        assertEquals("3107", rowText(events, 10, R.id.eventNum));
        loadMore(events); // past the last page: nothing more
        // The third load leaves the page counter at 3 but adds no rows, so the count stays at 11.
        waitFor(() -> events.page == 3);
        assertEquals(11, rows(events));

        pullToRefresh(events);
        // A refresh returns to page 1: 10 rows, with 3002 first again.
        waitFor(() -> rows(events) == 10);
        assertEquals("3002", rowText(events, 0, R.id.eventNum));
    }

    @Test
    public void pinningAReminderPutsItOnTopAndHoldsAfterRefresh() {
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        MyRefreshListView reminds = list(status, RemindFragment.class);
        waitFor(() -> rows(reminds) >= 2);
        // A pinned reminder shows the label "取消置顶" and sits first; 4002 starts pinned, and 4003
        // starts unpinned.
        assertEquals("4002", rowText(reminds, 0, R.id.numberTv));
        assertEquals("取消置顶", rowText(reminds, 0, R.id.stickTop));
        int at = column(reminds, R.id.numberTv).indexOf("4003");
        View row = row(reminds, at);
        assertEquals("置顶提醒", ((TextView) row.findViewById(R.id.stickTop)).getText().toString());

        // The row view comes from the adapter, so the label change is checked on that same view.
        // The server record's 重点提醒 becomes 1.
        row.findViewById(R.id.stickTop).performClick();
        waitFor(() -> "取消置顶".equals(((TextView) row.findViewById(R.id.stickTop)).getText().toString()));
        assertEquals(1, remind("4003").get("重点提醒").getAsInt());
        pullToRefresh(reminds);
        waitFor(() -> "4003".equals(rowText(reminds, 0, R.id.numberTv)));
        assertEquals("取消置顶", rowText(reminds, 0, R.id.stickTop));

        // Unpinning sets the flag back to 0, and after a refresh 4002 is first again.
        View top = row(reminds, 0);
        top.findViewById(R.id.stickTop).performClick();
        waitFor(() -> "置顶提醒".equals(((TextView) top.findViewById(R.id.stickTop)).getText().toString()));
        pullToRefresh(reminds);
        waitFor(() -> "4002".equals(rowText(reminds, 0, R.id.numberTv)));
        assertEquals(0, remind("4003").get("重点提醒").getAsInt());
    }

    @Test
    public void aFailedReminderRefreshEndsTheRefresh() {
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        MyRefreshListView reminds = list(status, RemindFragment.class);
        waitFor(() -> rows(reminds) >= 2);
        // From here on, every reminder list request fails with this message.
        TestSupport.server.on("InfoCentreNew/remindList", true, request -> {
            throw new BackendServer.Failure("提醒查询失败");
        });
        pullToRefresh(reminds);
        waitFor(() -> "提醒查询失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the header text must read "下拉刷新" again, so the refresh is not left
        // running.
        assertEquals("下拉刷新", ((TextView) reminds.findViewById(R.id.refresh_header_text)).getText().toString());
    }

    @Test
    public void searchingEventsByTypeAndDateFiltersTheListUntilRefresh() {
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        MyRefreshListView events = list(status, EventFragment.class);
        waitFor(() -> rows(events) == 10);

        // The events tab is selected, so the search button starts DialogActivity.
        status.findViewById(R.id.toolbar_right).performClick();
        Intent request = nextStarted(status);
        DialogActivity dialog = start(DialogActivity.class, request);
        dialog.findViewById(R.id.situation).performClick();
        pickMenu("已生成工单");
        assertEquals("已生成工单", text(dialog, R.id.situation));
        pickDate(dialog, R.id.startTime, 2026, 12, 1);
        pickDate(dialog, R.id.endTime, 2026, 12, 11);
        // The start field displays the picked date as year, month and day with no separators, as
        // in "20261201".
        assertEquals("20261201", text(dialog, R.id.startTime));
        dialog.findViewById(R.id.confirm).performClick();
        handBack(status, request, dialog);

        waitFor(() -> rows(events) == 1);
        assertEquals("3003", rowText(events, 0, R.id.eventNum));
        // The only match, 3003, already has a work order, so its order-detail button is visible.
        assertEquals(View.VISIBLE, row(events, 0).findViewById(R.id.workOrderDetail).getVisibility());

        pullToRefresh(events);
        waitFor(() -> rows(events) == 10);
    }

    @Test
    public void searchingRemindersByTypeAndDateFiltersTheListAndKeepsTheStatusOnRefresh() {
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        MyRefreshListView reminds = list(status, RemindFragment.class);
        waitFor(() -> rows(reminds) >= 2);
        // 4010 is missing from the default list and appears only once the status filter is 全部.
        assertFalse(column(reminds, R.id.numberTv).contains("4010")); // not yet due

        ((XTabLayout) status.findViewById(R.id.tabLayout)).getTabAt(1).select();
        status.findViewById(R.id.toolbar_right).performClick();
        Intent request = nextStarted(status);
        RemindDialogActivity dialog = start(RemindDialogActivity.class, request);
        dialog.findViewById(R.id.statusTv).performClick();
        pickMenu("全部");
        dialog.findViewById(R.id.theme).performClick();
        pickMenu("合同到期");
        pickDate(dialog, R.id.remindBegin, 2026, 12, 1);
        pickDate(dialog, R.id.remindend, 2026, 12, 31);
        dialog.findViewById(R.id.confirm).performClick();
        handBack(status, request, dialog);

        waitFor(() -> rows(reminds) == 1);
        assertEquals("4010", rowText(reminds, 0, R.id.numberTv));
        assertEquals("合同有效期", rowText(reminds, 0, R.id.remindType));

        // a refresh drops type and dates but keeps the chosen status (全部)
        pullToRefresh(reminds);
        waitFor(() -> rows(reminds) == 4);
        assertEquals(Arrays.asList("4002", "4010", "4003", "4001"), column(reminds, R.id.numberTv));
    }

    @Test
    public void anEventRowOpensItsDetailAndThePhotoFullScreen() {
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        MyRefreshListView events = list(status, EventFragment.class);
        waitFor(() -> rows(events) == 10);
        row(events, 0).findViewById(R.id.cardView).performClick();

        EventDetailActivity detail = start(EventDetailActivity.class, nextStarted(status));
        // The number is checked at once; the room and the other fields are checked only after the
        // detail has loaded.
        assertEquals("3002", text(detail, R.id.numberTv));
        waitFor(() -> text(detail, R.id.roomName).equals("天河一号配电房"));
        assertEquals("夜间负载偏高且风机未启动，绕组温度持续上升。", text(detail, R.id.eventAnalysis));
        assertEquals("变压器温度越限", text(detail, R.id.eventName));
        assertEquals("事件发生前:78°C | 当前:96.5°C", text(detail, R.id.eventTestData));

        detail.findViewById(R.id.imgView).performClick();
        Intent photo = nextStarted(detail);
        // The photo URL is the zszt.base_url system property followed by img/event-3002.png.
        assertEquals(System.getProperty("zszt.base_url") + "img/event-3002.png", photo.getStringExtra("imgUrl"));
        ShowPhotoActivity show = start(ShowPhotoActivity.class, photo);
        ImageView img = show.findViewById(R.id.img);
        waitFor(() -> img.getDrawable() != null);
    }

    // ---- rules and error paths ----

    @Test
    public void allOrdersLinkOpensOnTheRemindersTabWhoseSearchIsTheReminderDialog() {
        // The work_order_all link opens on tab 1, the reminders tab.
        RoomWorkStatusActivity status = openStatus("weixiu", R.id.work_order_all);
        XTabLayout tabs = status.findViewById(R.id.tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
        MyRefreshListView reminds = list(status, RemindFragment.class);
        waitFor(() -> rows(reminds) >= 2);

        // Each tab decides which dialog the search button starts: tab 1 starts
        // RemindDialogActivity, tab 0 starts DialogActivity.
        status.findViewById(R.id.toolbar_right).performClick();
        assertEquals(RemindDialogActivity.class.getName(), nextStarted(status).getComponent().getClassName());
        tabs.getTabAt(0).select();
        status.findViewById(R.id.toolbar_right).performClick();
        assertEquals(DialogActivity.class.getName(), nextStarted(status).getComponent().getClassName());
    }

    @Test
    public void eventSearchRefusesHalfOrReversedDatesAndCancelKeepsTheList() {
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        MyRefreshListView events = list(status, EventFragment.class);
        waitFor(() -> rows(events) == 10);
        status.findViewById(R.id.toolbar_right).performClick();
        Intent request = nextStarted(status);
        DialogActivity dialog = start(DialogActivity.class, request);

        // Only a start date, only an end date, and a start after the end (the 2nd against the 1st)
        // are each refused with the same toast. The dialog stays open.
        pickDate(dialog, R.id.startTime, 2026, 12, 1);
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请正确输入时间", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.startDelete).performClick();
        pickDate(dialog, R.id.endTime, 2026, 12, 1);
        // Clearing toasts first means an earlier identical toast cannot satisfy the next
        // assertion.
        ShadowToast.reset();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请正确输入时间", ShadowToast.getTextOfLatestToast());
        pickDate(dialog, R.id.startTime, 2026, 12, 2);
        ShadowToast.reset();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请正确输入时间", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());

        // Cancel finishes the dialog; handing its result back leaves the list at 10 rows.
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(dialog.isFinishing());
        handBack(status, request, dialog);
        assertEquals(10, rows(events));
    }

    @Test
    public void eventSearchByNameWithoutOrderAndWithNoMatchShowsTheEmptyHint() {
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        MyRefreshListView events = list(status, EventFragment.class);
        waitFor(() -> rows(events) == 10);
        status.findViewById(R.id.toolbar_right).performClick();
        Intent request = nextStarted(status);
        DialogActivity dialog = start(DialogActivity.class, request);
        ((TextView) dialog.findViewById(R.id.eventName)).setText("变压器温度越限");
        dialog.findViewById(R.id.situation).performClick();
        pickMenu("未生成工单");
        dialog.findViewById(R.id.confirm).performClick();
        handBack(status, request, dialog);
        // Only 3102 matches the name without a work order, and its order-detail button is gone.
        waitFor(() -> rows(events) == 1);
        assertEquals("3102", rowText(events, 0, R.id.eventNum));
        assertEquals(View.GONE, row(events, 0).findViewById(R.id.workOrderDetail).getVisibility());

        status.findViewById(R.id.toolbar_right).performClick();
        request = nextStarted(status);
        // A new dialog starts empty, so only the number is searched; it belongs to another room,
        // so no rows match.
        dialog = start(DialogActivity.class, request);
        ((TextView) dialog.findViewById(R.id.numberEt)).setText("3007"); // an event of another room
        dialog.findViewById(R.id.confirm).performClick();
        handBack(status, request, dialog);
        // The empty hint sits beside the list in its parent view, not inside the list.
        View hint = ((View) events.getParent()).findViewById(R.id.hintLayout);
        waitFor(() -> rows(events) == 0);
        assertEquals(View.VISIBLE, hint.getVisibility());
    }

    @Test
    public void reminderSearchRefusesHalfOrReversedRanges() {
        RoomWorkStatusActivity status = openStatus("kehu", R.id.order_report);
        ((XTabLayout) status.findViewById(R.id.tabLayout)).getTabAt(1).select();
        status.findViewById(R.id.toolbar_right).performClick();
        RemindDialogActivity dialog = start(RemindDialogActivity.class, nextStarted(status));
        // For the kehu account the room selector of the reminder dialog is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.roomLayout).getVisibility());

        // Refused in turn: an end of expiry with no start, reversed reminder dates (the 10th to
        // the 1st), and a reminder start with no end. With every date cleared, the dialog finishes
        // with REMINDCODE.
        pickDate(dialog, R.id.expireEnd, 2026, 12, 1);
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请正确输入时间", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.expireEndDelete).performClick();
        pickDate(dialog, R.id.remindBegin, 2026, 12, 10);
        pickDate(dialog, R.id.remindend, 2026, 12, 1);
        ShadowToast.reset();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请正确输入时间", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isFinishing());
        dialog.findViewById(R.id.remindEndDelete).performClick();
        ShadowToast.reset();
        dialog.findViewById(R.id.confirm).performClick();
        assertEquals("请正确输入时间", ShadowToast.getTextOfLatestToast());
        dialog.findViewById(R.id.remindStartDelete).performClick();
        dialog.findViewById(R.id.confirm).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(RemindDialogActivity.REMINDCODE, shadowOf(dialog).getResultCode());
    }

    @Test
    public void pinningAReminderTheServerNoLongerHasShowsFailureAndKeepsTheLabel() {
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        MyRefreshListView reminds = list(status, RemindFragment.class);
        waitFor(() -> rows(reminds) >= 2);
        View row = row(reminds, column(reminds, R.id.numberTv).indexOf("4003"));
        // Removes 4003 from the server after its row was built, so the pin request fails; the
        // label must stay "置顶提醒".
        TestSupport.server.table("reminds").remove(remind("4003"));

        row.findViewById(R.id.stickTop).performClick();
        waitFor(() -> "标记失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("置顶提醒", ((TextView) row.findViewById(R.id.stickTop)).getText().toString());
    }

    @Test
    public void anEventWithoutPhotoOpensNoViewer() {
        RoomWorkStatusActivity status = openStatus("admin", R.id.order_report);
        MyRefreshListView events = list(status, EventFragment.class);
        waitFor(() -> rows(events) == 10);
        // Row 2 is event 3004, which has no photo, so clicking the image starts no activity.
        row(events, 2).findViewById(R.id.cardView).performClick();
        EventDetailActivity detail = start(EventDetailActivity.class, nextStarted(status));
        waitFor(() -> text(detail, R.id.eventAnalysis).equals("连续阴雨，除湿机未开启。"));
        assertEquals("3004", text(detail, R.id.numberTv));
        detail.findViewById(R.id.imgView).performClick();
        idle();
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void anEventOrdersEventDetailLoadsTheEventByIdAlone() {
        MainActivity main = TestSupport.login("weixiu", "123456");
        // Page 2 of MainActivity is the order tab, holding WorkOrderFragment.
        main.setCurrentItem(2);
        ListView orders = fragment(main, WorkOrderFragment.class).getView().findViewById(R.id.listview);
        waitFor(() -> rows(orders) > 0);
        int at = -1;
        // Finds 1002 through the row's model rather than its text. If 1002 is missing, at stays -1
        // and row() fails.
        for (int i = 0; i < rows(orders); i++) {
            if ("1002".equals(((WorkOrderModel2) rowsAdapter(orders).getItem(i)).get工单编号())) {
                at = i;
            }
        }
        row(orders, at).findViewById(R.id.eventDetail).performClick();
        Intent intent = nextStarted(main);
        // The order row passes only the event id, and the detail page must load the location, time
        // and readings from that id.
        assertEquals("3002", intent.getStringExtra("eventId"));

        EventDetailActivity detail = start(EventDetailActivity.class, intent);
        waitFor(() -> text(detail, R.id.numberTv).equals("3002"));
        assertEquals("天河一号配电房/1号变压器室", text(detail, R.id.eventLocation));
        assertEquals("2026-12-13 22:15:10", text(detail, R.id.eventTime));
        assertEquals("事件发生前:78°C | 当前:96.5°C", text(detail, R.id.eventTestData));
        detail.findViewById(R.id.imgView).performClick();
        assertEquals(ShowPhotoActivity.class.getName(), nextStarted(detail).getComponent().getClassName());
    }

    // ---- helpers ----

    /** Logs in, opens room 1 from the main screen's room list, and presses one of its overview's links. */
    private RoomWorkStatusActivity openStatus(String user, int link) {
        MainActivity main = TestSupport.login(user, "123456");
        // Page 1 is the room list; the row clicked is the one whose RoomID is 1 and itemType is 2.
        main.setCurrentItem(1);
        Fragment rooms = fragment(main, RoomListFragment.class);
        ListView list = rooms.getView().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            RoomModel room = (RoomModel) list.getAdapter().getItem(i);
            if (room.RoomID == 1 && room.itemType == 2) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                break;
            }
        }
        RoomHubActivity hub = start(RoomHubActivity.class, nextStarted(main));
        hub.findViewById(link).performClick();
        Intent intent = nextStarted(hub);
        // The status screen receives the room id through ROOM_ID_TAG.
        assertEquals("1", intent.getStringExtra(RoomWorkStatusActivity.ROOM_ID_TAG));
        return start(RoomWorkStatusActivity.class, intent);
    }

    private static Fragment fragment(android.support.v4.app.FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        // Fails the test when no fragment of that class is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static MyRefreshListView list(RoomWorkStatusActivity activity, Class<?> page) {
        return fragment(activity, page).getView().findViewById(R.id.listview);
    }

    /** The list's own rows (without the refresh header and footer). */
    private static ListAdapter rowsAdapter(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static int rows(ListView list) {
        ListAdapter adapter = rowsAdapter(list);
        // -1 while the list has no adapter yet, so count waits like rows == 10 or rows >= 2 stay
        // false until data is set.
        return adapter == null ? -1 : adapter.getCount();
    }

    private static View row(ListView list, int position) {
        // Builds the row fresh from the adapter with no recycled view.
        return rowsAdapter(list).getView(position, null, list);
    }

    private static String rowText(ListView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    private static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        // rows() and rowText() run again on every pass, so each column entry is read from a newly
        // built row.
        for (int i = 0; i < rows(list); i++) {
            texts.add(rowText(list, i, id));
        }
        return texts;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the list down from its top and lets go, as the user pulls to refresh. */
    private static void pullToRefresh(ListView list) {
        // Scrolls to the top first, so the drag begins with the first row showing.
        scroll(list, -1);
        long t = SystemClock.uptimeMillis();
        // Press at y 0, drag to 400 and 1200, then lift at 1200; each event goes through
        // dispatchTouchEvent and is recycled after use.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 400},
                {MotionEvent.ACTION_MOVE, 1200}, {MotionEvent.ACTION_UP, 1200}}) {
            MotionEvent event = MotionEvent.obtain(t, t, step[0], 10, step[1], 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    /** Scrolls to the end of the list and lets it settle, as the user does to load the next page. */
    private static void loadMore(ListView list) {
        // Scrolling alone does not call the scroll-state callback, so the list, its own
        // OnScrollListener, is told it went idle at the end.
        scroll(list, 1);
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        idle();
    }

    /** Lays the list out with its current rows, then scrolls it to the top (-1) or the end (1). */
    private static void scroll(ListView list, int direction) {
        relayout(list);
        // Steps half a list height each time while the list can still scroll; the cap of 100 keeps
        // a list that never stops scrolling from looping forever.
        for (int i = 0; i < 100 && list.canScrollList(direction); i++) {
            list.scrollListBy(direction * list.getHeight() / 2);
        }
    }

    private static void relayout(View view) {
        // Measures and lays out at the current size and position, so the list lays out child rows
        // for its current data without changing its bounds.
        view.measure(View.MeasureSpec.makeMeasureSpec(view.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(view.getHeight(), View.MeasureSpec.EXACTLY));
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
    }

    /** Picks the text in the open MenuSelectPopup. */
    private static void pickMenu(String text) {
        // Expects a popup to be open; the test fails when the text is not in its list.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (text.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the menu");
    }

    /** Clicks a date field and sets its picker to the date (month 1-12), then 确定. */
    private static void pickDate(Activity activity, int id, int year, int month, int day) {
        activity.findViewById(id).performClick();
        idle();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // DatePicker months start at 0, so month 12 becomes 11.
        findDatePicker(picker.getWindow().getDecorView()).updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static DatePicker findDatePicker(View view) {
        // Searches the dialog's views depth-first and returns the first DatePicker, or null when
        // there is none.
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = findDatePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog's result, handed to the activity that asked for it. */
    private static void handBack(Activity caller, Intent request, Activity dialog) {
        // Passes on the dialog's result code and intent even after a cancel, then idles so the
        // list's reload request goes out.
        shadowOf(caller).receiveResult(request, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        idle();
    }

    private static JsonObject remind(String id) {
        // Searches the reminds table by remindID and returns the server's own object, so its
        // fields show the app's later writes.
        for (JsonElement e : TestSupport.server.table("reminds")) {
            if (e.getAsJsonObject().get("remindID").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no reminder " + id);
    }
}
