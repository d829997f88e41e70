package com.bytedance.sdk.commonsdk.biz.proguard.offline;

import com.bytedance.sdk.commonsdk.biz.proguard.selection.RendererInvalidations;
import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class TrackInvalidationListener implements TrackSelector.InvalidationListener {
    @Override
    public final void onTrackSelectionsInvalidated() {
        // This listener keeps no state and, like DownloadHelper's own invalidation listener,
        // does nothing.
    }

    @Override
    public void onRendererCapabilitiesChanged(Renderer renderer) {
        // Passes this listener itself along with the renderer, so RendererInvalidations receives
        // the listener that was notified.
        RendererInvalidations.notifyRendererInvalidated(this, renderer);
    }
}
