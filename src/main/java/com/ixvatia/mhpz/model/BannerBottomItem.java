package com.ixvatia.mhpz.model;

/**
 * One share option: its label, icon and the action name handed back when it is tapped.
 */
public class BannerBottomItem {
    public String title;
    public int icon;
    public String action;

    public BannerBottomItem(String title, int icon, String action) {
        this.title = title;
        this.icon = icon;
        this.action = action;
    }
}
