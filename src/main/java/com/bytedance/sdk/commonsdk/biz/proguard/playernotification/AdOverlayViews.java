package com.bytedance.sdk.commonsdk.biz.proguard.playernotification;

import com.google.android.exoplayer2.ui.AdViewProvider;
import com.google.common.collect.ImmutableList;

import java.util.List;

/** Default overlay lookup for an {@link AdViewProvider}. */
public final class AdOverlayViews {

  /** Returns an empty list. */
  public static List getAdOverlayViews(AdViewProvider adViewProvider) {
    // The provider is ignored, even if null. The list is immutable, so a caller that adds to it
    // gets UnsupportedOperationException.
    return ImmutableList.of();
  }
}
