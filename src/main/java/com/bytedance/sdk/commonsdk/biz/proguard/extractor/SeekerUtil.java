package com.bytedance.sdk.commonsdk.biz.proguard.extractor;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/**
 * Its only method is a no-op that never touches the given seeker.
 */
public final class SeekerUtil {

  /** No-op. The seeker is a {@link BinarySearchSeeker} TimestampSeeker (protected there). */
  public static void startTimestampSeek(Object seeker) {
  }
}
