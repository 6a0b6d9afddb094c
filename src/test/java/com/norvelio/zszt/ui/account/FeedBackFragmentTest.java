/*
 * Checks the feedback page reached from the account tab. A valid suggestion and phone are sent,
 * confirmed by a toast and stored in the server's feedback table under the logged-in user, and the
 * page closes. Blank or malformed input is refused on the page with a toast and never reaches the
 * server.
 */
package com.norvelio.zszt.ui.account;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.type;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedBackFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** The feedback page, opened from the 意见反馈 row of the account tab. */
    private AccountActivity openFeedbackPage(MainActivity main) {
        // Shows the account page, clicks its feeback row, and builds the feedback activity from
        // the intent that click started.
        main.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AccountFragment) {
                fragment.getView().findViewById(R.id.feeback).performClick();
            }
        }
        return start(AccountActivity.class, nextStarted(main));
    }

    private static void send(AccountActivity page, String suggestion, String phone) {
        type(page, R.id.suggestion, suggestion);
        type(page, R.id.phone, phone);
        // The submit button is the toolbar's right item. click idles the looper, so a local
        // refusal's toast is already showing when send returns.
        click(page, R.id.toolbar_right);
    }

    @Test
    public void sendsFeedbackAndTheServerKeepsIt() {
        AccountActivity page = openFeedbackPage(TestSupport.login("kehu", "123456"));
        assertEquals("意见反馈", ((TextView) page.findViewById(R.id.toolbar_center)).getText().toString());
        assertEquals("提交", ((TextView) page.findViewById(R.id.toolbar_right)).getText().toString());
        send(page, "配电房门锁坏了", "13800000003");
        // Success is known only after the server answers, so the test waits for its toast.
        waitFor(() -> "意见提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        assertEquals(1, TestSupport.server.table("feedback").size());
        JsonObject kept = TestSupport.server.table("feedback").get(0).getAsJsonObject();
        assertEquals("配电房门锁坏了", kept.get("content").getAsString());
        assertEquals("13800000003", kept.get("phone").getAsString());
        // kehu is user 3, so the row records the sender as well as the text and phone.
        assertEquals(3, kept.get("UserID").getAsInt());
    }

    @Test
    public void refusesAnEmptyTextAnEmptyPhoneAndABadNumberWithoutSending() {
        AccountActivity page = openFeedbackPage(TestSupport.login("kehu", "123456"));
        // Each refusal is checked right after its send, because a later toast replaces the latest
        // one. Whitespace-only text counts as empty, and both numbers below are refused as
        // malformed.
        send(page, "", "13800000003");
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());
        send(page, "   ", "13800000003");
        assertEquals("意见不能为空", ShadowToast.getTextOfLatestToast());
        send(page, "配电房门锁坏了", "");
        assertEquals("电话不能为空", ShadowToast.getTextOfLatestToast());
        send(page, "配电房门锁坏了", "0201234567");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        send(page, "配电房门锁坏了", "23800000003");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // One more looper pass before counting rows: nothing may have been sent, and the page
        // stays open.
        waitFor(() -> true);
        assertEquals(0, TestSupport.server.table("feedback").size());
        assertFalse(page.isFinishing());
    }
}
