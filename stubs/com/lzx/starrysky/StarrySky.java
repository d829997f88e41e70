// Stand-in for StarrySky (an audio-playback service library), which no public registry serves.
// init(...) returns the settings chain; apply() makes those settings the active ones. No player
// service is started.
package com.lzx.starrysky;

import android.app.Application;

public class StarrySky {

    private static StarrySky active;

    private final Application application;
    private boolean debug;
    private boolean connService;
    private boolean notificationSwitch;
    private boolean openCache;
    private String cacheDestFileDir;

    private StarrySky(Application application) {
        this.application = application;
    }

    public static StarrySky init(Application application) {
        return new StarrySky(application);
    }

    public StarrySky setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public StarrySky connService(boolean connService) {
        this.connService = connService;
        return this;
    }

    public StarrySky setNotificationSwitch(boolean notificationSwitch) {
        this.notificationSwitch = notificationSwitch;
        return this;
    }

    public StarrySky setOpenCache(boolean openCache) {
        this.openCache = openCache;
        return this;
    }

    public StarrySky setCacheDestFileDir(String dir) {
        this.cacheDestFileDir = dir;
        return this;
    }

    public void apply() {
        active = this;
    }
}
