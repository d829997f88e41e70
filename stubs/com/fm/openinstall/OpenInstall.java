// Stand-in for OpenInstall (install attribution): the SDK and its server are not served by any
// public registry. There is no install attribution (empty data); a wake-up link hands on its query
// parameters as the data (JSON), e.g. ?invite_code=AB12 gives {"invite_code":"AB12"}.
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {

    public static void getInstall(AppInstallAdapter adapter) {
        if (adapter != null) {
            adapter.onInstall(new AppData(""));
        }
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        // Only an intent that carries a link counts as a wake-up.
        if (adapter != null && intent != null && intent.getData() != null) {
            org.json.JSONObject data = new org.json.JSONObject();
            try {
                for (String key : intent.getData().getQueryParameterNames()) {
                    data.put(key, intent.getData().getQueryParameter(key));
                }
            } catch (org.json.JSONException | UnsupportedOperationException e) {
                data = new org.json.JSONObject();
            }
            adapter.onWakeUp(new AppData(data.length() == 0 ? "" : data.toString()));
        }
    }
}
