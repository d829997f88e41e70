/*
 * Callback base for ad loaders whose methods all do nothing, so a caller overrides only the
 * outcomes it needs; the (view, width, height) overload also marks a splash close.
 */
package com.ixvatia.mhpz.ui.bwad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

public abstract class SdkAdLoadResult {

    /**
     * render success
     *
     * @param view
     */
    public void onRenderSuccess(View view, TTNativeExpressAd ttNativeExpressAd) {

    }

    public void onRenderSuccess(View view, TTFeedAd ttFeedAd) {

    }

    public void onRenderSuccess(View view, int width, int height) {

    }

    /**
     * render onError
     *
     * @param code
     */
    public void onError(int code, String faid_msg) {
    }
}
