/*
 * Connects a TempShareAppActivity to its views through ButterKnife. The constructor looks up the
 * root layout, back image and refresh layout by id, and wires a debounced click on the refresh
 * layout to the activity's onInviteClick. unbind later clears those references, and it may run
 * only once.
 */
package com.ixvatia.mhpz.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvatia.mhpz.R;

public class TempShareAppActivity_ViewBinding implements Unbinder {
  private TempShareAppActivity target;

  /**
   * Kept so unbind can still detach the click listener from the same view after the activity's
   * fields are nulled.
   */
  private View smartRefreshView;

  @UiThread
  public TempShareAppActivity_ViewBinding(TempShareAppActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be inside the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TempShareAppActivity_ViewBinding(final TempShareAppActivity target, View source) {
    this.target = target;

    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_welfare_invite_layout, "field 'layout'", FrameLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.welfare_invite_smartRefresh, "field 'smartRefreshLayout' and method 'onInviteClick'");
    target.smartRefreshLayout = Utils.castView(view, R.id.welfare_invite_smartRefresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    smartRefreshView = view;
    // DebouncingOnClickListener filters out clicks that arrive in quick succession before handing
    // the view to onInviteClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onInviteClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempShareAppActivity target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.smartRefreshLayout = null;

    smartRefreshView.setOnClickListener(null);
    smartRefreshView = null;
  }
}
