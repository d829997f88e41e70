package com.bytedance.sdk.commonsdk.biz.proguard.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;

/** Helper methods for {@link DrmSessionManager} implementations. */
public final class DrmSessionManagers {

  // Reads DRM_UNSUPPORTED when this class is initialized.
  static {
    // The constant is held only in a local that goes out of scope at once.
    DrmSessionManager manager = DrmSessionManager.DRM_UNSUPPORTED;
  }

  /** Returns a {@link DrmSessionManager} that does not support any DRM schemes. */
  @Deprecated
  public static DrmSessionManager getDrmUnsupportedManager() {
    // The same shared constant comes back on every call, so callers must not treat it as a fresh
    // instance.
    return DrmSessionManager.DRM_UNSUPPORTED;
  }

  /** Does nothing. */
  public static void prepareDrmSessionManager(DrmSessionManager drmSessionManager) {

  }

  /** Does nothing. */
  public static void releaseDrmSessionManager(DrmSessionManager drmSessionManager) {
  }

  /** Returns {@link DrmSessionManager.DrmSessionReference#EMPTY}. */
  public static DrmSessionManager.DrmSessionReference acquireDrmSessionReference(DrmSessionManager drmSessionManager,
      @Nullable DrmSessionEventListener.EventDispatcher eventDispatcher, Format contentFormat) {
    // All three arguments are ignored. The shared EMPTY reference is returned, and releasing it
    // does nothing.
    return DrmSessionManager.DrmSessionReference.EMPTY;
  }
}
