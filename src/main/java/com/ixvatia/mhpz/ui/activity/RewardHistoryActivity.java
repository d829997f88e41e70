/*
 * Sets the top bar and its title before returning the layout id, then puts RewardHistoryFragment
 * into the layout's container; initData and initInfo are empty, so any loading happens in the
 * fragment.
 */
package com.ixvatia.mhpz.ui.activity;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.ui.fragment.RewardHistoryFragment;

/**
 * The screen of the reward records (RewardHistoryFragment) under the shared top bar.
 */
public class RewardHistoryActivity extends BaseActivity {

    @Override
    public int initContentView() {
        useTopBar = true;
        useTitle = true;
        titleResId = R.string.welfare_reward_history;
        return R.layout.activity_reward_history;
    }

    @Override
    public void initView() {
        // replace rather than add keeps a single fragment in the container; commit runs later, so
        // the fragment attaches after initView returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.activity_reward_history_layout, new RewardHistoryFragment()).commit();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }
}
