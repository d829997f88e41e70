/*
 * Static notification methods for a DownloadManager.Listener, one per listener event:
 * initialization, requirement changes, pausing, idle state, download changes and errors. Every
 * body is empty, so none calls the listener or reads the manager, requirements, flags, download or
 * exception passed in.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.offline;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.scheduler.Requirements;

public final class DownloadManagerListeners {
    public static void notifyInitialized(DownloadManager.Listener listener, DownloadManager manager) {
    }

    public static void notifyRequirementsChanged(DownloadManager.Listener listener, DownloadManager manager,
            Requirements requirements, int notMetRequirements) {
    }

    public static void notifyDownloadsPaused(DownloadManager.Listener listener, DownloadManager manager,
            boolean downloadsPaused) {
    }

    public static void notifyIdleStateChanged(DownloadManager.Listener listener, DownloadManager manager,
            boolean idle) {
    }

    public static void notifyIdle(DownloadManager.Listener listener, DownloadManager manager) {
    }

    public static void notifyDownloadChanged(DownloadManager.Listener listener, DownloadManager manager,
            Download download) {
    }

    /**
     * The exception parameter is annotated nullable, but it is not read here.
     */
    public static void notifyDownloadError(DownloadManager.Listener listener, DownloadManager manager,
            Download download, @Nullable Exception exception) {
    }
}
