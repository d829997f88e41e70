/*
 * Static helpers over an ExoTrackSelection that ignore all their arguments.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.selection;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;

import java.util.List;

/**
 * Three methods do nothing, and the other two return fixed values, Long.MIN_VALUE and false.
 */
public final class TrackSelectionHelper {
  /** No-op. */
  public static void setSelectionActive(ExoTrackSelection selection, boolean selectionActive) {
  }

  /** Returns {@link Long#MIN_VALUE}. */
  public static long getLatestTimeUs(ExoTrackSelection selection) {
    // A caller comparing this with real timestamps finds it lower than any other long value.
    return Long.MIN_VALUE;
  }

  /** No-op. */
  public static void enableSelection(ExoTrackSelection selection) {
  }

  /** No-op. */
  public static void disableSelection(ExoTrackSelection selection) {
  }

  /** Always returns {@code false}. */
  public static boolean shouldCancelChunkLoad(
      ExoTrackSelection selection,
      long playbackPositionUs,
      Chunk loadingChunk,
      List<? extends MediaChunk> queue) {
    // Because the result is always false, no chunk load is cancelled through this path, whatever
    // the position, loading chunk or queue.
    return false;
  }
}
