/*
 * Binds the four poster views of MyShareImageUtils.ViewHolder from a source view and clears them
 * again on unbind. The constructor looks each view up by id and expected type. unbind may run only
 * once, because it drops its reference to the target before clearing the fields.
 */
package com.ixvatia.mhpz.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

public class MyShareImageUtils$ViewHolder_ViewBinding implements Unbinder {
  private MyShareImageUtils.ViewHolder target;

  @UiThread
  public MyShareImageUtils$ViewHolder_ViewBinding(MyShareImageUtils.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the source or the view has another
    // type. The quoted field name is used in that error message.
    target.wrlfare_invite_bg_img_bg = Utils.findRequiredViewAsType(source, R.id.wrlfare_invite_bg_img_bg, "field 'wrlfare_invite_bg_img_bg'", ImageView.class);
    target.wrlfare_invite_bg_img_code = Utils.findRequiredViewAsType(source, R.id.wrlfare_invite_bg_img_code, "field 'wrlfare_invite_bg_img_code'", TextView.class);
    target.wrlfare_invite_bg_img_des = Utils.findRequiredViewAsType(source, R.id.wrlfare_invite_bg_img_des, "field 'wrlfare_invite_bg_img_des'", TextView.class);
    target.wrlfare_invite_bg_img_erweima = Utils.findRequiredViewAsType(source, R.id.wrlfare_invite_bg_img_erweima, "field 'wrlfare_invite_bg_img_erweima'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyShareImageUtils.ViewHolder target = this.target;
    // A second unbind call ends here, because the first call has already cleared the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wrlfare_invite_bg_img_bg = null;
    target.wrlfare_invite_bg_img_code = null;
    target.wrlfare_invite_bg_img_des = null;
    target.wrlfare_invite_bg_img_erweima = null;
  }
}
