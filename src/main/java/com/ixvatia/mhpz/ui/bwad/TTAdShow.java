/*
 * Shows ads from the bundled ad SDK inside a caller's FrameLayout and runs the rewarded-video
 * flow. The six-argument constructor wraps the caller's SdkAdLoadResult in an inner one and hands
 * it to CsjSdkAd. A render puts the ad view into the layout and records the ad on a BaseActivity.
 * An error goes to loadAdError, which trims a banner or draws a default image. loadAd must come
 * after that constructor and picks interstitial, banner or feed loading from positionFlag. For
 * rewarded video, loadRewardAd checks that ads are enabled, fetches a config through getReward
 * from "/advert/video-check", and then starts a CsjSdkAd video for ad_type 2.
 */
package com.ixvatia.mhpz.ui.bwad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.dialog.AdClickDialog;
import com.ixvatia.mhpz.ui.read.manager.ReadSettingManager;
import com.ixvatia.mhpz.ui.read.page.PageStyle;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyShape;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.SystemUtil;

public class TTAdShow {
    private Activity activity;
    private BaseAd baseAd;
    /**
     * Chooses the ad kind and layout handling: 4 interstitial, 3 banner, anything else feed; -1
     * also forces the white fallback in loadAdError.
     */
    private int positionFlag;
    private FrameLayout showAdLayout;
    /**
     * Only the six-argument constructor sets this, so loadAd needs that constructor.
     */
    private BaseSdkAdUtils baseSdkAdUtils;
    /**
     * The caller's callback; it may be null and is checked before each use.
     */
    private SdkAdLoadResult sdkAdLoadResultOut;

    /**
     * Carries the config from getReward back to loadRewardAd, with a null BaseAd when none was
     * obtained.
     */
    private interface OnRewardAd {
        void result(boolean isSuccess, BaseAd baseAd);
    }

    /**
     * Gets false with an empty id when ads are disabled, and false with the advert id or null when
     * no usable config arrives.
     */
    public interface OnRewardVerify {
        void onReward(boolean isSuccess, String adId);
    }

    /**
     * Leaves positionFlag at 0 and creates no SDK helper, so only the showAd and addAdView methods
     * are usable.
     */
    public TTAdShow(Activity activity, FrameLayout showAdLayout, BaseAd baseAd) {
        this.activity = activity;
        this.baseAd = baseAd;
        this.showAdLayout = showAdLayout;
    }

    public TTAdShow() {
    }

    public TTAdShow(Activity activity, BaseAd baseAd, String adId, int positionFlag, FrameLayout showAdLayout, SdkAdLoadResult sdkAdLoadResult) {
        this.activity = activity;
        this.positionFlag = positionFlag;
        this.showAdLayout = showAdLayout;
        this.sdkAdLoadResultOut = sdkAdLoadResult;
        // The SDK reports to this inner callback, which updates the layout before anything reaches
        // the caller's callback.
        SdkAdLoadResult sdkAdLoadResultIn = new SdkAdLoadResult() {

            @Override
            public void onError(int code, String message) {
                loadAdError(code, message);
            }

            @Override
            public void onRenderSuccess(View view, TTFeedAd ad) {
                super.onRenderSuccess(view, ad);
                showAd(view);
                if (sdkAdLoadResultOut != null) sdkAdLoadResultOut.onRenderSuccess(view, ad);
                // Keeps a reference to each rendered feed ad in the hosting BaseActivity's list.
                if (activity instanceof BaseActivity) ((BaseActivity) activity).ttFeedAds.add(ad);
            }

            @Override
            public void onRenderSuccess(View view, TTNativeExpressAd ad) {
                super.onRenderSuccess(view, ad);
                showAd(view);
                if (activity instanceof BaseActivity)
                    ((BaseActivity) activity).ttNativeExpressAds.add(ad);
            }
        };
        int ad_type = baseAd.ad_type;
        // CsjSdkAd receives the inner callback, not the caller's.
        baseSdkAdUtils = new CsjSdkAd(activity, baseAd, adId, positionFlag, showAdLayout, sdkAdLoadResultIn);
    }

