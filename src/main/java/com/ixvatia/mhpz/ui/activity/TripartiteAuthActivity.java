/*
 * Runs a WeChat sign-in or account-binding round trip from a transparent, full-screen page.
 * onCreate starts a ten-second idle timer and calls weCateLogin, which registers the WeChat app id
 * and deletes any earlier Umeng WeChat authorization; once that deletion completes, a SendAuth
 * request opens WeChat. The authorization code comes back as a WeChatLoginRefresh event on the
 * main thread and is posted to the login or the bind endpoint, chosen by the isBind extra. The
 * reply updates other screens through EventBus events before the page closes, and the static
 * isIntoWeCatePage flag, reset in finish, decides whether returning to this page closes it.
 */
package com.ixvatia.mhpz.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.eventbus.LoginRefreshShelf;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.eventbus.RefreshUserInfo;
import com.ixvatia.mhpz.eventbus.TripartiteAuthRefresh;
import com.ixvatia.mhpz.eventbus.WeChatLoginRefresh;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.utils.LoginUtils;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.ui.utils.StatusBarUtil;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.SystemUtil;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TripartiteAuthActivity extends FragmentActivity {

    /**
     * Static, so it is shared beyond this instance. onResume keeps the page open while it is true,
     * and finish always resets it to false.
     */
    public static boolean isIntoWeCatePage = false;
    private Activity activity;
    private Intent formIntent;
    private boolean isBind = false;
    /**
     * Read from the isFromJg extra. When true, a successful login shows a toast, delays finishing
     * by one second and posts no LoginRefreshShelf event.
     */
    private boolean isFromJg = false;
    private boolean isClickLogin = false;//是否是每次点击进入只唤起一次登录授权
    private boolean isFirstInto = true;//是否是第一次进入
    private LoginUtils loginUtils;

    /**
     * 进入页面若无任何操作  10秒后关闭当前页面
     */
    private FinishHandler finishHandler;

    private IWXAPI iwxapi;

    /**
     * Holds the activity weakly so that a pending delayed message does not keep a finished
     * activity in memory.
     */
    private static class FinishHandler extends Handler {
        private final WeakReference<Activity> mActivityReference;

        public FinishHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Finishes only when both the app and this activity are in the foreground. Otherwise
            // it re-posts itself every 5000 ms, so a page that was backgrounded when the 10 s
            // timer fired is closed on the first check after the user returns.
            if (msg.what == 0) {
                Activity activity = mActivityReference.get();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    if (SystemUtil.isAppForeground(activity) && SystemUtil.isForeground(activity, TripartiteAuthActivity.class.getName())) {
                        activity.finish();
                    } else {
                        sendEmptyMessageDelayed(0, 5000);
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        formIntent = this.getIntent();
        // Matches API 26 only; on every other version the orientation setting is left unchanged.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {// android 8.0 不指定屏幕方向
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        setContentView(R.layout.activity_transparent);
        StatusBarUtil.setFullScreen(activity, 0);
        EventBus.getDefault().register(this);

        finishHandler = new FinishHandler(this);
        // Cancelled in getWeiXinLogin as soon as a code arrives, so this timer closes only a page
        // that is still waiting.
        finishHandler.sendEmptyMessageDelayed(0, 1000 * 10);//10S
        loginUtils = new LoginUtils(activity);
        isFromJg = formIntent.getBooleanExtra("isFromJg", false);
        isBind = formIntent.getBooleanExtra("isBind", false);
        // Marks that authorization has been launched, so onNewIntent does not start a second one.
        isClickLogin = true;
        weCateLogin();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        isFromJg = intent.getBooleanExtra("isFromJg", false);
        isBind = intent.getBooleanExtra("isBind", false);
        //重新进入此页面时，尚未唤起登录授权则再次唤起
        if (!isClickLogin) {
            isClickLogin = true;
            weCateLogin();
        }
    }

    /**
     * 三方授权
     */
    private void weCateLogin() {
        iwxapi = WXAPIFactory.createWXAPI(this, BWNApplication.applicationContext.getMyResources().getString(R.string.WEIXIN_APPID), false);
        iwxapi.registerApp(BWNApplication.applicationContext.getMyResources().getString(R.string.WEIXIN_APPID));//将该app注册到微信
        // The WeChat request is sent only from authListener.onComplete, so it waits for this
        // deletion to finish; an error or a cancel closes the page instead.
        UMShareAPI.get(TripartiteAuthActivity.this).deleteOauth(TripartiteAuthActivity.this, SHARE_MEDIA.WEIXIN, authListener);
    }

    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int action, Map<String, String> map) {
            // Asks WeChat for the user-info scope, and the fixed state string is sent as is.
            final SendAuth.Req req = new SendAuth.Req();//微信登录
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_xb_live_state";
            iwxapi.sendReq(req);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int action, Throwable throwable) {
            finish();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int action) {
            finish();
        }
    };

    private void getWeiXinLogin(String code) {
        // Stops the idle timer so the page is not closed while the request is in flight.
        finishHandler.removeMessages(0);
        String requestUrlPath = "/user/app-login-wechat";
        if (isBind) {
            requestUrlPath = "/user/app-bind-wechat";
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, requestUrlPath, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onErrorResponse(String error) {
                MyToast.setDelayedFinash(activity);
            }

            @Override
            public void onResponse(String json) {
                // Binding refreshes the mine page and the user info. Login hands the JSON to
                // LoginUtils and, unless isFromJg is set, tells the shelf to reload.
                if (isBind) {
                    EventBus.getDefault().post(new RefreshMine(3));
                    EventBus.getDefault().post(new RefreshUserInfo(true));
                } else {
                    loginUtils.handleLoginData(isFromJg, false, true, json);
                    if (!isFromJg) {
                        EventBus.getDefault().post(new LoginRefreshShelf(true));
                    }
                }
                // With isFromJg, the success toast stays for 1000 ms before the page closes;
                // otherwise the page closes at once.
                if (isFromJg) {
                    MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.LoginActivity_success));
                    MyToast.setDelayedHandle(1000, () -> finish());
                } else {
                    finish();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatLogin(WeChatLoginRefresh event) {
        getWeiXinLogin(event.code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(TripartiteAuthRefresh event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later WeChatLoginRefresh and TripartiteAuthRefresh events from
        // reaching this destroyed instance.
        EventBus.getDefault().unregister(this);
        //释放finishHandler
        if (finishHandler != null) {
            // Removes the pending timer message so the handler does nothing after destruction.
            finishHandler.removeMessages(0);
            finishHandler = null;
        }
        if (iwxapi != null) {
            iwxapi = null;
        }
    }

    @Override
    public void finish() {
        super.finish();
        isIntoWeCatePage = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to Umeng so that its authorization flow can deliver callbacks to
        // authListener.
        UMShareAPI.get(TripartiteAuthActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //如果是第一次进入则无需处理
        if (isFirstInto) {
            isFirstInto = false;
            return;
        }
        //未进入微信授权页时再次回到此页面则关闭此页面
        if (isIntoWeCatePage) {
            return;
        }
        finish();
    }
}
