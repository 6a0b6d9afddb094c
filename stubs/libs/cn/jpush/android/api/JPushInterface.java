/*
 * Stand-in for JPush's JPushInterface (push service, not served by any registry here).
 * It reaches no push server: it keeps the alias and tags the app sets for this device and
 * answers each setAliasAndTags through its TagAliasCallback with result 0 (success).
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    private static boolean initialized;
    private static boolean debugMode;
    private static String alias;
    private static Set<String> tags;

    /**
     * Only sets a flag; JPush's own init starts its push service, which this stub never does.
     */
    public static void init(Context context) {
        initialized = true;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** A null alias or null tags clear what was set before. */
    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        JPushInterface.alias = alias;
        JPushInterface.tags = tags;
        if (callback != null) {
            callback.gotResult(0, alias, tags);
        }
    }
}
