/*
 * Binds an AutoSettingDialog's fields to views found in a view tree, wires its exit view's click
 * to the dialog's onClick, and reverses all of this in unbind. The two-argument constructor does
 * the lookups, each of which requires the view to exist, and keeps the exit view so its listener
 * can be removed later. unbind works once per binding.
 */
package com.ixvatia.mhpz.ui.read.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.warkiz.widget.IndicatorSeekBar;
import com.ixvatia.mhpz.R;

public class AutoSettingDialog_ViewBinding implements Unbinder {
  private AutoSettingDialog target;

  private View exitView;

  @UiThread
  public AutoSettingDialog_ViewBinding(AutoSettingDialog target) {
    // Looks views up from the dialog window's decor view, so the dialog's content must already be
    // in that window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AutoSettingDialog_ViewBinding(final AutoSettingDialog target, View source) {
    this.target = target;

    View view;
    target.auto_setting_layout = Utils.findRequiredViewAsType(source, R.id.auto_setting_layout, "field 'auto_setting_layout'", LinearLayout.class);
    target.auto_setting_seekBar = Utils.findRequiredViewAsType(source, R.id.auto_setting_seekBar, "field 'auto_setting_seekBar'", IndicatorSeekBar.class);
    target.autoLine = Utils.findRequiredView(source, R.id.auto_setting_line, "field 'autoLine'");
    view = Utils.findRequiredView(source, R.id.auto_setting_exit, "field 'auto_setting_exit' and method 'onClick'");
    target.auto_setting_exit = view;
    exitView = view;
    // The debounced listener forwards the click to the dialog's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The list order is the turtle image, then the rabbit image.
    target.autoImages = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.auto_setting_turtle, "field 'autoImages'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.auto_setting_rabbit, "field 'autoImages'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AutoSettingDialog target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auto_setting_layout = null;
    target.auto_setting_seekBar = null;
    target.autoLine = null;
    target.auto_setting_exit = null;
    target.autoImages = null;

    exitView.setOnClickListener(null);
    exitView = null;
  }
}
