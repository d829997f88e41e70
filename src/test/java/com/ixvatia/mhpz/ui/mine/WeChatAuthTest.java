package com.ixvatia.mhpz.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.ixvatia.mhpz.AppScreens;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.activity.TripartiteAuthActivity;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.UserUtils;
import com.ixvatia.mhpz.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** WeChat login (job 3): the auth page, WeChat's answer through WXEntryActivity, the backend. */
@RunWith(RobolectricTestRunner.class)
public class WeChatAuthTest extends AppScreens {

    private final Context app = RuntimeEnvironment.getApplication();

    private ActivityController<TripartiteAuthActivity> openAuth(boolean isBind) {
        Intent intent = new Intent(app, TripartiteAuthActivity.class).putExtra("isBind", isBind);
        ActivityController<TripartiteAuthActivity> auth = open(TripartiteAuthActivity.class, intent);
        shadowOf(Looper.getMainLooper()).idle(); // old authorization cleared, auth request sent
        return auth;
    }

    /**
     * WeChat coming back with its answer to the auth request, as the served SDK reads it. Its page
     * takes the answer in onCreate and closes; the main looper is not run, so the backend's reply
     * to a code waits for the test.
     */
    private void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp";
        int version = 0x27000D00;
        Intent intent = new Intent(app, WXEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, version, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", 1);
        Robolectric.buildActivity(WXEntryActivity.class, intent).create();
    }

    @Test
    public void weChatCodeLogsIn() {
        TripartiteAuthActivity auth = openAuth(false).get();
        weChatAnswers(0, "wx-code-7");
        waitFor(auth::isFinishing);
        assertEquals("wx-code-7", backend.requests("/user/app-login-wechat").get(0).get("code"));
        assertTrue(UserUtils.isLogin(app));
    }

    @Test
    public void pageBackBeforeTheBackendsReplyStillLogsIn() {
        ActivityController<TripartiteAuthActivity> auth = openAuth(false);
        auth.pause().stop(); // WeChat in front
        weChatAnswers(0, "wx-code-8");
        auth.restart().resume(); // the page is back before the backend's reply
        assertFalse("a closed page is destroyed and its reply dropped", auth.get().isFinishing());
        waitFor(() -> UserUtils.isLogin(app));
    }

    @Test
    public void cancelledAtWeChatClosesThePage() {
        TripartiteAuthActivity auth = openAuth(false).get();
        weChatAnswers(-2, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(auth.isFinishing());
        allSent();
        assertTrue(backend.requests("/user/app-login-wechat").isEmpty());
    }

    @Test
    public void bindOfAnotherAccountsWeChatIsRefusedAndThePageClosesWithAToast() {
        ActivityController<TripartiteAuthActivity> first = openAuth(false);
        weChatAnswers(0, "wx-shared");
        waitFor(first.get()::isFinishing);
        first.pause().stop().destroy(); // off EventBus before the next answer
        ShareUitls.putString(app, "token", ""); // that account logs out; this device's guest binds
        guestLogin(open(Activity.class, null).get());

        TripartiteAuthActivity auth = openAuth(true).get();
        weChatAnswers(0, "wx-shared");
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the page closes after a delay
            return auth.isFinishing();
        });
        assertEquals("请求失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        String profile = post("/user/data", new ReaderParams(app).generateParamsJson());
        assertTrue(profile, profile.contains("{\"title\":\"微信\",\"desc\":\"未绑定\""));
    }
}
