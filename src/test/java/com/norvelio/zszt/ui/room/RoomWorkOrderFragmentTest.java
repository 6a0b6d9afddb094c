/*
 * Drives the room work-order pages against the test server through three flows: a worker claims,
 * checks in and reports on a routine order; a customer confirms a report and rates it; a worker
 * files an alarm report. Each step reaches a page the way a user does. roomOrders opens a room's
 * order list, row finds an order's row by its number, and open clicks a row button and starts the
 * RoomHubActivity that the click asked for. Results are checked both on screen and in the server's
 * stored orders and ratings. A fresh order list is fetched after each change so its rows show the
 * server's current state.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class RoomWorkOrderFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, and each test assumes the orders start in their initial states,
        // such as 1003 at 工单状态 2 until a report is sent.
        TestSupport.startServer();
    }

    @Test
    public void workerClaimsChecksInAndReportsFromTheRoomsOrderList() throws Exception {
        TestSupport.login("weixiu", "123456");
        // For an unclaimed order, operate_button opens the claim page, and its person field fills
        // in only after a load; the waitFor makes sure that load has happened before the claim is
        // sent.
        Fragment obtain = open(row(roomOrders("1"), "1002"), R.id.operate_button);
        assertEquals("领取工单", text(obtain.getView(), R.id.toolbar_center));
        waitFor(() -> "王师傅".equals(text(obtain.getView(), R.id.person)));
        // toolbar_right asks for confirmation first, so nothing is claimed until the dialog's
        // positive button, button1, is pressed; the claim page then finishes.
        click(obtain.getView().findViewById(R.id.toolbar_right));
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        toast("领取工单成功");
        assertTrue(obtain.getActivity().isFinishing());

        // A new order list is opened instead of reusing the first one, because the first list's
        // rows were built before the claim.
        View claimed = row(roomOrders("1"), "1002");
        assertEquals("已领取", text(claimed, R.id.order_status_desc));
        assertEquals("填写报告", text(claimed, R.id.operate_button_other));
        // Once the order is claimed, operate_button leads to check-in and operate_button_other
        // offers 填写报告.
        Fragment checkin = open(claimed, R.id.operate_button);
        click(checkin.getView().findViewById(R.id.checkin));
        toast("签到成功");

        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        // An 8x8 PNG is written to the public pictures folder so the gallery that img_add shows
        // has an image to select at item 0.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(new File(folder, "a.png")));
        View reached = row(roomOrders("1"), "1002");
        assertEquals("王师傅 已到达", text(reached, R.id.order_operate_desc));
        // After check-in the row's operate button opens the report form in its routine layout,
        // normal_layout.
        Fragment create = open(reached, R.id.operate_button);
        View form = create.getView();
        assertEquals(View.VISIBLE, form.findViewById(R.id.normal_layout).getVisibility());
        // Clicks the first choice in mouse_group.
        click(((ViewGroup) form.findViewById(R.id.mouse_group)).getChildAt(0));
        ((TextView) form.findViewById(R.id.desc)).setText("变压器室通风正常");
        click(form.findViewById(R.id.img_add));
        // img_add shows a framework AlertDialog that lists pictures; item 0 is selected and the
        // positive button accepts it.
        android.app.AlertDialog gallery = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(gallery).clickOnItem(0);
        click(gallery.getButton(DialogInterface.BUTTON_POSITIVE));
        click(form.findViewById(R.id.toolbar_right));
        toast("上传成功");
        // After the upload the test expects 1002 at 工单状态 4, with the single chosen picture stored
        // in 上传报告图片.
        JsonObject order = TestSupport.server.find("orders", "工单编号", "1002");
        assertEquals(4, order.get("工单状态").getAsInt());
        assertEquals(1, order.getAsJsonArray("上传报告图片").size());

        // A reported order's operate button opens the read-only report, which is loaded from the
        // server; its button reads 已处理 and is disabled.
        Fragment report = open(row(roomOrders("1"), "1002"), R.id.operate_button);
        View page = report.getView();
        waitFor(() -> "变压器室通风正常".equals(text(page, R.id.qkms)));
        // The three yes/no fields are joined so that one assertion checks all three in order.
        assertEquals("有无有", text(page, R.id.sfysj) + text(page, R.id.sfyyczy) + text(page, R.id.sfymhq));
        assertEquals("查看附件", text(page, R.id.toolbar_right));
        assertEquals("已处理", text(page, R.id.operate_button));
        assertFalse(page.findViewById(R.id.operate_button).isEnabled());
    }

    @Test
    public void customerConfirmsAReportRatesItAndViewsAGivenRating() {
        // For the customer kehu, order 1003 shows no operate button, and 1005's detail_layout
        // starts WorkorderReportDetailActivity with the order number passed as orderid.
        TestSupport.login("kehu", "123456");
        RoomWorkOrderFragment orders = roomOrders("3");
        assertEquals(View.GONE, row(orders, "1003").findViewById(R.id.operate_button).getVisibility());
        click(row(orders, "1005").findViewById(R.id.detail_layout));
        Intent detail = nextStarted(orders.getActivity());
        assertEquals(WorkorderReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1005", detail.getStringExtra("orderid"));

        // Confirming 1005 changes its button from 确认 to 去评价 and moves the server's record to 工单状态
        // 5; the button then opens RatingWorkOrderFragment.
        View report = open(row(orders, "1005"), R.id.operate_button).getView();
        waitFor(() -> "确认".equals(text(report, R.id.operate_button)));
        click(report.findViewById(R.id.operate_button));
        click(ShadowDialog.getLatestDialog().findViewById(android.R.id.button1));
        waitFor(() -> "去评价".equals(text(report, R.id.operate_button)));
        assertEquals(5, TestSupport.server.find("orders", "工单编号", "1005").get("工单状态").getAsInt());
        Fragment rate = open(report, R.id.operate_button);
        assertTrue(rate instanceof RatingWorkOrderFragment);
        View form = rate.getView();
        ((RatingBar) form.findViewById(R.id.ratingBar_zt)).setRating(5);
        ((RatingBar) form.findViewById(R.id.ratingBar_zl)).setRating(4);
        ((RatingBar) form.findViewById(R.id.ratingBar_xl)).setRating(4);
        ((EditText) form.findViewById(R.id.edit_py)).setText("很好");
        // ratingBar_td is still 0 at this point, so the first submit is refused with 评分不能为0; the
        // rating reaches the server only after it is set to 3.
        click(form.findViewById(R.id.submit));
        assertEquals("评分不能为0", ShadowToast.getTextOfLatestToast());
        ((RatingBar) form.findViewById(R.id.ratingBar_td)).setRating(3);
        click(form.findViewById(R.id.submit));
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful rating moves 1005 to 工单状态 6 and stores a ratings record keyed by 工单编号, with
        // the attitude score 3 in 态度评分.
        assertEquals(6, TestSupport.server.find("orders", "工单编号", "1005").get("工单状态").getAsInt());
        assertEquals(3, TestSupport.server.find("ratings", "工单编号", "1005").get("态度评分").getAsInt());

        // 1007 already has a rating, so its report offers 查看评价, which shows the stored comment and
        // the individual scores.
        View rated = open(row(orders, "1007"), R.id.operate_button).getView();
        waitFor(() -> "查看评价".equals(text(rated, R.id.operate_button)));
        View ratings = open(rated, R.id.operate_button).getView();
        waitFor(() -> "处理及时，服务专业".equals(text(ratings, R.id.textView_py)));
        assertEquals(4f, ((RatingBar) ratings.findViewById(R.id.ratingBar_xl)).getRating(), 0);
        assertEquals(5f, ((RatingBar) ratings.findViewById(R.id.ratingBar_zt)).getRating(), 0);
    }

    @Test
    public void anAlarmReportSendsItsFaultFieldsAndAnEmptyReportIsRefused() {
        TestSupport.login("weixiu", "123456");
        View row = row(roomOrders("3"), "1003");
        assertEquals("告警", text(row, R.id.order_type));
        // Alarm orders, marked 告警 in order_type, open their report form from operate_button_other
        // and show alert_layout in place of normal_layout.
        Fragment create = open(row, R.id.operate_button_other);
        View form = create.getView();
        assertEquals(View.VISIBLE, form.findViewById(R.id.alert_layout).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.normal_layout).getVisibility());
        // With no picture and empty text fields, the upload is refused locally with a toast, and
        // the server keeps the order at 工单状态 2.
        click(form.findViewById(R.id.toolbar_right));
        assertEquals("图片和文字描述至少一个不能为空", ShadowToast.getTextOfLatestToast());
        waitFor(() -> true);
        assertEquals(2, TestSupport.server.find("orders", "工单编号", "1003").get("工单状态").getAsInt());

        ((TextView) form.findViewById(R.id.gzpd)).setText("进线电流短时超限");
        ((TextView) form.findViewById(R.id.gzcl)).setText("错峰启动车间设备");
        // Filling only gzpd and gzcl is enough for the report to be accepted, and the server
        // stores gzcl's text as 故障处理.
        click(form.findViewById(R.id.toolbar_right));
        toast("上传成功");
        JsonObject order = TestSupport.server.find("orders", "工单编号", "1003");
        assertEquals(4, order.get("工单状态").getAsInt());
        assertEquals("错峰启动车间设备", order.get("故障处理").getAsString());

        View report = open(row(roomOrders("3"), "1003"), R.id.operate_button).getView();
        waitFor(() -> "进线电流短时超限".equals(text(report, R.id.gzpd)));
        assertEquals(View.VISIBLE, report.findViewById(R.id.alert_layout).getVisibility());
        // ghyqj was left blank in the form and comes back as an empty string.
        assertEquals("", text(report, R.id.ghyqj));
        // the restored power's factor, such as "0.94", not its active power in kW
        assertTrue(text(report, R.id.fd_glys_text).startsWith("0.9"));
    }

    /** A room's page as the room list opens it, then its 工单 button. */
    private static RoomWorkOrderFragment roomOrders(String roomId) {
        // The hub is started showing RoomDetailFragment for the room. Its work_order button adds
        // RoomWorkOrderFragment as the manager's second fragment, which is why index 1 is read
        // below.
        Intent intent = new Intent();
        intent.putExtra(RoomHubActivity.ID_TAG, roomId);
        intent.putExtra(RoomHubActivity.FRAGMENT_NAME_TAG, RoomDetailFragment.class.getName());
        RoomHubActivity hub = start(RoomHubActivity.class, intent);
        click(hub.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.work_order));
        RoomWorkOrderFragment orders = (RoomWorkOrderFragment) hub.getSupportFragmentManager().getFragments().get(1);
        ListView list = orders.getView().findViewById(R.id.listview);
        // Rows are read only after the list has an adapter; row then casts that adapter to
        // HeaderViewListAdapter.
        waitFor(() -> list.getAdapter() != null);
        return orders;
    }

    /**
     * Builds each row anew with a null convertView and matches on order_desc, which starts with
     * 工单编号:, the id and a space; the space keeps id 100 from matching 1002. Returns null when no
     * row matches, so the caller fails on its next lookup.
     */
    private static View row(RoomWorkOrderFragment orders, String id) {
        ListView list = orders.getView().findViewById(R.id.listview);
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            if (text(row, R.id.order_desc).startsWith("工单编号:" + id + " ")) {
                return row;
            }
        }
        return null;
    }

    /** Clicks the button and builds the RoomHubActivity it starts; the fragment shown there. */
    private static Fragment open(View parent, int button) {
        click(parent.findViewById(button));
        // Follows ContextWrapper base contexts until it reaches an Activity, because a view's
        // context can be a wrapper around it. The intent that Activity last started is used to
        // start RoomHubActivity, and the hub's first fragment is returned.
        android.content.Context from = parent.getContext();
        while (!(from instanceof android.app.Activity)) {
            from = ((android.content.ContextWrapper) from).getBaseContext();
        }
        RoomHubActivity hub = start(RoomHubActivity.class, nextStarted((android.app.Activity) from));
        return hub.getSupportFragmentManager().getFragments().get(0);
    }

    /**
     * Only the latest toast is compared, so an identical toast shown earlier in the same test
     * would satisfy the wait immediately.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Fails the test if the view is hidden, so a click on a button the role should not see cannot
     * pass silently; idling the main looper then runs whatever the click posted.
     */
    private static void click(View view) {
        org.junit.Assert.assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
