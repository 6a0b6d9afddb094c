/*
 * Robolectric tests for changing the password from the account tab. The page is reached through
 * the password row of AccountFragment on page 4, filled through submit, and answered in its
 * confirmation dialog through confirm. The local checks (old password, empty fields, mismatched
 * repeat) must refuse before any dialog opens, and only the dialog's positive button sends the
 * change. Outcomes are checked in three places: the toast, the auto-login password in
 * SharedPreferencesUtil, and the user record that serverUser reads from the test server.
 */
package com.norvelio.zszt.ui.account;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.type;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PasswordFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Returns the server's user record whose 登录名称 field equals name. The tests read its password
     * from it, and one test overwrites that password to simulate a change made on another device.
     */
    private JsonObject serverUser(String name) {
        return TestSupport.server.find("users", "登录名称", name);
    }

    /** The password page, opened from the 修改密码 row of the account tab. */
    private AccountActivity openPasswordPage(MainActivity main) {
        // Idling the main looper lets the pager attach page 4's fragment before its views are
        // searched.
        main.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AccountFragment) {
                // The click on the password row fires an Intent, and that Intent is then started
                // as AccountActivity.
                fragment.getView().findViewById(R.id.password).performClick();
            }
        }
        return start(AccountActivity.class, nextStarted(main));
    }

    private static void submit(AccountActivity page, String old, String password, String again) {
        type(page, R.id.password_old, old);
        type(page, R.id.password, password);
        type(page, R.id.password_again, again);
        // The toolbar's right view acts as the submit button; the first test checks that its text
        // is 确定.
        click(page, R.id.toolbar_right);
    }

    private static void confirm(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void changesThePasswordAndOnlyTheNewOneLogsIn() {
        AccountActivity page = openPasswordPage(TestSupport.login("weixiu", "123456"));
        assertEquals("修改密码", ((TextView) page.findViewById(R.id.toolbar_center)).getText().toString());
        assertEquals("确定", ((TextView) page.findViewById(R.id.toolbar_right)).getText().toString());
        // A positive answer sends the change. The success toast is awaited, the page must finish,
        // and the saved auto-login password must already be the new one.
        submit(page, "123456", "654321", "654321");
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "密码修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.isFinishing());
        assertEquals("654321", prefs().getAutoLogin().password);

        // After the change, the old password is refused by the server with the same message as any
        // wrong login, and no screen is started.
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.username, "weixiu");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        TestSupport.login("weixiu", "654321");
        assertEquals(2, prefs().getUser().UserID);
    }

    @Test
    public void refusesAWrongOldPasswordEmptyFieldsAndAMismatchedRepeatBeforeSending() {
        AccountActivity page = openPasswordPage(TestSupport.login("kehu", "123456"));
        // Each invalid submit must be refused with its own toast and no AlertDialog, in this
        // order: wrong old password, empty new password, mismatched repeat.
        submit(page, "111111", "654321", "654321");
        assertEquals("旧密码不正确", ShadowToast.getTextOfLatestToast());
        submit(page, "123456", "", "");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // "654320" differs from "654321" only in its last digit, which is enough to trip the
        // repeat check.
        submit(page, "123456", "654321", "654320");
        assertEquals("请确认新密码", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);

        submit(page, "123456", "654321", "654321");
        // The negative button sends nothing: the server keeps "123456" and the page stays open.
        confirm(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("123456", serverUser("kehu").get("password").getAsString());
        assertFalse(page.isFinishing());
    }

    @Test
    public void aPasswordChangedElsewhereIsRefusedByTheServerAndThePageStays() {
        AccountActivity page = openPasswordPage(TestSupport.login("kehu", "123456"));
        // The password is changed on the server after login. The app's local check still accepts
        // "123456" as the old password, so the request is sent and the server refuses it.
        serverUser("kehu").addProperty("password", "000000");
        submit(page, "123456", "654321", "654321");
        confirm(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "密码修改失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.isFinishing());
        // A refused change alters neither side: the auto-login keeps "123456" and the server keeps
        // "000000".
        assertEquals("123456", prefs().getAutoLogin().password);
        assertEquals("000000", serverUser("kehu").get("password").getAsString());
    }

    @Test
    public void aGuestIsAskedToLogIn() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.customer);
        // A guest reaches the page with no stored user, so the submit is answered with a login
        // prompt and no confirmation dialog.
        AccountActivity page = openPasswordPage(start(MainActivity.class, nextStarted(login)));
        submit(page, "123456", "654321", "654321");
        assertTrue(ShadowToast.showedToast("未登录, 请登录"));
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
