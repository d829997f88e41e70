/*
 * Loads one reward video through the ad SDK, shows an optional loading dialog, arms a load timeout
 * and shows the ad once it is cached. All state is static and shared: the three flags, the loaded
 * ad, the activity, the listener and the dialog. Only one request is tracked at a time, and
 * showReward resets the flags first. A Handler does the timing: message 101 fires after the
 * configured timeout, and message 0, posted 200 ms after caching, shows the ad. Load errors,
 * playback errors and timeouts all end in onReqFail, which BaseTaskRewardControl answers with a
 * retry.
 */
package com.ixvatia.mhpz.ui.bwad.ad.reward;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.loading.dialog.IOSLoadingDialog;
import com.ixvatia.mhpz.ui.bwad.ad.AdConstants;
import com.ixvatia.mhpz.ui.bwad.ad.IAdRequestListener;
import com.ixvatia.mhpz.utils.MMKVUtil;

public class TTRewardUtils {

    /**
     * Set when the SDK reports the video cached; a timeout message arriving after that does
     * nothing.
     */
    private static boolean isLoadSuccess = false;
    /**
     * Set when the timeout message reports failure; after that a late load error is ignored and
     * message 0 does not show the ad.
     */
    private static boolean isTimeout = false;
    /**
     * Set on load error, so a timeout message still queued does not report a second failure.
     */
    private static boolean isError = false;
    /**
     * Held from load until it is shown or closed. Clearing it after showing sends any repeated
     * message 0 into the skip branch.
     */
    private static TTRewardVideoAd mttRewardVideoAd = null;
    /**
     * Created by showProgressDialog; dismissProgressDialog clears it, while the handler only
     * dismisses it.
     */
    private static IOSLoadingDialog progressDialog;
    private static Activity mActivity;
    private static IAdRequestListener mListener;
    private static String TAG = "TTRewardUtils";

    static boolean isError() {
        return isError;
    }

    static boolean isLoadSuccess() {
        return isLoadSuccess;
    }

    static boolean isTimeout() {
        return isTimeout;
    }

    static Activity getActivity() {
        return mActivity;
    }

    /**
     * Nulling the field lets the next showProgressDialog build a new dialog instead of reusing
     * this one.
     */
    public static void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    static Handler getHandler() {
        return mHandler;
    }

    static IAdRequestListener getListener() {
        return mListener;
    }

    static TTRewardVideoAd getRewardVideoAd() {
        return mttRewardVideoAd;
    }

    static IOSLoadingDialog getProgressDialog() {
        return progressDialog;
    }

    static void setIsError(boolean error) {
        isError = error;
    }

    static void setIsLoadSuccess(boolean loadSuccess) {
        isLoadSuccess = loadSuccess;
    }

    static void setIsTimeout(boolean timeout) {
        isTimeout = timeout;
    }

    static void setRewardVideoAd(TTRewardVideoAd ttRewardVideoAd) {
        mttRewardVideoAd = ttRewardVideoAd;
    }

