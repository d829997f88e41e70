/*
 * Connects a HotSearchListAdapter.ViewHolder to the views of its item layout. The constructor
 * looks up six views by resource id under the source view and stores each one in the matching
 * holder field. unbind later sets those fields, and the stored target, back to null. unbind must
 * come after construction and may run only once for each binding.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

public class HotSearchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HotSearchListAdapter.ViewHolder target;

  @UiThread
  public HotSearchListAdapter$ViewHolder_ViewBinding(HotSearchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. The quoted field name is the description ButterKnife puts into the
    // exception it throws when the id is missing or the view has a different type.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.item_search_layout, "field 'rootLayout'", LinearLayout.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.item_search_img, "field 'img'", ImageView.class);
    target.serialNumBg = Utils.findRequiredViewAsType(source, R.id.item_search_serial_num_bg, "field 'serialNumBg'", RelativeLayout.class);
    target.serialNumText = Utils.findRequiredViewAsType(source, R.id.item_search_serial_num_text, "field 'serialNumText'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.item_search_name, "field 'name'", TextView.class);
    target.otherInfo = Utils.findRequiredViewAsType(source, R.id.item_search_other_info, "field 'otherInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotSearchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.img = null;
    target.serialNumBg = null;
    target.serialNumText = null;
    target.name = null;
    target.otherInfo = null;
  }
}
