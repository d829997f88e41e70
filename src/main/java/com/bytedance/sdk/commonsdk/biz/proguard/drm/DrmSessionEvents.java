/*
 * Static methods named after DrmSessionEventListener events. Each takes the listener, a window
 * index and a nullable media period id, and sometimes an error or count. Every body is empty, so
 * none of these arguments is read and the listener is never notified.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaSource;

/**
 * No-op hooks for {@link DrmSessionEventListener} events.
 */
public final class DrmSessionEvents {

  public static void onDrmSessionAcquired(
      DrmSessionEventListener listener, int windowIndex, @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
  }

  /**
   * Takes exactly the parameters of onDrmSessionAcquired; despite the name, no count is passed or
   * tracked.
   */
  public static void onDrmSessionAcquiredWithCount(
      DrmSessionEventListener listener,
      int windowIndex,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
  }

  public static void onDrmKeysLoaded(DrmSessionEventListener listener, int windowIndex,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
  }

  public static void onDrmSessionManagerError(DrmSessionEventListener listener, int windowIndex,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId, Exception error) {
  }

  /**
   * Marked deprecated, with the same parameters as onDrmKeysLoaded and onDrmKeysRemoved.
   */
  @Deprecated
  public static void onDrmKeysRestored(DrmSessionEventListener listener, int windowIndex,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
  }

  public static void onDrmKeysRemoved(DrmSessionEventListener listener, int windowIndex,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
  }

  /**
   * referenceCount is accepted but not checked or stored, so zero or negative values pass
   * unnoticed.
   */
  public static void onDrmSessionReleased(DrmSessionEventListener listener, int windowIndex,
      @Nullable MediaSource.MediaPeriodId mediaPeriodId, int referenceCount) {
  }
}
