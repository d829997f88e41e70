/*
 * Bootstraps the app process: onCreate records the static instance and calls initOnCreate, which
 * pre-initialises analytics and MMKV, then runs initSdk only when the user has agreed and this is
 * the main process. initSdk opens the ObjectBox store and sets up analytics, ads, WeChat, QQ and
 * dark mode, while subInitSdk and initJiGuang are public and run separately. The static
 * applicationContext is set in initOnCreate and read by initSdk, initStarrySky and
 * createNotificationChannel, so those need initOnCreate to have run first. Night mode is a stored
 * boolean that setUseNightMode flips and announces on EventBus.
 */
package com.ixvatia.mhpz.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.RequestCallback;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.iflytek.cloud.SpeechUtility;
import com.lzx.starrysky.StarrySky;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.constant.Constant;
import com.ixvatia.mhpz.eventbus.UseNightModeEvent;
import com.ixvatia.mhpz.model.MyObjectBox;
import com.ixvatia.mhpz.net.OkHttp3;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.net.ResultCallback;
import com.ixvatia.mhpz.ui.bwad.TTAdManagerHolder;
import com.ixvatia.mhpz.ui.utils.Cockroach;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.FileManager;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.SystemUtil;
import com.ixvatia.mhpz.utils.UserUtils;
import com.ixvatia.mhpz.utils.cache.ClearCacheManager;

