/*
 * Reads the reward-ad retry count from the key-value store, passing 2 as the default;
 * BaseTaskRewardControl reads it to cap load attempts.
 */
package com.ixvatia.mhpz.ui.bwad.ad;

import com.ixvatia.mhpz.utils.MMKVUtil;

public class AdHelper {

    private static final String TAG = "AdHelper";

    /**
     * 获取激励视频请求重试次数
     */
    public static int getRewardAdRetryCount() {
        int count = MMKVUtil.getInstance()
            .decodeIntWithDefault(AdConstants.REWARD_AD_RETRY_COUNT,AdConstants.REWARD_AD_RETRY_COUNT_DEFAULT);
        return count;
    }
}
