package com.bytedance.sdk.commonsdk.biz.proguard.drm;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.drm.DrmSession;

/** Helper methods for using {@link DrmSession}. */
public final class DrmSessions {

  /**
   * Replaces a session reference: acquires the new one, then releases the old one. Does nothing
   * if both are the same.
   *
   * @param oldDrmSession The reference to release, or null.
   * @param newDrmSession The reference to acquire, or null.
   */
  public static void replaceDrmSession(
      @Nullable DrmSession oldDrmSession,
      @Nullable DrmSession newDrmSession) {
    // Identity comparison: the same object on both sides, including two nulls, leaves the
    // reference counts untouched.
    if (oldDrmSession == newDrmSession) {
      return;
    }
    if (newDrmSession != null) {
      // Acquire comes before release. If both references reach one underlying session, releasing
      // first could drop its count to zero and free it.
      newDrmSession.acquire(null);
    }
    if (oldDrmSession != null) {
      // Passing null means no event dispatcher is told about this acquire or release.
      oldDrmSession.release(null);
    }
  }

  /** Always returns {@code false}. */
  public static boolean isDrmSessionOpened(DrmSession drmSession) {
    // The session is not inspected, so this is false even for an opened or null session.
    return false;
  }
}
