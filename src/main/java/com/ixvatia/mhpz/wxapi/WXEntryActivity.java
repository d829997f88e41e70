package com.ixvatia.mhpz.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.ixvatia.mhpz.base.BWNApplication;
import com.ixvatia.mhpz.eventbus.TripartiteAuthRefresh;
import com.ixvatia.mhpz.eventbus.WeChatLoginRefresh;
import com.ixvatia.mhpz.ui.activity.TripartiteAuthActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The page WeChat opens with its answer (the SDK finds it by this name). An authorization code
 * goes to TripartiteAuthActivity as WeChatLoginRefresh, marking that page as waiting for the backend
 * (isIntoWeCatePage), so coming back to it does not close it; a refused or cancelled authorization
 * closes that page (TripartiteAuthRefresh).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        BWNApplication.applicationContext.mWxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            TripartiteAuthActivity.isIntoWeCatePage = resp.errCode == BaseResp.ErrCode.ERR_OK;
            EventBus.getDefault().post(resp.errCode == BaseResp.ErrCode.ERR_OK
                    ? new WeChatLoginRefresh(((SendAuth.Resp) resp).code) : new TripartiteAuthRefresh());
        }
    }
}
