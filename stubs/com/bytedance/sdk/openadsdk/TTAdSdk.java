// Stand-in for the bytedance ad SDK (openadsdk), an ad service that is not rebuilt: this plain
// stand-in has no ads, so every load reports failure at once and the app takes its no-ad paths.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {

    /** Code and message every load reports: the stand-in has no ads to give. */
    static final int NO_AD = 20001;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private static final TTAdNative NO_ADS = new TTAdNative() {
        private String msg(AdSlot slot) {
            return "no ad for " + slot.getCodeId() + ": stand-in SDK has no ads";
        }

        @Override
        public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
            listener.onSplashLoadFail(new CSJAdError(NO_AD, msg(slot)));
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            listener.onError(NO_AD, msg(slot));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            listener.onError(NO_AD, msg(slot));
        }

        @Override
        public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
            listener.onError(NO_AD, msg(slot));
        }

        @Override
        public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
            listener.onError(NO_AD, msg(slot));
        }
    };

    private static final TTAdManager MANAGER = new TTAdManager() {
        @Override
        public TTAdNative createAdNative(Context context) {
            return NO_ADS;
        }

        @Override
        public void setThemeStatus(int theme) {
        }
    };

    public static boolean init(Context context, TTAdConfig config) {
        return true;
    }

    /** Starting needs nothing here, so it always reports success. */
    public static void start(Callback callback) {
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
