/*
 * Shows a share-the-app page by reusing the invite layout. initView removes the bottom bar and
 * background image and empties the refresh container, which then shows a static drawable. The
 * invite button, bound by its own id, shares the app.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.ui.utils.ColorsUtil;
import com.ixvatia.mhpz.ui.utils.StatusBarUtil;
import com.ixvatia.mhpz.utils.MyShare;
import com.ixvatia.mhpz.utils.SystemUtil;

/**
 * 分享APP
 */
@SuppressLint("NonConstantResourceId")
public class TempShareAppActivity extends BaseActivity {


    @BindView(R.id.activity_welfare_invite_layout)
    FrameLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.welfare_invite_smartRefresh)
    SmartRefreshLayout smartRefreshLayout;

    @Override
    public int initContentView() {
        // Turns on the inherited top bar and title, sets the title string, and returns the reused
        // invite layout.
        useTopBar = true;
        useTitle = true;
        titleResId = R.string.MineNewFragment_friend;
        return R.layout.activity_wrlfare_invite;
    }

    @Override
    public void initView() {
        // Strips the invite page's extra parts so that only the top bar, the background drawable
        // and the share button remain.
        layout.removeView(findViewById(R.id.welfare_invite_bottom_layout));
        layout.removeView(findViewById(R.id.wrlfare_invite_bg_img_layout));
        smartRefreshLayout.removeAllViews();

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) smartRefreshLayout.getLayoutParams();
        // Zeroes the bottom margin so the container fills the space freed by the removed bottom
        // layout.
        layoutParams.bottomMargin = 0;
        smartRefreshLayout.setLayoutParams(layoutParams);
        smartRefreshLayout.setBackgroundResource(R.drawable.temp_share_app_page);
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.activity_wrlfare_invite_bottom_layout1)
    public void onInviteClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Drops taps within 700 ms of the last accepted one, using the inherited lastClickTime.
        // Example: an accepted tap at 1000 ms blocks a tap at 1500 ms (500 ≤ 700), but a tap at
        // 1800 ms passes (800).
        if (currentTimeMillis - lastClickTime <= 700) {
            return;
        }
        lastClickTime = currentTimeMillis;
        new MyShare(activity).ShareAPP();
    }

    @Override
    public void initInfo(String info) {
    }

    @Override
    public void onThemeChanged() {
        // Reapplies the theme first, then fits system windows only in light mode and recolors the
        // background, top bar, title and back icon.
        activity.setTheme(SystemUtil.getTheme(this));
        StatusBarUtil.setFitsSystemWindows(activity, !SystemUtil.isAppDarkMode(activity));
        updateStatusBar(activity);
        layout.setBackgroundColor(ColorsUtil.getAppBackGroundColor(activity));
        topBarLayout.setBackgroundColor(ColorsUtil.getAppBgWhiteOrBlackColor(activity));
        titleText.setTextColor(ColorsUtil.getFontWhiteOrBlackColor(activity));
        ColorsUtil.setTintColor(backImg, ColorsUtil.getFontWhiteOrBlackColor(activity));
    }

}
