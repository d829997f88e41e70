/*
 * Adapter for the SDK's native ad interaction events that only logs clicks, creative clicks and
 * shows under the tag "setTouch"; subclasses supply onDislikeSelected, which
 * CsjSdkAd.setDislikeDialog calls when the user picks a dislike option.
 */
package com.ixvatia.mhpz.ui.bwad;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ixvatia.mhpz.ui.utils.MyToast;

public abstract   class CSJAdInteractionListener implements TTNativeAd.AdInteractionListener {
    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        MyToast.Log("setTouch", "onAdClicked");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {

        MyToast.Log("setTouch", "onAdCreativeClick");
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        MyToast.Log("setTouch", "onAdShow");
    }

    abstract void onDislikeSelected();
}
