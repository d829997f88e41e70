/*
 * Gives the ad unit id for reward video loads: the stored value, or the built-in default id.
 */
package com.ixvatia.mhpz.ui.bwad.ad;

import android.text.TextUtils;

import com.ixvatia.mhpz.utils.MMKVUtil;

public class AdIdsHelper {

    private static final String TAG = "AdHelper";

    /**
     * 获取激励视频广告位 ids
     */
    public static String getRewardMediationAdId() {
        String id = MMKVUtil.getInstance()
            .decodeStringWithDefault(AdConstants.REWARD_MEDIATION_AD_IDS,AdConstants.REWARD_MEDIATION_AD_IDS_DEFAULT);
        // TextUtils.isEmpty is true for both null and "", so either result falls back to the
        // default id.
        if (TextUtils.isEmpty(id)) {
            id = AdConstants.REWARD_MEDIATION_AD_IDS_DEFAULT;
        }
        return id;
    }


}
