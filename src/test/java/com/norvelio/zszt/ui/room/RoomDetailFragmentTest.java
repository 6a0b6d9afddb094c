/*
 * Drives the room detail screen the way a user reaches it: openFirstRoom logs in, opens the rooms
 * tab, taps a room row, starts the resulting hub, and waits for month reports and sub-rooms to
 * load. The tests check the texts filled from the server's room data. They check which screen each
 * button starts, with the room id carried along, and which fragment each button pushes onto the
 * hub's stack. Further tests cover the dialog variant opened from the map, contact buttons that
 * depend on the role, and navigation with and without the map app installed. The texts helpers
 * collect visible strings from nested views and list rows, so the assertions don't depend on
 * layout depth.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.message.WorkorderReportDetailActivity;
import com.norvelio.zszt.util.ImageDetailActivity;
import com.norvelio.zszt.util.PlayerSDKActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RoomDetailFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Starts the test server before each test, so changes a test makes to its rows are served
        // again from the start.
        TestSupport.startServer();
    }

    @Test
    public void showsTheRoomsCardsInfoPhotosVideosOrdersReportsAndSubRooms() {
        FragmentActivity hub = openFirstRoom("weixiu");
        // texts(activity, ids...) reads the ids in the given order, so each expected string pairs
        // with the id at the same position.
        assertEquals(Arrays.asList("天河一号配电房", "10kV天河线", "广州市天河区天河路100号", "华南纺织有限公司", "明电用电服务公司", "王师傅",
                "2027-12-31", "2027-06-30"), texts(hub, R.id.toolbar_center, R.id.xl, R.id.dz, R.id.cqf, R.id.glf, R.id.zrr, R.id.fwqx, R.id.jygjyxq));
        assertEquals("状态正常", text(hub, R.id.status_hint));

        // 头部: 每个温湿度设备一页
        ViewPager header = hub.findViewById(R.id.header_viewPager);
        assertEquals(2, header.getAdapter().getCount());
        assertTrue(texts(header).contains("低压室温湿度"));

        ListView subRooms = hub.findViewById(R.id.listview_status);
        // The sub-room list is filled asynchronously, so the test waits until an adapter is set
        // before counting rows.
        waitFor(() -> subRooms.getAdapter() != null);
        assertEquals(3, subRooms.getAdapter().getCount());
        assertTrue(texts(subRooms).contains("1#变压器室"));

        // Only the shape of the photo time is fixed, as a date plus hours and minutes, so any
        // timestamp in the data passes.
        assertTrue(((TextView) hub.findViewById(R.id.photo_layout).findViewById(R.id.photo_date)).getText().toString()
                .matches("拍照时间: \\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        assertTrue(((ViewGroup) hub.findViewById(R.id.photo_container)).getChildCount() > 0);
        assertEquals(3, ((ViewGroup) hub.findViewById(R.id.vidoe_container)).getChildCount());

        // 待办: 本电房未处理完的工单; 报告: 已处理的; 其他电房的都不在
        List<String> orders = texts(hub.findViewById(R.id.work_order_container));
        assertTrue(orders.contains("工单编号：1001 低压柜2号出线开关跳闸后无法合闸，请派人检查"));
        // 1006 is expected under reports instead, and 1003 must not appear in the pending list at
        // all.
        assertTrue(orders.stream().noneMatch(s -> s.contains("1006") || s.contains("1003")));
        List<String> reports = texts(hub.findViewById(R.id.work_order_report_container));
        assertTrue(reports.stream().anyMatch(s -> s.startsWith("工单编号：1006 ")));
        // The count is matched by a single-digit pattern, so any count from 0 to 9 passes.
        assertTrue(text(hub, R.id.work_order_title).matches("最近\\d份工单报告"));
        assertEquals("最近3个月月报", text(hub, R.id.month_report_title));
        // The first row of the month report container is the one whose title gives the year 2026
        // used later.
        assertEquals("2026年11月用电服务月报", texts(hub.findViewById(R.id.month_report_container)).get(0));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        FragmentActivity hub = openFirstRoom("admin");
        // Besides the target class, expectStarted checks that each screen receives the same
        // room_id_tag as the hub's own intent.
        expectStarted(hub, R.id.monitor_photo, MonitorPhotoActivity2.class);
        expectStarted(hub, R.id.photo_all, MonitorPhotoActivity.class);
        expectStarted(hub, R.id.order_report, RoomWorkStatusActivity.class);
        expectStarted(hub, R.id.month_report, RoomReportActivity.class);
        // A missing boolean extra reads as false, so these checks pass only when the "all" buttons
        // really set monthReport and workOrder.
        assertTrue(expectStarted(hub, R.id.month_all, RoomReportActivity.class).getBooleanExtra("monthReport", false));
        assertTrue(expectStarted(hub, R.id.work_order_all, RoomWorkStatusActivity.class).getBooleanExtra("workOrder", false));
        expectStarted(hub, R.id.work_order_report_all, RoomReportActivity.class);

        // clickFirst taps a button inside the first row of a container, here the first pending
        // order, 1001.
        Intent order = clickFirst(hub, R.id.work_order_container, R.id.desc, WorkorderReportDetailActivity.class);
        assertEquals("1001", order.getStringExtra("orderid"));
        assertTrue(order.getBooleanExtra("roomFlag", false));
        Intent report = clickFirst(hub, R.id.work_order_report_container, R.id.order_report_desc, WorkorderReportDetailActivity.class);
        assertEquals("1006", report.getStringExtra("orderid"));
        Intent video = clickFirst(hub, R.id.vidoe_container, R.id.video_play, PlayerSDKActivity.class);
        // Only the host and path shape are fixed; the local test server's port varies.
        assertTrue(video.getStringExtra("url").matches("http://127\\.0\\.0\\.1:\\d+/video/video_1_.*\\.mp4"));
        Intent photo = clickFirst(hub, R.id.photo_container, R.id.id_image, ImageDetailActivity.class);
        assertEquals(0, photo.getIntExtra("extra_image_index", -1));
        // The image list handed to the viewer must be as long as the number of photos shown in the
        // container.
        assertEquals(((ViewGroup) hub.findViewById(R.id.photo_container)).getChildCount(),
                photo.getStringArrayListExtra("extra_image_list").size());

        click(hub, R.id.roomConfig);
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());

        // 推入栈的页面盖在概览上; 概览的按钮仍按它自己的视图点
        View overview = hub.getSupportFragmentManager().getFragments().get(0).getView();
        expectPushed(hub, overview.findViewById(R.id.work_status), WorkStatusSubRoomListFragment.class);
        expectPushed(hub, overview.findViewById(R.id.monitor_video), MonitorVideoFragment.class);
        // video_all and monitor_video push the same fragment.
        expectPushed(hub, overview.findViewById(R.id.video_all), MonitorVideoFragment.class);
        expectPushed(hub, overview.findViewById(R.id.work_order), RoomWorkOrderFragment.class);
        // 月报行: 报告编号和标题里的年份交给月报页
        expectPushed(hub, ((ViewGroup) overview.findViewById(R.id.month_report_container)).getChildAt(0)
                .findViewById(R.id.month_report_desc), MonthReportDtRevisionFragment.class);
        List<Fragment> stack = hub.getSupportFragmentManager().getFragments();
        // The last fragment in the list is the one just pushed, and it must receive the year taken
        // from the row title, here "2026".
        assertEquals("2026", stack.get(stack.size() - 1).getArguments().getString("年份"));
        ListView subRooms = overview.findViewById(R.id.listview_status);
        waitFor(() -> subRooms.getAdapter() != null);
        // Position 1 is the second sub-room row; tapping it pushes that sub-room's status list.
        subRooms.performItemClick(null, 1, 1);
        assertPushed(hub, WorkStatusListFragment.class);
    }

    @Test
    public void theMapsDialogVariantShowsTheRoomAndItsOwnButtons() {
        // The customer account; the dialog variant below is started directly with the same extras
        // the map uses.
        TestSupport.login("kehu", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomDialogActivity.class);
        intent.putExtra("fragment_name_tag", RoomDetailDialogFragment.class.getName());
        intent.putExtra("room_id_tag", "3");
        RoomDialogActivity dialog = TestSupport.start(RoomDialogActivity.class, intent);
        // The title is filled when the room's data arrives, so waiting for it also ensures the
        // other fields are loaded before they are read.
        waitFor(() -> text(dialog, R.id.toolbar_center).equals("海珠配电房"));
        assertEquals("存在提醒", text(dialog, R.id.status_hint));
        assertEquals("江南大道8号", text(dialog, R.id.address_go));
        // The customer section is visible in this variant for the customer role.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.customer_layout).getVisibility());
        assertTrue(texts(dialog.findViewById(R.id.month_report_container)).contains("2026年11月用电服务月报"));

        // 地图弹窗的"监控照片"打开单选版
        expectStarted(dialog, R.id.monitor_photo, MonitorPhotoActivity.class);
        // 标题栏右键收起/展开地址
        click(dialog, R.id.toolbar_right);
        assertEquals(View.GONE, dialog.findViewById(R.id.address_go).getVisibility());
        click(dialog, R.id.toolbar_right);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.address_go).getVisibility());
        // 顶部空白处: 有推入的页面时退回一层, 否则关闭弹窗
        expectPushed(dialog, dialog.findViewById(R.id.customer_apply), ApplyWorkOrderFragment.class);
        click(dialog, R.id.top_placer);
        // With a page pushed, the first tap pops back to the dialog fragment and leaves the
        // activity open.
        assertPushed(dialog, RoomDetailDialogFragment.class);
        assertTrue(!dialog.isFinishing());
        click(dialog, R.id.top_placer);
        // With nothing left to pop, the same tap finishes the activity.
        assertTrue(dialog.isFinishing());
    }

    @Test
    public void eachRoleCallsItsContactAndAnEmptyNumberShowsTheRoomsHint() {
        // The admin account sees only the charge contact, while the worker account below sees only
        // the customer contact.
        FragmentActivity manager = openFirstRoom("admin");
        assertEquals(View.VISIBLE, manager.findViewById(R.id.contact_charge).getVisibility());
        assertEquals(View.GONE, manager.findViewById(R.id.contact_customer).getVisibility());
        assertEquals(View.GONE, manager.findViewById(R.id.customer_layout).getVisibility());
        // Both roles dial the same number here, 13800000003, taken from the dialog's message.
        assertEquals(Uri.parse("tel:13800000003"), call(manager, R.id.contact_charge).getData());

        FragmentActivity worker = openFirstRoom("weixiu");
        assertEquals(View.GONE, worker.findViewById(R.id.contact_charge).getVisibility());
        assertEquals(View.VISIBLE, worker.findViewById(R.id.contact_customer).getVisibility());
        assertEquals(Uri.parse("tel:13800000003"), call(worker, R.id.contact_customer).getData());

        // Editing the server's room row before the customer opens the room makes that load see an
        // empty number and the hint text.
        JsonObject room = TestSupport.server.find("rooms", "RoomID", "1");
        room.addProperty("电话", "");
        room.addProperty("联系电话提示", "该电房暂未登记联系电话");
        FragmentActivity customer = openFirstRoom("kehu");
        assertEquals(View.VISIBLE, customer.findViewById(R.id.customer_layout).getVisibility());
        assertEquals(View.GONE, customer.findViewById(R.id.contact_charge).getVisibility());
        click(customer, R.id.customer_ask);
        assertEquals("该电房暂未登记联系电话", ShadowToast.getTextOfLatestToast());
        // An empty number must start nothing: no dial intent is recorded after the toast.
        assertNull(shadowOf(customer).getNextStartedActivity());
    }

    @Test
    public void navigationUsesTheMapAppOrOffersItsMarketPage() {
        FragmentActivity hub = openFirstRoom("kehu");
        click(hub, R.id.dz);
        // Without the map app installed, tapping the address shows an install offer instead of
        // navigating.
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("导航功能需要安装高德地图，是否现在安装？",
                ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent market = nextStarted(hub);
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Accepting the offer opens the market page for the map app's package id.
        assertEquals(Uri.parse("market://details?id=com.autonavi.minimap"), market.getData());

        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a PackageInfo with the shadow package manager makes the map app count as
        // installed, so the next tap navigates.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        click(hub, R.id.dz);
        Intent geo = nextStarted(hub);
        assertEquals(Intent.ACTION_VIEW, geo.getAction());
        // The geo URI carries the room's coordinates and its address as the query.
        assertEquals("geo:23.13,113.33?q=天河路100号", geo.getData().toString());

        // 地图弹窗的地址直接导航
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoomDialogActivity.class);
        intent.putExtra("fragment_name_tag", RoomDetailDialogFragment.class.getName());
        intent.putExtra("room_id_tag", "3");
        RoomDialogActivity dialog = TestSupport.start(RoomDialogActivity.class, intent);
        // The dialog's address is filled when the data arrives, so the test waits for it before
        // tapping.
        waitFor(() -> text(dialog, R.id.address_go).equals("江南大道8号"));
        click(dialog, R.id.address_go);
        assertEquals("geo:23.10,113.27?q=江南大道8号", nextStarted(dialog).getData().toString());
    }

    /** Logs in and opens the first room of the rooms tab's list, as a tap on its row does. */
    private static FragmentActivity openFirstRoom(String user) {
        MainActivity main = TestSupport.login(user, "123456");
        // Index 1 is the rooms tab, whose list fragment is then found among the activity's
        // fragments.
        main.setCurrentItem(1);
        ListView list = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RoomListFragment) {
                list = fragment.getView().findViewById(R.id.listview);
            }
        }
        // The loop reassigns list, so it is copied into a variable that is never reassigned and
        // can be captured by the lambdas below.
        ListView rooms = list;
        // More than two rows are needed because position 2 is tapped; positions 0 and 1 are the
        // area and street headers.
        waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getCount() > 2);
        rooms.performItemClick(null, 2, 2);
        RoomHubActivity hub = TestSupport.start(RoomHubActivity.class, nextStarted(main));
        ListView subRooms = hub.findViewById(R.id.listview_status);
        // Both the month reports and the sub-rooms load asynchronously, and every test reads them
        // right away, so both are waited for.
        waitFor(() -> ((ViewGroup) hub.findViewById(R.id.month_report_container)).getChildCount() > 0
                && subRooms.getAdapter() != null);
        return hub;
    }

    /** Clicks the contact button, then "呼叫" in the dialog showing the number, and returns the dial intent. */
    private static Intent call(FragmentActivity hub, int id) {
        click(hub, id);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's message is taken as the number, and the dial intent's data must be tel:
        // followed by exactly that text.
        String number = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = nextStarted(hub);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
        return dial;
    }

    private static Intent expectStarted(Activity activity, int id, Class<?> screen) {
        click(activity, id);
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Both the hub and the dialog activity were started with room_id_tag, so every launched
        // screen must carry the same room.
        assertEquals(activity.getIntent().getStringExtra("room_id_tag"), intent.getStringExtra("room_id_tag"));
        return intent;
    }

    private static Intent clickFirst(Activity activity, int containerId, int id, Class<?> screen) {
        ((ViewGroup) activity.findViewById(containerId)).getChildAt(0).findViewById(id).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void expectPushed(FragmentActivity activity, View button, Class<?> screen) {
        button.performClick();
        assertPushed(activity, screen);
    }

    /** The screen now on top of the hub's stack. */
    private static void assertPushed(FragmentActivity activity, Class<?> screen) {
        // Idling the main looper lets pending fragment transactions commit before the stack is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(screen, fragments.get(fragments.size() - 1).getClass());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<String> texts(Activity activity, int... ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(text(activity, id));
        }
        return texts;
    }


    /** Every non-empty text shown inside the view, in order; a list's rows are laid out first. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // ListView is checked before ViewGroup because it is one. Its rows are built from the
        // adapter, so rows that aren't laid out are still read.
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                texts.addAll(texts(list.getAdapter().getView(i, null, list)));
            }
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            // Empty texts are skipped, so blank labels don't shift the positions of the strings
            // that follow.
            if (!text.isEmpty()) {
                texts.add(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