import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class BWNApplication extends Application implements Cockroach.ExceptionHandler {

    public List<TTNativeExpressAd> viewList = new ArrayList<>();
    public Tencent mTencent;
    public IWXAPI mWxApi;
    /**
     * Assigned only in initSdk, so it stays null when the user has not agreed or outside the main
     * process.
     */
    public ActivityLifecycleListener activityLifecycleListener;
    private boolean IsMainActivityStartUp;
    /**
     * Filled lazily by getMyResources on its first call.
     */
    private Resources resources;
    private Activity activity;
    /**
     * Set in onCreate before any SDK setup, so getInstance returns null only before onCreate has
     * run.
     */
    private static BWNApplication myApp;
    private BoxStore boxStore;

    public static BWNApplication getInstance() {
        return myApp;
    }

    /**
     * Set by initOnCreate before the consent check, so it is available even when initSdk is
     * skipped at startup and called later.
     */
    public static BWNApplication applicationContext;

    private void initQQ() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this, "com.ixvatia.mhpz.fileprovider");
    }

    private void initOnCreate() {
        // Pre-initialisation runs whether or not the user has agreed; the full analytics init
        // waits for initUM.
        UMConfigure.preInit(this, getMyResources().getString(R.string.UMENG), UserUtils.getChannelName(this));
        MMKV.initialize(this);
        try {
            applicationContext = this;
            // 仅在用户同意且处于主进程时初始化各 SDK
            if (Constant.isAgreeUser(this)) {
                // getProcessName returns null when it cannot find this process, and equals(null)
                // is false, so an unknown process skips initSdk.
                if (getPackageName().equals(getProcessName(this))) {
                    initSdk();
                }
            }
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before initOnCreate so code reached from the SDK setup can use getInstance.
        myApp = this;
        initOnCreate();
    }

    public void initSdk() {
        registerActivityLifecycleCallbacks(activityLifecycleListener = new ActivityLifecycleListener());
        if (!Constant.isDebug()) {
            // Only in non-debug builds; uncaught exceptions then go to handlerException, whose
            // body is empty.
            Cockroach.install(this);
        }
        try {
            // If opening the store throws, its cached data is cleared and the build is retried
            // once. A second failure propagates, and at startup initOnCreate's catch discards it,
            // so initUM and every later step in initSdk are skipped.
            boxStore = MyObjectBox.builder().androidContext(applicationContext).build();
        } catch (Throwable throwable) {
            ClearCacheManager.clearObjectBoxAllCache(applicationContext);
            boxStore = MyObjectBox.builder().androidContext(applicationContext).build();
        }

        initUM();
        // The ad SDK and initDj run only when ads are enabled for this app.
        if (Constant.isHasAd(this)) {
            TTAdManagerHolder.init(this);
            initDj();
        }
        initWx();
        initQQ();
        SystemUtil.initDarkMode();
    }

    private void initDj() {
        DJXSdk.init(this, "SDK_Setting_5611139.json", new DJXSdkConfig.Builder()
                .build());
    }

    private void initUM() {
        UMConfigure.setLogEnabled(false);
        // Uses the same key and channel as the preInit call in initOnCreate.
        UMConfigure.init(this, getMyResources().getString(R.string.UMENG), UserUtils.getChannelName(this), UMConfigure.DEVICE_TYPE_PHONE, "");
        if (Constant.isUseWeChat(this)) {
            // No app secret ships with the app: the backend exchanges WeChat's code for the user.
            PlatformConfig.setWeixin(getMyResources().getString(R.string.WEIXIN_APPID), "");
            PlatformConfig.setWXFileProvider(applicationContext.getPackageName() + ".fileprovider");
        }
    }

    public void initWx() {
        String AppId = getString(R.string.WEIXIN_APPID);
        // The false argument turns off the SDK's signature check.
        mWxApi = WXAPIFactory.createWXAPI(this, AppId, false);
        mWxApi.registerApp(AppId);
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (Constant.isAgreeUser(this)) {
            // setDataDirectorySuffix exists only from API 28, and it has to run before any WebView
            // is used in the process, which is why it sits in attachBaseContext.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String processName = getProcessName(this);
                if (getPackageName().equals(processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        }
    }

    /**
     * Speech, audio playback and push are not started by initSdk; a caller must invoke this
     * separately once consent is given.
     */
    public void subInitSdk() {
        SpeechUtility.createUtility(this, "appid=" + getMyResources().getString(R.string.KDXF_APPID));
        initStarrySky();
        initCloudChannel(this);
    }

    public void initJiGuang() {
        // Skips the call when a previous init succeeded. The result callback ignores the code and
        // message.
        if (!JVerificationInterface.isInitSuccess()) {
            JVerificationInterface.setDebugMode(Constant.isDebug());
            JVerificationInterface.init(this, new RequestCallback<String>() {
                @Override
                public void onResult(int code, String result) {

                }
            });
        }
    }

    public Resources getMyResources() {
        if (resources == null) {
            resources = getResources();
        }
        return resources;
    }

    private void initCloudChannel(final Context applicationContext) {
        // The notification channel is created before push registration, so on Android O and later
        // pushed notifications have a channel to post to.
        PushServiceFactory.init(this);
        createNotificationChannel();
        //初始化推送服务
        PushServiceFactory.getCloudPushService().register(applicationContext, new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                MyToast.Log("initCloudChannel", response);
                //阿里上报deviceid
                String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
                // The device id is stored even when empty, but it is sent to the server only when
                // non-empty.
                ShareUitls.putString(BWNApplication.this, "PUSH_TOKEN", deviceId);
                if (!TextUtils.isEmpty(deviceId)) {
                    syncDeviceID(deviceId);
                }
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                MyToast.Log("initCloudChannel", errorCode + "---" + errorMessage);
            }
        });
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel id is the package name, so each build variant gets its own channel.
            NotificationChannel mChannel = new NotificationChannel(applicationContext.getPackageName(),
                    "mChannel",
                    NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription("notification");
            //指示灯颜色
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.GREEN);
            //是否会震动
            mChannel.enableVibration(true);
            //自定义震动
            long[] vibrationPattern = new long[]{0, 180, 80, 120};
            mChannel.setVibrationPattern(vibrationPattern);
            //最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(mChannel);
        }
    }

    public void syncDeviceID(String deviceId) {
        // A null argument falls back to the stored PUSH_TOKEN. An empty value from either source
        // sends nothing.
        if (deviceId == null) {
            deviceId = ShareUitls.getString(this, "PUSH_TOKEN", "");
        }
        if (!TextUtils.isEmpty(deviceId)) {
            MyToast.Log("PUSH_TOKEN", deviceId);
            // Posts device_id to /user/sync-device asynchronously. Both callbacks are empty, so a
            // failed sync is not retried here.
            ReaderParams params = new ReaderParams(getBaseContext());
            params.putExtraParams("device_id", deviceId);
            OkHttp3.getInstance(getBaseContext()).postAsyncHttp("/user/sync-device",
                    params.generateParamsJson(),
                    new ResultCallback() {
                        @Override
                        public void onFailure(Request request, Exception e) {
                        }

                        @Override
                        public void onResponse(String response) {

                        }
                    });
        }
    }

    private void initStarrySky() {
        // Debug output, service connection, notifications and caching are all switched off. The
        // cache directory is an "audio" folder under the SD card root.
        StarrySky.init(applicationContext)
                .setDebug(false)
                .connService(false)
                .setNotificationSwitch(false)
                .setOpenCache(false)
                .setCacheDestFileDir(FileManager.getSDCardRoot() + "/audio/")
                .apply();
    }

    public boolean isUseNightMode() {
        return ShareUitls.getBoolean(this, "UseNightMode", false);
    }

    public boolean setUseNightMode() {
        // Reads the stored flag (default false) and writes its negation; for example, the first
        // call on a fresh install stores and returns true. Subscribers learn the new value from
        // the posted event.
        boolean useNightMode = !ShareUitls.getBoolean(this, "UseNightMode", false);
        ShareUitls.putBoolean(this, "UseNightMode", useNightMode);
        EventBus.getDefault().post(new UseNightModeEvent(useNightMode));
        return useNightMode;
    }

    /**
     * 自定义异常处理, 异常被忽略.
     *
     * @param t 出现异常的线程
     * @param e 对应的异常
     */
    @Override
    public void handlerException(Thread t, Throwable e) {
    }

    /**
     * 获取当前进程名
     */
    public String getProcessName(Context context) {
        // A null context yields null, which callers comparing against the package name treat as
        // "not the main process".
        if (context == null) {
            return null;
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A null process list, or any throwable during the lookup, makes the method return
            // null.
            if (manager.getRunningAppProcesses() == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()) {
                // Picks the entry whose pid matches this process.
                if (processInfo.pid == android.os.Process.myPid()) {
                    return processInfo.processName;
                }
            }
        } catch (Throwable throwable) {
        }
        return null;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public static void setApplicationContext(BWNApplication applicationContext) {
        BWNApplication.applicationContext = applicationContext;
    }

    public boolean isMainActivityStartUp() {
        return IsMainActivityStartUp;
    }

    public void setMainActivityStartUp(boolean mainActivityStartUp) {
        IsMainActivityStartUp = mainActivityStartUp;
    }

    /**
     * Null until initSdk has built the store, or if both build attempts failed.
     */
    public BoxStore getBoxStore() {
        return boxStore;
    }

    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;
    }
}
