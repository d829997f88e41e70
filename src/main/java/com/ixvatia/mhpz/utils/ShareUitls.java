/*
 * Reads and writes string, boolean and int settings by key, opening the named SharedPreferences
 * file on each call and returning the caller's default when a key is absent.
 */
package com.ixvatia.mhpz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences. The user variants keep per-user values (for example drama progress) in
 * a file of their own, apart from the app-wide settings.
 */
public class ShareUitls {

    /**
     * Every app-wide getter and putter goes through this file name, so renaming it would hide
     * every stored setting.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("mhpz", Context.MODE_PRIVATE);
    }

    /**
     * A separate file, so a per-user key can share a name with an app-wide key without clashing.
     */
    private static SharedPreferences userPrefs(Context context) {
        return context.getSharedPreferences("mhpz_user", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        // apply writes to disk in the background and reports no error, but a get right after
        // already sees the new value in memory.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static String getUserString(Context context, String key, String defValue) {
        return userPrefs(context).getString(key, defValue);
    }

    public static void putUserString(Context context, String key, String value) {
        userPrefs(context).edit().putString(key, value).apply();
    }
}
