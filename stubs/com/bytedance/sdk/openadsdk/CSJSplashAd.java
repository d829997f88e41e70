// Stand-in for the bytedance ad SDK (openadsdk), an ad service that is not rebuilt: this plain
// stand-in has no ads, so every load reports failure at once and the app takes its no-ad paths.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface CSJSplashAd {
    View getSplashView();

    void setSplashAdListener(SplashAdListener listener);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
