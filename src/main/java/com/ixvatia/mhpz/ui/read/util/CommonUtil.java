/*
 * Looks up the installed package's info on each call and reduces it to a version string or number,
 * giving an empty string or zero when the lookup fails.
 */
package com.ixvatia.mhpz.ui.read.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

/**
 * The app's version name and code as the installed package declares them.
 */
public class CommonUtil {

    public static String getVersion(Context context) {
        PackageInfo info = packageInfo(context);
        // versionName can be absent from the manifest; that and a failed lookup both give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // PackageInfoCompat gives the full long code on every platform version.
        return info == null ? 0 : PackageInfoCompat.getLongVersionCode(info);
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
