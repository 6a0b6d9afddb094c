/*
 * A command-line entry that runs its own single test through JUnitCore, so Robolectric sets up the
 * Android runtime before start runs. start brings up the server, opens the login screen and dumps
 * its view tree. When a user name is given as a system property, it also logs in through
 * TestSupport and dumps the main screen. print walks the decor view depth first and writes one
 * indented line per visible view that has a resource id or text.
 */
package com.norvelio.zszt;

import android.app.Activity;
import android.content.res.Resources;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvelio.zszt.ui.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app: the backend replacement on loopback, the app pointed at it, then the launcher
 * LoginActivity under Robolectric; prints the screen (each visible view with its id and text).
 * With -Dzszt.user=NAME -Dzszt.password=PASSWORD it logs in and prints the main screen too.
 * Run by `mvn -B -q test-compile exec:exec@start` (its name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppLauncher.class);
        // The exit status is 0 only when the test passed, and each failure's stack trace is
        // printed first.
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        System.out.println("backend replacement at " + System.getProperty("zszt.base_url"));
        Activity login = TestSupport.start(LoginActivity.class, null);
        print(login);
        String user = System.getProperty("zszt.user");
        if (user != null && !user.isEmpty()) {
            MainActivity main = TestSupport.login(user, System.getProperty("zszt.password", ""));
            // Each pass runs the main looper once, where HTTP callbacks land, then sleeps 100 ms,
            // about two seconds in all.
            for (int i = 0; i < 20; i++) { // let the tabs' first answers arrive
                TestSupport.waitFor(() -> true);
                Thread.sleep(100);
            }
            print(main);
        }
        TestSupport.server.stop();
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Because && binds tighter than ||, the pager test applies only to visible views. A page
        // counts as on screen when its left edge equals the pager's scroll offset. Returning here
        // skips the whole subtree.
        if (view.getVisibility() != View.VISIBLE || view.getParent() instanceof ViewPager
                && view.getLeft() != ((ViewPager) view.getParent()).getScrollX()) {
            return; // hidden, or a pager page off the screen
        }
        String id = "";
        if (view.getId() != View.NO_ID) {
            // Ids with no resource entry, such as ones made at runtime, throw NotFoundException
            // and print without an id.
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                id = "";
            }
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Views with neither id nor text are not printed, but their children still are, one level
        // deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
