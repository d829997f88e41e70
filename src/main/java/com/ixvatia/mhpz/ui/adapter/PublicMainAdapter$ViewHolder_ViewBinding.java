/*
 * Connects each view field of the adapter's row holder to its child view in the row layout, and
 * clears those fields again on unbind. The constructor looks up every view by resource id inside
 * the given source view and stores it on the holder. unbind drops the holder reference first, so a
 * second call fails, and then nulls every field.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.CountDownView;

public class PublicMainAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding writes. It becomes null after unbind, and that null is how a
   * repeated unbind is detected.
   */
  private PublicMainAdapter.ViewHolder target;

  @UiThread
  public PublicMainAdapter$ViewHolder_ViewBinding(PublicMainAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing from the
    // layout or the view has another class. A layout change that renames or retypes one of these
    // views therefore fails here, when the row is created.
    target.adapterLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_layout, "field 'adapterLayout'", RelativeLayout.class);
    target.adapterContentLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_content_layout, "field 'adapterContentLayout'", LinearLayout.class);
    target.adapterTitle = Utils.findRequiredViewAsType(source, R.id.public_adapter_title, "field 'adapterTitle'", TextView.class);
    target.adapterCountTime = Utils.findRequiredViewAsType(source, R.id.public_adapter_countTime, "field 'adapterCountTime'", CountDownView.class);
    target.adapterTopChangeLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_change_layout, "field 'adapterTopChangeLayout'", LinearLayout.class);
    target.adapterTopChangeImg = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_change_img, "field 'adapterTopChangeImg'", ImageView.class);
    target.adapterTopRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_adapter_top_recyclerView, "field 'adapterTopRecyclerView'", RecyclerView.class);
    target.adapterBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_recyclerView, "field 'adapterBottomRecyclerView'", RecyclerView.class);
    target.adapterBottomMoreLayout = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_more_layout, "field 'adapterBottomMoreLayout'", LinearLayout.class);
    target.adapterBottomRankingTv = Utils.findRequiredViewAsType(source, R.id.public_adapter_bottom_ranking_tv, "field 'adapterBottomRankingTv'", TextView.class);
    target.list_ad_view_layout = Utils.findRequiredViewAsType(source, R.id.list_ad_view_layout, "field 'list_ad_view_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicMainAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing. The reference is cleared before
    // the fields, so the guard holds for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field means the holder no longer references the row's views after unbinding.
    target.adapterLayout = null;
    target.adapterContentLayout = null;
    target.adapterTitle = null;
    target.adapterCountTime = null;
    target.adapterTopChangeLayout = null;
    target.adapterTopChangeImg = null;
    target.adapterTopRecyclerView = null;
    target.adapterBottomRecyclerView = null;
    target.adapterBottomMoreLayout = null;
    target.adapterBottomRankingTv = null;
    target.list_ad_view_layout = null;
  }
}
