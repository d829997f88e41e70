/*
 * Runs the startup screen. On a normal launch it waits for the access dialog in
 * SplashActivityUtils to call back, then checks update settings online. It then either shows a
 * start-page ad or moves on to MainActivity, or to FirstStartActivity on first run. When started
 * with the HOME_AD extra, it skips that check and either shows the ad from the cached "Update"
 * JSON or closes. The isFirst and isJump fields shape every exit through gotoMainActivity. Once
 * one screen has started, isJump blocks any other, even when the network reply, the 30-second
 * timer and the skip button all fire.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.model.AppUpdate;
import com.ixvatia.mhpz.model.PublicIntent;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.ui.dialog.AuthorityDialogFragment;
import com.ixvatia.mhpz.ui.utils.ImageUtil;
import com.ixvatia.mhpz.ui.utils.MyShape;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.ui.utils.SplashActivityUtils;
import com.ixvatia.mhpz.utils.InternetUtils;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.UpdateApp;

/**
 * 开机界面
 */
@SuppressLint("NonConstantResourceId")
public class SplashActivity extends FragmentActivity {

    public FrameLayout adSplashLayout;
    public ImageView activity_splash_im;//开机广告图标
    public TextView activity_home_viewpager_sex_next;//点击跳过

    private SplashActivityUtils splashActivityUtils;
    private FragmentActivity activity;
    /**
     * Holds an intent that arrived through onNewIntent before the user agreed. It is replayed to
     * SplashActivityUtils once the access dialog's callback runs.
     */
    private Intent fromIntent;
    private UpdateApp updateApp;
    private AuthorityDialogFragment dialogFragment;//权限申请弹窗


