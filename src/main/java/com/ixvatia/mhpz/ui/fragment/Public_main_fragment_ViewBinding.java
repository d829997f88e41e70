/*
 * Binds the fragment's view fields by id. Clicks on the sex icon, both search icons, the drama
 * collection icon and the top view go to the fragment's onClick, each through a
 * DebouncingOnClickListener. Each clickable view is also kept in a field here, so that unbind can
 * clear both the fragment's fields and the listeners. The constructor must run on the UI thread
 * after the layout is inflated, and unbind may be called once.
 */
package com.ixvatia.mhpz.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ixvatia.mhpz.R;

public class Public_main_fragment_ViewBinding implements Unbinder {
  private Public_main_fragment target;

  private View  storeSexView;

  private View  storeSearchImgView;

  private View  dramaSearchView;

  private View  dramaCollectionView;

  private View  storeTopView;

  @UiThread
  public Public_main_fragment_ViewBinding(Public_main_fragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw when an id is missing from the layout or the view has a
    // different type, so layout and fields must agree.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_layout, "field 'frameLayout'", FrameLayout.class);
    target.publicSelectionXTabLayout = Utils.findRequiredViewAsType(source, R.id.fragment_store_XTabLayout, "field 'publicSelectionXTabLayout'", SmartTabLayout.class);
    target.fragmentPubicMainViewPager = Utils.findRequiredViewAsType(source, R.id.fragment_pubic_main_ViewPager, "field 'fragmentPubicMainViewPager'", ViewPager.class);
    target.mHeadFragmentBookStoreLayout = Utils.findRequiredViewAsType(source, R.id.fragment_top_search_bar_layout, "field 'mHeadFragmentBookStoreLayout'", LinearLayout.class);
    // Clickable views are looked up once, then cast into the fragment field and kept locally, so
    // unbind can remove the listener later.
    view = Utils.findRequiredView(source, R.id.fragment_store_sex, "field 'mFragmentStoreSex' and method 'onClick'");
    target.mFragmentStoreSex = Utils.castView(view, R.id.fragment_store_sex, "field 'mFragmentStoreSex'", ImageView.class);
    storeSexView = view;
    // The debouncing listener passes only the first of several rapid taps to onClick, so repeated
    // taps cannot open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_search_img, "field 'fragment_store_search_img' and method 'onClick'");
    target.fragment_store_search_img = Utils.castView(view, R.id.fragment_store_search_img, "field 'fragment_store_search_img'", ImageView.class);
    storeSearchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_drama_search, "field 'fragment_drama_search' and method 'onClick'");
    target.fragment_drama_search = Utils.castView(view, R.id.fragment_drama_search, "field 'fragment_drama_search'", ImageView.class);
    dramaSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_drama_collection, "field 'fragment_drama_collection' and method 'onClick'");
    target.fragment_drama_collection = Utils.castView(view, R.id.fragment_drama_collection, "field 'fragment_drama_collection'", ImageView.class);
    dramaCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_store_top, "field 'fragment_store_top' and method 'onClick'");
    // The top view is kept as a plain View, with no cast, because the fragment only changes its
    // layout params.
    target.fragment_store_top = view;
    storeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * A second call throws, because target is cleared first. It then nulls the fragment's view
   * fields and removes each click listener, so the views no longer point back at the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    Public_main_fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.publicSelectionXTabLayout = null;
    target.fragmentPubicMainViewPager = null;
    target.mHeadFragmentBookStoreLayout = null;
    target.mFragmentStoreSex = null;
    target.fragment_store_search_img = null;
    target.fragment_drama_search = null;
    target.fragment_drama_collection = null;
    target.fragment_store_top = null;

    storeSexView.setOnClickListener(null);
    storeSexView = null;
    storeSearchImgView.setOnClickListener(null);
    storeSearchImgView = null;
    dramaSearchView.setOnClickListener(null);
    dramaSearchView = null;
    dramaCollectionView.setOnClickListener(null);
    dramaCollectionView = null;
    storeTopView.setOnClickListener(null);
    storeTopView = null;
  }
}
