/*
 * Resolves this module's data-binding layouts. getDataBinder turns a layout resource ID into a
 * local code through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the expected
 * "layout/<name>_0" string, and builds the matching binding class. getLayoutId works the other
 * way, from tag to resource ID, through InnerLayoutIdLookup. convertBrIdToString turns BR IDs into
 * property names through InnerBrLookup. Both layout tables must list the same six layouts with the
 * same tags. collectDependencies returns two library mappers alongside this one.
 */
package com.ixvatia.mhpz;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvatia.mhpz.databinding.ActivityActionBarRootBindingImpl;
import com.ixvatia.mhpz.databinding.ActivityBaseContentViewBindingImpl;
import com.ixvatia.mhpz.databinding.ActivityDramaCollectionBindingImpl;
import com.ixvatia.mhpz.databinding.ActivityDramaDetailBindingImpl;
import com.ixvatia.mhpz.databinding.ActivityDramaLoadingBindingImpl;
import com.ixvatia.mhpz.databinding.ActivitySearchDramaBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 6, and 0 stays free. SparseIntArray.get returns 0 for a missing key,
   * and the > 0 test below reads 0 as not handled here.
   */
  private static final int LAYOUT_ACTIVITYACTIONBARROOT = 1;

  private static final int LAYOUT_ACTIVITYBASECONTENTVIEW = 2;

  private static final int LAYOUT_ACTIVITYDRAMACOLLECTION = 3;

  private static final int LAYOUT_ACTIVITYDRAMADETAIL = 4;

  private static final int LAYOUT_ACTIVITYDRAMALOADING = 5;

  private static final int LAYOUT_ACTIVITYSEARCHDRAMA = 6;

  /**
   * Maps R.layout IDs to the codes above; the static block fills it once when the class loads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_action_bar_root, LAYOUT_ACTIVITYACTIONBARROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_content_view, LAYOUT_ACTIVITYBASECONTENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama_collection, LAYOUT_ACTIVITYDRAMACOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama_detail, LAYOUT_ACTIVITYDRAMADETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drama_loading, LAYOUT_ACTIVITYDRAMALOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_drama, LAYOUT_ACTIVITYSEARCHDRAMA);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_drama_detail gives 4, so the tag must be
    // "layout/activity_drama_detail_0" and an ActivityDramaDetailBindingImpl comes back. An
    // unlisted ID gives 0 and reaches return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // If a registered layout's root has no tag, the method throws an exception instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYACTIONBARROOT: {
          // The tag must match exactly; any other tag on a registered layout throws
          // IllegalArgumentException naming the tag received.
          if ("layout/activity_action_bar_root_0".equals(tag)) {
            return new ActivityActionBarRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_action_bar_root is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASECONTENTVIEW: {
          if ("layout/activity_base_content_view_0".equals(tag)) {
            return new ActivityBaseContentViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base_content_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAMACOLLECTION: {
          if ("layout/activity_drama_collection_0".equals(tag)) {
            return new ActivityDramaCollectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama_collection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAMADETAIL: {
          if ("layout/activity_drama_detail_0".equals(tag)) {
            return new ActivityDramaDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDRAMALOADING: {
          if ("layout/activity_drama_loading_0".equals(tag)) {
            return new ActivityDramaLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_drama_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHDRAMA: {
          if ("layout/activity_search_drama_0".equals(tag)) {
            return new ActivitySearchDramaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_drama is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so a registered layout with a tagged first view still reaches return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sLayouts.get(tag);
    // Unboxes the resource ID, or returns 0 for an unlisted tag. For example,
    // "layout/activity_search_drama_0" gives R.layout.activity_search_drama.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any ID other than 0 and 1.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added, and each call builds a new list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: the JVM initializes it, and so fills sKeys, only when convertBrIdToString first
   * touches it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // The keys equal BR._all and BR.onClickListener, so these names must stay in step with BR.
      sKeys.put(0, "_all");
      sKeys.put(1, "onClickListener");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sLayouts = new HashMap<String, Integer>(6);

    static {
      // The keys are the same tag strings that getDataBinder compares, so a tag changed in one
      // place must also change in the other.
      sLayouts.put("layout/activity_action_bar_root_0", R.layout.activity_action_bar_root);
      sLayouts.put("layout/activity_base_content_view_0", R.layout.activity_base_content_view);
      sLayouts.put("layout/activity_drama_collection_0", R.layout.activity_drama_collection);
      sLayouts.put("layout/activity_drama_detail_0", R.layout.activity_drama_detail);
      sLayouts.put("layout/activity_drama_loading_0", R.layout.activity_drama_loading);
      sLayouts.put("layout/activity_search_drama_0", R.layout.activity_search_drama);
    }
  }
}
