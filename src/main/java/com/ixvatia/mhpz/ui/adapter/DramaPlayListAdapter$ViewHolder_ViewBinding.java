/*
 * Fills the view fields of a DramaPlayListAdapter.ViewHolder from one row's view tree, and clears
 * them again. The constructor looks up each id under source with ButterKnife's
 * Utils.findRequiredViewAsType, which throws if a view is absent or of the wrong type and uses the
 * quoted field name in its message. After construction, unbind may run once; a second call throws.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixvatia.mhpz.R;

public class DramaPlayListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it stays set until unbind, and null here means the bindings are already
   * cleared.
   */
  private DramaPlayListAdapter.ViewHolder target;

  @UiThread
  public DramaPlayListAdapter$ViewHolder_ViewBinding(DramaPlayListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.videoParentRl = Utils.findRequiredViewAsType(source, R.id.video_parent_rl, "field 'videoParentRl'", RelativeLayout.class);
    target.pausePlayIv = Utils.findRequiredViewAsType(source, R.id.pause_play_iv, "field 'pausePlayIv'", ImageView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.drama_player_view, "field 'playerView'", PlayerView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.drama_item_cover_iv, "field 'coverIv'", ImageView.class);
    target.dramaNameTv = Utils.findRequiredViewAsType(source, R.id.drama_item_drama_name_tv, "field 'dramaNameTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.drama_item_tag_tv, "field 'tagTv'", TextView.class);
    target.episodeNameTv = Utils.findRequiredViewAsType(source, R.id.drama_item_episode_name_tv, "field 'episodeNameTv'", TextView.class);
    target.selectEpisode = Utils.findRequiredViewAsType(source, R.id.drama_select_episode, "field 'selectEpisode'", Button.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.drama_seek_bar, "field 'seekBar'", SeekBar.class);
    target.playTotalTv = Utils.findRequiredViewAsType(source, R.id.drama_item_play_total_tv, "field 'playTotalTv'", TextView.class);
    target.collectIv = Utils.findRequiredViewAsType(source, R.id.drama_item_collect_iv, "field 'collectIv'", ImageView.class);
    target.likeTotalTv = Utils.findRequiredViewAsType(source, R.id.drama_item_like_total_tv, "field 'likeTotalTv'", TextView.class);
    target.transmitTotalTv = Utils.findRequiredViewAsType(source, R.id.drama_item_transmit_total_tv, "field 'transmitTotalTv'", TextView.class);
    target.infoLayout01 = Utils.findRequiredViewAsType(source, R.id.drama_episode_info_layout_line01, "field 'infoLayout01'", LinearLayout.class);
    target.infoLayout02 = Utils.findRequiredViewAsType(source, R.id.drama_episode_info_layout_line02, "field 'infoLayout02'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied and nulled before the views are cleared, so a repeated unbind finds null
    // and throws IllegalStateException instead of clearing twice.
    DramaPlayListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must name the same fields the constructor assigns, so a new bound view needs a
    // line in both places.
    target.videoParentRl = null;
    target.pausePlayIv = null;
    target.playerView = null;
    target.coverIv = null;
    target.dramaNameTv = null;
    target.tagTv = null;
    target.episodeNameTv = null;
    target.selectEpisode = null;
    target.seekBar = null;
    target.playTotalTv = null;
    target.collectIv = null;
    target.likeTotalTv = null;
    target.transmitTotalTv = null;
    target.infoLayout01 = null;
    target.infoLayout02 = null;
  }
}
