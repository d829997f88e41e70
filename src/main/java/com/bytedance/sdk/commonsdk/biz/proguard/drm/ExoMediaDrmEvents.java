/*
 * A single static method keyed to an ExoMediaDrm key request; it ignores the media DRM, session id
 * bytes and player id.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.drm;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

/**
 * No-op hook for {@link ExoMediaDrm}.
 */
public final class ExoMediaDrmEvents {

  public static void onExoMediaDrmKeysRequested(ExoMediaDrm exoMediaDrm, byte[] sessionId, PlayerId playerId) {
  }
}
