/*
 * Tests the 月报 page, reached through the report tab and then the title bar's left button. The page
 * shows a two-level tree: companies outside, and inside each company a nested ExpandableListView
 * of customers and their rooms (for a customer login, its rooms directly). Tapping a room starts
 * MonthlyListActivity with roomId, and that screen groups reports by year. The search path runs
 * through MonthReportDialog, whose result is handed back to MainActivity by hand; it leads to
 * RoomListActivity, then to a room's monthly list and a single report. Throughout, a non-null
 * adapter is taken as the sign that the server's answer has been shown.
 */
package com.norvelio.zszt.ui.message;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.room.MonthReportDtRevisionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class MonthReportFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Taps the 报告 tab, then 月报 on its title bar; returns the tree once loaded. */
    private static ExpandableListView tree(MainActivity main) {
        // The report tab's title bar carries the 月报 entry on its left button; the assertion checks
        // that the tap actually landed on that page.
        click(main, R.id.tab_report);
        click(main, R.id.toolbar_left);
        assertEquals("月报", ((TextView) main.findViewById(R.id.toolbar_center)).getText().toString());
        // Keeps the last MonthReportFragment found; if there is none, page stays null and the next
        // line throws.
        MonthReportFragment page = null;
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MonthReportFragment) {
                page = (MonthReportFragment) f;
            }
        }
        ExpandableListView list = page.getView().findViewById(R.id.eList);
        waitFor(() -> list.getExpandableListAdapter() != null);
        return list;
    }

    /** The second level of a company: a list of customers (or, for role 5, of rooms). */
    private static ExpandableListView second(ExpandableListView tree, int group) {
        // A company's single child (index 0) is itself an ExpandableListView. Building it through
        // getChildView lets the test read it without expanding anything on screen.
        return (ExpandableListView) tree.getExpandableListAdapter().getChildView(group, 0, true, null, tree);
    }

    /** Taps a group (child -1) or a child row of the list. */
    private static void tap(ExpandableListView list, int group, int child) {
        // The group must be expanded first: a child of a collapsed group has no flat list
        // position, so the click could not reach it.
        list.expandGroup(group);
        long packed = child < 0 ? ExpandableListView.getPackedPositionForGroup(group)
                : ExpandableListView.getPackedPositionForChild(group, child);
        // performItemClick with the flat position goes to the group or child click handler just as
        // a tap would; the View passed is a throwaway.
        list.performItemClick(new View(list.getContext()), list.getFlatListPosition(packed), 0);
    }

    private static String name(ExpandableListAdapter adapter, int group) {
        // The group view is built with no parent. The cast holds because the adapter's group row
        // is a plain TextView.
        return ((TextView) adapter.getGroupView(group, false, null, null)).getText().toString();
    }

    /** A room's monthly list screen, loaded: the reports per year group. */
    private static ExpandableListAdapter months(MonthlyListActivity monthly) {
        // Waits on the adapter as the sign the monthly list's answer has arrived.
        ExpandableListView list = monthly.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        return list.getExpandableListAdapter();
    }

    @Test
    public void managerWalksCompanyCustomerRoomAndOpensTheRoomsMonthlyList() {
        MainActivity main = TestSupport.login("admin", "123456");
        ExpandableListView tree = tree(main);
        assertEquals(1, tree.getExpandableListAdapter().getGroupCount());
        assertEquals("明电用电服务公司", name(tree.getExpandableListAdapter(), 0));
        ExpandableListView customers = second(tree, 0);
        ExpandableListAdapter adapter = customers.getExpandableListAdapter();
        // Three customers under the one company; the first has two rooms, and its second room
        // (child 1) is the one tapped below.
        assertEquals(3, adapter.getGroupCount());
        assertEquals("华南纺织有限公司", name(adapter, 0));
        assertEquals(2, adapter.getChildrenCount(0));
        assertEquals("海珠配电房", adapter.getChild(0, 1));

        // Tapping child 1 of group 0 opens room 3's monthly list.
        tap(customers, 0, 1);
        Intent intent = nextStarted(main);
        assertEquals(MonthlyListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("roomId"));
        ExpandableListAdapter months = months(start(MonthlyListActivity.class, intent));
        // Summing the three year groups gives 6 whatever year each report falls in, since the
        // groups follow the clock.
        assertEquals(6, months.getChildrenCount(0) + months.getChildrenCount(1) + months.getChildrenCount(2));
    }

    @Test
    public void customerGetsItsOwnRoomsAsOneCompany() {
        MainActivity main = TestSupport.login("kehu", "123456");
        ExpandableListView tree = tree(main);
        assertEquals(1, tree.getExpandableListAdapter().getGroupCount());
        assertEquals("华南纺织有限公司", name(tree.getExpandableListAdapter(), 0));
        ExpandableListView rooms = second(tree, 0);
        // For a customer the second level lists rooms, not customers: 2 rooms with no children.
        // Tapping the group itself (child −1) therefore opens the room.
        assertEquals(2, rooms.getExpandableListAdapter().getGroupCount());
        assertEquals("海珠配电房", name(rooms.getExpandableListAdapter(), 1));
        assertEquals(0, rooms.getExpandableListAdapter().getChildrenCount(1));

        tap(rooms, 1, -1);
        Intent intent = nextStarted(main);
        assertEquals(MonthlyListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("3", intent.getStringExtra("roomId"));
    }

    /** Searches from the 月报 page's title bar; returns what the search started. */
    private static Intent search(MainActivity main, String roomName, String start, String end) {
        // The title bar's right button starts MonthReportDialog. Here it is run as its own
        // activity from the intent that was sent.
        click(main, R.id.toolbar_right);
        Intent search = nextStarted(main);
        MonthReportDialog dialog = start(MonthReportDialog.class, search);
        TestSupport.type(dialog, R.id.roomName, roomName);
        ((TextView) dialog.findViewById(R.id.startTime)).setText(start);
        ((TextView) dialog.findViewById(R.id.endTime)).setText(end);
        click(dialog, R.id.confirm);
        // receiveResult hands the dialog's result back to MainActivity as Android would. The
        // screen that MainActivity starts in response is returned, or null when it starts none.
        assertEquals(MonthReportDialog.MONTH_REPORT, shadowOf(dialog).getResultCode());
        shadowOf(main).receiveResult(search, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void searchByRoomNameAndMonthsListsTheMatchingRoomsReports() {
        MainActivity main = TestSupport.login("admin", "123456");
        tree(main);
        assertEquals("搜索", ((TextView) main.findViewById(R.id.toolbar_right)).getText().toString());
        // 天河 over the two months matches two rooms, and the second row is 天河二号配电房.
        Intent found = search(main, "天河", "202510", "202511");
        assertEquals(RoomListActivity.class.getName(), found.getComponent().getClassName());
        RoomListActivity rooms = start(RoomListActivity.class, found);
        ListView list = rooms.findViewById(R.id.roomLv);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("天河二号配电房", ((TextView) row.findViewById(R.id.title)).getText().toString());

        // Clicking a room row starts that room's monthly list.
        row.performClick();
        MonthlyListActivity monthly = start(MonthlyListActivity.class, nextStarted(rooms));
        ExpandableListAdapter months = months(monthly);
        // This room has two reports in total across its year groups.
        assertEquals(2, months.getChildrenCount(0) + months.getChildrenCount(1) + months.getChildrenCount(2));
        int group = months.getChildrenCount(0) > 0 ? 0 : 1; // the year groups follow the clock
        ExpandableListView view = monthly.findViewById(R.id.expandableListView);
        view.expandGroup(group);
        // Expanding the chosen group lets its first month row be built and clicked. The click
        // starts the room hub with the revision fragment and the report's id.
        assertEquals("2025-11", ((TextView) months.getChildView(group, 0, false, null, view)).getText().toString());
        months.getChildView(group, 0, false, null, view).performClick();
        Intent report = nextStarted(monthly);
        assertEquals(MonthReportDtRevisionFragment.class.getName(), report.getStringExtra("fragment_name_tag"));
        assertEquals("5012", report.getStringExtra(MonthReportDtRevisionFragment.REPORT_ID_TAG));
    }

    @Test
    public void searchPicksMonthsAndWithoutANameOpensNothingAndOthersRoomsAreNotFound() {
        MainActivity main = TestSupport.login("kehu", "123456");
        tree(main);
        click(main, R.id.toolbar_right);
        MonthReportDialog dialog = start(MonthReportDialog.class, nextStarted(main));
        // The start field opens an AlertDialog month picker. Accepting it unchanged keeps the
        // current month, which is why the expected text is today in yyyyMM; idling the looper lets
        // the picker's result reach the field.
        click(dialog, R.id.startTime);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new SimpleDateFormat("yyyyMM").format(new Date()),
                ((TextView) dialog.findViewById(R.id.startTime)).getText().toString());
        // Cancelling sets RESULT_CANCELED, so MainActivity would not act on it.
        click(dialog, R.id.cancel);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());

        // With no room name the search starts no screen, so getNextStartedActivity returns null.
        assertNull(search(main, "", "", ""));

        // The dialog count is taken before the search; the wait below needs a newly shown dialog
        // that has since been dismissed.
        int dialogs = ShadowDialog.getShownDialogs().size();
        RoomListActivity rooms = start(RoomListActivity.class, search(main, "天河二号", "", ""));
        // the answer has come when the request's progress dialog is gone
        waitFor(() -> ShadowDialog.getShownDialogs().size() > dialogs && !ShadowDialog.getLatestDialog().isShowing());
        // A room of another customer is not found: the list gets no adapter at all, and the hint
        // layout is shown instead.
        assertNull(((ListView) rooms.findViewById(R.id.roomLv)).getAdapter());
        assertEquals(View.VISIBLE, rooms.findViewById(R.id.hintLayout).getVisibility());
    }
}
