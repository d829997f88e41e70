package com.ixvatia.mhpz.eventbus;

/**
 * Asks the screens that show the user's profile to reload it.
 */
public class RefreshUserInfo {
    public boolean isRefresh;

    public RefreshUserInfo(boolean isRefresh) {
        this.isRefresh = isRefresh;
    }
}
