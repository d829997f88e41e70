// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx.model;

/** The app's answer to an unlock request: how many episodes one ad unlocks, or a cancel. */
public final class DJXDramaUnlockInfo {
    public final long dramaId;
    public final int lockSet;
    public final boolean cancelUnlock;

    public DJXDramaUnlockInfo(long dramaId, int lockSet, DJXDramaUnlockMethod method, boolean hasMember,
                              String orderParams, boolean cancelUnlock, DJXUnlockModeType unlockType) {
        this.dramaId = dramaId;
        this.lockSet = lockSet;
        this.cancelUnlock = cancelUnlock;
    }
}
