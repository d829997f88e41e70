package com.ixvatia.mhpz.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

/**
 * The signed-in user as the preferences keep it: "token" (session, "" when logged out) and
 * "uid", written by the login flow; plus the install channel and the invite code.
 */
public class UserUtils {

    public static String getToken(Context context) {
        return ShareUitls.getString(context, "token", "");
    }

    public static boolean isLogin(Context context) {
        return !getToken(context).isEmpty();
    }

    public static String getUID(Context context) {
        return ShareUitls.getString(context, "uid", "");
    }

    /**
     * The manifest meta-data UMENG_CHANNEL, or "official" when the build names none.
     */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null && metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return "official";
    }

    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Keeps the invite code an install or wake-up link carried.
     */
    public static void setOpenInstallValue(Context context, String inviteCode) {
        ShareUitls.putString(context, "invite_code", inviteCode);
    }

    public static String getOpenInstallValue(Context context) {
        return ShareUitls.getString(context, "invite_code", "");
    }
}
