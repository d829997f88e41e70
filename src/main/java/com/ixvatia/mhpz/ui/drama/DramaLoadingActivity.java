package com.ixvatia.mhpz.ui.drama;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base2.BaseActivityNew;
import com.ixvatia.mhpz.databinding.ActivityDramaLoadingBinding;
import com.ixvatia.mhpz.model.FinishDramaLAdLoadingEvent;
import com.ixvatia.mhpz.viewmodel.NoViewModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Covers the drama tab while an unlock ad loads; DramaHomeFragment's unlockFlowEnd posts
 * FinishDramaLAdLoadingEvent, which closes it.
 */
public class DramaLoadingActivity extends BaseActivityNew<NoViewModel, ActivityDramaLoadingBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drama_loading;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        setToolbarVisible(false);
        setEventBus(true);
    }

    /** Also receives an end posted before this screen started; taking it clears it. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFinishDramaLAdLoadingEvent(FinishDramaLAdLoadingEvent event) {
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }
}
