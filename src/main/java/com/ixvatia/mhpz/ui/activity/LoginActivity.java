/*
 * Logs the user in with a phone number and SMS code, by WeChat, or as a guest. sendCode checks the
 * number, posts /user/send-code, and on success starts a 60 s countdown on the send button.
 * phoneLogin checks the number and the code and hands them to LoginUtils.login. WeChat opens
 * TripartiteAuthActivity and guest login calls deviceUserLogin. Any RefreshMine event closes the
 * page, and onDestroy cancels a running countdown.
 */
package com.ixvatia.mhpz.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.utils.LoginUtils;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.LanguageUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login with phone number and SMS code, or by WeChat or as a guest. Opened by LoginTypeJudge
 * (extra "isFromJg" when it comes from the one-tap page, which a login then closes). Any login
 * that goes through posts RefreshMine, which closes this page.
 */
public class LoginActivity extends BaseActivity {

    private EditText phoneEdit, codeEdit;
    private TextView sendCodeTv;
    private CountDownTimer countDownTimer;
    /**
     * The flag is read from the "isFromJG" extra and passed to both LoginUtils calls.
     */
    private boolean isFromJg;

    @Override
    public int initContentView() {
        useTopBar = true;
        useTitle = true;
        titleResId = R.string.LoginActivity_denglu;
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        isFromJg = intent.getBooleanExtra("isFromJG", false);
        phoneEdit = findViewById(R.id.activity_login_phone);
        codeEdit = findViewById(R.id.activity_login_code);
        sendCodeTv = findViewById(R.id.activity_login_send_code);
        sendCodeTv.setOnClickListener(v -> sendCode());
        findViewById(R.id.activity_login_btn).setOnClickListener(v -> phoneLogin());
        findViewById(R.id.activity_login_wechat).setOnClickListener(v ->
                startActivity(new Intent(activity, TripartiteAuthActivity.class)));
        findViewById(R.id.activity_login_tourist).setOnClickListener(v ->
                new LoginUtils(activity).deviceUserLogin(false, isFromJg, null));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    private String phone() {
        String phone = phoneEdit.getText().toString().trim();
        // The trimmed number must be a 1 followed by ten digits: 13800138000 passes, while a
        // 12-digit number or one starting with 2 fails.
        if (!phone.matches("1\\d{10}")) {
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_phone_error));
            // null means the number was rejected and the toast has already been shown; callers
            // just return.
            return null;
        }
        return phone;
    }

    private void sendCode() {
        String phone = phone();
        if (phone == null) {
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("mobile", phone);
        // The button is disabled before the request so repeated taps send only one request. It
        // comes back on an error or when the countdown ends.
        sendCodeTv.setEnabled(false);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/user/send-code", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String json) {
                MyToast.ToastSuccess(activity, gson.fromJson(json, JsonObject.class).get("tip").getAsString());
                // 60 s before another code can be asked for.
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long left) {
                        // The time is rounded up to whole seconds: 59400 ms left shows "60s" and
                        // 400 ms shows "1s", so "0s" never appears before onFinish.
                        sendCodeTv.setText((left + 999) / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        // After a successful send, only the end of the countdown turns the button
                        // back on.
                        sendCodeTv.setEnabled(true);
                        sendCodeTv.setText(R.string.LoginActivity_get_code);
                    }
                }.start();
            }

            @Override
            public void onErrorResponse(String error) {
                sendCodeTv.setEnabled(true);
                MyToast.ToastError(activity, error);
            }
        });
    }

    private void phoneLogin() {
        String phone = phone();
        if (phone == null) {
            return;
        }
        String code = codeEdit.getText().toString().trim();
        // The code is only checked for being non-empty.
        if (code.isEmpty()) {
            MyToast.ToastError(activity, LanguageUtil.getString(activity, R.string.LoginActivity_code_hint));
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("mobile", phone);
        params.putExtraParams("code", code);
        new LoginUtils(activity).login("/user/mobile-login", params, isFromJg, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogin(RefreshMine refreshMine) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // The timer is null when no code was ever sent. Cancelling it stops ticks from touching
        // the button after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
