// Stand-in for OpenInstall's wake-up callback: the attribution SDK is not served by any public
// registry.
package com.fm.openinstall.listener;

import com.fm.openinstall.model.AppData;

public abstract class AppWakeUpAdapter {

    public abstract void onWakeUp(AppData appData);
}
