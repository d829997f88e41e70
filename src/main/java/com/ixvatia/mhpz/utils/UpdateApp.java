package com.ixvatia.mhpz.utils;

import androidx.fragment.app.FragmentActivity;

import com.ixvatia.mhpz.model.AppUpdate;
import com.ixvatia.mhpz.net.HttpUtils;
import com.ixvatia.mhpz.net.ReaderParams;

/**
 * Asks the backend for the app's settings (review state, start page); the answer is kept under
 * "Update" for the offline start and the in-app start page.
 */
public class UpdateApp {

    public interface UpdateAppInterface {
        void Next(String url, AppUpdate appUpdate);
    }

    private final FragmentActivity activity;

    public UpdateApp(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Calls back once, with the parsed settings or with null when the request fails.
     */
    public void getRequestData(boolean isSplash, boolean isCheckUpdate, UpdateAppInterface updateAppInterface) {
        ReaderParams params = new ReaderParams(activity);
        HttpUtils.getInstance().sendRequestRequestParams(activity, "/service/check-setting", params.generateParamsJson(), new HttpUtils.ResponseListener() {
            @Override
            public void onResponse(String response) {
                ShareUitls.putString(activity, "Update", response);
                updateAppInterface.Next("", HttpUtils.getGson().fromJson(response, AppUpdate.class));
            }

            @Override
            public void onErrorResponse(String error) {
                updateAppInterface.Next("", null);
            }
        });
    }
}
