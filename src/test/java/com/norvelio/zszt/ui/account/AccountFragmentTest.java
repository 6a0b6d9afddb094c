/*
 * Drives the main screen's account tab end to end against the server: its labels, the phone
 * dialog, cache clearing, the about and version pages, and logout. Each test logs in, switches the
 * pager to the account page and acts on its views or dialogs. Where it applies, the result is
 * checked in three places: the screen, the stored user in SharedPreferencesUtil and the server's
 * users table. Tap and press idle the main looper after each action, and waitFor covers every step
 * that needs a server answer.
 */
package com.norvelio.zszt.ui.account;

import static com.norvelio.zszt.TestSupport.click;
import static com.norvelio.zszt.TestSupport.nextStarted;
import static com.norvelio.zszt.TestSupport.start;
import static com.norvelio.zszt.TestSupport.type;
import static com.norvelio.zszt.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.norvelio.zszt.JXTApplication;
import com.norvelio.zszt.MainActivity;
import com.norvelio.zszt.R;
import com.norvelio.zszt.TestSupport;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    /**
     * A fresh server and reset static state for every test, so edits to users do not leak between
     * tests.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private SharedPreferencesUtil prefs() {
        return SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The account tab (page 4) of the main screen, as the bottom tab shows it. */
    private View accountPage(MainActivity main) {
        // Switching the page and idling lets the pager create the account fragment before the
        // search. Returning the fragment's root view keeps later lookups inside that page.
        main.setCurrentItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AccountFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no account page");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Robolectric records every dialog shown, so the latest is the one the last tap opened.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * button is one of the DialogInterface button constants. Clicking it runs the dialog's
     * handler, and idling runs whatever the handler posted.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The row of the server's users table whose UserID matches. The tests edit this object and
     * expect the server's next answers to show the edit.
     */
    private JsonObject serverUser(int id) {
        return TestSupport.server.find("users", "UserID", String.valueOf(id));
    }

    @Test
    public void showsTheStoredUsersNamePhoneCacheSizeAndVersion() {
        // weixiu is user 2. The cache size is checked only for its unit, because its value depends
        // on what the disk cache holds.
        View page = accountPage(TestSupport.login("weixiu", "123456"));
        assertEquals("王师傅", text(page, R.id.user_name));
        assertEquals("联系方式: 13800000002", text(page, R.id.contact));
        assertTrue(text(page, R.id.cache_size).endsWith(" K"));
        assertEquals("1.0", text(page, R.id.version));
    }

    @Test
    public void withoutDisplayNameOrPhoneTheLoginNameAndAnEmptyLabelShow() {
        // Edited before login, so the user the app receives has an empty display name and no phone
        // field at all.
        serverUser(3).addProperty("用户显示名称", "");
        serverUser(3).remove("联系电话");
        View page = accountPage(TestSupport.login("kehu", "123456"));
        // The login name is shown when the display name is empty, and the contact label keeps its
        // prefix with nothing after it.
        assertEquals("kehu", text(page, R.id.user_name));
        assertEquals("联系方式:", text(page, R.id.contact).trim());
        tap(page.findViewById(R.id.contact));
        // With no phone stored, the dialog's field holds a single space, not an empty string.
        assertEquals(" ", ((EditText) latestDialog().findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void changesThePhoneAfterOneBadNumberAndKeepsIt() {
        prefs().saveDontShowProtocal(true);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.username, "weixiu");
        type(login, R.id.password, "123456");
        click(login, R.id.login);
        // The controller is kept so the test can later take this same activity through a pause and
        // resume.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        View page = accountPage(controller.get());
        tap(page.findViewById(R.id.contact));
        AlertDialog dialog = latestDialog();
        EditText phone = dialog.findViewById(R.id.phone);
        assertEquals("13800000002", phone.getText().toString());
        // Ten digits: the dialog refuses the number locally with a toast and sends no request.
        phone.setText("1390000000");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        // A new dialog replaces the refused one and keeps the entered digits, so they can be
        // corrected.
        AlertDialog again = latestDialog();
        assertTrue(again != dialog && again.isShowing());
        EditText retry = again.findViewById(R.id.phone);
        assertEquals("1390000000", retry.getText().toString());

        retry.setText("13900000009");
        press(again, DialogInterface.BUTTON_POSITIVE);
        // The update needs a server round trip, so the test waits for the success toast before
        // checking the label, the stored user and the server row.
        waitFor(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("联系方式: 13900000009", text(page, R.id.contact));
        assertEquals("13900000009", prefs().getUser().联系电话);
        assertEquals("13900000009", serverUser(2).get("联系电话").getAsString());

        tap(page.findViewById(R.id.contact));
        assertEquals("13900000009", ((EditText) latestDialog().findViewById(R.id.phone)).getText().toString());
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        // The same page view must still show the new number after the activity is hidden and shown
        // again.
        controller.pause().stop().restart().start().resume(); // away to another screen and back
        assertEquals("联系方式: 13900000009", text(page, R.id.contact));
        // A new main screen with an empty intent reads the stored user, so the new number must
        // have been saved as well as shown.
        MainActivity reopened = start(MainActivity.class, new Intent());
        assertEquals("联系方式: 13900000009", text(accountPage(reopened), R.id.contact));
    }

    @Test
    public void phoneDialogSendsNothingWhenEmptyAndKeepsTheOldNumberWhenTheServerRefuses() {
        View page = accountPage(TestSupport.login("weixiu", "123456"));
        tap(page.findViewById(R.id.contact));
        AlertDialog dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.phone)).setText("   ");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertSame(dialog, latestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());

        // Only the length and the first digit are checked on the phone; the server refuses the rest.
        tap(page.findViewById(R.id.contact));
        dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.phone)).setText("1380000000a");
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        // This refusal comes from the server, so the test waits for the toast. Screen, stored user
        // and server row must all keep the old number.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请输入11位手机号码", ShadowToast.getTextOfLatestToast());
        assertEquals("联系方式: 13800000002", text(page, R.id.contact));
        assertEquals("13800000002", prefs().getUser().联系电话);
        assertEquals("13800000002", serverUser(2).get("联系电话").getAsString());

        tap(page.findViewById(R.id.contact));
        ((EditText) latestDialog().findViewById(R.id.phone)).setText("13911112222");
        // Cancelling a filled-in dialog leaves the server row untouched.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("13800000002", serverUser(2).get("联系电话").getAsString());
    }

    @Test
    public void clearingTheCacheEmptiesTheImageCacheAndTheSizeDrops() throws Exception {
        // Starts from an empty disk cache plus one file of 3 * 1024 = 3072 bytes, which the page
        // shows as 3 K.
        ImageLoader.getInstance().getDiskCache().clear();
        File dir = ImageLoader.getInstance().getDiskCache().getDirectory();
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "cached-image"))) {
            out.write(new byte[3 * 1024]);
        }
        View page = accountPage(TestSupport.login("kehu", "123456"));
        assertEquals("3 K", text(page, R.id.cache_size));

        // Tapping the size row clears the cache at once, with no confirmation dialog, and
        // recomputes the label.
        tap(page.findViewById(R.id.cache_size));
        assertEquals("缓存已清空", ShadowToast.getTextOfLatestToast());
        assertEquals("0 K", text(page, R.id.cache_size));
        assertEquals(0, dir.listFiles().length);
        // Clearing also forgets "don't show the agreement again".
        assertFalse(prefs().getDontShowProtocol());
    }

    @Test
    public void aboutOpensWithTheAppNameAndVersion() {
        // The about row starts AboutActivity. The test builds it from that intent, checks its
        // title and version text, and then the toolbar's left button finishes it.
        MainActivity main = TestSupport.login("kehu", "123456");
        tap(accountPage(main).findViewById(R.id.about));
        AboutActivity about = start(AboutActivity.class, nextStarted(main));
        assertEquals("关于", ((TextView) about.findViewById(R.id.toolbar_center)).getText().toString());
        assertEquals("版本号: 1.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        click(about, R.id.toolbar_left);
        assertTrue(about.isFinishing());
    }

    @Test
    public void versionOpensWithItsTexts() {
        MainActivity main = TestSupport.login("kehu", "123456");
        tap(accountPage(main).findViewById(R.id.versionLayout));
        VersionActivity version = start(VersionActivity.class, nextStarted(main));
        assertEquals("版本号", ((TextView) version.findViewById(R.id.title_bar_center_text)).getText().toString());
        assertEquals("http://app.example/", ((TextView) version.findViewById(R.id.urlTv)).getText().toString());
        click(version, R.id.title_bar_left_back);
        assertTrue(version.isFinishing());
    }

    /**
     * Reads JPushInterface's static alias field directly. After login it holds the user id as
     * text, and after logout it is null.
     */
    private static Object pushAlias() throws Exception {
        Field alias = JPushInterface.class.getDeclaredField("alias");
        alias.setAccessible(true);
        return alias.get(null);
    }

    @Test
    public void logoutClearsUserAutoLoginAndPushAliasAndARestartStaysOnLogin() throws Exception {
        prefs().saveDontShowProtocal(true);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.username, "weixiu");
        type(login, R.id.password, "123456");
        ((CheckBox) login.findViewById(R.id.auto_login)).setChecked(true);
        click(login, R.id.login);
        MainActivity main = start(MainActivity.class, nextStarted(login));
        assertEquals("2", pushAlias());
        View page = accountPage(main);

        tap(page.findViewById(R.id.logout));
        // The negative button dismisses the dialog without logging out, so the user is kept and
        // the screen stays open.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertNotNull(prefs().getUser());
        assertFalse(main.isFinishing());

        tap(page.findViewById(R.id.logout));
        // Confirming clears the stored user, the auto-login setting, the push alias and the city
        // state. It then finishes the main screen and starts the login screen.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(prefs().getUser());
        assertNull(prefs().getAutoLogin());
        assertNull(pushAlias());
        assertNull(JXTApplication.selectedCity);
        assertTrue(JXTApplication.manageCities.isEmpty());
        assertTrue(main.isFinishing());
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity restarted = start(LoginActivity.class, next);
        // The reopened login screen must not prefill the name or tick the checkbox.
        assertEquals("", ((TextView) restarted.findViewById(R.id.username)).getText().toString());
        assertFalse(((CheckBox) restarted.findViewById(R.id.auto_login)).isChecked());
        // Idles the looper for half a second so any delayed start the login screen posts would
        // have run; no activity may be queued afterwards.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            waitFor(() -> true);
        }
        assertNull(shadowOf(restarted).getNextStartedActivity());
    }
}
