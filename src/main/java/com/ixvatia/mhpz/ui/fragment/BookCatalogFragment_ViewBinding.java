/*
 * Binds four views from a layout into fields of a BookCatalogFragment, and unbind later sets those
 * fields back to null and releases the fragment.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

public class BookCatalogFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, and null afterwards, which is what marks
   * the bindings as cleared.
   */
  private BookCatalogFragment target;

  @UiThread
  public BookCatalogFragment_ViewBinding(BookCatalogFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it, throwing with the quoted field
    // name if the view is absent.
    target.layout = Utils.findRequiredViewAsType(source, R.id.piblic_recycleview_layout, "field 'layout'", RelativeLayout.class);
    target.scRecyclerView = Utils.findRequiredViewAsType(source, R.id.public_recycleview, "field 'scRecyclerView'", SCRecyclerView.class);
    target.noResultLayout = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult, "field 'noResultLayout'", LinearLayout.class);
    target.noResultText = Utils.findRequiredViewAsType(source, R.id.fragment_option_noresult_text, "field 'noResultText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookCatalogFragment target = this.target;
    // A second unbind call fails here rather than silently re-clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.scRecyclerView = null;
    target.noResultLayout = null;
    target.noResultText = null;
  }
}
