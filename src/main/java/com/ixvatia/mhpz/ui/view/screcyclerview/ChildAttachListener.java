/*
 * Starts video playback when a paged item view is attached to the RecyclerView, and stops it when
 * the view is detached. On attach it stores the page's PlayerView and seek bar in the layout
 * manager. It also updates the hosting DramaPlayActivity's episode index, player view and title,
 * loads the episode URI into the player, and registers a MoviePlayerEventListener kept in the
 * view's tag. On the first successful attach for a logged-in user, a saved "index_milliseconds"
 * progress string decides which page plays and where playback resumes.
 */
package com.ixvatia.mhpz.ui.view.screcyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.tool.StringUtils;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.activity.DramaPlayActivity;
import com.ixvatia.mhpz.ui.adapter.DramaPlayListAdapter;
import com.ixvatia.mhpz.utils.ShareUitls;
import com.ixvatia.mhpz.utils.UserUtils;

import java.util.Objects;

class ChildAttachListener implements RecyclerView.OnChildAttachStateChangeListener {
    final VedioLinerLayoutManager layoutManager;
    /**
     * Stays true until one page passes the saved-progress check and starts playing.
     */
    private boolean isFirstComeIn;

    ChildAttachListener(VedioLinerLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        this.isFirstComeIn = true;
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        // The layout position is used directly as the episode index into the adapter list.
        playDramaMedia(view, layoutManager.getPosition(view));

    }

    /**
     * @param position 剧集的index
     */
    private void playDramaMedia(@NonNull View view, int position) {
        // This is assigned even when the saved-progress check below returns early.
        layoutManager.playerView = view.findViewById(R.id.drama_player_view);

        //适配器
        DramaPlayListAdapter adapter = (DramaPlayListAdapter) layoutManager.getRecyclerView().getAdapter();
        // Throws a NullPointerException if no adapter is set, before any list access.
        Objects.requireNonNull(adapter);
        //播放进度
        if (isFirstComeIn && UserUtils.isLogin(layoutManager.getActivity())) {
            // With nothing stored, the default "_" splits into an empty array, so the length check
            // lets the page play.
            String dramaProgress = ShareUitls.getUserString(layoutManager.getActivity(), adapter.list.get(position).getDrama_id() + UserUtils.getUID(layoutManager.getActivity()), "_");
            String[] progressArry = dramaProgress.split("_");
            //剧集而且播放进度与item下标不匹配
            if (progressArry.length > 0 && !StringUtils.isEmpty(progressArry[0]) && position != Integer.parseInt(progressArry[0])) {
                // Returning here leaves isFirstComeIn true, so each later attached page is checked
                // again until the saved index attaches.
                return;
            }
        }

        layoutManager.seekBar = view.findViewById(R.id.drama_seek_bar);

        ((DramaPlayActivity) layoutManager.getActivity()).episodePosition = position;

        ((DramaPlayActivity) layoutManager.getActivity()).playerView = layoutManager.playerView;

        ((DramaPlayActivity) layoutManager.getActivity()).toolbarTitle.setText(adapter.list.get(position).getTitle());

        //Media item
        final Player player = layoutManager.playerView.getPlayer();

        MediaItem mediaItem = MediaItem.fromUri(adapter.list.get(position).getContent());
        player.setMediaItem(mediaItem);

        //player listener, kept on the page so that its detach removes it
        MoviePlayerEventListener listener = new MoviePlayerEventListener(this, position, adapter);
        player.addListener(listener);
        // The tag uses the player view id as its key, so the detach callback can find and remove
        // this same listener.
        view.setTag(R.id.drama_player_view, listener);

        //播放进度
        if (isFirstComeIn && UserUtils.isLogin(layoutManager.getActivity())) {
            // This second read defaults to "", so empty means no saved progress. For example,
            // "3_45000" sets the seek bar to 45 seconds and seeks to 45000 ms.
            String dramaProgress = ShareUitls.getUserString(layoutManager.getActivity(), adapter.list.get(position).getDrama_id() + UserUtils.getUID(layoutManager.getActivity()), "");
            if (!StringUtils.isEmpty(dramaProgress)) {
                String[] progressArry = dramaProgress.split("_");
                layoutManager.seekBar.setProgress(Integer.parseInt(progressArry[1]) / 1000);
                player.seekTo(Integer.parseInt(progressArry[1]));
            }
        }
        // Cleared only after a page passes the check, so progress is restored once per listener.
        isFirstComeIn = false;
        player.prepare();

        player.setPlayWhenReady(true);
    }


    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        view.findViewById(R.id.pause_play_iv).setVisibility(View.GONE);
        Player player = view.<PlayerView>findViewById(R.id.drama_player_view).getPlayer();
        // The player is stopped before its listener is removed, and the pause icon is hidden so
        // the next attach starts clean.
        Objects.requireNonNull(player).stop();
        if (view.getTag(R.id.drama_player_view) != null) {
            player.removeListener((Player.Listener) view.getTag(R.id.drama_player_view));
        }
    }
}
