/*
 * Binds DramaDetailsActivity's annotated view fields and routes six clickable views to its single
 * onClick, which branches on the view id. The descOpen and descClose views serve two roles: each
 * is found once, cast into its field and given a listener. The back, resume-play, more and collect
 * views only receive listeners. Every view that gets a listener is also kept in a private field.
 * unbind then clears the activity's fields, detaches those listeners, and throws if it is called a
 * second time.
 */
package com.ixvatia.mhpz.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.AutoTextView;

public class DramaDetailsActivity_ViewBinding implements Unbinder {
  private DramaDetailsActivity target;

  /**
   * References kept only so unbind can remove the click listeners; none of them is exposed to the
   * activity.
   */
  private View descOpenView;
  private View descCloseView;
  private View backView;
  private View resumePlayView;
  private View moreView;
  private View collectView;

  @UiThread
  public DramaDetailsActivity_ViewBinding(DramaDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id of the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DramaDetailsActivity_ViewBinding(final DramaDetailsActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.drama_details_toolbar_title_tv, "field 'toolbarTitle'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.drama_details_scroll_view, "field 'scrollView'", ScrollView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.drama_details_cover_iv, "field 'coverIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.drama_details_name_tv, "field 'nameTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.drama_details_info_tv, "field 'infoTv'", TextView.class);
    target.tagsTv = Utils.findRequiredViewAsType(source, R.id.drama_details_tags_tv, "field 'tagsTv'", TextView.class);
    // This lookup requires the layout to declare the custom AutoTextView at this id; a plain
    // TextView fails the type check.
    target.descTv = Utils.findRequiredViewAsType(source, R.id.drama_details_desc_tv, "field 'descTv'", AutoTextView.class);
    View view;
    // The description names both the field and the method, so a lookup failure says which roles
    // depended on this id.
    view = Utils.findRequiredView(source, R.id.drama_details_desc_open, "field 'descOpen' and method 'onClick'");
    // castView only checks and casts the view already found, so the field and the listener share
    // the same instance.
    target.descOpen = Utils.castView(view, R.id.drama_details_desc_open, "field 'descOpen'", TextView.class);
    descOpenView = view;
    // The debouncing listener ignores a second click arriving before the first is handled, so
    // onClick runs once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drama_details_desc_close, "field 'descClose' and method 'onClick'");
    target.descClose = Utils.castView(view, R.id.drama_details_desc_close, "field 'descClose'", TextView.class);
    descCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.totalEpisodeTv = Utils.findRequiredViewAsType(source, R.id.drama_details_total_episode_tv, "field 'totalEpisodeTv'", TextView.class);
    target.episodeListRv = Utils.findRequiredViewAsType(source, R.id.drama_details_episode_list_rv, "field 'episodeListRv'", RecyclerView.class);
    target.guessYouLikeListRv = Utils.findRequiredViewAsType(source, R.id.drama_details_guess_you_like_list_rv, "field 'guessYouLikeListRv'", RecyclerView.class);
    // These four views have no field on the activity. onClick tells them apart only by view id.
    view = Utils.findRequiredView(source, R.id.drama_details_back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drama_details_resume_play_ll, "method 'onClick'");
    resumePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drama_details_more_iv, "method 'onClick'");
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.drama_details_collect_iv, "method 'onClick'");
    collectView = view;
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
    DramaDetailsActivity target = this.target;
    // A null target marks the bindings as already released, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.scrollView = null;
    target.coverIv = null;
    target.nameTv = null;
    target.infoTv = null;
    target.tagsTv = null;
    target.descTv = null;
    target.descOpen = null;
    target.descClose = null;
    target.totalEpisodeTv = null;
    target.episodeListRv = null;
    target.guessYouLikeListRv = null;

    // Detaching every listener drops the anonymous classes that capture the activity, so the views
    // stop referencing it.
    descOpenView.setOnClickListener(null);
    descOpenView = null;
    descCloseView.setOnClickListener(null);
    descCloseView = null;
    backView.setOnClickListener(null);
    backView = null;
    resumePlayView.setOnClickListener(null);
    resumePlayView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    collectView.setOnClickListener(null);
    collectView = null;
  }
}
