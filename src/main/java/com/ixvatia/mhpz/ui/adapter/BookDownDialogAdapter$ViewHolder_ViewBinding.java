/*
 * Copies the loading spinner and three text views of one download-option row into
 * BookDownDialogAdapter.ViewHolder, and clears them again. The constructor finds each view by id
 * in the row view. unbind drops the holder reference and then its fields, so each binding can be
 * undone once.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;
import com.ixvatia.mhpz.R;

public class BookDownDialogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BookDownDialogAdapter.ViewHolder target;

  @UiThread
  public BookDownDialogAdapter$ViewHolder_ViewBinding(BookDownDialogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.loadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.item_dialog_down_adapter_RotationLoadingView, "field 'loadingIndicatorView'", AVLoadingIndicatorView.class);
    // The list is built in a fixed order: label, tag, downed. getOwnView reads it by index 0, 1
    // and 2, so changing the order changes which text view each index refers to. Every lookup is
    // required, so the null filter never removes an entry here.
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.item_dialog_down_adapter_label, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_dialog_down_adapter_tag, "field 'textViews'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.item_dialog_down_adapter_downed, "field 'textViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDownDialogAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicatorView = null;
    target.textViews = null;
  }
}
