/*
 * Robolectric tests of the work-order application form inside RoomHubActivity. In one test the
 * form is opened from room 1's detail page, which fixes the room; in the other it is the hub's
 * only fragment. The tests submit through the title bar and check the toast and the record the
 * server stores. The second test shows the order in which the form rejects each field.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyWorkOrderFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void customerAppliesFromARoomForThatRoom() {
        // Logs in through TestSupport before the hub starts, so the form runs as the customer.
        TestSupport.login("kehu", "123456");
        Intent intent = new Intent();
        // The room id "1" and the fragment name make the hub open room 1's detail page first.
        intent.putExtra(RoomHubActivity.ID_TAG, "1");
        intent.putExtra(RoomHubActivity.FRAGMENT_NAME_TAG, RoomDetailFragment.class.getName());
        RoomHubActivity hub = start(RoomHubActivity.class, intent);
        View room = hub.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> "天河一号配电房".equals(text(room, R.id.toolbar_center)));
        assertTrue(room.findViewById(R.id.customer_apply).isShown());
        click(room.findViewById(R.id.customer_apply));
        // The application form is added as the hub's second fragment, above the room's detail
        // page.
        Fragment apply = hub.getSupportFragmentManager().getFragments().get(1);
        View form = apply.getView();
        assertEquals("天河一号配电房", text(form, R.id.room));
        // The room field is fixed when the form comes from a room, so clicking it opens no
        // drop-down.
        click(form.findViewById(R.id.room));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        fill(form, "故障抢修", "陈总", "13800000003", "低压柜异响");
        click(form.findViewById(R.id.toolbar_right));
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new order is expected as 1011, tied to room 1 and server 2, at status 0, with the
        // description and the date the form showed.
        com.google.gson.JsonObject order = TestSupport.server.find("orders", "工单编号", "1011");
        assertEquals(1, order.get("RoomID").getAsInt());
        assertEquals(2, order.get("ServerID").getAsInt());
        assertEquals(0, order.get("工单状态").getAsInt());
        assertEquals("低压柜异响", order.get("工单描述").getAsString());
        assertEquals(text(form, R.id.date), order.get("事件发生时间").getAsString());
        // Here the hub stays open and only the form fragment is removed, unlike the form started
        // from the order tab, which finishes its hub.
        assertFalse(hub.isFinishing());
        assertFalse(apply.isAdded());
    }

    @Test
    public void missingOrWrongFieldsAreRefusedOneAtATime() {
        TestSupport.login("kehu", "123456");
        Intent intent = new Intent();
        intent.putExtra("fragment_name_tag", ApplyWorkOrderFragment.class.getName());
        RoomHubActivity hub = start(RoomHubActivity.class, intent);
        View form = hub.getSupportFragmentManager().getFragments().get(0).getView();
        String[] refusals = {"配电房不能为空", "服务类型不能为空", "发生时间不能为空", "联系人不能为空", "联系电话不能为空",
                "请填写正确的手机号码", "附加信息不能为空"};
        // Each pass submits, expects the toast for the first missing field, then fills only that
        // field. This proves the check order: room, type, date, contact, phone present, phone
        // format, extra info.
        for (int step = 0; step < refusals.length; step++) {
            click(form.findViewById(R.id.toolbar_right));
            assertEquals(refusals[step], ShadowToast.getTextOfLatestToast());
            if (step == 0) {
                waitFor(() -> pick(form.findViewById(R.id.room), "天河一号配电房"));
            } else if (step == 1) {
                waitFor(() -> pick(form.findViewById(R.id.order_type), "设备检修"));
            } else if (step == 2) {
                click(form.findViewById(R.id.date));
                click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
            } else if (step == 3) {
                ((TextView) form.findViewById(R.id.contact)).setText("陈总");
            } else if (step == 4) {
                ((TextView) form.findViewById(R.id.phone)).setText("2380000000");
            } else if (step == 5) {
                ((TextView) form.findViewById(R.id.phone)).setText("13800000003");
            }
        }
        // The extra-info field is never filled, so after the last refusal the orders table must
        // still hold its ten orders.
        waitFor(() -> true);
        assertFalse(hub.isFinishing());
        assertEquals(10, TestSupport.server.table("orders").size());
    }

    private static void fill(View form, String service, String contact, String phone, String extra) {
        waitFor(() -> pick(form.findViewById(R.id.order_type), service));
        click(form.findViewById(R.id.date));
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ((TextView) form.findViewById(R.id.contact)).setText(contact);
        ((TextView) form.findViewById(R.id.phone)).setText(phone);
        ((TextView) form.findViewById(R.id.extra)).setText(extra);
    }

    /** Taps the field and picks the item from the drop-down it opens; false while it offers no such item. */
    private static boolean pick(View field, String item) {
        click(field);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup that is no longer showing is treated as missing, so the caller's waitFor clicks
        // the field again.
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        ListView menu = (ListView) popup.getContentView();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (item.equals(menu.getAdapter().getItem(i))) {
                menu.performItemClick(null, i, i);
                shadowOf(Looper.getMainLooper()).idle();
                return true;
            }
        }
        // Closes a list that lacks the item, so the next try opens a fresh one with the loaded
        // options.
        popup.dismiss();
        return false;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        org.junit.Assert.assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
