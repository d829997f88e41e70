/*
 * Runs the splash screen. A consent dialog, which is offered a second time before the activity
 * closes, leads to SDK setup and an OpenInstall lookup. The start page then shows either an image
 * with a countdown or an SDK splash ad, and the countdown, the timeout and both ad callbacks all
 * end in gotoMainActivity(1). setStartPage must run before lordAd or onClick, because they read
 * startPage and skipText. The handler is shared state: finish() clears its queue and nulls it, and
 * every later post checks for null first.
 */
package com.ixvatia.mhpz.ui.utils;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.request.RequestOptions;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.model.PublicIntent;
import com.ixvatia.mhpz.ui.activity.MainActivity;
import com.ixvatia.mhpz.ui.activity.SplashActivity;
import com.ixvatia.mhpz.ui.bwad.BaseSdkAdUtils;
import com.ixvatia.mhpz.ui.bwad.CsjSdkAd;
import com.ixvatia.mhpz.ui.bwad.SdkAdLoadResult;
import com.ixvatia.mhpz.ui.dialog.AuthorityDialogFragment;
import com.ixvatia.mhpz.ui.push.PushBeanManager;
import com.ixvatia.mhpz.utils.FileManager;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.UpdateApp;
import com.ixvatia.mhpz.utils.UserUtils;

import java.io.File;

import org.json.JSONObject;

