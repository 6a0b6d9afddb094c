/*
 * Checks the room report screen reached from a room's detail. Its expandable list must hold
 * exactly three year groups, counting back from the current year. Each group must list that year's
 * reports from the server's "monthly" table, in the order reportsOf builds them. The test then
 * taps the first report of the first non-empty year. It checks that the started intent names the
 * hub activity and the report fragment, and carries that report's 月报编号 and its year.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MonthReportFragment2Test {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so the room and report rows the assertions read are served
        // again.
        TestSupport.startServer();
    }

    /** Opens a room's detail as its row in the room list does, then its 月报 button. */
    private static RoomReportActivity roomReports(String roomId) {
        Intent intent = new Intent();
        // The two extras name the room and the fragment the hub shows, so the hub opens on
        // RoomDetailFragment for this room.
        intent.putExtra(RoomHubActivity.ID_TAG, roomId);
        intent.putExtra(RoomHubActivity.FRAGMENT_NAME_TAG, RoomDetailFragment.class.getName());
        RoomHubActivity room = start(RoomHubActivity.class, intent);
        click(room, R.id.month_report);
        // Under Robolectric the button only records the intent, so the report activity is started
        // here by hand from that intent.
        return start(RoomReportActivity.class, nextStarted(room));
    }

    private static String text(ExpandableListAdapter adapter, int group, int child) {
        // With no recycled view passed, the adapter must build a fresh row, and its text1 is read
        // for the report's time.
        ExpandableListView list = null;
        return ((TextView) adapter.getChildView(group, child, false, null, list).findViewById(android.R.id.text1))
                .getText().toString();
    }

    /** The room's reports of that year in the server's data, newest first. */
    private static List<JsonObject> reportsOf(String roomId, int year) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : TestSupport.server.table("monthly")) {
            JsonObject m = e.getAsJsonObject();
            // The year is matched as a string prefix of 月报时间, so for 2026 any value starting with
            // "2026" is kept, together with the room id.
            if (m.get("RoomID").getAsString().equals(roomId) && m.get("月报时间").getAsString().startsWith(year + "")) {
                // Inserting at index 0 reverses the table's order, so this gives newest first only
                // while the table lists reports oldest first.
                rows.add(0, m);
            }
        }
        return rows;
    }

    @Test
    public void aRoomsMonthlyReportsGroupedByYearOpenAMonth() {
        TestSupport.login("weixiu", "123456");
        RoomReportActivity reports = roomReports("1");
        ExpandableListView list = reports.findViewById(R.id.expandableListView);
        waitFor(() -> list.getExpandableListAdapter() != null);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Exactly three years are expected, even when a year has no reports; such a group simply
        // has zero children.
        assertEquals(3, adapter.getGroupCount());
        for (int group = 0; group < 3; group++) {
            // Group 0 is the current year and later groups go back one year each: with 2026 the
            // titles read 2026年月报, 2025年月报, 2024年月报.
            assertEquals((year - group) + "年月报", adapter.getGroup(group));
            List<JsonObject> expected = reportsOf("1", year - group);
            assertEquals(expected.size(), adapter.getChildrenCount(group));
            for (int child = 0; child < expected.size(); child++) {
                assertEquals(expected.get(child).get("月报时间").getAsString(), text(adapter, group, child));
            }
        }

        // The current year can have no reports yet, so the click falls back to last year's group,
        // which must then hold at least one report.
        int group = adapter.getChildrenCount(0) > 0 ? 0 : 1;
        list.expandGroup(group);
        // Child 0 is the newest report of that year, so its 月报编号 is the one expected in the
        // started intent.
        adapter.getChildView(group, 0, false, null, list).performClick();
        Intent month = nextStarted(reports);
        assertEquals(RoomHubActivity.class.getName(), month.getComponent().getClassName());
        assertEquals(MonthReportDtRevisionFragment.class.getName(), month.getStringExtra(RoomHubActivity.FRAGMENT_NAME_TAG));
        assertEquals(reportsOf("1", year - group).get(0).get("月报编号").getAsString(),
                month.getStringExtra(MonthReportDtRevisionFragment.REPORT_ID_TAG));
        // The year travels as a plain string extra under the key 年份, for example "2026".
        assertEquals((year - group) + "", month.getStringExtra("年份"));
    }
}
