package com.ixvatia.mhpz.utils;

import android.view.View;

public class BarUtils {

    /**
     * Pads the action bar by the status-bar height, so its content sits below the bar when the
     * window draws under a transparent status bar.
     */
    public static void setActionBarLayout(View actionBar) {
        int top = StatusBarUtils.getStatusBarHeight(actionBar.getContext());
        actionBar.setPadding(actionBar.getPaddingLeft(), top, actionBar.getPaddingRight(), actionBar.getPaddingBottom());
    }
}
