package com.bytedance.sdk.commonsdk.biz.proguard.drm;

import com.google.android.exoplayer2.drm.DrmSessionManager;

/** Static methods for {@link DrmSessionManager.DrmSessionReference} instances. */
public final class DrmSessionReferences {

  // Reads DrmSessionReference.EMPTY when this class is initialized.
  static {
    // The value is stored only in a local and then dropped.
    DrmSessionManager.DrmSessionReference reference = DrmSessionManager.DrmSessionReference.EMPTY;
  }

  /** Does nothing. */
  public static void noOpDrmSessionReference() {
  }
}
