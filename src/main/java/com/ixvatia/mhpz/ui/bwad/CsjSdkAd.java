/*
 * Loads ads through the ad SDK's native interface and turns its callbacks into SdkAdLoadResult or
 * OnRewardVerify calls. init() obtains the SDK manager, which can block while the SDK finishes
 * starting, and prepares one AdSlot builder. Each load method then adds its own size and options,
 * builds a slot and requests one ad. Banner and feed ads get their listeners before render() is
 * called, and only a rendered view is handed back, while interstitial video is shown as soon as it
 * loads and reports nothing back. A null mTTAdNative means the SDK never became ready, and each
 * load method checks it first.
 */
package com.ixvatia.mhpz.ui.bwad;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.tencent.mm.opensdk.utils.Log;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.SplashActivity;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ScreenSizeUtils;

import java.util.List;

/**
 * 穿山甲广告提供商
 */
public class CsjSdkAd extends BaseSdkAdUtils {
    /**
     * Null when TTAdManagerHolder.get() gave up waiting; every load method tests this before using
     * it.
     */
    public TTAdNative mTTAdNative;

    /**
     * The latest banner loaded by this instance; destory() releases only this ad, not splash, feed
     * or video ads.
     */
    public TTNativeExpressAd mTtNativeExpressAd;

    private AdSlot adSlot;
    /**
     * One builder serves all loads of this instance, so anything set for one load, such as express
     * size, user ID or load type, is still present in the slots built later.
     */
    private AdSlot.Builder builder;

    @Override
    void init() {
        adReadCachePool = AdReadCachePool.getInstance();
        // SDK 未在等待时间内初始化完成时 get() 返回 null
        TTAdManager adManager = TTAdManagerHolder.get();
        mTTAdNative = adManager != null ? adManager.createAdNative(activity) : null;
        // Settings shared by every slot; setAdCount(1) is why each list callback below reads only
        // the first element.
        builder = new AdSlot.Builder()
                .setCodeId(adKey)       //广告位Id
                .setSupportDeepLink(true)
                .setAdCount(1)          //请求广告数量
                .setImageAcceptedSize(640, 320)   //期望广告图片的size

        ;

    }

    /**
     * 释放广告
     */
    @Override
    public void destory() {
        // Does nothing before a banner has loaded.
        if (mTtNativeExpressAd != null) {
            mTtNativeExpressAd.destroy();
        }
    }

