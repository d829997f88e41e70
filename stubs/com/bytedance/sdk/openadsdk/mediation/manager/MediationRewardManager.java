// Stand-in for the bytedance ad SDK (openadsdk), an ad service that is not rebuilt: this plain
// stand-in has no ads, so every load reports failure at once and the app takes its no-ad paths.
package com.bytedance.sdk.openadsdk.mediation.manager;

/** What TTRewardVideoAd.getMediationManager() returns; the app only asks it for the shown eCPM. */
public interface MediationRewardManager {
    MediationAdEcpmInfo getShowEcpm();
}
