package com.ixvatia.mhpz.eventbus;

/**
 * Carries the URI of a newly cut avatar image to the profile list.
 */
public class RefreshMineListItem {
    public String mCutUri;

    public RefreshMineListItem(String mCutUri) {
        this.mCutUri = mCutUri;
    }
}
