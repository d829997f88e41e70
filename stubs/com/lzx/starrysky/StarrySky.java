// Stand-in for StarrySky (an audio-playback service library), which no public registry serves.
// init(...) returns the settings chain, which takes the settings and drops them; apply() starts no
// player service.
package com.lzx.starrysky;

import android.app.Application;

public class StarrySky {

    public static StarrySky init(Application application) {
        return new StarrySky();
    }

    public StarrySky setDebug(boolean debug) {
        return this;
    }

    public StarrySky connService(boolean connService) {
        return this;
    }

    public StarrySky setNotificationSwitch(boolean notificationSwitch) {
        return this;
    }

    public StarrySky setOpenCache(boolean openCache) {
        return this;
    }

    public StarrySky setCacheDestFileDir(String dir) {
        return this;
    }

    public void apply() {
    }
}
