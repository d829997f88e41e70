package com.bytedance.sdk.commonsdk.biz.proguard.upstream;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/** Default estimates for a {@link BandwidthMeter}. */
public final class BandwidthUtils {

  /** Returns {@link C#TIME_UNSET}: no estimate is available. */
  public static long getInitialBitrateEstimate(BandwidthMeter bandwidthMeter) {
    // The meter is ignored. The value is a negative sentinel, so callers must check for it before
    // using it in bitrate arithmetic.
    return C.TIME_UNSET;
  }
}
