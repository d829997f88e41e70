/*
 * Connects a MessageAdapter.ViewHolder to the views of its item layout. The constructor looks up
 * five views by resource id under the source view and stores each one in the matching holder
 * field. unbind later sets those fields, and the stored target, back to null. unbind must come
 * after construction.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

public class MessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageAdapter.ViewHolder target;

  @UiThread
  public MessageAdapter$ViewHolder_ViewBinding(MessageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. The quoted name is the description ButterKnife puts into its
    // exception when the id is absent or the view has a different type.
    target.itemMessageNoticeTitle = Utils.findRequiredViewAsType(source, R.id.item_message_notice_title, "field 'itemMessageNoticeTitle'", TextView.class);
    target.itemMessageNoticeTime = Utils.findRequiredViewAsType(source, R.id.item_message_notice_time, "field 'itemMessageNoticeTime'", TextView.class);
    target.itemMessageNoticeContent = Utils.findRequiredViewAsType(source, R.id.item_message_notice_content, "field 'itemMessageNoticeContent'", TextView.class);
    target.item_message_layout = Utils.findRequiredViewAsType(source, R.id.item_message_layout, "field 'item_message_layout'", LinearLayout.class);
    target.item_message_container_layout = Utils.findRequiredViewAsType(source, R.id.item_message_container_layout, "field 'item_message_container_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is cleared once.
    // target is copied to a local first so its fields can still be nulled after the field itself
    // is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMessageNoticeTitle = null;
    target.itemMessageNoticeTime = null;
    target.itemMessageNoticeContent = null;
    target.item_message_layout = null;
    target.item_message_container_layout = null;
  }
}
