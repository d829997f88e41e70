package com.ixvatia.mhpz.ui.view.screcyclerview;

import com.google.android.exoplayer2.Player;
import com.ixvatia.mhpz.ui.adapter.DramaPlayListAdapter;

/**
 * Player events of one episode page: while it plays, the layout manager's runnable keeps the seek
 * bar in step once a second; when it ends, the list moves on to the next episode.
 */
class MoviePlayerEventListener implements Player.Listener {
    private final ChildAttachListener attachListener;
    private final int position;
    private final DramaPlayListAdapter adapter;

    MoviePlayerEventListener(ChildAttachListener attachListener, int position, DramaPlayListAdapter adapter) {
        this.attachListener = attachListener;
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        VedioLinerLayoutManager layoutManager = attachListener.layoutManager;
        // The runnable follows the page shown now; an earlier page stopping leaves it running.
        Player shown = layoutManager.playerView == null ? null : layoutManager.playerView.getPlayer();
        if (isPlaying || shown == null || !shown.isPlaying()) {
            layoutManager.handler.removeCallbacks(layoutManager.runnable);
        }
        if (isPlaying) {
            layoutManager.handler.post(layoutManager.runnable);
        }
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_ENDED && position + 1 < adapter.getItemCount()) {
            attachListener.layoutManager.getRecyclerView().smoothScrollToPosition(position + 1);
        }
    }
}
