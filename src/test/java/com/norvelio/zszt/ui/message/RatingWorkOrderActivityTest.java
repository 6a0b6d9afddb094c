/*
 * Tests RatingWorkOrderActivity as a customer reaches it, from the report tab's
 * WorkOrderReportFragment2 list, where only confirmed order 1006 shows its 评价工单 button. A valid
 * submit changes that order on the test server (status, stars, trimmed comment, rater) and adds a
 * ratings record, then the screen finishes. Invalid input is stopped on the screen with a toast,
 * and the order stays as it was. The local click() asserts visibility and drains the main looper
 * so each click's posted work has run before the next check.
 */
package com.norvelio.zszt.ui.message;

import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.type;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.ui.room.WorkOrderReportFragment2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RatingWorkOrderActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void customerRatesAConfirmedOrderFromTheReportList() {
        RatingWorkOrderActivity rating = openRating();
        assertEquals("查看评价", ((TextView) rating.findViewById(R.id.toolbar_center)).getText().toString());
        ((RatingBar) rating.findViewById(R.id.ratingBar_zt)).setRating(4);
        // The surrounding spaces are deliberate: the stored comment asserted below has none, so
        // the text is trimmed on the way.
        type(rating, R.id.edit_py, "  风扇更换及时  ");
        click(rating.findViewById(R.id.submit));
        waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(rating::isFinishing);

        JsonObject order = TestSupport.server.find("orders", "工单编号", "1006");
        // Status goes from 5 (confirmed, as the other test shows) to 6 once rated.
        assertEquals(6, order.get("工单状态").getAsInt());
        assertEquals("4", order.get("评论星数").getAsString());
        assertEquals("风扇更换及时", order.get("评论").getAsString());
        // The rater recorded is the logged-in customer's display name.
        assertEquals("陈总", order.get("评价操作人").getAsString());
        // A separate ratings record, found by the same order number, stores the star value under
        // 服务态度.
        assertEquals(4, TestSupport.server.find("ratings", "工单编号", "1006").get("服务态度").getAsInt());
    }

    @Test
    public void aRatingNeedsACommentAndAtLeastOneStar() {
        RatingWorkOrderActivity rating = openRating();
        ((RatingBar) rating.findViewById(R.id.ratingBar_zt)).setRating(3);
        // No comment with 3 stars gives 请填写评价; a comment with 0 stars gives 评分不能为0.
        click(rating.findViewById(R.id.submit));
        assertEquals("请填写评价", ShadowToast.getTextOfLatestToast());
        ((RatingBar) rating.findViewById(R.id.ratingBar_zt)).setRating(0);
        type(rating, R.id.edit_py, "好");
        click(rating.findViewById(R.id.submit));
        assertEquals("评分不能为0", ShadowToast.getTextOfLatestToast());
        // Lets queued work run once before checking that nothing was sent: the screen is still
        // open, and the server's order is unchanged.
        waitFor(() -> true);
        assertFalse(rating.isFinishing());
        JsonObject order = TestSupport.server.find("orders", "工单编号", "1006");
        assertEquals(5, order.get("工单状态").getAsInt());
        assertNull(order.get("评论"));
    }

    /** The customer's report tab, row 1006 (confirmed), its 评价工单 button. */
    private static RatingWorkOrderActivity openRating() {
        MainActivity main = TestSupport.login("kehu", "123456");
        click(main.findViewById(R.id.tab_report));
        WorkOrderReportFragment2 reports = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WorkOrderReportFragment2) {
                reports = (WorkOrderReportFragment2) fragment;
            }
        }
        ListView list = reports.getView().findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // The list is wrapped in a HeaderViewListAdapter, and the cast fails otherwise. The
        // wrapped adapter indexes the data rows only, so headers do not shift i.
        ListAdapter rows = ((android.widget.HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            View evaluation = row.findViewById(R.id.evaluation);
            // Every other row must hide the button, so this loop also checks that only confirmed
            // orders can be rated.
            if ("1006".equals(((TextView) row.findViewById(R.id.workOrderId)).getText().toString())) {
                assertEquals(View.VISIBLE, evaluation.getVisibility());
                click(evaluation);
            } else {
                assertEquals(View.GONE, evaluation.getVisibility());
            }
        }
        // The evaluation click queued a start; that intent is launched here as its own activity.
        return start(RatingWorkOrderActivity.class, nextStarted(main));
    }

    private static void click(View view) {
        org.junit.Assert.assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
