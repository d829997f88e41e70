/*
 * Takes an invite code, prefilled from UserUtils.getOpenInstallValue when that returns one, and
 * sends it to /welfare/invite-code when the button is tapped. On success it shows the reply's tip,
 * posts RefreshMine(3) and closes; on error it shows the message and stays open.
 */
package com.ixvatia.mhpz.ui.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseActivity;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 填写邀请码: the code of an OpenInstall invite fills the field when the install carried one.
 */
@SuppressLint("NonConstantResourceId")
public class WelfareInputCodeActivity extends BaseActivity {

    /**
     * ButterKnife fills these fields by id, so they cannot be private.
     */
    @BindView(R.id.activity_welfare_input_code_layout)
    LinearLayout layout;
    @BindView(R.id.public_sns_topbar_back_img)
    ImageView backImg;
    @BindView(R.id.welfare_input_code_edit)
    EditText editText;
    @BindView(R.id.welfare_input_code_btn)
    TextView button;
    @BindView(R.id.activity_welfare_input_code_des)
    TextView activity_welfare_input_code_des;

    @Override
    public int initContentView() {
        useTopBar = true;
        useTitle = true;
        titleResId = R.string.welfare_input_code_title;
        return R.layout.activity_welfare_input_code;
    }

    @Override
    public void initView() {
        activity_welfare_input_code_des.setText(R.string.welfare_input_code_des);
        // Prefills only when a value exists; the user can still edit it.
        String inviteCode = UserUtils.getOpenInstallValue(activity);
        if (!TextUtils.isEmpty(inviteCode)) {
            editText.setText(inviteCode);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInfo(String json) {
    }

    @OnClick(R.id.welfare_input_code_btn)
    public void onCodeClick(View view) {
        // The code is trimmed first; an empty code shows the hint as an error and sends nothing.
        String code = editText.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            MyToast.ToastError(activity, getString(R.string.layout_input_code_hint));
            return;
        }
        ReaderParams params = new ReaderParams(activity);
        params.putExtraParams("code", code);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/invite-code", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                // If the reply is not JSON, the toast is skipped and the refresh and close still
                // happen; a missing tip gives an empty toast.
                try {
                    MyToast.ToastSuccess(activity, new JSONObject(response).optString("tip"));
                } catch (Exception ignored) {
                }
                // Tells listening screens to refresh through RefreshMine(3), then closes this
                // screen.
                EventBus.getDefault().post(new RefreshMine(3));
                finish();
            }

            @Override
            public void onErrorResponse(String error) {
                // The screen stays open so the user can correct the code and try again.
                MyToast.ToastError(activity, error);
            }
        });
    }
}
