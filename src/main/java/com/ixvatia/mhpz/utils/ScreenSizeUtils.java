/*
 * Keeps one shared DisplayMetrics snapshot taken from the first context passed in; every getter
 * reads pixels from it and divides by density for dp.
 */
package com.ixvatia.mhpz.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and in dp, read from the display metrics.
 */
public class ScreenSizeUtils {

    private static ScreenSizeUtils instance;
    private final DisplayMetrics metrics;

    private ScreenSizeUtils(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    public static synchronized ScreenSizeUtils getInstance(Context context) {
        if (instance == null) {
            // Uses the application context when there is one, so the singleton does not hold an
            // activity; later calls ignore their context argument.
            instance = new ScreenSizeUtils(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public int getScreenWidth() {
        return metrics.widthPixels;
    }

    public int getScreenHeight() {
        return metrics.heightPixels;
    }

    public float getScreenWidthDP() {
        // Example: 1080 pixels at density 3.0 gives 360 dp.
        return metrics.widthPixels / metrics.density;
    }

    public float getScreenHeightDP() {
        return metrics.heightPixels / metrics.density;
    }
}
