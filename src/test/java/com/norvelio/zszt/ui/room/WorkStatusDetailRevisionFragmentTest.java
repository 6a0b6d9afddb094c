/*
 * Robolectric tests of a room device's live-reading detail screens: the meter detail
 * WorkStatusDetailRevisionFragment and the inverter detail WorkStatusDetailRevisionFragment2. Each
 * test reaches a device with the navigation helpers of WorkStatusListFragmentTest and waits for
 * the line chart's data. It then checks the chart by highlighting an x index of a data set and
 * reading the marker view's text. The series picker is its own activity. The pick helper starts it
 * from the intent the detail fired, toggles tags, confirms, hands the result back to the room's
 * screen and idles the main looper so the chart is rebuilt. Expected times come from the device
 * clock through day and assertSlotsUpToNow, so the assertions follow the moment the test runs.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static com.norvelio.zszt.ui.room.WorkStatusListFragmentTest.clickRow;
import static com.norvelio.zszt.ui.room.WorkStatusListFragmentTest.list;
import static com.norvelio.zszt.ui.room.WorkStatusListFragmentTest.openRoom;
import static com.norvelio.zszt.ui.room.WorkStatusListFragmentTest.openSubRoom;
import static com.norvelio.zszt.ui.room.WorkStatusListFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.dl7.tag.TagLayout;
import com.dl7.tag.TagView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.util.mp_markerview.WorkStatusMarkerView;
import com.norvelio.zszt.util.mp_markerview.WorkStatusMarkerView2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WorkStatusDetailRevisionFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void hourlyChartsOfTwoDatesFeedTheMarkerAndThePickedSeriesReplaceTheCurrents() {
        // User kehu, room 1, the sub-room in row 2, and its first device: a meter.
        RoomHubActivity hub = openRoom("kehu", 1);
        Fragment meter = clickRow(hub, list(openSubRoom(hub, 2)), 0);
        LineChart chart = chart(meter);
        waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 3);
        // today: the three currents up to this hour
        assertEquals(25, chart.getData().getXValCount());
        assertEquals("A相电流", set(chart, 0).getLabel());
        // Example at 14:37: (14 × 60 + 37) / 60 = 14 whole hours, so set 0 holds 15 entries, 00:00
        // to 14:00, and 15 − 1 = 14.
        assertSlotsUpToNow(60, set(chart, 0).getEntryCount() - 1);
        WorkStatusMarkerView marker = (WorkStatusMarkerView) chart.getMarkerView();
        // Highlight takes the x index first and the data set second; (0, 0) is midnight on A相电流.
        chart.highlightValues(new Highlight[]{new Highlight(0, 0)});
        assertEquals(day(0) + " 00:00", marker.getTimeTv().getText().toString());
        assertEquals(View.VISIBLE, marker.getaDianliuLayout().getVisibility());
        assertEquals(View.GONE, marker.getaDianyaLayout().getVisibility());
        // Today's first current is kept so the next day's value can be compared with it.
        float today = value(chart, 0, 0);
        assertEquals(today, Float.parseFloat(marker.getAdianliuValue().getText().toString()), 0.001);

        // yesterday: the whole day, other values
        meter.getView().findViewById(R.id.button2).performClick();
        // A past day is complete, so its series fills all 25 slots rather than stopping at the
        // current hour.
        waitFor(() -> set(chart, 0).getEntryCount() == 25);
        chart.highlightValues(new Highlight[]{new Highlight(0, 0)});
        assertEquals(day(-1) + " 00:00", marker.getTimeTv().getText().toString());
        assertEquals(value(chart, 0, 0), Float.parseFloat(marker.getAdianliuValue().getText().toString()), 0.001);
        // Yesterday's first reading must differ from today's; this shows the chart was reloaded
        // for the other date and not just relabelled.
        assertNotEquals(today, value(chart, 0, 0), 0.001);

        // the series picker starts on the currents; A相电流 + 总有功功率 + 每小时用电量 picked
        TagLayout tags = pick(hub, meter, "B相电流", "C相电流", "总有功功率", "每小时用电量");
        // Toggling turns B and C off and two other series on, leaving A相电流, 总有功功率 and 每小时用电量:
        // three sets.
        assertEquals(3, chart.getData().getDataSetCount());
        assertEquals(25, set(chart, 1).getEntryCount());
        // x index 12 of set 1, the power series; the marker shows its layout and value, shows
        // hourly use, and hides the unpicked B current.
        chart.highlightValues(new Highlight[]{new Highlight(12, 1)});
        assertEquals(View.VISIBLE, marker.getYougongGonglvLayout().getVisibility());
        assertEquals(value(chart, 1, 12), Float.parseFloat(marker.getYougongGonglvValue().getText().toString()), 0.001);
        assertEquals(View.VISIBLE, marker.getXiaoshiDianliangLayout().getVisibility());
        assertEquals(View.GONE, marker.getbDianliuLayout().getVisibility());
        // The meter's picker offers 16 series in all.
        assertEquals(16, tags.getChildCount());
    }

    @Test
    public void fiveMinuteModeDropsTheHourlyUseAndAnOlderPickedDateUnchecksTheDayButtons() {
        // User weixiu, same meter as the first test.
        RoomHubActivity hub = openRoom("weixiu", 1);
        Fragment meter = clickRow(hub, list(openSubRoom(hub, 2)), 0);
        LineChart chart = chart(meter);
        waitFor(() -> chart.getData() != null && chart.getData().getDataSetCount() == 3);
        // All three currents off, A相电压 and hourly use on: two sets.
        pick(hub, meter, "A相电流", "B相电流", "C相电流", "A相电压", "每小时用电量");
        assertEquals(2, chart.getData().getDataSetCount());

        // Switches to five-minute readings.
        meter.getView().findViewById(R.id.min).performClick();
        // 289 = 24 × 12 + 1 five-minute slots. The date button is hidden in this mode, which
        // covers only today.
        waitFor(() -> chart.getData().getXValCount() == 289);
        assertEquals(View.GONE, meter.getView().findViewById(R.id.dateSearch).getVisibility());
        assertEquals(day(0) + " 00:00", chart.getData().getXVals().get(0));
        // Hourly use has no meaning per five minutes and is dropped, leaving only A相电压.
        assertEquals(1, chart.getData().getDataSetCount());
        assertEquals("A相电压", set(chart, 0).getLabel());
        // up to the slot after now
        assertSlotsUpToNow(5, set(chart, 0).getEntryCount() - 2);

        // Back to hourly, the dropped hourly-use series is not restored; one set remains.
        meter.getView().findViewById(R.id.hour).performClick();
        waitFor(() -> chart.getData().getXValCount() == 25);
        assertEquals(1, chart.getData().getDataSetCount());

        // a date older than the seven buttons, from the picker: the whole day of that date
        meter.getView().findViewById(R.id.dateSearch).performClick();
        // The date button opens an AlertDialog holding a DatePicker.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        Calendar older = Calendar.getInstance();
        older.add(Calendar.DAY_OF_YEAR, -10);
        // The picker is found by walking the dialog's view tree, because no id is known for it
        // here.
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(older.get(Calendar.YEAR), older.get(Calendar.MONTH), older.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling delivers the date-set callback and starts the reload.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> set(chart, 0).getEntryCount() == 25);
        RadioGroup days = meter.getView().findViewById(R.id.radioGroup);
        // No day button stands for a date ten days back, so after the reload none of them may stay
        // checked.
        for (int i = 0; i < days.getChildCount(); i++) {
            assertFalse(((RadioButton) days.getChildAt(i)).isChecked());
        }
        chart.highlightValues(new Highlight[]{new Highlight(3, 0)});
        WorkStatusMarkerView marker = (WorkStatusMarkerView) chart.getMarkerView();
        // x index 3 reads as 03:00 of the picked date.
        assertEquals(day(-10) + " 03:00", marker.getTimeTv().getText().toString());
    }

    @Test
    public void threePhaseThreeWireMeterShowsLineLabelsAndAnEmptyPickKeepsTheChartEmpty() {
        // Admin, room 1, sub-room row 0: a meter with line labels.
        RoomHubActivity hub = openRoom("admin", 1);
        Fragment meter = clickRow(hub, list(openSubRoom(hub, 0)), 0);
        assertEquals("高压进线柜多功能表", text(meter, R.id.toolbar_center));
        LineChart chart = chart(meter);
        // Waits for the readings header to be inflated as well as for the chart.
        waitFor(() -> chart.getData() != null && meter.getView().findViewById(R.id.a_v) != null);
        // This meter labels its voltage as line voltage (Uab), and its active power with its own
        // prefix.
        assertTrue(text(meter, R.id.a_v).startsWith("Uab "));
        assertTrue(text(meter, R.id.kw_you).startsWith("有功  "));
        chart.highlightValues(new Highlight[]{new Highlight(0, 0)});
        WorkStatusMarkerView marker = (WorkStatusMarkerView) chart.getMarkerView();
        // Its marker names the A current Ia rather than A相电流.
        assertEquals("Ia:", marker.getAdianliuName().getText().toString());

        // The picker starts with the three currents checked, so tapping them leaves nothing
        // checked and no data set.
        TagLayout tags = pick(hub, meter, "Ia", "Ib", "Ic");
        // The first tag is the line voltage, not a phase voltage.
        assertEquals("Uab", ((TagView) tags.getChildAt(0)).getText());
        assertEquals(0, chart.getData().getDataSetCount());

        // the picker opens with nothing checked; a reload keeps the chart empty
        meter.getView().findViewById(R.id.switchValue).performClick();
        Intent again = nextStarted(hub);
        // After an empty pick the detail reopens the picker with isClear set, and nothing is
        // checked.
        assertTrue(again.getBooleanExtra("isClear", false));
        SwitchValueDialogActivity dialog = start(SwitchValueDialogActivity.class, again);
        assertEquals(Collections.emptyList(), ((TagLayout) dialog.findViewById(R.id.tag_layout)).getCheckedTags());
        // Cancel finishes the picker without handing a result back, so the chart keeps its empty
        // pick.
        dialog.findViewById(R.id.cancel).performClick();
        assertTrue(dialog.isFinishing());
        // The latest dialog is remembered so the reload's own progress dialog can be told apart
        // from it.
        Dialog before = ShadowDialog.getLatestDialog();
        meter.getView().findViewById(R.id.button3).performClick();
        // the answer is in once the request's progress dialog is gone
        waitFor(() -> ShadowDialog.getLatestDialog() != before && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, chart.getData().getDataSetCount());
    }

    @Test
    public void inverterListsItsOwnStatesAndPicksFromItsOwnSeries() {
        // Admin, room 3, sub-room row 2: two inverters, each with its own state text.
        RoomHubActivity hub = openRoom("admin", 3);
        ListView devices = list(openSubRoom(hub, 2));
        waitFor(() -> devices.getChildCount() == 2);
        assertEquals("并网运行", ((TextView) devices.getChildAt(0).findViewById(R.id.device_status)).getText().toString());
        assertEquals("待机自检", ((TextView) devices.getChildAt(1).findViewById(R.id.device_status)).getText().toString());
        Fragment inverter = clickRow(hub, devices, 0);
        // An inverter opens the second detail class, whose marker is WorkStatusMarkerView2.
        assertTrue(inverter instanceof WorkStatusDetailRevisionFragment2);
        LineChart chart = chart(inverter);
        waitFor(() -> chart.getData() != null);
        waitFor(() -> text(inverter, R.id.status_tag).startsWith("设备上报时间：20"));
        // By default only 日发电量 is charted.
        assertEquals(1, chart.getData().getDataSetCount());
        WorkStatusMarkerView2 marker = (WorkStatusMarkerView2) chart.getMarkerView();
        chart.highlightValues(new Highlight[]{new Highlight(0, 0)});
        assertEquals(View.VISIBLE, marker.getRiFadianLayout().getVisibility());
        // The daily generation at midnight is printed with two decimals.
        assertEquals("0.00", marker.getRiFadianValue().getText().toString());

        // 日发电量 checked; 输入功率 added
        inverter.getView().findViewById(R.id.switchValue).performClick();
        Intent intent = nextStarted(hub);
        // The picker is told it serves an inverter and offers 12 inverter series instead of the
        // meter's set.
        assertTrue(intent.getBooleanExtra("isNiBian", false));
        SwitchValueDialogActivity dialog = start(SwitchValueDialogActivity.class, intent);
        TagLayout tags = dialog.findViewById(R.id.tag_layout);
        assertEquals(12, tags.getChildCount());
        assertEquals(Arrays.asList("日发电量"), tags.getCheckedTags());
        tag(tags, "输入功率").performClick();
        dialog.findViewById(R.id.confirm).performClick();
        // The result is handed back without asserting its code, unlike in the pick helper.
        shadowOf(hub).receiveResult(intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, chart.getData().getDataSetCount());
        // Set 1 is the newly added 输入功率; the marker shows both picked series.
        chart.highlightValues(new Highlight[]{new Highlight(0, 1)});
        assertEquals(View.VISIBLE, marker.getShuruGonglvLayout().getVisibility());
        assertEquals(View.VISIBLE, marker.getRiFadianLayout().getVisibility());
    }

    // ---- helpers ----

    private static LineChart chart(Fragment detail) {
        return detail.getView().findViewById(R.id.line_chart_v);
    }

    private static ILineDataSet set(LineChart chart, int index) {
        return chart.getData().getDataSetByIndex(index);
    }

    private static float value(LineChart chart, int set, int x) {
        // The entry is looked up by x index, not by list position; the two differ when a series
        // does not start at the first slot.
        Entry entry = set(chart, set).getEntryForXIndex(x);
        return entry.getVal();
    }

    /** The count of whole slots (minutes long) since midnight, as now or a moment ago. */
    private static void assertSlotsUpToNow(int minutes, int slots) {
        // Accepts the current slot count or one fewer, because the data may have been built just
        // before the clock crossed into a new slot. Example: at 09:05 with 60-minute slots,
        // current is 545 / 60 = 9, so 9 or 8 passes.
        Calendar now = Calendar.getInstance();
        int current = (now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE)) / minutes;
        assertTrue(slots + " slots, now " + current, slots == current || slots == current - 1);
    }

    /** yyyy-MM-dd of today plus the offset in days. */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, offset);
        // Formatted with the device's default time zone, so it matches the chart's date labels on
        // the same run.
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 数值筛选: opens the picker, taps the tags (toggling them), confirms and hands the result back
     * to the room's screen as Android would; returns the picker's tags.
     */
    private static TagLayout pick(RoomHubActivity hub, Fragment detail, String... toggled) {
        // the picker's choices depend on the live data, as the header shows once it has come
        waitFor(() -> text(detail, R.id.status_tag).startsWith("设备上报时间"));
        // Tapping 数值筛选 fires the picker's intent; the helper then starts the activity itself from
        // it.
        detail.getView().findViewById(R.id.switchValue).performClick();
        Intent intent = nextStarted(hub);
        SwitchValueDialogActivity dialog = start(SwitchValueDialogActivity.class, intent);
        TagLayout tags = dialog.findViewById(R.id.tag_layout);
        // Each name toggles that tag's checked state, so a name already checked is turned off.
        for (String name : toggled) {
            tag(tags, name).performClick();
        }
        dialog.findViewById(R.id.confirm).performClick();
        // VALUE_CODE marks a confirmed pick; any other code would mean confirm did not set a
        // result.
        assertEquals(SwitchValueDialogActivity.VALUE_CODE, shadowOf(dialog).getResultCode());
        shadowOf(hub).receiveResult(intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        // Idling runs the detail's result handling so the chart is rebuilt before the caller
        // checks it.
        shadowOf(Looper.getMainLooper()).idle();
        return tags;
    }

    private static TagView tag(TagLayout tags, String name) {
        // Linear search by tag text. An absent name fails with an AssertionError naming it, rather
        // than a null later on.
        for (int i = 0; i < tags.getChildCount(); i++) {
            TagView tag = (TagView) tags.getChildAt(i);
            if (tag.getText().equals(name)) {
                return tag;
            }
        }
        throw new AssertionError("no tag " + name);
    }

    /**
     * Depth-first search returning the first view of the type, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
