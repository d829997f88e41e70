package com.ixvatia.mhpz.ui.utils;

import android.app.Activity;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.google.gson.JsonObject;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.eventbus.RefreshUserInfo;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.utils.LanguageUtil;
import com.ixvatia.mhpz.utils.ShareUitls;

import org.greenrobot.eventbus.EventBus;

/**
 * Signs in (one-tap phone token, guest device, or a user answer from another login request) and
 * keeps the session: "token" and "uid" in the preferences, which UserUtils reads.
 */
public class LoginUtils {

    private final Activity activity;

    public LoginUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * One-tap login: the JVerification login token is exchanged for a session. Callers pass null
     * as callback: nothing is told the result but the refresh events.
     */
    public void jPhoneLogin(String loginToken, Object callback) {
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("login_token", loginToken);
        login("/user/one-click-login", params, true, true);
    }

    /**
     * Guest login with this device. silent shows no toast; isFromJg also closes the one-tap page.
     */
    public void deviceUserLogin(boolean silent, boolean isFromJg, Object callback) {
        login("/user/device-login", new ReaderParams(activity), isFromJg, !silent);
    }

    /** Sends a login request; its answer is handled by handleLoginData. */
    public void login(String path, ReaderParams params, boolean isFromJg, boolean showToast) {
        HttpUtils.getInstance().sendRequestRequestParams(activity, path, params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                handleLoginData(isFromJg, showToast, true, json);
            }

            @Override
            public void onErrorResponse(String error) {
                MyToast.ToastError(activity, error);
            }
        });
    }

    /**
     * Keeps the session of a user answer. isFromJg closes the one-tap page, showToast says so,
     * notify tells the user centre and open login pages (RefreshMine, RefreshUserInfo).
     */
    public void handleLoginData(boolean isFromJg, boolean showToast, boolean notify, String json) {
        JsonObject user = HttpUtils.getGson().fromJson(json, JsonObject.class);
        ShareUitls.putString(activity, "token", user.get("token").getAsString());
        ShareUitls.putString(activity, "uid", user.get("user_id").getAsString());
        if (isFromJg) {
            JVerificationInterface.dismissLoginAuthActivity();
        }
        if (showToast) {
            MyToast.ToastSuccess(activity, LanguageUtil.getString(activity, R.string.LoginActivity_success));
        }
        if (notify) {
            EventBus.getDefault().post(new RefreshMine(1));
            EventBus.getDefault().post(new RefreshUserInfo(true));
        }
    }
}
