// Stand-in for OpenInstall's install callback: the attribution SDK is not served by any public
// registry.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppInstallAdapter {

    public abstract void onInstall(AppData appData);
}
