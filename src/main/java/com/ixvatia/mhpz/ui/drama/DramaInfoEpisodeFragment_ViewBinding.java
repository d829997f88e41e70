/*
 * Looks up the fragment's three views by id in the inflated root view and assigns them to its
 * fields, and clears those fields again on unbind. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, and the quoted field name appears in that error.
 */
package com.ixvatia.mhpz.ui.drama;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

public class DramaInfoEpisodeFragment_ViewBinding implements Unbinder {
  private DramaInfoEpisodeFragment target;

  @UiThread
  public DramaInfoEpisodeFragment_ViewBinding(DramaInfoEpisodeFragment target, View source) {
    this.target = target;

    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'recyclerViewLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'recyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_audio_info_noResult, "field 'noResultLayout'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DramaInfoEpisodeFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a repeated call fails at the check above rather
    // than clearing the fields again.
    this.target = null;

    target.recyclerViewLayout = null;
    target.recyclerView = null;
    target.noResultLayout = null;
  }
}
