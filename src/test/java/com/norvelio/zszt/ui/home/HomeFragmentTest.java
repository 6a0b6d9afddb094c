/*
 * Robolectric tests of the home screen's card pager, run against the test server that TestSupport
 * starts before each test. page() selects a pager position and waits until that page's list has an
 * adapter, which is the sign the first answer has arrived. titles() and row() then build each
 * adapter row fresh to read the card titles. pull() fires the SwipeRefreshLayout listener and
 * waits for a different adapter object, so the refresh checks depend on the page installing a new
 * adapter. The tests change the server's chosen cards directly through TestSupport.server.db,
 * holding its lock while they do, and then check what the list shows after a pull.
 */
package com.norvelio.zszt.ui.home;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.ui.room.RoomDetailFragment;
import com.norvelio.zszt.ui.room.RoomHubActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each login talks to a freshly started test server; counts
        // such as 14 cards assume its seeded state is untouched.
        TestSupport.startServer();
    }

    static HomeFragment home(MainActivity main) {
        // Returns the first HomeFragment the activity's fragment manager holds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return (HomeFragment) f;
            }
        }
        // Failing here instead of returning null lets callers dereference the result directly and
        // names the cause when the home screen is missing.
        throw new AssertionError("no HomeFragment");
    }

    /** The page of the home pager at this position, once its list has its first answer. */
    static Fragment page(MainActivity main, int position) {
        HomeFragment home = home(main);
        // Selecting the position first makes the pager bring that page up, so its view can be
        // created; instantiateItem is then used only to get hold of the fragment at that position.
        home.viewPager.setCurrentItem(position);
        Fragment page = (Fragment) home.viewPager.getAdapter().instantiateItem(home.viewPager, position);
        // Both conditions are needed: the view may not exist yet, and the list has no adapter
        // until the page's first answer has been shown.
        waitFor(() -> page.getView() != null && list(page).getAdapter() != null);
        return page;
    }

    static ListView list(Fragment page) {
        return page.getView().findViewById(R.id.listview);
    }

    /** The card titles the page's list shows. */
    static List<String> titles(Fragment page) {
        ListView list = list(page);
        List<String> titles = new ArrayList<>();
        // Each row is built with getView(i, null, list), so this reads what the adapter would
        // render without the rows being laid out on screen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            titles.add(((TextView) row.findViewById(R.id.title)).getText().toString());
        }
        return titles;
    }

    /** The row of the card with this title. */
    static View row(Fragment page, String title) {
        ListView list = list(page);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.title)).getText().toString().equals(title)) {
                return row;
            }
        }
        // Throws instead of returning null, so a missing card appears as "no card <title>" in the
        // failure.
        throw new AssertionError("no card " + title);
    }

    /** A pull on the page's list: its refresh layout's listener, as the gesture calls it. */
    static void pull(Fragment page) throws Exception {
        // The current adapter is kept so that the wait below can spot a refresh by identity. A
        // page that only notifies its existing adapter of new data would never satisfy that wait.
        ListAdapter before = list(page).getAdapter();
        SwipeRefreshLayout layout = page.getView().findViewById(R.id.refresh_layout);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it by
        // reflection runs exactly what a pull gesture triggers, without simulating touch events.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        waitFor(() -> list(page).getAdapter() != before);
    }

    /** The user's chosen cards in the server's state. */
    static JsonArray chosen(int userId) {
        // The server keeps one entry per user under cards → 已选, matched on 用户ID. The 卡片 array
        // returned is Gson's own element, so adding to or removing from it changes what the server
        // answers next.
        for (JsonElement e : TestSupport.server.db.getAsJsonObject("cards").getAsJsonArray("已选")) {
            if (e.getAsJsonObject().get("用户ID").getAsInt() == userId) {
                return e.getAsJsonObject().getAsJsonArray("卡片");
            }
        }
        throw new AssertionError("no cards of " + userId);
    }

    private static List<String> tabTitles(HomeFragment home) {
        List<String> titles = new ArrayList<>();
        // Reads every page title from the pager's adapter, so the tabs are checked in order as
        // well as by label.
        for (int i = 0; i < home.viewPager.getAdapter().getCount(); i++) {
            titles.add(home.viewPager.getAdapter().getPageTitle(i).toString());
        }
        return titles;
    }

    @Test
    public void managerSeesHisCardsInEveryTabAndAPullShowsTheServersChanges() throws Exception {
        MainActivity main = TestSupport.login("admin", "123456");
        // The admin login gets four tabs; only this account has the 运营信息 tab, which the next test
        // shows is absent for a customer.
        assertEquals(Arrays.asList("全部", "运营信息", "服务信息", "统计信息"), tabTitles(home(main)));

        Fragment all = page(main, 0);
        assertTrue(all instanceof AllFragment);
        // The 全部 page lists every chosen card: 3 on 运营信息 + 3 on 服务信息 + 8 on 统计信息 = 14.
        assertEquals(14, list(all).getAdapter().getCount());
        assertEquals(Arrays.asList("运营概况(广州市)", "客户统计(广州市)", "设备统计(广州市)"), titles(page(main, 1)));
        assertEquals(Arrays.asList("工单处理(广州市)", "工作明细(广州市)", "工作安排(广州市)"), titles(page(main, 2)));
        List<String> statistics = titles(page(main, 3));
        assertEquals(8, statistics.size());
        assertEquals("电房状态(天河二号配电房)", statistics.get(0));
        // the room card shows the room's state from the seed (room 2 has an alarm)
        assertEquals("存在告警", ((TextView) row(page(main, 3), "电房状态(天河二号配电房)").findViewById(R.id.status)).getText().toString());
        // the week card plots all 28 values it is given, whatever the hour
        LineChart week = row(page(main, 3), "周用电量(天河一号配电房)").findViewById(R.id.line_chart);
        assertEquals(28, week.getLineData().getDataSetByIndex(0).getEntryCount());

        // a card chosen elsewhere (another device) shows after a pull
        JsonObject card = new JsonObject();
        // A card stored in the server's shape (type and UserID): a dianfang card for room 4, which
        // the last assertion expects to appear as that room's state card.
        card.addProperty("type", "dianfang");
        card.addProperty("UserID", "4");
        // Holding the db monitor keeps any code that also locks on it from seeing the array
        // halfway through the change.
        synchronized (TestSupport.server.db) {
            chosen(1).add(card);
        }
        // Selecting the 统计信息 page again returns its fragment; the pull must then replace its
        // adapter before the new card can be seen.
        Fragment tongji = page(main, 3);
        pull(tongji);
        assertTrue(titles(tongji).contains("电房状态(南山科技园配电房)"));
    }

    @Test
    public void othersHaveNoOperationsTabAndSeeOnlyTheirOwnCards() {
        // The customer has no 运营信息 tab, so position 1 here is 服务信息, not the operations page.
        MainActivity main = TestSupport.login("kehu", "123456");
        assertEquals(Arrays.asList("全部", "服务信息", "统计信息"), tabTitles(home(main)));
        assertEquals(Arrays.asList("工单处理(广州市)", "工作明细(广州市)", "电房状态(天河一号配电房)",
                "日用电量(天河一号配电房)", "月用电量(海珠配电房)"), titles(page(main, 0)));
        assertEquals(Arrays.asList("工单处理(广州市)", "工作明细(广州市)"), titles(page(main, 1)));
    }

    @Test
    public void aRemovedCardLeavesTheListAndStaysGoneAfterAPull() throws Exception {
        MainActivity main = TestSupport.login("admin", "123456");
        Fragment all = page(main, 0);
        // Deleting from the 全部 page removes the row at once, as the next assertion checks without
        // waiting. The server update happens asynchronously, hence the wait for 14 − 1 = 13 chosen
        // cards.
        row(all, "设备统计(广州市)").findViewById(R.id.delete).performClick();
        assertFalse(titles(all).contains("设备统计(广州市)"));
        waitFor(() -> chosen(1).size() == 13);
        // The deleted card is the one of type shebei; no remaining entry may have that type, so
        // the right card left the server.
        for (JsonElement e : chosen(1)) {
            assertFalse("shebei".equals(e.getAsJsonObject().get("type").getAsString()));
        }
        // The pull reloads from the server; 13 again shows that the deletion stuck rather than
        // only hiding the row.
        pull(all);
        assertEquals(13, list(all).getAdapter().getCount());
        assertFalse(titles(all).contains("设备统计(广州市)"));
        // The 运营信息 page was loaded before the delete, so it needs its own pull to drop the deleted
        // card.
        Fragment yunying = page(main, 1);
        pull(yunying);
        assertEquals(Arrays.asList("运营概况(广州市)", "客户统计(广州市)"), titles(yunying));

        // a card already removed elsewhere: the server refuses and says so
        synchronized (TestSupport.server.db) {
            // Removes the server's first chosen card behind the app's back; the click below
            // expects that card to be 运营概况(广州市).
            chosen(1).remove(0);
        }
        row(yunying, "运营概况(广州市)").findViewById(R.id.delete).performClick();
        // The server refuses, and its message is shown as a toast; the row still leaves the list,
        // as the next line checks.
        waitFor(() -> "卡片不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(Arrays.asList("客户统计(广州市)"), titles(yunying));
    }

    @Test
    public void aRoomCardOpensTheRoomAndTheMoreLinkTheOrdersTab() {
        MainActivity main = TestSupport.login("admin", "123456");
        // The detail link of a room card starts RoomHubActivity with the room id and
        // RoomDetailFragment as extras. Starting it for real proves that id alone is enough to
        // load the room's name.
        row(page(main, 3), "电房状态(天河二号配电房)").findViewById(R.id.detail).performClick();
        Intent intent = nextStarted(main);
        assertEquals(RoomHubActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("room_id_tag"));
        assertEquals(RoomDetailFragment.class.getName(), intent.getStringExtra("fragment_name_tag"));
        RoomHubActivity room = start(RoomHubActivity.class, intent);
        TextView title = room.findViewById(R.id.toolbar_center);
        waitFor(() -> "天河二号配电房".equals(title.getText().toString()));

        // The 更多 link of the 工作安排 card does not start a screen: it switches main_pager to position
        // 2, the orders tab, and retitles the toolbar.
        row(page(main, 2), "工作安排(广州市)").findViewById(R.id.more).performClick();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        assertEquals("工单", ((TextView) main.findViewById(R.id.toolbar_center)).getText().toString());
    }

    @Test
    public void anOrderOnTheWorkCardOpensItsDetail() {
        // The worker has no 运营信息 tab either, so 服务信息 is at position 1.
        MainActivity main = TestSupport.login("weixiu", "123456");
        View work = row(page(main, 1), "工作安排(广州市)");
        // list2_layout holds one child view per order the card shows; at least one is needed to
        // click.
        ViewGroup orders = work.findViewById(R.id.list2_layout);
        assertTrue(orders.getChildCount() > 0);
        View first = orders.getChildAt(0);
        String number = ((TextView) first.findViewById(R.id.order_number)).getText().toString();
        first.performClick();
        Intent intent = nextStarted(main);
        assertEquals(WorkorderReportDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The row shows "工单编号:" followed by the id, while the intent carries the bare id under
        // orderid; cardCome marks the card as the origin.
        assertEquals("工单编号:" + intent.getStringExtra("orderid"), number);
        assertTrue(intent.getBooleanExtra("cardCome", false));
        WorkorderReportDetailActivity detail = start(WorkorderReportDetailActivity.class, intent);
        TextView id = detail.findViewById(R.id.workOrderId);
        // Uses contains because the detail screen's id field may show more than the bare id.
        waitFor(() -> id.getText().toString().contains(intent.getStringExtra("orderid")));
    }
}
