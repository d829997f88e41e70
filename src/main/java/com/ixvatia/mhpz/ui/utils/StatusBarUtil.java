/*
 * Sets status and navigation bar icon colour, background, visibility and layout fitting through
 * ImmersionBar. Each method builds a new chain and ends with init(). Several methods invert the
 * requested dark-icon flag when SystemUtil reports app dark mode, so callers pass the light-theme
 * choice and the icons stay readable.
 */
package com.ixvatia.mhpz.ui.utils;

import android.app.Activity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.utils.SystemUtil;

public class StatusBarUtil {


    /**
     * 状态栏黑色
     */
    public static void setBlackStatus(Activity activity) {
        ImmersionBar.with(activity)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 状态栏颜色
     */
    public static void setColorStatus(Activity activity, int colorId) {
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(false)
                .statusBarColor(colorId)
                .init();
    }

    /**
     * 状态栏图标颜色与背景色随 isDark 设置,layout适配系统窗口
     */
    public static void setFitsSystemWindows(Activity activity, boolean isDark) {
        // True gives dark icons on white; false gives light icons on the black_1b colour.
        ImmersionBar.with(activity).fitsSystemWindows(true)
                .statusBarDarkFont(isDark)
                .statusBarColor(isDark ? R.color.white : R.color.black_1b)
                .init();
    }

    /**
     * type 为 0 时默认沉浸，否则隐藏状态栏和虚拟导航栏
     */
    public static void setFullScreen(Activity activity, int type) {
        // Type 0 applies ImmersionBar's defaults; any other value hides both the status bar and
        // the navigation bar.
        if (type == 0) {
            ImmersionBar.with(activity)
                    .init();
        } else {
            ImmersionBar.with(activity)
                    .hideBar(BarHide.FLAG_HIDE_BAR) //隐藏状态栏/虚拟按键
                    .init();
        }
    }

    /**
     * 底部虚拟导航栏图标与背景颜色
     */
    public static void setNavigationBar(Activity activity, boolean isDark) {
        // True gives dark navigation icons on black_bg; false gives light ones on gray_bg.
        ImmersionBar.with(activity)
                .navigationBarDarkIcon(isDark)
                .navigationBarColor(isDark ? R.color.black_bg : R.color.gray_bg)
                .init();
    }

    /**
     * 透明状态栏 + textTextColor,layout占用StatusBar
     */
    public static void setStatusStoreColor(Activity activity, boolean isBlack) {
        //状态栏图标颜色
        if (SystemUtil.isAppDarkMode(activity)) {
            // For example, a caller asking for dark icons (true) in dark mode gets light icons
            // over the transparent bar.
            isBlack = !isBlack;
        }
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(isBlack)
                .statusBarColor(R.color.transparent)
                .init();
    }

    /**
     * 状态栏字体颜色，深色模式下反转
     */
    public static void setStatusTextColor(boolean isBlack, Activity activity) {
        // A null activity is a no-op rather than an exception.
        if (activity != null) {
            if (SystemUtil.isAppDarkMode(activity)) {
                isBlack = !isBlack;
            }
            ImmersionBar.with(activity).statusBarDarkFont(isBlack).init();
        }
    }

    /**
     * 判断状态栏背景图标是否跟随主题颜色
     */
    public static void setStatusWithTheme(Activity activity) {
        // Dark mode gets light icons, and light mode gets dark ones.
        if (SystemUtil.isAppDarkMode(activity)) {
            setWhiteStatus(activity);
        } else {
            setBlackStatus(activity);
        }
    }

    /**
     * 状态栏白色
     */
    public static void setWhiteStatus(Activity activity) {
        ImmersionBar.with(activity).statusBarDarkFont(false).init();
    }

    /**
     * 状态栏icon是否需要根据背景色修改
     */
    public static void setStatusTextColor(Activity activity, boolean isBlackColor) {
        // The background comes from ColorsUtil for the current theme while the bar stays
        // transparent, so the layout draws beneath it.
        if (activity != null) {
            if (SystemUtil.isAppDarkMode(activity)) {
                isBlackColor = !isBlackColor;
            }
            ImmersionBar.with(activity)
                    .transparentStatusBar()
                    .statusBarDarkFont(isBlackColor)
                    .statusBarColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity))
                    .init();
        }
    }
}
