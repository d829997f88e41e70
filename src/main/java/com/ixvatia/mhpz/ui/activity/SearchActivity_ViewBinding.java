/*
 * Connects a SearchActivity to the views in its layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. It also wires four clickable views to the
 * activity's onSearchClick handler through debouncing listeners. The binding keeps its own
 * references to those four views so that unbind can detach their listeners later. Construction
 * runs on the UI thread once the layout exists under source. A second call to unbind throws,
 * because the target has already been cleared.
 */
package com.ixvatia.mhpz.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvatia.mhpz.R;
import com.ixvatia.mhpz.ui.view.AdaptionGridViewNoMargin;
import com.ixvatia.mhpz.ui.view.screcyclerview.SCRecyclerView;

/**
 * SearchActivity_ViewBinding
 *
 * Layout 与 SearchActivity 的绑定类是自动生成的
 *
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SearchActivity target;

  /**
   * Views like this are kept only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View searchDeleteView;

  private View searchBackView;

  private View searchCancelView;

  private View clearSearchHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is not of the given class. The quoted
    // text names the field in that error message.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_search_layout, "field 'layout'", LinearLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_head_layout, "field 'searchLayout'", LinearLayout.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords, "field 'searchEdit'", EditText.class);
    // This view is both a field and a click target, so it is fetched untyped, cast for the field,
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.activity_search_delete, "field 'activity_search_delete' and method 'onSearchClick'");
    target.activity_search_delete = Utils.castView(view, R.id.activity_search_delete, "field 'activity_search_delete'", ImageView.class);
    searchDeleteView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
    target.hotTitle = Utils.findRequiredViewAsType(source, R.id.activity_search_hot_title, "field 'hotTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_recyclerView, "field 'recyclerView'", SCRecyclerView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.activity_search_hotwords_grid, "field 'gridView'", AdaptionGridViewNoMargin.class);
    target.activity_search_book_grid = Utils.findRequiredViewAsType(source, R.id.activity_search_book_grid, "field 'activity_search_book_grid'", RecyclerView.class);
    target.noLayout = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_listview_noresult, "field 'noLayout'", LinearLayout.class);
    target.hotBookTv = Utils.findRequiredViewAsType(source, R.id.activity_search_hot_book_title, "field 'hotBookTv'", TextView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_search_keywords_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    // Back, cancel and clear-history are click targets only, so no activity field is assigned. All
    // four listeners share onSearchClick, which receives the clicked view and can tell them apart
    // by its id.
    view = Utils.findRequiredView(source, R.id.activity_search_back, "method 'onSearchClick'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_search_cancel, "method 'onSearchClick'");
    searchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_search_history, "method 'onSearchClick'");
    clearSearchHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Throws on a second call instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later use of these fields in the activity hits null.
    target.layout = null;
    target.searchLayout = null;
    target.searchEdit = null;
    target.activity_search_delete = null;
    target.hotTitle = null;
    target.recyclerView = null;
    target.gridView = null;
    target.activity_search_book_grid = null;
    target.noLayout = null;
    target.hotBookTv = null;
    target.nestedScrollView = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would otherwise keep it reachable from its view.
    searchDeleteView.setOnClickListener(null);
    searchDeleteView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
    clearSearchHistoryView.setOnClickListener(null);
    clearSearchHistoryView = null;
  }
}
