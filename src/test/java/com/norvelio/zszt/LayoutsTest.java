/*
 * Inflates every layout file found in the source tree into a themed activity and reports all
 * failures in one assertion.
 */
package com.norvelio.zszt;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout of the app (src/main/res/layout) inflates with the views and classes it names (screens no job reaches included). */
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // root. Anywhere else, list returns null and the loop throws NullPointerException.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // A name with no layout resource gives id 0, whose inflate throws and is recorded
                // like any other failure. The FrameLayout parent lets root layout parameters
                // resolve without attaching the view.
                inflater.inflate(activity.getResources().getIdentifier(name, "layout", activity.getPackageName()),
                        new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                failed.add(name + ": " + e);
            }
        }
        // A floor on the file count stops a wrong or near-empty directory from passing with
        // nothing inflated.
        assertTrue(files.length > 180);
        assertTrue(failed.toString(), failed.isEmpty());
    }
}
