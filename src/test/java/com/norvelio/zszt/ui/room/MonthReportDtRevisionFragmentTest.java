/*
 * Tests the monthly report screen, which RoomHubActivity shows when given the fragment's class
 * name, a report id and a year as extras. MonthReportDtRevisionFragment loads the report and fills
 * five child fragments in a ViewPager behind an XTabLayout. The tests walk each tab, comparing
 * chart entry counts and values with the record the test server holds under "monthly", and then
 * edit a tab's advice. A first save stores the advice and turns 提交 into 修改, a second save reports
 * 修改成功 and locks the field, and for kehu every advice field is disabled with no button. Server
 * records are read again after each save to confirm what was stored.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.ChartData;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MonthReportDtRevisionFragmentTest {

    @Before
    public void setUp() throws Exception {
        // A fresh server per test, so advice saved in one test isn't seen by the other.
        TestSupport.startServer();
    }

    /** Opens the report as a month in a room's list does, once its tabs are there. */
    private static MonthReportDtRevisionFragment open(String reportId, String year) {
        Intent intent = new Intent();
        intent.putExtra(RoomHubActivity.FRAGMENT_NAME_TAG, MonthReportDtRevisionFragment.class.getName());
        intent.putExtra(MonthReportDtRevisionFragment.REPORT_ID_TAG, reportId);
        // The year goes under the literal key "年份", while the fragment name and report id use the
        // constants of the classes that read them.
        intent.putExtra("年份", year);
        return shown(start(RoomHubActivity.class, intent));
    }

    private static MonthReportDtRevisionFragment shown(RoomHubActivity hub) {
        // The report is taken as the first fragment the hub holds.
        MonthReportDtRevisionFragment report = (MonthReportDtRevisionFragment) hub.getSupportFragmentManager().getFragments().get(0);
        ViewPager pager = report.getView().findViewById(R.id.viewPager);
        // Waits until the pager has its adapter and all five tab fragments are attached as
        // children, so tab can read any page's view.
        waitFor(() -> pager.getAdapter() != null && report.getChildFragmentManager().getFragments().size() == 5);
        return report;
    }

    /** Selects the tab and returns its page. */
    private static View tab(MonthReportDtRevisionFragment report, int index) {
        ((XTabLayout) report.getView().findViewById(R.id.tabLayout)).getTabAt(index).select();
        // Idling lets the tab selection move the pager before its current item is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = report.getView().findViewById(R.id.viewPager);
        assertEquals(index, pager.getCurrentItem());
        // The page comes from the adapter's getItem, and its view is read directly; this relies on
        // getItem returning the attached page.
        Fragment page = (Fragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return page.getView();
    }

    private static ChartData<?> chart(View page, int id) {
        // Returns whatever data the chart was given, read straight from the chart view.
        return ((Chart<?>) page.findViewById(id)).getData();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static JsonObject monthly(String id) {
        // Looks up the server's stored report by 月报编号, so saves can be checked against what was
        // stored.
        return TestSupport.server.find("monthly", "月报编号", id);
    }

    @Test
    public void aMonthsReportWalksItsFiveTabsAndTakesAWorkersAdvice() {
        TestSupport.login("weixiu", "123456");
        MonthReportDtRevisionFragment report = open("5006", "2026");
        JsonObject seed = monthly("5006");
        View root = report.getView();
        assertEquals("天河一号配电房用电服务月报", text(root, R.id.room_name));
        assertEquals("本次报告时间:2026-11", text(root, R.id.this_report));
        // The header shows the report's month and the month before it.
        assertEquals("上次报告时间:2026-10", text(root, R.id.last_report));
        XTabLayout tabs = root.findViewById(R.id.tabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("平台服务", tabs.getTabAt(4).getText().toString());

        View basic = tab(report, 0);
        JsonArray days = seed.getAsJsonArray("本月每日用电量");
        ChartData<?> daily = chart(basic, R.id.monthMaxelectri);
        // The daily chart has one entry per element of the seed's daily array, and entry 9 matches
        // within 0.01.
        assertEquals(days.size(), daily.getDataSetByIndex(0).getEntryCount());
        assertEquals(days.get(9).getAsFloat(), daily.getDataSetByIndex(0).getEntryForIndex(9).getVal(), 0.01f);
        assertEquals(2, chart(basic, R.id.barsCharts).getDataSetByIndex(0).getEntryCount());
        // Dataset 1 of the yearly bar chart has 12 entries, one per month.
        assertEquals(12, chart(basic, R.id.bar_chart_year_last).getDataSetByIndex(1).getEntryCount());
        assertEquals(2, ((GridView) basic.findViewById(R.id.transformer_nenghao)).getAdapter().getCount());
        // The high-voltage cabinet count is shown followed by 面.
        assertEquals(seed.get("高压柜数量").getAsInt() + "面", text(basic, R.id.high_counter));
        assertEquals("1430kVA", text(basic, R.id.capacity));

        View quality = tab(report, 1);
        assertEquals(seed.getAsJsonArray("变压器A相电压合格率").get(1).getAsFloat(),
                chart(quality, R.id.radachart1).getDataSetByIndex(0).getEntryForIndex(1).getVal(), 0.01f);
        // The harmonic chart has three datasets, and both charts on the next tab have four.
        assertEquals(3, chart(quality, R.id.bar_chart_harmonic).getDataSetCount());
        View reasonable = tab(report, 2);
        assertEquals(4, chart(reasonable, R.id.timePeriodtBarChart).getDataSetCount());
        assertEquals(4, chart(reasonable, R.id.run_time_chart).getDataSetCount());
        View safe = tab(report, 3);
        // The temperature chart has one entry per room in 房间列表, and its first value is the first
        // room's highest temperature.
        assertEquals(seed.getAsJsonArray("房间列表").size(), chart(safe, R.id.temperatureBarChart).getDataSetByIndex(0).getEntryCount());
        assertEquals(seed.getAsJsonArray("各室最高温度").get(0).getAsFloat(),
                chart(safe, R.id.temperatureBarChart).getDataSetByIndex(0).getEntryForIndex(0).getVal(), 0.01f);
        View online = tab(report, 4);
        // The pie chart has one slice per event in 事件列表.
        assertEquals(seed.getAsJsonArray("事件列表").size(), chart(online, R.id.eventPieChart).getDataSetByIndex(0).getEntryCount());

        View page = tab(report, 0);
        // An empty advice shows 无, with the button reading 提交.
        assertEquals("无", text(page, R.id.advice));
        assertEquals("提交", text(page, R.id.yySave));
        ((EditText) page.findViewById(R.id.advice)).setText("建议避开高峰用电");
        page.findViewById(R.id.yySave).performClick();
        // The save is asynchronous, so the test polls for the toast.
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("修改", text(page, R.id.yySave));
        // Tab 0's advice is stored under 用电信息建议.
        assertEquals("建议避开高峰用电", monthly("5006").get("用电信息建议").getAsString());

        // A new hub reads the advice back from the server. 修改 and an enabled field show that one
        // change is still allowed.
        View again = tab(open("5006", "2026"), 0);
        assertEquals("建议避开高峰用电", text(again, R.id.advice));
        assertEquals("修改", text(again, R.id.yySave));
        assertTrue(again.findViewById(R.id.advice).isEnabled());
    }

    @Test
    public void adviceIsReadOnlyForOthersAndAWorkerMayChangeItOnce() {
        TestSupport.login("kehu", "123456");
        MonthReportDtRevisionFragment read = open("5005", "2026");
        // For kehu, none of tabs 0 to 3 has a save button, and each advice field is disabled.
        for (int i = 0; i < 4; i++) {
            View page = tab(read, i);
            assertEquals(View.GONE, page.findViewById(R.id.yySave).getVisibility());
            assertFalse(page.findViewById(R.id.advice).isEnabled());
        }
        // A read-only field still shows the stored advice.
        assertEquals("请及时更换到期的绝缘手套。", text(tab(read, 3), R.id.advice));

        TestSupport.login("weixiu", "123456");
        MonthReportDtRevisionFragment report = open("5005", "2026");
        View safe = tab(report, 3);
        assertEquals(View.GONE, safe.findViewById(R.id.yySave).getVisibility());
        // On report 5005 even the worker finds tab 3 locked, while tabs 1, 2 and 0 below still
        // accept edits.
        assertFalse(safe.findViewById(R.id.advice).isEnabled());

        View quality = tab(report, 1);
        ((EditText) quality.findViewById(R.id.advice)).setText("");
        quality.findViewById(R.id.yySave).performClick();
        assertEquals("请填写建议", ShadowToast.getTextOfLatestToast());
        // Empty advice is refused with a toast before anything is sent, so the key stays absent.
        assertFalse(monthly("5005").has("电能质量建议"));

        View reasonable = tab(report, 2);
        ((EditText) reasonable.findViewById(R.id.advice)).setText("建议错峰运行");
        reasonable.findViewById(R.id.yySave).performClick();
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Tab 2's advice is stored under 合理用电建议.
        assertEquals("建议错峰运行", monthly("5005").get("合理用电建议").getAsString());

        View basic = tab(report, 0);
        // Tab 0 of report 5005 already shows 修改, so this save is its one allowed change.
        assertEquals("修改", text(basic, R.id.yySave));
        ((EditText) basic.findViewById(R.id.advice)).setText("建议继续错峰生产并检查电容柜");
        basic.findViewById(R.id.yySave).performClick();
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, basic.findViewById(R.id.yySave).getVisibility());
        assertFalse(basic.findViewById(R.id.advice).isEnabled());
        // The change also stores a modification time key beside the new text, and the field then
        // stays locked.
        assertTrue(monthly("5005").has("用电信息建议修改时间"));
        assertEquals("建议继续错峰生产并检查电容柜", monthly("5005").get("用电信息建议").getAsString());
    }
}
