// Stand-in for OpenInstall (install attribution): the SDK and its server are not served by any
// public registry. It has no attribution data: callbacks get an AppData with empty data.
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
        // Only an intent that carries a link counts as a wake-up; no link data is attributed.
        if (adapter != null && intent != null && intent.getData() != null) {
            adapter.onWakeUp(new AppData(""));
        }
    }
}
