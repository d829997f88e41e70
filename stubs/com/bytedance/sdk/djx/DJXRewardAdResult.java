// Stand-in for the bytedance short-drama SDK (djx), whose server cannot be had: dramas come from
// the data file dramas.json beside these stubs, and the widgets are plain fragments.
package com.bytedance.sdk.djx;

import java.util.Map;

/** The app's ad outcome; isSuccess decides whether the episodes unlock. */
public final class DJXRewardAdResult {
    public final boolean isSuccess;

    public DJXRewardAdResult(boolean isSuccess, Map<String, ?> extraData) {
        this.isSuccess = isSuccess;
    }
}
