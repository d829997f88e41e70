/*
 * Connects the views of one ranking row to the fields of NewRankingListAdapter.ViewHolder. The
 * constructor looks up each view by id inside the row's root view and assigns it to the matching
 * holder field. unbind() later drops the holder and sets every one of those fields back to null.
 * An instance expects to be built once and unbound at most once.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

public class NewRankingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind() runs; a null value here means the bindings are already
   * cleared.
   */
  private NewRankingListAdapter.ViewHolder target;

  @UiThread
  public NewRankingListAdapter$ViewHolder_ViewBinding(NewRankingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a missing id or a view of another class fails here.
    // The quoted field name only serves to label that failure.
    target.item_layout = Utils.findRequiredViewAsType(source, R.id.item_layout, "field 'item_layout'", LinearLayout.class);
    target.numBgIv = Utils.findRequiredViewAsType(source, R.id.item_ranking_num_bg_iv, "field 'numBgIv'", ImageView.class);
    target.rankingNumTx = Utils.findRequiredViewAsType(source, R.id.item_ranking_num_tx, "field 'rankingNumTx'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_img, "field 'imageView'", ImageView.class);
    target.rankingMark = Utils.findRequiredViewAsType(source, R.id.item_new_ranking_mark, "field 'rankingMark'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_name, "field 'name'", TextView.class);
    target.item_fenleipaihang_tag = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_tag, "field 'item_fenleipaihang_tag'", TextView.class);
    target.item_fenleipaihang_hot = Utils.findRequiredViewAsType(source, R.id.item_fenleipaihang_hot, "field 'item_fenleipaihang_hot'", TextView.class);
    target.listAdLayout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'listAdLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the holder's fields are
    // touched, so a second unbind() hits the null check and throws.
    NewRankingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.item_layout = null;
    target.numBgIv = null;
    target.rankingNumTx = null;
    target.imageView = null;
    target.rankingMark = null;
    target.name = null;
    target.item_fenleipaihang_tag = null;
    target.item_fenleipaihang_hot = null;
    target.listAdLayout = null;
  }
}
