package com.bytedance.sdk.commonsdk.biz.proguard.extractor;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;

/**
 * Its only method is a no-op that never touches the given seeker.
 */
public final class SeekerUtil {

  /** No-op. */
  public static void startTimestampSeek(BinarySearchSeeker.TimestampSeeker seeker) {
  }
}
