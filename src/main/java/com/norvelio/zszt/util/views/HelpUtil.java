/*
 * Checks whether an app is installed by asking PackageManager for its package info, and treats
 * NameNotFoundException as not installed.
 */
package com.norvelio.zszt.util.views;

import android.content.Context;
import android.content.pm.PackageManager;

public class HelpUtil {

    /**
     * 判断是否安装了包名为packageName的应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
