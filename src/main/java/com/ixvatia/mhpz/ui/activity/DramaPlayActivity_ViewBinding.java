/*
 * Connects DramaPlayActivity's list and title fields to their views and sends taps on the back and
 * more views to target.onClick. The single-argument constructor uses the window's decor view as
 * the root for the lookups. Each lookup is required and fails at once if the view is missing or
 * has the wrong type. unbind clears the fields and the listeners and may run only once.
 */
package com.ixvatia.mhpz.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

/**
 * Binds DramaPlayActivity's list and title, and routes the back and more views to its onClick.
 */
public class DramaPlayActivity_ViewBinding implements Unbinder {
  private DramaPlayActivity target;

  /**
   * The click views are kept so unbind can remove their listeners.
   */
  private View backView;
  private View moreView;

  @UiThread
  public DramaPlayActivity_ViewBinding(DramaPlayActivity target) {
    // Views are searched for in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DramaPlayActivity_ViewBinding(final DramaPlayActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here instead of leaving a null field.
    target.playListRv = Utils.findRequiredViewAsType(source, R.id.drama_play_list_rv, "field 'playListRv'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.drama_toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.drama_toolbar_back_iv, "method 'onClick'");
    backView = view;
    // The debouncing listener drops a rapid repeat tap before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drama_toolbar_more_ll, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DramaPlayActivity target = this.target;
    // A second unbind throws, because target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playListRv = null;
    target.toolbarTitle = null;

    // Removing the listeners stops the views from holding on to the activity.
    backView.setOnClickListener(null);
    backView = null;
    moreView.setOnClickListener(null);
    moreView = null;
  }
}
