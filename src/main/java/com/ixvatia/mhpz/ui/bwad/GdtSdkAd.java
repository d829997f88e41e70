/*
 * A second provider whose init, release and load methods all have empty bodies, so a load yields
 * no ad and no callback to sdkAdLordResult.
 */
package com.ixvatia.mhpz.ui.bwad;

import android.app.Activity;
import android.widget.FrameLayout;

public class GdtSdkAd extends BaseSdkAdUtils {
    @Override
    void init() {

    }

    @Override
    public void destory() {

    }

    @Override
    public void loadSplashAd() {

    }

    @Override
    public void loadBannerAd() {

    }

    @Override
    public void InterstitialAd() {

    }

    @Override
    public void loadRewardVideoAd() {

    }

    @Override
    public void loadInformationFlowAd() {

    }


    /**
     * Only the base constructor's work takes effect here: the arguments are stored and the
     * instance is registered with the lifecycle listener.
     */
    public GdtSdkAd(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        super(activity, baseAd, adKey, positionFlag, showAdLayout, sdkAdLordResult);
    }
}