    /**
     * Cancels only the pending timeout (101); a queued show message (0) stays.
     */
    public static void removeHandlerMsg() {
        try {
            if (mHandler != null) {
                showAdLog("========================bd remove 101");
                mHandler.removeMessages(101);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showAdLog(String msg) {
        new StringBuilder().append("msg = ").append(msg);
    }

    /**
     * Handler() binds to the looper of the thread that loads this class, and both messages are
     * handled there.
     */
    @SuppressLint("HandlerLeak")
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            showAdLog("tt reward v2 ~~~~~~~~~~");

            // A missing ad or a finishing activity skips the show, but the timeout and dialog
            // handling below still run.
            if (getRewardVideoAd() == null ||
                getActivity() == null || getActivity().isFinishing()) {
                showAdLog("请先加载广告");
            } else {
                if (msg.what == 0) {
                    // After a timeout, onReqFail has already started a retry, so an ad cached late
                    // is not shown.
                    if (!isTimeout()) {
                        getRewardVideoAd().showRewardVideoAd(getActivity());
                        if (getListener() != null) {
                            MediationAdEcpmInfo showEcpm =
                                getRewardVideoAd().getMediationManager().getShowEcpm();
                            // Reports to the caller the eCPM of the ad actually shown, taken from
                            // the mediation manager.
                            getListener().onAdShow(showEcpm.getEcpm());
                        }
                        setRewardVideoAd(null);
                    }
                }
            }

            try {
                if (msg.what == 101) {
                    // Counts as a timeout only if neither caching nor onError came first. With the
                    // default 12000 ms, an ad cached at 8 s has set isLoadSuccess, so this message
                    // only dismisses the dialog.
                    if (!isLoadSuccess() && !isError()) {
                        setIsTimeout(true);
                        showAdLog("tt reward ad load time out~~~");
                        removeHandlerMsg();
                        if (getListener() != null) {
                            getListener().onReqFail();
                        }
                    }
                }
                // Both message kinds dismiss a dialog that is still held.
                if (getProgressDialog() != null) {
                    getProgressDialog().dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Dismisses any old dialog, creates one if none is held and the activity is alive, shows it,
     * then arms the timeout message 101.
     */
    public static void showProgressDialog(String msg) {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            if (!mActivity.isFinishing() && progressDialog == null) {
                progressDialog = new IOSLoadingDialog().setOnTouchOutside(false);
                progressDialog.setHintMsg(msg);
            }
            // A tag built from the current time gives each show call its own fragment tag.
            progressDialog.show(mActivity.getFragmentManager(), System.currentTimeMillis() + "ttLoading");
            int timeout = AdConstants.REWARD_REQ_TIMEOUT_DEFAULT;
            // If reading the stored timeout throws, the 12000 ms default stays in use.
            try {
                timeout = MMKVUtil.getInstance().decodeIntWithDefault(AdConstants.REWARD_REQ_TIMEOUT,  AdConstants.REWARD_REQ_TIMEOUT_DEFAULT);
                showAdLog("tt reward timeout:" + timeout);
            } catch (Exception e) {
                showAdLog("parse error use default timeout:" + timeout);
                e.printStackTrace();
            }
            mHandler.sendEmptyMessageDelayed(101, timeout);
        } catch (Exception e) {
            e.printStackTrace();
            showAdLog("dialog error:" + e.getMessage());
        }
    }

    public static void showReward(Activity activity, boolean showProgress, String codeId, IAdRequestListener listener) {
        isLoadSuccess = false;
        isTimeout = false;
        isError = false;
        // The previous request's timeout goes before showProgressDialog posts this one's.
        removeHandlerMsg();
        mActivity = activity;
        // The timeout is armed only inside showProgressDialog, so a request with showProgress
        // false has no timeout message.
        if (showProgress) {
            showProgressDialog("加载中");
        }
        // Kept for the handler, which reads it when a message runs; the SDK callbacks below use
        // the listener parameter directly.
        mListener = listener;

        //step1:获取广告管理器
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = ttAdManager.createAdNative(activity);

        // A vertical, muted reward slot for the given ad unit id.
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(codeId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).build())
            .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    showAdLog("adError = " + codeId + "..." + code + "..." + message);
                    setIsError(true);
                    dismissProgressDialog();

                    // After caching or a reported timeout, a late error must not cause another
                    // onReqFail and a second retry.
                    if (isLoadSuccess() || isTimeout()) {
                        showAdLog("tt ad load error do not load again");
                        return;
                    }
                    // Drops the pending timeout so this failure is reported once, here.
                    removeHandlerMsg();
                    if (listener != null) {
                        listener.onReqFail();
                    }
                }

                @Override
                public void onRewardVideoCached() {
                    showAdLog("穿山甲 onRewardVideoCached");
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    showAdLog("load");
                    // Stored now but shown only after caching posts message 0.
                    setRewardVideoAd(ad);
                    getRewardVideoAd().setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            showAdLog("Callback --> rewardVideoAd show");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            showAdLog("Callback --> rewardVideoAd bar click");
                        }

                        @Override
                        public void onSkippedVideo() {
                            showAdLog("Callback --> rewardVideoAd has onSkippedVideo");
                        }

                        /**
                         * 关闭回调不代表获得奖励
                         * 不能以此为奖励标准
                         */
                        @Override
                        public void onAdClose() {
                            // Clearing the ad stops a later message 0 from showing it again.
                            // BaseTaskRewardControl replaces the false flag with its own reward
                            // flag.
                            showAdLog("Callback --> rewardVideoAd close");
                            setRewardVideoAd(null);
                            if (listener != null) {
                                listener.onSuccess("success", false);
                            }
                        }

                        @Override
                        public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                            showAdLog("Callback --> onRewardArrived:" + extraInfo.toString());
                            showAdLog("tt----------" + "onReward verify:" +
                                isRewardValid);
                            // Sets the caller's reward flag, which its onSuccess then reports when
                            // the ad closes.
                            if (listener != null) {
                                listener.onReward();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                            showAdLog("Callback --> rewardVideoAd complete");
                        }

                        @Override
                        public void onVideoError() {
                            showAdLog("tt ！！！！！--------> onVideoError");
                            // A playback error is handled like a load failure, so the caller
                            // retries with a new load.
                            dismissProgressDialog();
                            removeHandlerMsg();
                            if (listener != null) {
                                listener.onReqFail();
                            }
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                            int errorCode, String errorMsg) {

                        }
                    });
                }

                @Override
                public void onRewardVideoCached(final TTRewardVideoAd ad) {
                    showAdLog("穿山甲 onRewardVideoCached ad");
                    // Marks success so the timeout message is ignored; if a timeout already fired,
                    // message 0 skips the show.
                    setIsLoadSuccess(true);
                    dismissProgressDialog();

                    // The show runs 200 ms later through the handler, not directly inside this
                    // callback.
                    mHandler.sendEmptyMessageDelayed(0, 200);
                }
            }
        );
    }
}
