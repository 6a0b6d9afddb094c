/*
 * Stand-in for toolsfinal's DeviceUtils (GalleryFinal's helper library, not served by any
 * registry here): the screen size of an Activity's display.
 */
package cn.finalteam.toolsfinal;

import android.app.Activity;
import android.util.DisplayMetrics;

public class DeviceUtils {
    public static DisplayMetrics getScreenPix(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }
}