    @Override
    public void loadSplashAd() {
        // Code 0 with an empty message is the generic failure used throughout this class, so the
        // caller can move on without an ad.
        if (mTTAdNative == null) {
            sdkAdLordResult.onError(0, "");
            return;
        }
        // Splash slots request the full screen size as measured by ScreenSizeUtils.
        adSlot = builder
                .setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity).getScreenWidth(), ScreenSizeUtils.getInstance(activity).getScreenHeight())
                .build();


        // The trailing 3500 is the load timeout handed to the SDK, in milliseconds.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // The splash view is added as soon as it loads, before any render callback, so
                // showAdLayout must be non-null on this path.
                showAdLayout.addView(csjSplashAd.getSplashView());
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd splashAd) {

                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd splashAd) {

                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd splashAd, int i) {
                        // Outside SplashActivity the view is taken out of the layout on close; in
                        // SplashActivity it stays in place.
                        if (!(activity instanceof SplashActivity)) {
                            showAdLayout.removeView(csjSplashAd.getSplashView());
                        }
                        // Closing is reported through the (view, width, height) overload with
                        // null, 0, 0, which the caller has to read as the end of the splash.
                        sdkAdLordResult.onRenderSuccess(null, 0, 0);
                    }
                });
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                MyToast.Log("loadSplashAd", csjAdError.getCode() + " " + csjAdError.getMsg());
                // Load and render failures both collapse to onError(0, ""), so the SDK's code and
                // message only reach the log.
                sdkAdLordResult.onError(0, "");
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                sdkAdLordResult.onError(0, "");
            }
        }, 3500);

    }

    /**
     * 穿山甲 Banner
     */

    @Override

    public void loadBannerAd() {
        if (mTTAdNative == null) {
            sdkAdLordResult.onError(0, "");
            return;
        }
        // Banner size comes from baseAd.ad_width and ad_height, so this needs the constructor that
        // takes a BaseAd.
        adSlot = builder.setExpressViewAcceptedSize(baseAd.ad_width, baseAd.ad_height).build();
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                MyToast.Log("HTTP2_error——Banner", positionFlag + "---" + code + "---" + msg);
                sdkAdLordResult.onError(code, msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // An empty result produces no callback, so the caller hears nothing for that
                // request.
                if (list == null || list.isEmpty())
                    return;
                // Kept in the field so destory() can release it; a second banner load replaces the
                // reference.
                mTtNativeExpressAd = list.get(0);     //传递本类对象进行使用
                buildBannerListener(mTtNativeExpressAd);
                // Rendering starts only after the listeners are set, so onRenderSuccess or
                // onRenderFail reaches the caller.
                mTtNativeExpressAd.render();
            }
        });
    }

    //渲染并监听
    private void buildBannerListener(TTNativeExpressAd ad) {

        // Success is reported once the express view has rendered, and a render failure as an
        // error. A null view produces no callback at all.
        View expressAdView = ad.getExpressAdView();
        if (expressAdView != null) {
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int i) {
                }

                @Override
                public void onAdShow(View view, int i) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {
                    sdkAdLordResult.onError(code, msg);
                }

                @Override
                public void onRenderSuccess(View view, float v, float v1) {
                    // The caller gets the express view and the ad object itself, through the
                    // TTNativeExpressAd overload.
                    sdkAdLordResult.onRenderSuccess(ad.getExpressAdView(), ad);
                }
            });
            ad.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    // A dislike choice is reported as an error, with the chosen position as code
                    // and its text as message.
                    sdkAdLordResult.onError(position, value);
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        }
    }


    //中插广告不使用缓存池 直接加载显示
    @Override
    public void InterstitialAd() {
        // Interstitial loads report nothing to sdkAdLordResult: a missing SDK returns silently and
        // load errors are only logged.
        MyToast.Log("mPageLoader--InterstitialAd", adKey);
        if (mTTAdNative == null) {
            return;
        }

        // The vertical orientation stays on the shared builder for later loads.
        adSlot = builder
                .setCodeId(adKey)       //广告位Id
                .setOrientation(TTAdConstant.VERTICAL)   // 设置期望视频播放的方向
                .build();
        // The ad is shown from the load callback itself; both cached callbacks are left empty.
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                MyToast.Log("mPageLoader--InterstitialAd", String.valueOf(code) + "  " + msg);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                ttFullScreenVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                ttFullScreenVideoAd.showFullScreenVideoAd(activity);
            }

            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {

            }
        });

    }


    /**
     * 激励视频---穿山甲
     */

    @Override
    public void loadRewardVideoAd() {
        // Without the SDK the reward callback is told there was no reward and the user sees a
        // load-error toast.
        if (mTTAdNative == null) {
            if (onRewardVerify != null)
                onRewardVerify.onReward(false, advertId);
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
            return;
        }
        // Reward slots request the full screen size; the user ID and orientation stay on the
        // shared builder afterwards.
        adSlot = builder.setExpressViewAcceptedSize(ScreenSizeUtils.getInstance(activity).getScreenWidth(), ScreenSizeUtils.getInstance(activity).getScreenHeight())
                .setUserID("user123")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                // isRewardVerify is false here unless an earlier video from this same instance
                // granted a reward.
                if (onRewardVerify != null)
                    onRewardVerify.onReward(isRewardVerify, advertId);
                MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                MyToast.Log("HTTP2video_error", adKey + "    " + code + "---" + msg);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // Listener setup and showRewardVideoAd are posted to the activity's UI thread.
                activity.runOnUiThread(() -> {
                    ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {

                        }

                        @Override
                        public void onAdVideoBarClick() {

                        }

                        @Override
                        public void onAdClose() {
                            MyToast.Log("HTTP2video_close", "close");
                            // The close callback carries the outcome: isRewardVerify holds
                            // whatever onRewardArrived last set, or false if it never fired.
                            if (onRewardVerify != null)
                                onRewardVerify.onReward(isRewardVerify, advertId);
                        }

                        @Override
                        public void onVideoComplete() {

                        }

                        @Override
                        public void onVideoError() {
                            // A playback error also reports the current flag and shows the same
                            // load-error toast.
                            if (onRewardVerify != null)
                                onRewardVerify.onReward(isRewardVerify, advertId);
                            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            // Only logged; the flag passed to the caller comes from
                            // onRewardArrived.
                            MyToast.Log("HTTP2video_verify", "onRewardVerify" + rewardVerify);
                        }

                        @Override
                        public void onSkippedVideo() {

                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            isRewardVerify = isRewardValid;
                        }
                    });
                    ttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");

                });
            }

            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }
        });
    }


    /**
     * FeedAd
     */

    @Override
    public void loadInformationFlowAd() {
        if (mTTAdNative == null) {
            sdkAdLordResult.onError(0, "");
            return;
        }
        // Needs a BaseAd: only the width is taken from baseAd, and the height is passed as 0.
        adSlot = builder.setExpressViewAcceptedSize(baseAd.ad_width, 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                sdkAdLordResult.onError(code, msg);
                Log.i("HTTP2_error——FeedAd", adKey + "    " + code + "   " + msg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // As with banners, an empty list ends the request with no callback.
                if (list == null || list.isEmpty()) return;
                Log.i("HTTP2_error", "" + list.size());
                TTFeedAd ttFeedAd = list.get(0);
                CSJrender(ttFeedAd);

            }
        });
    }

    /**
     * The render listener and the dislike callback are attached before render(). A render failure
     * reaches the caller as an error.
     */
    private void CSJrender(TTFeedAd ttFeedAd) {
        ttFeedAd.setExpressRenderListener(new MediationExpressRenderListener() {
            @Override
            public void onRenderSuccess(View view, float v, float v1, boolean b) {
                // The caller receives the feed ad's view and the ad through the TTFeedAd overload.
                sdkAdLordResult.onRenderSuccess(ttFeedAd.getAdView(), ttFeedAd);

            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                sdkAdLordResult.onError(code, msg);
            }

            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }
        });
        // A dislike choice on a feed ad is reported as onError(0, "").
        setDislikeDialog(ttFeedAd.getAdView(), activity, ttFeedAd, new CSJAdInteractionListener() {
            @Override
            void onDislikeSelected() {
                sdkAdLordResult.onError(0, "");
            }

        });
        ttFeedAd.render();
    }


    /**
     * Forwards any dislike selection to listener.onDislikeSelected, dropping the index and text;
     * cancel and show events are ignored.
     */
    public static void setDislikeDialog(View view, Activity activity, TTFeedAd bean, CSJAdInteractionListener listener) {
        bean.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int i, String s, boolean b) {
                listener.onDislikeSelected();

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onShow() {

            }
        });
    }


    /**
     * Banner and feed constructor: supplies the BaseAd that sizes the slot, plus the layout and
     * result callback.
     */
    public CsjSdkAd(Activity activity, BaseAd baseAd, String adKey, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        super(activity, baseAd, adKey, positionFlag, showAdLayout, sdkAdLordResult);
    }

    /**
     * Reward-video constructor: leaves baseAd, showAdLayout and sdkAdLordResult null, which
     * loadRewardVideoAd and InterstitialAd never read.
     */
    public CsjSdkAd(Activity activity, String adKey, String advertId, TTAdShow.OnRewardVerify onRewardVerify) {
        super(activity, adKey, advertId, onRewardVerify);
    }

    /**
     * Takes no BaseAd, so it fits splash loading, which needs only the layout and the result
     * callback.
     */
    public CsjSdkAd(Activity activity, String parame_adKey, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLordResult) {
        super(activity, parame_adKey, showAdLayout, sdkAdLordResult);
    }
}
