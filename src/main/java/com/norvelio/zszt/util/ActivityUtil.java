/*
 * Static helper that builds an explicit intent for clazz, copies the bundle's entries in as extras
 * and starts it from the given activity.
 */
package com.norvelio.zszt.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class ActivityUtil {

    /**
     * Starts clazz with the bundle as its extras. A null bundle starts it without extras.
     */
    public static void newInstance(Activity activity, Bundle bundle, Class<?> clazz) {
        Intent intent = new Intent(activity, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
