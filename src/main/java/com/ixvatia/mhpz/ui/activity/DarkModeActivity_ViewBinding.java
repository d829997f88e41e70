/*
 * Binds the views of a DarkModeActivity layout into the activity's fields and sends clicks on the
 * ordinary and dark rows to its darkClick method. The constructor looks each view up by id under a
 * source view, which by default is the window's decor view. unbind reverses all of it: it clears
 * the fields and detaches the two click listeners. It may be called only once.
 */
package com.ixvatia.mhpz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.ixvatia.mhpz.R;

public class DarkModeActivity_ViewBinding implements Unbinder {
  private DarkModeActivity target;

  /**
   * Kept only so unbind can detach the listeners set on these two rows.
   */
  private View ordinaryLayoutView;
  private View darkLayoutView;

  @UiThread
  public DarkModeActivity_ViewBinding(DarkModeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DarkModeActivity_ViewBinding(final DarkModeActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has another type, so the layout must contain all of these views.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.systemBtn = Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_system_SwitchButton, "field 'systemBtn'", SwitchButton.class);
    target.manualLayout = Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_manual_layout, "field 'manualLayout'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.public_list_line_id, "field 'line'");
    View view;
    // The ordinary and dark rows are looked up twice: once here as click targets and again below
    // as entries in relativeLayouts.
    view = Utils.findRequiredView(source, R.id.activity_dark_mode_ordinary_layout, "method 'darkClick'");
    ordinaryLayoutView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so darkClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.darkClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dark_mode_dark_layout, "method 'darkClick'");
    darkLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.darkClick(v);
      }
    });
    // The lists keep the order given here: system, ordinary, dark for relativeLayouts and
    // textViews, but only ordinary then dark for changeModeImage. The same index therefore means a
    // different row in changeModeImage than in the other two lists.
    target.relativeLayouts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_system_layout, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_ordinary_layout, "field 'relativeLayouts'", RelativeLayout.class),
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_dark_layout, "field 'relativeLayouts'", RelativeLayout.class));
    target.textViews = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_system_title, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_ordinary_text, "field 'textViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_dark_text, "field 'textViews'", TextView.class));
    target.changeModeImage = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_ordinary_image, "field 'changeModeImage'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.activity_dark_mode_dark_image, "field 'changeModeImage'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DarkModeActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.systemBtn = null;
    target.manualLayout = null;
    target.line = null;
    target.relativeLayouts = null;
    target.textViews = null;
    target.changeModeImage = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    ordinaryLayoutView.setOnClickListener(null);
    ordinaryLayoutView = null;
    darkLayoutView.setOnClickListener(null);
    darkLayoutView = null;
  }
}
