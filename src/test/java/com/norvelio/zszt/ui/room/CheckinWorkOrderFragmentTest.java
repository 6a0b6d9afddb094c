/*
 * Runs the work-order check-in flow end to end against the test server. A worker logs in, and a
 * location fix is pushed into the LocationUtil singleton's listener. The 签到 button on order 1003's
 * row is clicked, and the intent it starts is replayed into RoomHubActivity, whose check-in button
 * sends the position the app holds. The test then reads the stored order back from the server and
 * logs in again to see the button gone. Every click drains the main looper, so work the click
 * posts has run before the next assertion.
 */
package com.norvelio.zszt.ui.room;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.google.gson.JsonObject;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.message.WorkOrderFragment;
import com.norvelio.zszt.util.LocationUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CheckinWorkOrderFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test so every test begins from the server's seed data, which the
        // logins and the order lookup below read.
        TestSupport.startServer();
    }

    @Test
    public void workerChecksInWithThePositionTheAppHolds() {
        MainActivity main = TestSupport.login("weixiu", "123456");
        AMapLocation here = new AMapLocation("");
        here.setLatitude(23.0967);
        here.setLongitude(113.3174);
        here.setAddress("广州市海珠区新港东路");
        // Calling the listener directly stands in for a real location callback. It has to happen
        // before the button is clicked, so that the hub screen shows this address and the check-in
        // sends these coordinates.
        LocationUtil.getInstance(main).mLocationListener.onLocationChanged(here);
        // checkIn clicks the button as well as returning it, so this line also causes the start
        // that nextStarted reads next.
        assertEquals("签到", checkIn(main).getText().toString());
        Intent sent = nextStarted(main);
        assertEquals("1003", sent.getStringExtra("id_tag"));
        // Robolectric only records the start, so the recorded intent, carrying the order id, is
        // replayed into a real RoomHubActivity.
        RoomHubActivity hub = start(RoomHubActivity.class, sent);
        assertEquals("广州市海珠区新港东路", ((TextView) hub.findViewById(R.id.address)).getText().toString());
        assertEquals("电房签到", ((TextView) hub.findViewById(R.id.toolbar_center)).getText().toString());
        click(hub.findViewById(R.id.checkin));
        // The check-in request finishes asynchronously, so the test polls for the toast instead of
        // asserting it at once.
        waitFor(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(hub.isFinishing());

        JsonObject order = TestSupport.server.find("orders", "工单编号", "1003");
        // The stored status becomes 3, and the coordinates are stored as the same decimal strings
        // that were fed in.
        assertEquals(3, order.get("工单状态").getAsInt());
        assertEquals("23.0967", order.get("签到lat").getAsString());
        assertEquals("113.3174", order.get("签到lng").getAsString());
        // A fresh login rebuilds the order list from the server, so the hidden button shows that
        // the new status is read back and not only held on screen.
        assertEquals(View.GONE, checkIn(TestSupport.login("weixiu", "123456")).getVisibility());
    }

    /** The 签到 button of order 1003's row in the order tab, clicked when shown. */
    private static TextView checkIn(MainActivity main) {
        // Selecting the order tab first makes sure WorkOrderFragment is attached and has a view.
        click(main.findViewById(R.id.tab_order));
        Fragment page = null;
        // The loop keeps the last WorkOrderFragment it finds. If none is attached, page stays null
        // and the getView call below throws.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkOrderFragment) {
                page = fragment;
            }
        }
        ListView list = page.getView().findViewById(R.id.listview);
        waitFor(() -> list.getAdapter() != null);
        // The list's adapter is a HeaderViewListAdapter, so the cast unwraps it, and positions
        // then count data rows only, not header or footer views.
        ListAdapter rows = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            // Each row is built fresh with no convert view, which works even when the list has not
            // laid the row out.
            View row = rows.getView(i, null, list);
            if ("1003".equals(((TextView) row.findViewById(R.id.workOrderId)).getText().toString())) {
                TextView button = row.findViewById(R.id.checkIn);
                // click asserts visibility, so a hidden button is returned unclicked and the
                // caller can assert that it is GONE.
                if (button.getVisibility() == View.VISIBLE) {
                    click(button);
                }
                return button;
            }
        }
        // Reached only when no row shows order id 1003; callers then fail with a
        // NullPointerException.
        return null;
    }

    private static void click(View view) {
        // A view the user couldn't see can't be clicked. Idling the main looper afterwards runs
        // whatever the click posted.
        org.junit.Assert.assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
