/*
 * Robolectric tests of the work-order tab of MainActivity, run against the test server that setUp
 * starts. Each test logs in through LoginActivity, switches to the order tab and reads the list by
 * building every adapter row. It checks the order ids, the visible row buttons and the server's
 * own records. The controller field always holds the MainActivity of the latest login. search()
 * and the full application flow pause and resume it, so results reach the fragment the way Android
 * delivers them and the list reloads. Every helper click idles the main looper, and waitFor covers
 * the answers that arrive asynchronously.
 */
package com.norvelio.zszt.ui.message;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.type;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.account.LoginActivity;
import com.norvelio.zszt.ui.room.RoomHubActivity;
import com.norvelio.zszt.ui.room.WorkOrderReportFragment2;
import com.norvelio.zszt.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WorkOrderFragmentTest {
    /**
     * Replaced by every login(), so a pause or resume always acts on the most recently logged-in
     * MainActivity; in the flow test that is first the customer's, then the worker's.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        // Runs before every test; the tests then read and edit the server's tables directly
        // through TestSupport.server.
        TestSupport.startServer();
    }

    @Test
    public void customerSeesTheOrdersOfItsRoomsAndTheSearchFiltersThem() {
        MainActivity main = login("kehu");
        WorkOrderFragment page = orderPage(main);
        // The customer's role lists five orders in this order; the add_order button is visible
        // only for this role among the three checked.
        assertEquals(Arrays.asList("1001", "1002", "1003", "1004", "1005"), ids(page));
        assertEquals("海珠配电房", text(row(page, "1005"), R.id.roomName));
        assertEquals(Arrays.asList("确认工单", "查看报告"), buttons(row(page, "1005")));
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.add_order).getVisibility());

        // Each search replaces the last one: the source search returns 1002 and 1004, neither of
        // which matched the room search, so the earlier room and status filters are not combined
        // with it.
        search(main, "海珠", null, null);
        waitFor(() -> ids(page).equals(Arrays.asList("1003", "1005")));
        search(main, null, "已处理", null);
        waitFor(() -> ids(page).equals(Arrays.asList("1005")));
        search(main, null, null, "事件");
        waitFor(() -> ids(page).equals(Arrays.asList("1002", "1004")));
    }

    @Test
    public void rowButtonsFollowTheStatusAndTheRole() {
        // The worker's list has six orders, including 1008 and 1009, which the customer does not
        // see, and its order differs from the customer's.
        WorkOrderFragment page = orderPage(login("weixiu"));
        assertEquals(Arrays.asList("1008", "1002", "1003", "1004", "1009", "1005"), ids(page));
        assertEquals(Arrays.asList("事件详情", "领取工单"), buttons(row(page, "1002")));
        assertEquals(Arrays.asList("签到", "填写报告"), buttons(row(page, "1003")));
        assertEquals(Arrays.asList("事件详情", "填写报告"), buttons(row(page, "1004")));
        assertEquals(Arrays.asList("修改报告", "查看报告"), buttons(row(page, "1005")));
        assertEquals(View.GONE, page.getView().findViewById(R.id.add_order).getVisibility());

        WorkOrderFragment managers = orderPage(login("admin"));
        // The admin's list holds eight orders; its rows offer fewer actions than the worker's, and
        // the add button stays hidden.
        assertEquals(8, ids(managers).size());
        assertEquals(Arrays.asList("事件详情"), buttons(row(managers, "1002")));
        assertEquals(Arrays.asList("查看报告"), buttons(row(managers, "1005")));
        assertEquals("等待专变用户确认", text(row(managers, "1005"), R.id.workOrderHintTwo));
        assertEquals(View.GONE, managers.getView().findViewById(R.id.add_order).getVisibility());
    }

    @Test
    public void pullToRefreshDropsTheSearchAndScrollingToTheEndLoadsTheNextPage() throws Exception {
        // Clones order 1001 twenty times as 1100 to 1119, with times 08:10 to 08:29, so the
        // customer has 25 orders: 5 + 20. The first load shows only 20 of them.
        JsonObject model = TestSupport.server.find("orders", "工单编号", "1001");
        for (int n = 0; n < 20; n++) {
            JsonObject copy = model.deepCopy();
            copy.addProperty("工单编号", String.valueOf(1100 + n));
            copy.addProperty("生成时间", "2026-11-01 08:" + (10 + n) + ":00");
            TestSupport.server.table("orders").add(copy);
        }
        MainActivity main = login("kehu");
        WorkOrderFragment page = orderPage(main);
        assertEquals(20, ids(page).size());
        // 海珠 keeps just 1003 and 1005, because the clones copy 1001, which is not in that room.
        search(main, "海珠", null, null);
        waitFor(() -> ids(page).size() == 2);
        // the search's result and the resume each load page 1: let the later answer arrive before the pull
        for (int i = 0; i < 5; i++) {
            // Five rounds of a 100 ms sleep, each followed by a waitFor whose condition already
            // holds, give both page-1 answers time to land before the pull.
            Thread.sleep(100);
            waitFor(() -> true);
        }

        ListView list = page.getView().findViewById(R.id.listview);
        // The pull drops the room filter, so the list is back to the unfiltered first page of 20.
        pull(list);
        waitFor(() -> ids(page).size() == 20);

        // Selects a row near the end and idles so the list lays out there. The list itself is its
        // own OnScrollListener, so the test calls it with SCROLL_STATE_IDLE to ask for the next
        // page. That page brings the last 5 rows, and the 25th is 1100, the clone with the
        // earliest time.
        list.setSelection(list.getCount() - 2);
        shadowOf(Looper.getMainLooper()).idle();
        ((AbsListView.OnScrollListener) list).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        waitFor(() -> ids(page).size() == 25);
        assertEquals("1100", ids(page).get(24));
    }

    @Test
    public void theListShowsEachOrderOnceAfterASearchAndAfterComingBackToTheTab() throws Exception {
        MainActivity main = login("kehu");
        WorkOrderFragment page = orderPage(main);
        // Searches by status, then waits past both page-1 answers and checks that 1002 still
        // appears once, with no row added twice.
        search(main, null, "已指派", null);
        waitFor(() -> ids(page).equals(Arrays.asList("1002")));
        Thread.sleep(500); // the answers to both requests (result, then resume) have come
        waitFor(() -> true);
        assertEquals(Arrays.asList("1002"), ids(page));
        // Leaving for the account tab and coming back must keep the status filter and still show
        // 1002 once; the fragment is looked up again in case the tab switch gave a new instance.
        click(main.findViewById(R.id.tab_account));
        click(main.findViewById(R.id.tab_order));
        WorkOrderFragment again = fragment(main, WorkOrderFragment.class);
        waitFor(() -> ids(again).equals(Arrays.asList("1002")));
    }

    @Test
    public void workerClaimsAnAssignedOrderFromItsRow() {
        MainActivity main = login("weixiu");
        WorkOrderFragment page = orderPage(main);
        // The negative button of the confirm dialog leaves the order at status 1. Pressing the
        // positive button raises it to 2 and records who claimed it, and the row's buttons switch
        // to check-in and report.
        click(row(page, "1008").findViewById(R.id.receiveWorkOrder));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确定领取工单", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals(1, order("1008").get("工单状态").getAsInt());

        click(row(page, "1008").findViewById(R.id.receiveWorkOrder));
        positive();
        waitFor(() -> "领取工单成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> buttons(row(page, "1008")).equals(Arrays.asList("签到", "填写报告")));
        assertEquals(2, order("1008").get("工单状态").getAsInt());
        assertEquals("王师傅", order("1008").get("领取操作人").getAsString());
    }

    /** The check of the issue: one application from the customer's form to its rating. */
    @Test
    public void anApplicationGoesThroughClaimCheckInReportConfirmAndRating() throws Exception {
        // Status trace of order 1011: 0 after the customer applies, 1 once assigned on the server,
        // 2 after the claim, 5 after the customer confirms, then the rating.
        MainActivity customer = login("kehu");
        WorkOrderFragment page = orderPage(customer);
        click(page.getView().findViewById(R.id.add_order));
        // add_order starts RoomHubActivity, whose first fragment is the application form.
        RoomHubActivity hub = start(RoomHubActivity.class, nextStarted(customer));
        View form = hub.getSupportFragmentManager().getFragments().get(0).getView();
        // pick fails until the room and type options have loaded, so waitFor keeps retrying it.
        waitFor(() -> pick(form.findViewById(R.id.room), "海珠配电房"));
        waitFor(() -> pick(form.findViewById(R.id.order_type), "故障抢修"));
        click(form.findViewById(R.id.date));
        positive();
        ((TextView) form.findViewById(R.id.contact)).setText("陈总");
        ((TextView) form.findViewById(R.id.phone)).setText("13800000003");
        ((TextView) form.findViewById(R.id.extra)).setText("低压室照明不亮");
        click(form.findViewById(R.id.toolbar_right));
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(hub.isFinishing());
        // Pausing and resuming the customer's MainActivity makes the order tab reload, so the new
        // order shows up first.
        controller.pause().resume();
        waitFor(() -> ids(page).get(0).equals("1011"));
        assertEquals(0, order("1011").get("工单状态").getAsInt());

        // the service company assigns it in its back office (no screen of the app does)
        JsonObject order = order("1011");
        order.addProperty("工单状态", 1);
        order.addProperty("指派人员", "王师傅");
        order.addProperty("指派人员ID", "2");
        order.addProperty("指派操作人", "李经理");
        order.addProperty("指派时间", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));

        MainActivity worker = login("weixiu");
        WorkOrderFragment jobs = orderPage(worker);
        click(row(jobs, "1011").findViewById(R.id.receiveWorkOrder));
        positive();
        waitFor(() -> buttons(row(jobs, "1011")).equals(Arrays.asList("签到", "填写报告")));

        // Check-in goes through another RoomHubActivity; after the resume only the report button
        // is left.
        click(row(jobs, "1011").findViewById(R.id.checkIn));
        RoomHubActivity checkin = start(RoomHubActivity.class, nextStarted(worker));
        click(checkin.findViewById(R.id.checkin));
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        controller.pause().resume();
        waitFor(() -> buttons(row(jobs, "1011")).equals(Arrays.asList("填写报告")));

        // Writes two 8x8 PNG files into the public Pictures folder, so the report's image picker
        // has two items to offer.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        for (String name : new String[]{"a.png", "b.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, name))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        click(row(jobs, "1011").findViewById(R.id.writeReport));
        WorkorderReportDetailActivity report = start(WorkorderReportDetailActivity.class, nextStarted(worker));
        // Waits until the report page shows its fourth stage before typing, so the loaded data
        // does not overwrite the typed fields.
        waitFor(() -> report.findViewById(R.id.statusFour).getVisibility() == View.VISIBLE);
        String[] texts = {"照明回路断线", "更换线缆", "照明恢复", "线缆10米"};
        int[] fields = {R.id.csyy, R.id.jjbf, R.id.cljg, R.id.qjsh};
        for (int i = 0; i < 4; i++) {
            type(report, fields[i], texts[i]);
        }
        // img_add opens a platform AlertDialog list; both items are checked and confirmed, and the
        // server then holds exactly two report images.
        click(report.findViewById(R.id.img_add));
        android.app.AlertDialog gallery = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(gallery).clickOnItem(0);
        shadowOf(gallery).clickOnItem(1);
        click(gallery.getButton(DialogInterface.BUTTON_POSITIVE));
        click(report.findViewById(R.id.toolbar_right));
        waitFor(() -> report.findViewById(R.id.statusFive).getVisibility() == View.VISIBLE);
        assertEquals(2, order.getAsJsonArray("上传报告图片").size());
        report.finish();
        controller.pause().resume();
        waitFor(() -> buttons(row(jobs, "1011")).equals(Arrays.asList("修改报告", "查看报告")));

        // Editing the report must reload the saved text first. Saving changes only 故障判断, and the
        // image count stays at 2, so no images are dropped or added twice.
        click(row(jobs, "1011").findViewById(R.id.modifyReport));
        WorkorderReportDetailActivity modify = start(WorkorderReportDetailActivity.class, nextStarted(worker));
        waitFor(() -> "照明回路断线".equals(((TextView) modify.findViewById(R.id.csyy)).getText().toString()));
        type(modify, R.id.csyy, "照明回路老化断线");
        click(modify.findViewById(R.id.toolbar_right));
        waitFor(() -> "照明回路老化断线".equals(order.get("故障判断").getAsString()));
        assertEquals(2, order.getAsJsonArray("上传报告图片").size());

        MainActivity customerAgain = login("kehu");
        WorkOrderFragment mine = orderPage(customerAgain);
        // The customer's confirm removes 1011 from the order list and sets its status to 5.
        click(row(mine, "1011").findViewById(R.id.confirm));
        positive();
        waitFor(() -> !ids(mine).contains("1011"));
        assertEquals(5, order.get("工单状态").getAsInt());
        MainActivity back = login("kehu"); // the report page was loaded beside the order page, before the confirm
        click(back.findViewById(R.id.tab_report));
        WorkOrderReportFragment2 reports = fragment(back, WorkOrderReportFragment2.class);
        // row() returns null until the report list has loaded 1011, hence the null check before
        // reading its evaluation button.
        waitFor(() -> row(reports, "1011") != null && row(reports, "1011").findViewById(R.id.evaluation).getVisibility() == View.VISIBLE);
        click(row(reports, "1011").findViewById(R.id.evaluation));
        RatingWorkOrderActivity rating = start(RatingWorkOrderActivity.class, nextStarted(back));
        ((RatingBar) rating.findViewById(R.id.ratingBar_zt)).setRating(5);
        type(rating, R.id.edit_py, "处理及时");
        click(rating.findViewById(R.id.submit));
        waitFor(rating::isFinishing);

        // Opens the report detail with only the orderid extra. All seven stages must be shown, and
        // each hint must begin with the person who acted in that stage followed by two spaces.
        Intent open = new Intent();
        open.putExtra("orderid", "1011");
        WorkorderReportDetailActivity detail = start(WorkorderReportDetailActivity.class, open);
        waitFor(() -> detail.findViewById(R.id.statusSeven).getVisibility() == View.VISIBLE);
        int[] hints = {R.id.oneHint, R.id.twoHint, R.id.threeHint, R.id.fourHint, R.id.fiveHint, R.id.sixHint, R.id.sevenHint};
        String[] who = {"陈总", "李经理", "王师傅", "王师傅", "王师傅", "陈总", "陈总"};
        for (int i = 0; i < hints.length; i++) {
            assertTrue(((TextView) detail.findViewById(hints[i])).getText().toString().startsWith(who[i] + "  "));
        }
        assertEquals("处理及时", ((TextView) detail.findViewById(R.id.clientOpinion)).getText().toString());
    }

    /** 搜索 on the title bar, the dialog filled and confirmed, its result handed back as Android does. */
    private void search(MainActivity main, String roomName, String status, String source) {
        // The search button starts WorkOrderDialog; that intent is built into a real activity so
        // it can be filled and confirmed.
        click(main.findViewById(R.id.toolbar_right));
        Intent sent = nextStarted(main);
        WorkOrderDialog dialog = Robolectric.buildActivity(WorkOrderDialog.class, sent).setup().get();
        if (roomName != null) {
            type(dialog, R.id.roomName, roomName);
        }
        if (status != null) {
            // The status field is clicked once here and then again inside pick, which reads the
            // drop-down list that is shown last.
            click(dialog.findViewById(R.id.statusTv));
            assertTrue(pick(dialog.findViewById(R.id.statusTv), status));
        }
        if (source != null) {
            assertTrue(pick(dialog.findViewById(R.id.workOrderSource), source));
        }
        click(dialog.findViewById(R.id.confirm));
        assertEquals(WorkOrderDialog.WORK_ORDER, shadowOf(dialog).getResultCode());
        // The result arrives between pause and resume, as Android runs onActivityResult before
        // onResume; the resume then loads page 1 with the new filter.
        controller.pause();
        shadowOf(main).receiveResult(sent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        controller.resume();
    }

    /** Taps the field and picks the item from the drop-down list it opens; false while the list has no such item. */
    private static boolean pick(View field, String item) {
        // getLatestPopupWindow can return a list left open from an earlier field; a null means
        // nothing has been shown yet, and the caller's waitFor tries again.
        click(field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup == null) {
            return false;
        }
        ListView menu = (ListView) popup.getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (item.equals(menu.getAdapter().getItem(i))) {
                // Clicks by position with a null view, then idles so the selection handler has run
                // before returning true.
                menu.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        return false;
    }

    private MainActivity login(String name) {
        // Sets the don't-show-protocol preference before LoginActivity starts; every account uses
        // the password 123456.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveDontShowProtocal(true);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.username, name);
        type(login, R.id.password, "123456");
        click(login.findViewById(R.id.login));
        // MainActivity is built from the intent that the login started, and its controller is kept
        // for later pause and resume calls.
        controller = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        return controller.get();
    }

    private static WorkOrderFragment orderPage(MainActivity main) {
        click(main.findViewById(R.id.tab_order));
        WorkOrderFragment page = fragment(main, WorkOrderFragment.class);
        // Returns only once the list has rows, so a role whose list stays empty would never get
        // past this wait.
        waitFor(() -> !ids(page).isEmpty());
        return page;
    }

    private static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        // Returns the first fragment of the given class, or null when there is none.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static List<View> rows(Fragment page) {
        // The order tab's list has the id listview; the report fragment's list has the id
        // listView.
        ListView list = page.getView().findViewById(page instanceof WorkOrderFragment ? R.id.listview : R.id.listView);
        List<View> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Unwraps the header adapter so only order rows count, not the refresh header or the
        // footer.
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Each row is built fresh with a null convertView, independent of what is on screen;
            // clicks on it reach whatever listeners the adapter sets.
            rows.add(adapter.getView(i, null, list));
        }
        return rows;
    }

    private static List<String> ids(Fragment page) {
        List<String> ids = new ArrayList<>();
        for (View row : rows(page)) {
            ids.add(text(row, R.id.workOrderId));
        }
        return ids;
    }

    private static View row(Fragment page, String id) {
        for (View row : rows(page)) {
            if (text(row, R.id.workOrderId).equals(id)) {
                return row;
            }
        }
        // null when no row has that id; the rating step relies on this.
        return null;
    }

    /** The texts of the row's visible action buttons. */
    private static List<String> buttons(View row) {
        List<String> texts = new ArrayList<>();
        ViewGroup bar = row.findViewById(R.id.btnLayout);
        // Only VISIBLE children count, in layout order, so hidden buttons don't appear in the
        // compared lists.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i).getVisibility() == View.VISIBLE) {
                texts.add(((TextView) bar.getChildAt(i)).getText().toString());
            }
        }
        return texts;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static JsonObject order(String id) {
        return TestSupport.server.find("orders", "工单编号", id);
    }

    private static void positive() {
        // android.R.id.button1 is the positive button of a platform dialog, so this works for the
        // support AlertDialog too.
        click(((android.app.Dialog) ShadowDialog.getLatestDialog()).findViewById(android.R.id.button1));
    }

    /** Pulls the list down from its top and lets go (RefreshListView's refresh gesture). */
    private static void pull(ListView list) {
        long now = SystemClock.uptimeMillis();
        // All three events share one timestamp; the drag runs from y 10 to 3000, well past the
        // header's height.
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10, 3000, 0));
        list.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 3000, 0));
    }

    /** Clicks and lets the main looper run (ButterKnife drops a second click until it has). */
    private static void click(View view) {
        // Fails the test on a hidden view instead of clicking a button the user could not see.
        org.junit.Assert.assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
