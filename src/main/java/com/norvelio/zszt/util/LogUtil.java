/*
 * Static helpers that forward a message to the Logger library at debug, error, info or verbose
 * level, or as formatted JSON.
 */
package com.norvelio.zszt.util;

import com.orhanobut.logger.Logger;

public class LogUtil {

    static boolean isDebug = false;

    public static void logD(String msg){
        Logger.d(msg);
    }
    public static void logE(String msg){
        Logger.e(msg);
    }
    public static void logI(String msg){
        Logger.i(msg);
    }
    public static void logV(String msg){
        Logger.v(msg);
    }
    public static void logJson(String msg){
        Logger.json(msg);
    }
}
