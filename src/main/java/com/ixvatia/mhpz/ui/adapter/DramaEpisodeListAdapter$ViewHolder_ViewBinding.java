/*
 * Binds the three views of an episode list cell to a ViewHolder's fields by resource id, then
 * clears them again. The constructor looks each view up in source and casts it to the field's
 * type, and unbind nulls those fields and its own stored target.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

public class DramaEpisodeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DramaEpisodeListAdapter.ViewHolder target;

  @UiThread
  public DramaEpisodeListAdapter$ViewHolder_ViewBinding(DramaEpisodeListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws if the id is missing from source or the view is not of
    // the given class, so a layout lacking any of these views fails here.
    target.episodeBgIv = Utils.findRequiredViewAsType(source, R.id.drama_episode_bg_iv, "field 'episodeBgIv'", ImageView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.drama_episode_number_tv, "field 'numberTv'", TextView.class);
    target.playingIcon = Utils.findRequiredViewAsType(source, R.id.drama_episode_playing_icon, "field 'playingIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DramaEpisodeListAdapter.ViewHolder target = this.target;
    // Because target is nulled below, a second unbind call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.episodeBgIv = null;
    target.numberTv = null;
    target.playingIcon = null;
  }
}
