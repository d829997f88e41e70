/*
 * Runs a reward video task with retries. Each attempt asks TTRewardUtils to load and show an ad,
 * and a load failure (onReqFail) starts the next attempt recursively with tryCount + 1. The static
 * isGetReward flag is reset before every attempt and set by onReward. That flag, not the callback
 * argument, is what the caller's onSuccess receives. When attempts run out, the verify setting
 * decides between onError and an "empty_success" onSuccess.
 */
package com.ixvatia.mhpz.ui.bwad.ad.reward;

import android.app.Activity;

import com.ixvatia.mhpz.ui.bwad.ad.AdConstants;
import com.ixvatia.mhpz.ui.bwad.ad.AdHelper;
import com.ixvatia.mhpz.ui.bwad.ad.AdIdsHelper;
import com.ixvatia.mhpz.ui.bwad.ad.IAdRequestListener;
import com.ixvatia.mhpz.ui.bwad.ad.IHttpListener;
import com.ixvatia.mhpz.utils.MMKVUtil;

public class BaseTaskRewardControl {

    private static boolean isGetReward;// 是否可以获取到奖励
    /**
     * Read from settings only when tryCount is 0, so every retry of one task keeps the same limit.
     */
    private static int AD_RETRY_COUNT;//广告重试次数
    private static final int MAX_COUNT = 2;
    private static String TAG = "BaseTaskRewardUtilsControl";

    static boolean isGetReward() {
        return isGetReward;
    }

    static void setIsGetReward(boolean getReward) {
        isGetReward = getReward;
    }

    /**
     * tryCount 为当前重试次数
     * 超过 max 后按校验配置回调 onError 或 onSuccess
     * */
    public static void doRewardTask(final Activity activity, final boolean show, final int tryCount,
        final IHttpListener listener) {
        if (tryCount == 0) {
            setIsGetReward(false);
            AD_RETRY_COUNT = AdHelper.getRewardAdRetryCount();
        }

        int max = MAX_COUNT;

        // The limit is never below 2: a stored count of 1 gives max 2, a stored 5 gives 5.
        // Attempts run for tryCount 0 through max, so max 2 means up to three loads.
        max = Math.max(MAX_COUNT, AD_RETRY_COUNT);

        showAdLog("doRewardTask try count:" + tryCount + "  max:" + max);

        if (tryCount > max) {
            showAdLog("loop ready，stop here");
            if (listener != null) {
                boolean isCheck =
                    MMKVUtil.getInstance().decodeIntWithDefault(AdConstants.REWARD_AD_VERIFY, AdConstants.REWARD_AD_VERIFY_DEFAULT) == 1;
                showAdLog("need check:" + isCheck);
                // Verify setting 1, the default, reports failure; any other value reports success
                // with reward true, although no ad was shown.
                if (isCheck) {
                    listener.onError("");
                } else {
                    listener.onSuccess("empty_success", true);
                }
            }
            return;
        }
        setIsGetReward(false);
        String mediationId = AdIdsHelper.getRewardMediationAdId();
        showAdLog("pull.....Reward...id:" + mediationId);
        TTRewardUtils.showReward(activity, show, mediationId, new IAdRequestListener() {
            @Override
            public void onSuccess(String data, boolean isReward) {
                showAdLog("Reward穿山甲 onSuccess");
                if (listener != null) {
                    // Sends the flag rather than isReward: TTRewardUtils passes false on close,
                    // and only an earlier onReward makes this true.
                    listener.onSuccess(data, isGetReward());
                }
            }

            @Override
            public void onReqFail() {
                showAdLog("tt 加载失败 -----> onReqFail");

                doRewardTask(activity, show, tryCount + 1, listener);
            }

            @Override
            public void onError(String msg) {
                // Errors here end the task; only onReqFail leads to another attempt.
                showAdLog("Reward穿山甲 onError");
                if (listener != null) {
                    listener.onError(msg);
                }
            }

            @Override
            public void onReward() {
                setIsGetReward(true);
            }

            @Override
            public void onAdShow(String ecpm) {
                if (listener != null) {
                    listener.onAdShow(ecpm);
                }
            }
        });
    }

    public static void showAdLog(String msg) {
        new StringBuilder().append("msg = ").append(msg);
    }
}
