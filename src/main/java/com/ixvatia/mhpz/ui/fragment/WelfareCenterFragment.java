package com.ixvatia.mhpz.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.base.BaseFragment;
import com.ixvatia.mhpz.eventbus.RefreshMine;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;
import com.ixvatia.mhpz.ui.activity.RewardHistoryActivity;
import com.ixvatia.mhpz.ui.activity.WelfareInputCodeActivity;
import com.ixvatia.mhpz.ui.utils.MyToast;
import com.ixvatia.mhpz.utils.MyShareImageUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 福利页: the sign-in centre with its sign-in button, and the ways into the invite code, the
 * invite poster and the reward records. The poster lies behind the page, laid out for its
 * snapshot. A login or logout (RefreshMine) reloads it.
 */
public class WelfareCenterFragment extends BaseFragment {

    private SignCenterFragment signCenterFragment;

    @Override
    public int initContentView() {
        useEventBus = true;
        return R.layout.fragment_welfare_center;
    }

    @Override
    public void initView() {
        View root = getView();
        root.findViewById(R.id.fragment_welfare_top).setPadding(0, notchHeight, 0, 0);
        signCenterFragment = new SignCenterFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_welfare_sign_container, signCenterFragment).commit();
        MyShareImageUtils.getInstance().initSaveImgView(activity, root.findViewById(R.id.wrlfare_invite_bg_img_layout));
        root.findViewById(R.id.fragment_welfare_sign_btn).setOnClickListener(v -> sign());
        root.findViewById(R.id.fragment_welfare_invite_code).setOnClickListener(v -> startActivity(new Intent(activity, WelfareInputCodeActivity.class)));
        root.findViewById(R.id.fragment_welfare_invite).setOnClickListener(v -> MyShareImageUtils.getInstance().httpShareImgView(activity));
        root.findViewById(R.id.fragment_welfare_reward_history).setOnClickListener(v -> startActivity(new Intent(activity, RewardHistoryActivity.class)));
    }

    /**
     * Reloads the sign-in centre once it is shown.
     */
    @Override
    public void initData() {
        if (signCenterFragment != null && signCenterFragment.getView() != null) {
            signCenterFragment.initData();
        }
    }

    @Override
    public void initInfo(String json) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMine(RefreshMine refreshMine) {
        initData();
    }

    /** Hands the theme to the sign-in centre. */
    public void onThemeChanged() {
        if (signCenterFragment.getView() != null) {
            signCenterFragment.onThemeChanged();
        }
    }

    private void sign() {
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/welfare/sign", new ReaderParams(activity).generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                try {
                    MyToast.ToastSuccess(activity, new JSONObject(response).optString("tip"));
                } catch (Exception ignored) {
                }
                // The gold changed: the mine tab and this page reload.
                EventBus.getDefault().post(new RefreshMine(3));
            }

            @Override
            public void onErrorResponse(String error) {
                MyToast.ToastError(activity, error);
            }
        });
    }
}