    /**
     * Only when Constant.USE_VIP() is true, adds a 50dp transparent square to each of the four
     * corners; tapping a square opens AdClickDialog.
     */
    public static void addAllView(Activity activity, FrameLayout frameLayout) {
        addView(activity, frameLayout, 50, Gravity.TOP, Gravity.LEFT);
        addView(activity, frameLayout, 50, Gravity.TOP, Gravity.RIGHT);
        addView(activity, frameLayout, 50, Gravity.BOTTOM, Gravity.LEFT);
        addView(activity, frameLayout, 50, Gravity.BOTTOM, Gravity.RIGHT);
    }

    private static void addView(Activity activity, FrameLayout frameLayout, int size,
                                int v, int h) {
        if (Constant.USE_VIP()) {
            int mSize = ImageUtil.dp2px(activity, size);
            View view = new View(activity);
            view.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(mSize, mSize);
            // The flags combine into one corner, for example TOP|LEFT places the square top-left.
            params.gravity = h | v;
            frameLayout.addView(view, params);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AdClickDialog.showDialog(activity);
                }
            });
        }
    }

    /**
     * A banner replaces the layout's content without calling back; other positions append through
     * addAdView and then report the given width and height.
     */
    public void showAd(View view, int width, int height) {
        if (positionFlag == 3) {
            showAdLayout.removeAllViews();
            showAdLayout.addView(view);
        } else {
            addAdView(view, positionFlag);
            if (sdkAdLoadResultOut != null) sdkAdLoadResultOut.onRenderSuccess(view, width, height);
        }
    }

    /**
     * 加载广告失败
     *
     * @param code
     * @param message
     */
    private void loadAdError(int code, String message) {
        // If the activity is finishing, the layout is left alone, but the caller is still notified
        // below.
        if (showAdLayout != null && activity != null && !activity.isFinishing()) {
            if (positionFlag == 3) {
                if (showAdLayout != null && activity != null && !activity.isFinishing()) {
                    // For a banner the first child stays and the rest go, so with 3 children
                    // removeViews(1, 2) leaves one.
                    int count = showAdLayout.getChildCount();
                    if (count > 1) {
                        showAdLayout.removeViews(1, count - 1);
                    }

                    showAdLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Tapping the layout after a failure only logs the position, code and
                            // message.
                            MyToast.Log("HTTP2banner_error", positionFlag + "---" + code + "---" + message);
                        }
                    });
                }
            } else {
                // Other positions swap their content for a default image placed at the bottom end,
                // with 8dp of bottom padding.
                if (showAdLayout.getChildCount() != 0) {
                    showAdLayout.removeAllViews();
                }

                showAdLayout.setPadding(0, 0, 0, ImageUtil.dp2px(activity, 8.0F));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                //设置默认广告图
                ImageView imgView = new ImageView(activity);
                imgView.setScaleType(ImageView.ScaleType.FIT_END);
                showAdLayout.addView(imgView, params);
                // The dark image and background appear only in dark mode and when positionFlag is
                // not -1.
                if (SystemUtil.isAppDarkMode(activity) && positionFlag != -1) {
                    imgView.setImageResource(R.mipmap.icon_def_ad_black_bg);
                    showAdLayout.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.black_ad)));
                } else {
                    imgView.setImageResource(R.mipmap.icon_def_ad_white_bg);
                    showAdLayout.setBackground(MyShape.setMyShape(activity, 8, ContextCompat.getColor(activity, R.color.white_ad)));
                }

                showAdLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyToast.Log("HTTP2error", positionFlag + "---" + code + "---" + message);
                    }
                });
            }
        }
        // The caller always receives code 0 and a null message here, whatever the SDK reported.
        if (sdkAdLoadResultOut != null) sdkAdLoadResultOut.onError(0, null);
    }

    /**
     * 加载激励视频广告
     *
     * @param position 广告位
     */
    public static void loadRewardAd(Activity activity, int position, OnRewardVerify verify) {
        // With ads disabled, the caller is told at once, an error toast is shown, and no request
        // is made.
        if (!Constant.isHasAd(activity)) {
            if (verify != null) verify.onReward(false, "");
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.app_ad_load_error));
            return;
        }
        getReward(activity, position, new OnRewardAd() {
            @Override
            public void result(boolean isSuccess, BaseAd baseAd) {
                CsjSdkAd csjSdkAd = null;
                // Needs a config with a non-empty key, and only ad_type 2 creates CsjSdkAd; for
                // types 1, 3 or any other, nothing loads and verify is not called.
                if (isSuccess && baseAd != null && !TextUtils.isEmpty(baseAd.ad_android_key)) {
                    switch (baseAd.ad_type) {
                        case 1:
                            break;
                        case 2:
                            csjSdkAd = new CsjSdkAd(activity, baseAd.ad_android_key, baseAd.advert_id, verify);
                            break;
                        case 3:
                            break;
                    }
                    if (csjSdkAd != null) csjSdkAd.loadRewardVideoAd();
                } else {
                    // Passes the advert id when a config object exists but has no key.
                    if (verify != null) verify.onReward(false, baseAd != null ? baseAd.advert_id : null);
                }
            }
        });
    }

    /**
     * 请求激励视频广告配置
     *
     * @param activity
     * @param positionFlag
     * @param onRewardAd
     */
    private static void getReward(Activity activity, int positionFlag, OnRewardAd onRewardAd) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("position", positionFlag);
        // The position goes to the server as the "position" parameter.
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/advert/video-check", params.generateParamsJson(),
                new HttpUtils.ResponseListener() {
                    @Override
                    public void onErrorResponse(String error) {
                        // The success flag is always true; a network error or an empty body yields
                        // a null BaseAd, which loadRewardAd handles as a failure.
                        if (onRewardAd != null) onRewardAd.result(true, null);
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!TextUtils.isEmpty(response)) {
                            // Gson parses the body straight into BaseAd.
                            BaseAd baseAd = HttpUtils.getGson().fromJson(response, BaseAd.class);
                            if (onRewardAd != null) onRewardAd.result(true, baseAd);
                        } else {
                            if (onRewardAd != null) onRewardAd.result(true, null);
                        }
                    }
                });
    }

    /**
     * 根据模式设置界面背景色
     *
     * @param layer
     */
    private void setLayoutBgColor(FrameLayout layer) {
        if (activity == null) return;
        // Uses black when night mode is on or the reading page style is BG_7, and white otherwise.
        if (BWNApplication.applicationContext.isUseNightMode() || ReadSettingManager.getInstance().getPageStyle() == PageStyle.BG_7) {
            layer.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_bg));
        } else {
            layer.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
        }
    }

    public void addAdView(View view, int flag) {
        // Adds a 2dp frame: gray_bg when flag is 0, otherwise the app background colour.
        int padding = ImageUtil.dp2px(activity, 2.0F);
        showAdLayout.setPadding(padding, padding, padding, padding);
        showAdLayout.setBackground(MyShape.setMyShape(activity, 2, flag == 0 ? ContextCompat.getColor(activity, R.color.gray_bg) : ColorsUtil.getAppBackGroundColor(activity)));
        showAdLayout.addView(view);
    }

    public void showAd(View view) {
        // A null view or a layout missing from this instance changes nothing; otherwise the layout
        // becomes visible and shows only this view.
        if (view != null && showAdLayout != null) {
            showAdLayout.setVisibility(View.VISIBLE);
            showAdLayout.removeAllViews();
            showAdLayout.addView(view);
        }
    }

    /**
     * 加载广告
     */
    public void loadAd() {
        // 4 loads an interstitial, 3 a banner, and any other value a feed ad.
        if (positionFlag == 4) {
            baseSdkAdUtils.InterstitialAd();
        } else if (positionFlag == 3) {
            baseSdkAdUtils.loadBannerAd();
        } else {
            baseSdkAdUtils.loadInformationFlowAd();
        }
    }
}
