/*
 * Robolectric tests of the work-order report page behind the main screen's 报告 tab, run against the
 * server that setUp starts before each test. Each test logs in as one user and reads rows that the
 * list's adapter builds. It then taps row buttons and checks the intents they start. The search
 * dialog is driven by hand: the test starts the dialog activity from the intent the page fired,
 * then passes the dialog's result code and intent back to the main screen. Adapter counts are read
 * minus two, because two adapter rows are not reports and the first report sits at position 1.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.message.RatingWorkOrderActivity;
import com.norvelio.zszt.ui.message.WorkOrderDialog;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.util.views.RefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderReportFragment2Test {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Taps the 报告 tab: the 工单报告 page (3), once its first page of reports is shown. */
    private static ListView reports(MainActivity main) {
        click(main, R.id.tab_report);
        // The page is found by type among the fragment manager's fragments; if several match, the
        // last one in the list is used.
        Fragment page = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WorkOrderReportFragment2) {
                page = f;
            }
        }
        ListView list = page.getView().findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return list;
    }

    private static View row(ListView list, int position) {
        // Builds a new row from the adapter with no recycled view, so the row need not be on
        // screen, and its click listeners are the ones the adapter binds for that position.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void customerListsSearchesAndOpensReportsAndTheirRating() {
        MainActivity main = TestSupport.login("kehu", "123456");
        ListView list = reports(main);
        // The customer sees three reports; position 2 is therefore the second of them, order 1006,
        // which still waits for the customer's rating.
        assertEquals(3, list.getAdapter().getCount() - 2);
        View confirmed = row(list, 2);
        assertEquals("1006", text(confirmed, R.id.workOrderId));
        assertEquals("请您对我们的服务做出评价", text(confirmed, R.id.workOrderHintTwo));

        // Tapping the card opens the report detail, keyed by the order number in the "orderid"
        // extra.
        confirmed.findViewById(R.id.cardView).performClick();
        Intent detail = nextStarted(main);
        assertEquals(WorkorderReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1006", detail.getStringExtra("orderid"));

        // The rating button starts a different screen and passes the same order number under
        // "id_tag".
        confirmed.findViewById(R.id.evaluation).performClick();
        Intent rating = nextStarted(main);
        assertEquals(RatingWorkOrderActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals("1006", rating.getStringExtra("id_tag"));

        click(main, R.id.toolbar_right);
        Intent search = nextStarted(main);
        WorkOrderDialog dialog = start(WorkOrderDialog.class, search);
        ((TextView) dialog.findViewById(R.id.statusTv)).setText("已评价");
        click(dialog, R.id.confirm);
        assertEquals(WorkOrderDialog.WORK_REPORT, shadowOf(dialog).getResultCode());
        // The dialog's result is handed to the main screen as Android would deliver it; without
        // this step the page never reloads.
        shadowOf(main).receiveResult(search, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // After the filter only one report remains, order 1007.
        waitFor(() -> list.getAdapter().getCount() - 2 == 1);
        assertEquals("1007", text(row(list, 1), R.id.workOrderId));
    }

    @Test
    public void managerSeesStatusHintsWithoutRatingAndLoadsTheNextPage() {
        // Eleven copies of order 1007 are added before login, numbered 2001 to 2011, each with its
        // own 已处理时间 day. This gives the manager fifteen reports in all, more than the first page
        // of ten.
        for (int i = 1; i <= 11; i++) {
            JsonObject order = TestSupport.server.find("orders", "工单编号", "1007").deepCopy();
            order.addProperty("工单编号", String.valueOf(2000 + i));
            order.addProperty("已处理时间", String.format("2026-10-%02d 09:00:00", i));
            TestSupport.server.table("orders").add(order);
        }
        MainActivity main = TestSupport.login("admin", "123456");
        ListView list = reports(main);
        assertEquals(10, list.getAdapter().getCount() - 2);
        View handled = row(list, 1);
        View confirmed = row(list, 3);
        View rated = row(list, 4);
        assertEquals("1009", text(handled, R.id.workOrderId));
        // A merely handled order shows its event detail but neither the report button nor the
        // first hint.
        assertEquals(View.GONE, handled.findViewById(R.id.showReport).getVisibility());
        assertEquals(View.GONE, handled.findViewById(R.id.workOrderHintOne).getVisibility());
        assertEquals(View.VISIBLE, handled.findViewById(R.id.eventDetail).getVisibility());
        assertEquals("1006", text(confirmed, R.id.workOrderId));
        assertEquals("等待专变用户评价", text(confirmed, R.id.workOrderHintTwo));
        // The manager gets the waiting hint instead of a rating button, and a report button
        // instead of the event detail.
        assertEquals(View.GONE, confirmed.findViewById(R.id.evaluation).getVisibility());
        assertEquals(View.GONE, confirmed.findViewById(R.id.eventDetail).getVisibility());
        assertEquals(View.VISIBLE, confirmed.findViewById(R.id.showReport).getVisibility());
        assertTrue(text(rated, R.id.workOrderHintOne).contains("已评价"));
        assertTrue(text(rated, R.id.workOrderHintTwo).contains("已完成"));

        // Scrolls half a screen at a time, up to 50 times, until the last row is on screen.
        for (int i = 0; i < 50 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
            list.scrollListBy(list.getHeight() / 2);
        }
        ((RefreshListView) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> list.getAdapter().getCount() - 2 == 15);
        // Position 15 is the last report: 2001, the copy with the earliest day.
        assertEquals("2001", text(row(list, 15), R.id.workOrderId));

        // Leaving the tab and coming back must show the first page of ten again, not the fifteen
        // already loaded.
        click(main, R.id.tab_home);
        assertEquals(10, reports(main).getAdapter().getCount() - 2);
    }

    /** Searches from the page's title bar; returns the dialog after its confirm was pressed. */
    private static WorkOrderDialog search(MainActivity main, String begin, String end, String roomName) {
        click(main, R.id.toolbar_right);
        Intent search = nextStarted(main);
        WorkOrderDialog dialog = start(WorkOrderDialog.class, search);
        ((TextView) dialog.findViewById(R.id.timeBegin)).setText(begin);
        ((TextView) dialog.findViewById(R.id.timeEnd)).setText(end);
        TestSupport.type(dialog, R.id.roomName, roomName);
        click(dialog, R.id.confirm);
        // A refused search leaves the dialog open and gives no result, so a result is only handed
        // back when the dialog is finishing.
        if (dialog.isFinishing()) {
            shadowOf(main).receiveResult(search, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        }
        return dialog;
    }

    @Test
    public void searchRefusesAReversedRangeFiltersByDateAndShowsTheHintWhenNothingMatches() {
        MainActivity main = TestSupport.login("kehu", "123456");
        ListView list = reports(main);
        // Begin after end: the dialog keeps its title, shows the toast and stays open.
        WorkOrderDialog reversed = search(main, "20261201", "20261101", "");
        assertEquals("工单报告搜索", ((TextView) reversed.findViewById(R.id.dialogTitle)).getText().toString());
        assertEquals("请正确输入时间", ShadowToast.getTextOfLatestToast());
        assertFalse(reversed.isFinishing());

        // A valid one-month range narrows the list to order 1005.
        search(main, "20261201", "20261231", "");
        waitFor(() -> list.getAdapter().getCount() - 2 == 1);
        assertEquals("1005", text(row(list, 1), R.id.workOrderId));

        // Empty dates with a room name nobody has. A count of 2 means only the non-report rows
        // remain, and the empty hint in the list's parent becomes visible.
        search(main, "", "", "南山");
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.hintLayout).getVisibility());
    }
}
