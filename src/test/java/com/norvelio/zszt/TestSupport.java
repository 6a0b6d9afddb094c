/*
 * Shared helpers for the Robolectric tests. startServer must run first in each test: it replaces
 * the server, publishes its address and resets the app's static state, so one test cannot see
 * another's user, location or event subscribers. The other helpers drive screens synchronously by
 * idling the main looper after each action. waitFor links these screens to the background HTTP
 * threads by idling until a condition holds.
 */
package com.norvelio.zszt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.loopj.android.http.AsyncHttpClient;
import com.norvelio.zszt.server.BackendServer;
import com.norvelio.zszt.ui.account.LoginActivity;
import com.norvelio.zszt.util.LocationUtil;
import com.norvelio.zszt.util.SharedPreferencesUtil;
import com.norvelio.zszt.util.network.NetworkHttpClient;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;
import cz.msebera.android.httpclient.protocol.BasicHttpContext;
import cz.msebera.android.httpclient.protocol.HttpContext;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

/** Starts the backend replacement, drives the app's screens and waits for the server's answers. */
public final class TestSupport {
    /**
     * The server from the last startServer call; tests read and edit its tables directly.
     */
    public static BackendServer server;

    private TestSupport() {
    }

    /**
     * A fresh backend replacement from the seed, the app pointed at it, and the app's static state
     * (which outlives one test in Robolectric's class loader) back as at a process start.
     */
    public static BackendServer startServer() throws Exception {
        // Stopping the previous server first keeps two from running at once when tests run in
        // sequence.
        if (server != null) {
            server.stop();
        }
        server = new BackendServer();
        // The address returned by start is published as the zszt.base_url system property.
        System.setProperty("zszt.base_url", server.start());
        setStatic(SharedPreferencesUtil.class, "minisiteDataHelper", null);
        setStatic(SharedPreferencesUtil.class, "mSharedpreferences", null);
        setStatic(LocationUtil.class, "instance", null);
        setStatic(EventBus.class, "defaultInstance", null);
        // ButterKnife drops every click until the main looper has run after the previous one
        setStatic(DebouncingOnClickListener.class, "enabled", true);
        // The location and city fields are static on JXTApplication and are set back by hand to
        // their start values.
        JXTApplication.selectedCity = null;
        JXTApplication.city = null;
        JXTApplication.address = null;
        JXTApplication.lat = 0;
        JXTApplication.lng = 0;
        JXTApplication.manageCities.clear();
        // loopj hands one HttpContext to all its request threads, so two requests at once can take
        // each other's connection ("Connection has been shut down"); here each thread keeps its own
        Field client = NetworkHttpClient.class.getDeclaredField("client");
        Field context = AsyncHttpClient.class.getDeclaredField("httpContext");
        client.setAccessible(true);
        context.setAccessible(true);
        // Each thread gets its own BasicHttpContext on first use, and the three methods below
        // forward to it, so attributes set on one request thread never reach another.
        ThreadLocal<HttpContext> perThread = ThreadLocal.withInitial(BasicHttpContext::new);
        context.set(client.get(null), new HttpContext() {
            @Override
            public Object getAttribute(String id) {
                return perThread.get().getAttribute(id);
            }

            @Override
            public void setAttribute(String id, Object value) {
                perThread.get().setAttribute(id, value);
            }

            @Override
            public Object removeAttribute(String id) {
                return perThread.get().removeAttribute(id);
            }
        });
        return server;
    }

    /**
     * Writes a static field whatever its access modifier; a wrong name throws
     * NoSuchFieldException.
     */
    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper (where loopj posts its callbacks) until the condition holds, 10 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked only after a looper pass, so a condition of true runs the
        // looper exactly once. The 10 ms sleep lets the HTTP threads and the server move on
        // between passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity's next started intent, and takes it. */
    public static Intent nextStarted(Activity activity) {
        // peek leaves the intent queued while waiting, and get then removes it, so a second call
        // waits for the intent after it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click runs whatever the click posted before the caller checks the result.
     */
    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in through the launcher as a user does (the agreement already accepted) and opens the main screen. */
    public static MainActivity login(String name, String password) {
        // Setting the flag first keeps the agreement prompt out of the way of the login.
        SharedPreferencesUtil.getInstance(RuntimeEnvironment.getApplication()).saveDontShowProtocal(true);
        LoginActivity login = start(LoginActivity.class, null);
        type(login, R.id.username, name);
        type(login, R.id.password, password);
        click(login, R.id.login);
        // The main screen is built from the intent the login screen started, so a refused login
        // ends in the waitFor timeout.
        return start(MainActivity.class, nextStarted(login));
    }
}
