/*
 * Abstract base for ad loaders that each wrap one ad SDK. Every constructor stores its arguments,
 * then calls init(), where the subclass builds its SDK objects, and then addSdkListCache(), which
 * files the instance under its activity's class name in the application's lifecycle listener.
 * Callers build an instance with the constructor that fits the ad kind and then call one load
 * method. Results go to sdkAdLordResult or, for reward video, to onRewardVerify. Because init()
 * runs inside the super constructor, a subclass field it assigns must have no initializer, or that
 * initializer would overwrite the value afterwards.
 */
package com.ixvatia.mhpz.ui.bwad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.ixvatia.mhpz.base.ActivityLifecycleListener;
import com.ixvatia.mhpz.base.BWNApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 基类：
 * 使用方法--先实例化对象类型--然后loadxx()；
 */
public abstract class BaseSdkAdUtils {

    public Activity activity;

    public FrameLayout showAdLayout;    //显示广告的layout

    /**
     * Set by the subclass from the SDK's reward callback and passed to onRewardVerify when the
     * video closes or fails; starts false.
     */
    public boolean isRewardVerify;      //是否获得奖励

    public SdkAdLoadResult sdkAdLordResult;//广告加载结果

    public AdReadCachePool adReadCachePool; // 广告获取工具

    public int AdOutTime = 5000;           //广告获取时间

    /***广告业务id**/
    public BaseAd baseAd;
    public String adKey;

    public int positionFlag;    //广告的位置标示

    public TTAdShow.OnRewardVerify onRewardVerify;

    public String advertId;


    /**
     * Used for placements sized by baseAd, such as banner and feed; positionFlag only appears in
     * logs.
     */
    public BaseSdkAdUtils(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        this.activity = activity;
        this.baseAd = baseAd;
        this.adKey = adKey;
        this.positionFlag = positionFlag;
        this.sdkAdLordResult = sdkAdLordResult;
        this.showAdLayout = showAdLayout;
        init();
        addSdkListCache();
    }

    public BaseSdkAdUtils(Activity activity, String adKey, String advertId, TTAdShow.OnRewardVerify onRewardVerify) {
        this.activity = activity;
        this.adKey = adKey;
        this.onRewardVerify = onRewardVerify;
        this.advertId = advertId;
        init();
        addSdkListCache();
    }

    public BaseSdkAdUtils(Activity activity, String parame_adKey, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        this.activity = activity;
        this.adKey = parame_adKey;
        this.sdkAdLordResult = sdkAdLordResult;
        this.showAdLayout = showAdLayout;
        init();
        addSdkListCache();
    }

    /**
     * Appends this instance to the list for its activity's class name, creating the list on first
     * use; nothing happens when the listener, activity or map is null. Instances from every
     * activity of the same class share one list, and calling this again adds the same object
     * twice.
     */
    public void addSdkListCache() {
        ActivityLifecycleListener lifecycleListener = BWNApplication.applicationContext.activityLifecycleListener;
        if (lifecycleListener != null) {
            if (activity != null) {
                Map<String, List<BaseSdkAdUtils>> baseSdkAdUtilsList = lifecycleListener.baseSdkAdUtilsList;
                if (baseSdkAdUtilsList != null) {
                    List<BaseSdkAdUtils> temp_List = baseSdkAdUtilsList.get(activity.getClass().getName());
                    if (temp_List == null) {
                        temp_List = new ArrayList<>();
                    }
                    temp_List.add(this);
                    baseSdkAdUtilsList.put(activity.getClass().getName(), temp_List);
                }
            }
        }

    }

    /**
     * 初始化
     */
    abstract void init();

    /**
     * 释放广告资源
     */
    public abstract void destory();

    /**
     * 加载Splash
     */

    public abstract void loadSplashAd();

    /**
     * 加载Banner广告
     */

    public abstract void loadBannerAd();

    /**
     * 加载中插广告
     */

    public abstract void InterstitialAd();

    /**
     * 加载激励视频广告
     */

    public abstract void loadRewardVideoAd();


    public abstract void loadInformationFlowAd();
}