    /**
     * Set to true once a following screen has been started; every later gotoMainActivity call then
     * returns early.
     */
    public boolean isJump = false;//true 不再跳转下一页
    /**
     * Read from the "isfirst" preference, which defaults to true when never stored. When true,
     * gotoMainActivity redirects keys 1 and 3 to the new-user page.
     */
    public boolean isFirst;//true 执行第一次逻辑
    private int permissionCode = 0;
    /**
     * Taken from the launching intent's HOME_AD extra. It also decides whether finish plays the
     * fade-out animation.
     */
    public boolean HOME_AD = false;//此状态直接进入 启动页面

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        activity = this;
        adSplashLayout = findViewById(R.id.activity_splash_layout);
        activity_splash_im = findViewById(R.id.activity_splash_im);
        activity_home_viewpager_sex_next = findViewById(R.id.activity_home_viewpager_sex_next);
        splashActivityUtils = new SplashActivityUtils(this);
        // The ad image and the skip text share one listener, which branches on the view id.
        activity_splash_im.setOnClickListener(viewClickListener);
        activity_home_viewpager_sex_next.setOnClickListener(viewClickListener);
        initView();
    }

    View.OnClickListener viewClickListener = v -> {
        switch (v.getId()) {
            case R.id.activity_splash_im://图片跳转
                // Ignores taps once the activity is closing, so the ad click does not act on a
                // finishing screen.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                splashActivityUtils.onClick();
                break;
            case R.id.activity_home_viewpager_sex_next://跳过广告
                gotoMainActivity(1);
                break;
        }
    };

    public void initView() {
        updateApp = new UpdateApp(activity);

        //适配刘海屏、水滴屏
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) activity_home_viewpager_sex_next.getLayoutParams();
        // Pushes the skip button below the notch or cutout by adding 20dp to the notch height from
        // Constant.
        layoutParams.topMargin = Constant.GETNotchHeight(activity) + ImageUtil.dp2px(activity, 20f);
        activity_home_viewpager_sex_next.setLayoutParams(layoutParams);

        // Gives the skip text a rounded background with a 30dp radius in half-transparent black.
        activity_home_viewpager_sex_next.setBackground(MyShape.setMyshape(ImageUtil.dp2px(activity, 30f), "#80000000"));

        //判断是否是首页打开
        if (getIntent() != null) {
            HOME_AD = getIntent().getBooleanExtra("HOME_AD", false);
        }

        if (!HOME_AD) {
            //被带到前台时直接结束
            if (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
                finish();
                return;
            }
            isFirst = ShareUitls.getBoolean(activity, "isfirst", true);
            splashActivityUtils.showAccessDialog(new UpdateApp.UpdateAppInterface() {
                @Override
                public void Next(String url, AppUpdate appUpdate) {
                    ImmersionBar.with(activity).hideBar(BarHide.FLAG_HIDE_BAR).init();
                    Constant.GETNotchHeight(activity);
                    // Forwards an intent that arrived while agreement was pending, before the
                    // startup checks in FirstStartApp begin.
                    if (splashActivityUtils != null && fromIntent != null) {
                        splashActivityUtils.onNewIntent(fromIntent);
                    }
                    FirstStartApp();
                }
            });
        } else {
            String string = ShareUitls.getString(activity, "Update", "");
            if (!TextUtils.isEmpty(string)) {
                // Passing true means that if no ad can be shown, key 3 is used, which just
                // finishes this screen.
                showSplashAd(HttpUtils.getGson().fromJson(string, AppUpdate.class), true);
            } else {
                gotoMainActivity(3);
            }
        }
    }

    private void FirstStartApp() {
        if (InternetUtils.internet(activity)) {
            updateApp.getRequestData(true, false, (url, appUpdate) -> {
                if (appUpdate != null) {
                    // A check_status of 1 goes straight to the main page and skips the ad. Any
                    // other status, or no reply at all, goes through getCheckSetting.
                    if (appUpdate.system_setting.getCheck_status() == 1) {
                        gotoMainActivity(1);
                    } else {
                        getCheckSetting(appUpdate);
                    }
                } else {
                    getCheckSetting(null);
                }
            });
            // Fallback in case the update request never answers: after 30 000 ms it proceeds with
            // key 1. If the reply has already started a screen, isJump turns this call into a
            // no-op.
            MyToast.setDelayedHandle(30 * 1000, () -> {
                gotoMainActivity(1);
            });
        } else {
            // When offline, no request is made, and the settings come only from the cached
            // "Update" JSON.
            getCheckSetting(null);
        }
    }

    /**
     * 审核设置
     */
    private void getCheckSetting(AppUpdate appUpdate) {
        // With no fresh settings, falls back to the JSON cached under "Update". If that is empty
        // too, appUpdate stays null and no ad is tried.
        if (appUpdate == null) {
            String string = ShareUitls.getString(activity, "Update", "");
            if (!TextUtils.isEmpty(string)) {
                appUpdate = HttpUtils.getGson().fromJson(string, AppUpdate.class);
            }
        }
        InternetUtils.internet(activity);
        showSplashAd(appUpdate, false);
    }

    /**
     * 开机广告
     */
    private void showSplashAd(AppUpdate appUpdate, boolean isFirst) {
        if (appUpdate != null) {
            if (showAd(appUpdate)) {
                return;
            }
        }
        if (isFirst) {
            gotoMainActivity(3);
        } else {
            gotoMainActivity(1);
        }
    }

    private boolean showAd(AppUpdate update) {
        // Returns true only when the device is online, start_page exists with a nonzero skip_type,
        // and lordAd reports success. In that case showSplashAd returns without navigating.
        if (!InternetUtils.internet(activity)) {
            return false;
        }
        //显示广告
        PublicIntent startPage = update.start_page;
        if (startPage != null && startPage.skip_type != 0) {
            splashActivityUtils.setStartPage(startPage);
            return splashActivityUtils.lordAd();
        }
        return false;
    }

    /**
     * 跳转主页面
     */
    public void gotoMainActivity(int key) {
        //1、直接进入主页
        //2、跳转带主页（跳转新用户介绍页）
        //3、跳转下次进主页
        if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
        } else {
            // The image is disabled before the isJump check, so every call stops further ad taps,
            // even one that returns early.
            activity_splash_im.setEnabled(false);
            if (isJump) {
                return;
            }
            // Example: with isFirst true, key 3 becomes 2 and opens FirstStartActivity instead of
            // closing. With isFirst false, key 3 stays 3 and finishes. Key 4 is never remapped.
            int effectiveKey = isFirst && key != 4 ? 2 : key;
            Intent intent = new Intent();
            switch (effectiveKey) {
                case 3://跳转下次进主页
                    // Key 3 finishes without setting isJump, since no new screen is started.
                    finish();
                    return;
                case 1://跳转主页
                    intent.setClass(activity, MainActivity.class);
                    intent.putExtra("isDefaultOpen", true);
                    break;
                case 2://跳转带主页（跳转新用户介绍页）
                    intent.setClass(activity, FirstStartActivity.class);
                    break;
            }
            startActivity(intent);
            // Fades the next screen in while the splash holds still.
            overridePendingTransition(R.anim.activity_alpha_open,R.anim.activity_stay);
            isJump = true;
            // Only key 4 finishes the splash after starting the next screen. For keys 1 and 2 it
            // is not finished here.
            if (key == 4) {
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Until the user has agreed, the new intent is only stored. The access dialog callback in
        // initView replays it.
        if (Constant.isAgreeUser(this)) {
            if (splashActivityUtils != null) {
                splashActivityUtils.onNewIntent(intent);
            }
        } else {
            fromIntent = intent;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Analytics pause and resume are reported only after the user has agreed.
        if (Constant.isAgreeUser(this)) {
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Constant.isAgreeUser(this)) {
            MobclickAgent.onResume(this);
        }
    }

    @Override
    public void finish() {
        // After finishing, dismisses any permission dialog without risking a state-loss error and
        // releases the helper's resources.
        super.finish();
        if (dialogFragment != null) {
            dialogFragment.dismissAllowingStateLoss();
            dialogFragment = null;
        }
        if (splashActivityUtils != null) {
            splashActivityUtils.finish();
        }
        // A splash opened from the home page fades out on close instead of using the default exit
        // animation.
        if (HOME_AD) {
            overridePendingTransition(0, R.anim.activity_alpha_close);
        }
    }

}
