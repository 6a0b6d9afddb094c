/*
 * Robolectric tests that drive the login screen and its agreement, forgotten-password, guest and
 * support links through the TestSupport helpers, against the server that setUp starts before each
 * test. Each test types into views and clicks, then takes the Intent the activity fired with
 * nextStarted and starts the target screen itself with start, so screens open in the order a user
 * reaches them. Results are read from three places: the user stored in SharedPreferencesUtil, the
 * latest toast or dialog shadow, and the class named by the next started Intent. Server replies
 * are awaited with waitFor rather than assumed to have arrived.
 */
package com.norvelio.zszt.ui.account;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.type;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.util.SharedPreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test so that each login, lookup and password check has the server to
        // talk to.
        TestSupport.startServer();
    }

    /**
     * Uses the same preferences singleton the screens write to, so the assertions see the user and
     * auto-login data the app stored.
     */
    private SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void logsInStoresTheUserAndOpensTheMainScreenWithItsTabs() {
        // The "weixiu" account is expected to log in as user 2 with type 4, and its main screen to
        // show five tabs.
        MainActivity main = TestSupport.login("weixiu", "123456");
        assertEquals(2, prefs().getUser().UserID);
        assertEquals(4, prefs().getUser().用户类型);
        assertEquals(5, ((RadioGroup) main.findViewById(R.id.main_tabs)).getChildCount());
        ListView cards = main.findViewById(R.id.listview);
        // The card list's adapter is set only after a reply arrives, so it is checked for null
        // before its count is read.
        waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getCount() > 0);
        // Selecting page 2 must move the pager and also change the toolbar title, so both are
        // asserted.
        main.setCurrentItem(2);
        assertEquals(2, ((ViewPager) main.findViewById(R.id.main_pager)).getCurrentItem());
        assertEquals("工单", ((TextView) main.findViewById(R.id.toolbar_center)).getText().toString());
    }

    @Test
    public void autoLoginTickedLogsInByItselfAtTheNextStart() {
        // With the agreement already marked as accepted, the login click goes straight to the
        // request instead of opening the agreement dialog.
        prefs().saveDontShowProtocal(true);
        LoginActivity first = start(LoginActivity.class, null);
        type(first, R.id.username, "kehu");
        type(first, R.id.password, "123456");
        ((CheckBox) first.findViewById(R.id.auto_login)).setChecked(true);
        click(first, R.id.login);
        // Taking the first screen's next Intent marks the end of the first login before the screen
        // is started a second time.
        nextStarted(first);

        // This screen is started with no Intent and nothing typed, so it passes only if it opens
        // MainActivity by itself from the saved auto-login.
        LoginActivity again = start(LoginActivity.class, null);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsTheServerMessageAndStays() {
        prefs().saveDontShowProtocal(true);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.username, "kehu");
        type(login, R.id.password, "wrong");
        click(login, R.id.login);
        // The toast text comes from the server reply, so it is awaited; after it no screen may
        // have started and no user may be stored.
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(prefs().getUser());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        // The agreement flag is not set here, yet no dialog may open: the empty-field checks run
        // before the agreement prompt and before any request.
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.login);
        // The username is checked first; once it is filled, the same click stops at the password
        // check instead.
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(login, R.id.username, "kehu");
        click(login, R.id.login);
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void agreementAgreeGoesOnWithTheTypedCredentials() {
        // Without the agreement flag, clicking login opens a dialog first, and its positive button
        // opens ProtocalActivity.
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.username, "admin");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        android.support.v7.app.AlertDialog dialog = (android.support.v7.app.AlertDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ProtocalActivity protocol = start(ProtocalActivity.class, nextStarted(login));
        click(protocol, R.id.btnAgree);

        // After agreeing, a new LoginActivity still holds "admin"; its login goes straight to
        // MainActivity and stores user 1.
        LoginActivity back = start(LoginActivity.class, nextStarted(protocol));
        assertEquals("admin", ((TextView) back.findViewById(R.id.username)).getText().toString());
        click(back, R.id.login);
        assertEquals(MainActivity.class.getName(), nextStarted(back).getComponent().getClassName());
        assertEquals(1, prefs().getUser().UserID);
    }

    @Test
    public void agreementDisagreeClosesTheAppsScreens() {
        LoginActivity login = start(LoginActivity.class, null);
        // The agreement screen is started here with an empty Intent. Disagreeing must finish both
        // it and the LoginActivity already running.
        ProtocalActivity protocol = start(ProtocalActivity.class, new Intent());
        click(protocol, R.id.btnDisAgree);
        assertTrue(login.isFinishing());
        assertTrue(protocol.isFinishing());
    }

    @Test
    public void forgotPasswordShowsTheSupportPhoneAndDialsIt() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login, R.id.forget_password);
        PasswordForgetActivity forget = start(PasswordForgetActivity.class, nextStarted(login));
        TextView phone = forget.findViewById(R.id.phone_text);
        // The support number arrives asynchronously, so its text is awaited; the dial Intent must
        // then carry the same number as a tel: URI.
        waitFor(() -> phone.getText().toString().equals("020-88886666"));
        click(forget, R.id.phone_call);
        Intent dial = nextStarted(forget);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:020-88886666"), dial.getData());
    }

    @Test
    public void guestEntryOpensTheMainScreenWithNoStoredUser() {
        LoginActivity login = start(LoginActivity.class, null);
        // Guest entry finishes the login screen and stores no user.
        click(login, R.id.customer);
        MainActivity main = start(MainActivity.class, nextStarted(login));
        assertNull(prefs().getUser());
        assertTrue(login.isFinishing());
        // Visits page indexes 0 to 6 once each in guest mode; the always-true waitFor gives the
        // helper one pass after each switch before the next page is selected.
        for (int page = 0; page < 7; page++) {
            main.setCurrentItem(page);
            waitFor(() -> true);
        }

        // Page 4 holds AccountFragment, and its logout view asks for confirmation before anything
        // happens.
        main.setCurrentItem(4);
        waitFor(() -> true);
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof AccountFragment) {
                page.getView().findViewById(R.id.logout).performClick();
            }
        }
        AlertDialog confirm = null;
        // Of all the dialogs shown, the last one that is an AlertDialog is kept as the
        // confirmation.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            confirm = dialog instanceof AlertDialog ? (AlertDialog) dialog : confirm;
        }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming finishes MainActivity and sends the user back to LoginActivity.
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void supportLinkOpensTheBrowser() {
        LoginActivity login = start(LoginActivity.class, null);
        // The support link fires an ACTION_VIEW Intent carrying the support address, which the
        // system hands to a browser.
        click(login, R.id.supportTv);
        Intent browse = nextStarted(login);
        assertEquals(Intent.ACTION_VIEW, browse.getAction());
        assertEquals(Uri.parse("http://www.support.example"), browse.getData());
    }
}
