/*
 * Hosts the DJX SDK's drama-detail player for one drama, starting at a given episode, and unlocks
 * locked episodes with a rewarded ad. initView reads the drama id and episode index from the
 * intent, builds the unlock configuration in createDetail, and puts the SDK widget's fragment into
 * fragment_container. Each episode played posts a DramaPlayEvent, which DramaCollectListActivity
 * uses to update its row.
 */
package com.ixvatia.mhpz.ui.drama;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base2.BaseActivityNew;
import com.ixvatia.mhpz.databinding.ActivityDramaDetailBinding;
import com.ixvatia.mhpz.model.DramaPlayEvent;
import com.ixvatia.mhpz.ui.bwad.ad.IHttpListener;
import com.ixvatia.mhpz.ui.bwad.ad.reward.BaseTaskRewardControl;
import com.ixvatia.mhpz.utils.MMKVUtil;
import com.ixvatia.mhpz.viewmodel.NoViewModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DramaDetailActivity extends BaseActivityNew<NoViewModel, ActivityDramaDetailBinding> implements View.OnClickListener {

    /**
     * Read from the "id" extra in initView; it is 0 when the extra is missing.
     */
    long dramaId;

    /**
     * Episode to start at, read from the "dramaIndex" extra; it is 1 when the extra is missing.
     */
    int dramaIndex;

    /**
     * Number of episodes unlocked by one ad, loaded in createDetail and never less than 1.
     */
    private int unlockCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drama_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setToolbarVisible(false);
        try {
            // Keeps the screen awake during playback; if setting the flag fails, the error is only
            // logged.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dramaId = getIntent().getLongExtra("id", 0);
        dramaIndex = getIntent().getIntExtra("dramaIndex", 1);
        // createDetail() runs here, before the widget exists, so unlockCount is already set when
        // the SDK first calls the unlock listener.
        IDJXWidget mDramaDetail = DJXSdk.factory().createDramaDetail(DJXWidgetDramaDetailParams.obtain(dramaId, dramaIndex, createDetail().listener(new IDJXDramaListener() {

            @Override
            public void onDJXVideoPlay(Map<String, Object> map) {
                super.onDJXVideoPlay(map);
                try {
                    // The casts throw if a key is missing (null unboxing) or holds another type;
                    // the catch then skips the event for that play.
                    int index = (int) map.get("index");
                    // This local shadows the dramaId field and holds the id reported by the SDK
                    // for the episode that is playing.
                    long dramaId = (long) map.get("drama_id");
                    EventBus.getDefault().post(new DramaPlayEvent(dramaId, index));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        })).fromGid("1").from(DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT));
        // Replaces whatever is in fragment_container with the SDK's player fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mDramaDetail.getFragment()).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private DJXDramaDetailConfig createDetail() {
        // The stored count defaults to 6 and is raised to at least 1, so 0 becomes 1 and 4 stays
        // 4.
        unlockCount = MMKVUtil.getInstance().decodeIntWithDefault("drama_unlock_count", 6);
        if (unlockCount < 1) {
            unlockCount = 1;
        }
        DJXDramaDetailConfig mDetailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, 3, new IDJXDramaUnlockListener() {

            @Override
            public void unlockFlowStart(@NonNull DJXDrama djxDrama, @NonNull UnlockCallback unlockCallback, @Nullable Map<String, ?> map) {
                // Confirms the unlock at once with no prompt, asking for unlockCount episodes by
                // the ad method.
                unlockCallback.onConfirm(new DJXDramaUnlockInfo(djxDrama.id, unlockCount, DJXDramaUnlockMethod.METHOD_AD, false, null, false, DJXUnlockModeType.UNLOCKTYPE_DEFAULT));
            }

            // 广告方式解锁：只有广告播放完并获得奖励后才解锁成功
            @Override
            public void showCustomAd(@NonNull DJXDrama original, @NonNull CustomAdCallback callback) {
                // original 对应了解锁时的短剧信息，callback用于广告回调
                BaseTaskRewardControl.doRewardTask(DramaDetailActivity.this, true, 0, new IHttpListener() {
                    // Passes the ad's task id on to the SDK once the ad appears.
                    @Override
                    public void onAdShow(String taskId) {
                        callback.onShow(taskId);
                    }

                    @Override
                    public void onError(String code) {
                        BaseTaskRewardControl.showAdLog("onError");
                        callback.onError();
                    }

                    @Override
                    public void onSuccess(String rewardAmount, boolean isSuccess) {
                        // Only a verified reward unlocks the episodes; a reward that fails, like
                        // any ad error, reports onError and leaves them locked.
                        if (isSuccess) {
                            callback.onRewardVerify(new DJXRewardAdResult(true, null));
                        } else {
                            callback.onError();
                        }
                    }
                });

            }

            // Nothing is done when the flow ends on this screen, whether it succeeded or failed.
            @Override
            public void unlockFlowEnd(@NonNull DJXDrama drama, @Nullable UnlockErrorStatus errorStatus, @Nullable Map<String, ?> map) {

            }


        });
        // Sets hideMore on the player configuration before it is returned.
        mDetailConfig.hideMore(true);
        return mDetailConfig;
    }

    @Override
    public void onClick(View view) {

    }
}
