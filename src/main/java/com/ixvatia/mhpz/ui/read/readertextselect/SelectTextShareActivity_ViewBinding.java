/*
 * Butter Knife binding for the share activity. The constructor finds the layout, recycler and
 * pager views and assigns them to the activity's fields, then wires the close view to
 * onClickOption through a debouncing click listener. unbind nulls those fields and removes the
 * click listener. A second unbind throws, because target has already been cleared.
 */
package com.ixvatia.mhpz.ui.read.readertextselect;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

public class SelectTextShareActivity_ViewBinding implements Unbinder {
  private SelectTextShareActivity target;

  private View closeView;

  @UiThread
  public SelectTextShareActivity_ViewBinding(SelectTextShareActivity target) {
    // With no explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectTextShareActivity_ViewBinding(final SelectTextShareActivity target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_share_layout, "field 'linearLayout'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_share_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_selsecttext_share_read_viewpage, "field 'viewPager'", ViewPager.class);
    // The close view is kept in a field so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.dialog_share_close, "method 'onClickOption'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOption(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTextShareActivity target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.recyclerView = null;
    target.viewPager = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
