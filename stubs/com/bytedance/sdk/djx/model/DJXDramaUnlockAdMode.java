// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx.model;

/** MODE_SPECIFIC: the app shows its own ad through IDJXDramaUnlockListener.showCustomAd. */
public enum DJXDramaUnlockAdMode {
    MODE_SPECIFIC
}
