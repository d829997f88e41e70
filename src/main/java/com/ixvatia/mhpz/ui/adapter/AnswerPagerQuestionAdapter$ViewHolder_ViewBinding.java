/*
 * Copies the three views of one answer-option row into the fields of
 * AnswerPagerQuestionAdapter.ViewHolder, and later clears them. The constructor looks up each view
 * by id inside the row view and casts it to its field's type. unbind drops the holder and then its
 * view fields, so each binding can be undone once.
 */
package com.ixvatia.mhpz.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;

public class AnswerPagerQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnswerPagerQuestionAdapter.ViewHolder target;

  @UiThread
  public AnswerPagerQuestionAdapter$ViewHolder_ViewBinding(AnswerPagerQuestionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout without one of these ids fails here, in the
    // constructor, rather than later in onHolder.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.item_answer_pager_question_layout, "field 'relativeLayout'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.item_answer_pager_question_name, "field 'textView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_answer_pager_question_status, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerPagerQuestionAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is cleared before its fields, so this binding keeps no path to the
    // row's views.
    this.target = null;

    target.relativeLayout = null;
    target.textView = null;
    target.imageView = null;
  }
}
