/*
 * Offers a static renderer-invalidation hook whose empty body never calls the given listener.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.selection;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class RendererInvalidations {
  /** No-op. */
  public static void notifyRendererInvalidated(
      TrackSelector.InvalidationListener listener, Renderer renderer) {
  }
}
