/*
 * Embeds the DJX SDK's drama home feed in this fragment and gives it the same ad-based unlock flow
 * as the detail screen, with a loading screen added around the ad. initView reads its arguments
 * and the unlock count, sets the title bar's height, builds the unlock configuration, wraps it in
 * home-widget parameters, and commits the widget's fragment. While an episode is being unlocked,
 * showCustomAd opens DramaLoadingActivity and then runs the reward task; unlockFlowEnd posts a
 * sticky FinishDramaLAdLoadingEvent. The three title views are assigned by
 * DramaHomeFragment_ViewBinding.
 */
package com.ixvatia.mhpz.ui.drama;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXWidget;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.model.DJXUnlockModeType;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.model.FinishDramaLAdLoadingEvent;
import com.ixvatia.mhpz.ui.bwad.ad.IHttpListener;
import com.ixvatia.mhpz.ui.bwad.ad.reward.BaseTaskRewardControl;
import com.ixvatia.mhpz.ui.view.NoMultiClickTextView;
import com.ixvatia.mhpz.utils.MMKVUtil;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")
public class DramaHomeFragment extends BaseFragment {


    /**
     * Assigned by DramaHomeFragment_ViewBinding, which throws if the layout lacks this view.
     */
    @BindView(R.id.tv_search)
    NoMultiClickTextView tv_search;

    @BindView(R.id.ll_left_title)
    LinearLayout ll_left_title;

    @BindView(R.id.cl_title)
    ConstraintLayout cl_title;

    /**
     * Taken from the "isDetail" argument; it stays false when the fragment has no arguments.
     */
    private boolean isDetail;

    /**
     * Episodes unlocked by one ad, read once in initView.
     */
    private int unlockCount;

    @Override
    public int initContentView() {
        return R.layout.fragment_drama_home;
    }

    @Override
    public void initData() {
    }

    public void onThemeChanged() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initInfo(String info) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        if (getArguments() != null) {
            isDetail = getArguments().getBoolean("isDetail");
        }
        // Same rule as the detail screen: the stored value defaults to 6 and is raised to at least
        // 1, so -2 becomes 1.
        unlockCount = MMKVUtil.getInstance().decodeIntWithDefault("drama_unlock_count", 6);
        if (unlockCount < 1) {
            unlockCount = 1;
        }
        // The cast needs cl_title's parent to supply MarginLayoutParams, and the new height only
        // takes effect through setLayoutParams.
        ViewGroup.MarginLayoutParams cl_titleLayoutParams = (ViewGroup.MarginLayoutParams) cl_title.getLayoutParams();
        cl_titleLayoutParams.height = (int) getResources().getDimension(R.dimen.dp_38);
        cl_title.setLayoutParams(cl_titleLayoutParams);

        DJXDramaDetailConfig mDramaDetailConfig = DJXDramaDetailConfig.obtain(DJXDramaUnlockAdMode.MODE_SPECIFIC, 3, new IDJXDramaUnlockListener() {

            @Override
            public void unlockFlowStart(@NonNull DJXDrama djxDrama, @NonNull UnlockCallback unlockCallback, @Nullable Map<String, ?> map) {
                // Confirms at once with unlockCount episodes and the ad method; the SDK then calls
                // showCustomAd.
                unlockCallback.onConfirm(new DJXDramaUnlockInfo(djxDrama.id, unlockCount, DJXDramaUnlockMethod.METHOD_AD, false, null, false, DJXUnlockModeType.UNLOCKTYPE_DEFAULT));
            }

            // 广告方式解锁：只有广告播放完并获得奖励后才解锁成功
            @Override
            public void showCustomAd(@NonNull DJXDrama original, @NonNull CustomAdCallback callback) {
                // The loading screen opens before the ad request starts, so it shows while the ad
                // loads.
                Intent intent_drama = new Intent(getActivity(), DramaLoadingActivity.class);
                startActivity(intent_drama);
                // original 对应了解锁时的短剧信息，callback用于广告回调
                BaseTaskRewardControl.doRewardTask(getActivity(), false, 0, new IHttpListener() {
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
                        // Only a verified reward unlocks the episodes; any other result is
                        // reported to the SDK as an error.
                        if (isSuccess) {
                            callback.onRewardVerify(new DJXRewardAdResult(true, null));
                        } else {
                            callback.onError();
                        }
                    }
                });

            }

            @Override
            public void unlockFlowEnd(@NonNull DJXDrama drama, @Nullable UnlockErrorStatus errorStatus, @Nullable Map<String, ?> map) {
                // Posted whatever errorStatus holds, so it is sent after both successful and
                // failed unlocks; sticky, since an ad that fails at once ends the flow before
                // DramaLoadingActivity has started.
                EventBus.getDefault().postSticky(new FinishDramaLAdLoadingEvent());
            }


        });
        mDramaDetailConfig.hideMore(true);

        DJXWidgetDramaHomeParams mDramaHomeParams = DJXWidgetDramaHomeParams.obtain(mDramaDetailConfig).listener(new IDJXDramaHomeListener() {

            @Override
            public void onItemClick(DJXDrama djxDrama, @Nullable Map<String, Object> map) {

            }


        });
        // The SDK's page title is hidden; this fragment's layout has its own title bar, cl_title.
        mDramaHomeParams.showPageTitle(false);
        IDJXWidget mDramaHome = DJXSdk.factory().createDramaHome(mDramaHomeParams);
        // Uses the child fragment manager because the SDK fragment sits inside this fragment's own
        // layout.
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, mDramaHome.getFragment()).commit();
    }


}
