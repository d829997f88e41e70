/*
 * Wires an AudioBookCatalogDialogFragment's view fields and click handlers to views found in a
 * source layout, and clears them again on unbind. The constructor looks up each view by id,
 * assigns five single views and a two-item TextView list to the fragment, and sends clicks on the
 * order and close layouts to one onCatalogClick method through debounced listeners. unbind may run
 * only once per binding.
 */
package com.ixvatia.mhpz.ui.audio.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixvatia.mhpz.R;

public class AudioBookCatalogDialogFragment_ViewBinding implements Unbinder {
  private AudioBookCatalogDialogFragment target;

  /**
   * Kept here so unbind can detach its click listener, since the fragment has no field for this
   * view.
   */
  private View catalogOrderLayoutView;

  private View closeLayoutView;

  @UiThread
  public AudioBookCatalogDialogFragment_ViewBinding(final AudioBookCatalogDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.dialog_audio_catalog_layout, "field 'linearLayout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.dialog_audio_catalog_smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_audio_catalog_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.catalogOrderImg = Utils.findRequiredViewAsType(source, R.id.dialog_audio_catalog_order_image, "field 'catalogOrderImg'", ImageView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.dialog_audio_catalog_result_layout, "field 'noResultLayout'", RelativeLayout.class);
    // findRequiredView throws when the id is absent, so a layout missing a clickable view fails at
    // bind time, not on the first click.
    view = Utils.findRequiredView(source, R.id.dialog_audio_catalog_order_layout, "method 'onCatalogClick'");
    catalogOrderLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCatalogClick(clicked);
      }
    });
    // Both layouts call onCatalogClick, which gets only the clicked view to tell them apart.
    view = Utils.findRequiredView(source, R.id.dialog_audio_close_layout, "method 'onCatalogClick'");
    closeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCatalogClick(clicked);
      }
    });
    // Both lookups are required and cannot yield null, so the list always holds the chapter text
    // first and the order text second.
    target.catalogTexts = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.dialog_audio_catalog_chapter_tv, "field 'catalogTexts'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.dialog_audio_catalog_order_tv, "field 'catalogTexts'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioBookCatalogDialogFragment target = this.target;
    // The first call nulls the target, so a second call fails here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.catalogOrderImg = null;
    target.noResultLayout = null;
    target.catalogTexts = null;

    catalogOrderLayoutView.setOnClickListener(null);
    catalogOrderLayoutView = null;
    closeLayoutView.setOnClickListener(null);
    closeLayoutView = null;
  }
}
