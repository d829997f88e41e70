/*
 * Holds the store keys for the reward-ad settings and the values used when a setting is unset. The
 * reward classes read the retry count, load timeout, verify flag and ad unit id with these
 * defaults.
 */
package com.ixvatia.mhpz.ui.bwad.ad;

public class AdConstants {

    public static final String AD_VERSION = "ad_version2";
    public static final String REWARD_AD_CONTROL = "reward_ad_control2";
    public static final int REWARD_AD_CONTROL_DEFAULT = 1;
    public static final String REWARD_AD_RETRY_COUNT = "reward_ad_retry2";
    public static final int REWARD_AD_RETRY_COUNT_DEFAULT = 2;
    public static final String REWARD_AD_VERIFY = "reward_ad_verify2";
    public static final int REWARD_AD_VERIFY_DEFAULT = 1;
    public static final String REWARD_REQ_TIMEOUT = "reward_req_timeout2";
    /**
     * In milliseconds (12 seconds), passed directly to Handler.sendEmptyMessageDelayed as the load
     * timeout.
     */
    public static final int REWARD_REQ_TIMEOUT_DEFAULT = 12000;
    public static final String REWARD_MEDIATION_AD_IDS = "reward_ad_ids2";
    public static final String REWARD_MEDIATION_AD_IDS_DEFAULT =
        "103161541";
    public static final String DRAMA_UNLOCK_COUNT = "drama_unlock_count";
}