public class SplashActivityUtils {
    public SplashActivity activity;
    public FrameLayout adSplashLayout;
    /**
     * Serves both the wake-up lookup on a non-first launch and onNewIntent; a wake-up with an
     * empty payload is ignored.
     */
    AppWakeUpAdapter wakeUpAdapter = new AppWakeUpAdapter() {
        @Override
        public void onWakeUp(AppData appData) {
            if (!TextUtils.isEmpty(appData.getData())) {
                setAppData(appData);
            }
        }
    };
    /**
     * Starts one above the visible count. The first tick fires at once and shows 5, then one tick
     * per second shows 4, 3, 2 and 1; the tick that brings it to 0 shows only the skip text and
     * opens the main screen, about 5 seconds after the start.
     */
    private int time = 6;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages can still arrive after the activity reference is gone, so they are dropped.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case 0:
                    time = time - 1;
                    activity.activity_home_viewpager_sex_next.setText((time == 0 ? "" : (time + " ")) + skipText);
                    if (time != 0) {
                        // finish() can null the handler while a tick is running, so the next tick
                        // is posted only while it still exists.
                        if (handler != null) {
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    } else {
                        activity.gotoMainActivity(1);
                    }
                    break;

                // Fallback posted by lordAd 20 seconds after an SDK ad starts loading.
                case 3:
                    activity.gotoMainActivity(1);
                    break;
            }
        }
    };
    public PublicIntent startPage;
    public String skipText;
    /**
     * Both a load error and a successful render go straight to the main screen.
     */
    SdkAdLoadResult adLoadListener = new SdkAdLoadResult() {
        @Override
        public void onError(int i, String s) {
            activity.gotoMainActivity(1);
        }

        @Override
        public void onRenderSuccess(View view, int i, int i1) {
            activity.gotoMainActivity(1);
        }
    };

    public SplashActivityUtils(SplashActivity activity) {
        this.activity = activity;
        adSplashLayout = activity.adSplashLayout;
    }

    /**
     * Runs only after consent. Storing false makes showAccessDialog skip the dialog on later
     * launches, since it reads the flag with a default of true.
     */
    private void initInfo(UpdateApp.UpdateAppInterface ua) {
        ShareUitls.putBoolean(activity,"IsShowAccessPermission",false);
        BWNApplication.applicationContext.initSdk();
        requestReadPhoneState(ua);
    }

    /**
     * On a first launch this asks for install attribution; otherwise it reads a wake-up from the
     * launching intent.
     */
    private void initOpenInstall(boolean isFrist) {
        if (isFrist) {
            OpenInstall.getInstall(new AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    if (!TextUtils.isEmpty(appData.getData())) {
                        setAppData(appData);
                    }
                }
            });
        } else {
            OpenInstall.getWakeUp(activity.getIntent(), wakeUpAdapter);
        }
    }

    /**
     * The image is taken from FileManager's local path when that file exists, otherwise from the
     * URL. The countdown starts with zero delay.
     */
    private void loadImgAd() {
        activity.activity_home_viewpager_sex_next.setText("5" + skipText);
        String imgUrl = startPage.image;
        File f = FileManager.getLocalPathFile(imgUrl);
        if (f.exists()) {
            imgUrl = f.getAbsolutePath();
        }
        MyGlide.setGlide(activity, imgUrl, activity.activity_splash_im, new RequestOptions()
                .override(1440, 3120).centerCrop());

        activity.activity_home_viewpager_sex_next.setVisibility(View.VISIBLE);

        if (handler != null) {
            handler.sendEmptyMessageDelayed(0, 0);
        }
    }

    /**
     * Only the invite_code key is read. Malformed JSON is caught and printed, so nothing is
     * stored.
     */
    private void setAppData(AppData appData) {
        try {
            JSONObject jsonObject = new JSONObject(appData.getData());
            if (jsonObject.has("invite_code")) {
                String inviteCode = jsonObject.getString("invite_code");
                UserUtils.setOpenInstallValue(activity, inviteCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pending ticks (0) and the timeout (3) are removed before the handler is nulled, so nothing
     * already queued can open the main screen afterwards.
     */
    public void finish() {
        if (handler != null) {
            handler.removeMessages(0);
            handler.removeMessages(3);
            handler = null;
        }
    }

    public boolean lordAd() {
        // The image path runs when the image is non-empty and skip_type is at most 4 or exactly 8.
        // For example, type 8 with an image shows the image, while type 5 with an image goes to
        // the SDK branch.
        if (!(startPage.skip_type > 4 && (startPage.skip_type != 8) || TextUtils.isEmpty(startPage.image))) {
            loadImgAd();
            return true;
        } else {
            if (!TextUtils.isEmpty(startPage.ad_android_key)) {
                // The skip label is hidden and the 20-second fallback is armed before skip_type is
                // checked. So a non-empty key with a type other than 5 still arms the fallback but
                // returns false.
                activity.activity_home_viewpager_sex_next.setVisibility(View.GONE);

                if (handler != null) {
                    handler.removeMessages(0);
                    handler.removeMessages(3);
                    handler.sendEmptyMessageDelayed(3, 20000);
                }

                BaseSdkAdUtils baseSdkAdUtils = null;
                // Only skip_type 5 maps to an SDK loader.
                switch (startPage.skip_type) {
                    case 5:
                        baseSdkAdUtils = new CsjSdkAd(activity, startPage.ad_android_key, activity.adSplashLayout, adLoadListener);
                        break;
                }
                if (baseSdkAdUtils != null) {
                    baseSdkAdUtils.loadSplashAd();
                    return true;
                }
            }
        }
        return false;
    }

    public void onClick() {
        // Taps do nothing when there is no start page, the type is 5 (the SDK ad), the type is 0
        // or below, or the content is empty.
        if (startPage != null && startPage.skip_type != 5 && startPage.skip_type > 0
                && !TextUtils.isEmpty(startPage.content)) {
            if (!activity.HOME_AD) {
                // A push target is already pending, so the tap is ignored to avoid queuing a
                // second one.
                if (PushBeanManager.getInstance().getPushManager() != null) {
                    return;
                }
                // Disabling the image blocks repeated taps while the transition runs.
                activity.activity_splash_im.setEnabled(false);
                PushBeanManager.getInstance().setPushManager(startPage.title, startPage.content, startPage.skip_type + "");
                Intent intent = new Intent();
                intent.setClass(activity, MainActivity.class);
                intent.putExtra("isDefaultOpen", true);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.activity_alpha_open, R.anim.activity_stay);
                activity.isJump = true;
            } else {
                // The splash activity finishes even when no intent can be built for this type.
                Intent intent = PublicIntent.intentTo(activity, startPage.skip_type, startPage.content, startPage.title);
                if (intent != null) {
                    activity.activity_splash_im.setEnabled(false);
                    activity.startActivity(intent);
                }
                activity.finish();
            }
        }
    }

    /**
     * Covers intents delivered to an already running activity.
     */
    public void onNewIntent(Intent intent) {
        OpenInstall.getWakeUp(intent, wakeUpAdapter);
    }

    @SuppressLint("WrongConstant")
    public void requestReadPhoneState(UpdateApp.UpdateAppInterface ua) {

        // No permission is requested here: it only starts the OpenInstall lookup and then
        // continues the flow synchronously through ua.Next.
        initOpenInstall(activity.isFirst);

        ua.Next("",null);
    }

    public void setStartPage(PublicIntent startPage) {
        // The flag is set whenever a start page is supplied. The skip label is loaded in the
        // current language because the countdown text is built from it.
        ShareUitls.putBoolean(activity,"USE_AD_HOME",true);

        this.startPage = startPage;
        this.skipText = LanguageUtil.getString(activity, R.string.splashactivity_skip);
    }

    public void showAccessDialog(UpdateApp.UpdateAppInterface updateApp) {

        if(ShareUitls.getBoolean(activity,"IsShowAccessPermission",true)){
            // Posting to the layout shows the dialog only after the view is attached. Declining
            // once shows a second dialog with flag 2; declining that one finishes the activity.
            adSplashLayout.post(()->{
                AuthorityDialogFragment dialog = new AuthorityDialogFragment(activity, new AuthorityDialogFragment.OkCommit() {
                    @Override
                    public void success() {
                        initInfo(updateApp);
                    }

                    @Override
                    public void fail() {
                        // 拒绝后再次弹出确认，仍拒绝则关闭页面
                        AuthorityDialogFragment dialog2 = new AuthorityDialogFragment(activity, new AuthorityDialogFragment.OkCommit() {
                            @Override
                            public void success() {
                                initInfo(updateApp);
                            }

                            @Override
                            public void fail() {
                                activity.finish();
                            }
                        });
                        dialog2.setflag(2);
                        dialog2.show(activity.getSupportFragmentManager(),"AuthorityDialogFragmentAgain");
                    }
                });
                dialog.show(activity.getSupportFragmentManager(),"AuthorityDialogFragment");
            });
        }else{
            requestReadPhoneState(updateApp);
        }

    }
}
