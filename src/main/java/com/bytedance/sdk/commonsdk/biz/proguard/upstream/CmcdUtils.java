package com.bytedance.sdk.commonsdk.biz.proguard.upstream;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.common.collect.ImmutableMap;

/** Default values for a CMCD request config. */
public final class CmcdUtils {

  /** Returns an empty map of custom data. */
  public static ImmutableMap getCustomData(CmcdConfiguration.RequestConfig requestConfig) {
    // The config is ignored. The map is immutable, so putting entries into it throws
    // UnsupportedOperationException.
    return ImmutableMap.of();
  }

  /** Returns {@link C#RATE_UNSET_INT} whatever the given value. */
  public static int getCmcdIntValue(CmcdConfiguration.RequestConfig requestConfig, int value) {
    // The given value is always discarded. Callers must test for this sentinel rather than treat
    // it as a real value.
    return C.RATE_UNSET_INT;
  }

  /** Returns {@code true}: every key is allowed. */
  public static boolean isKeyAllowed(CmcdConfiguration.RequestConfig requestConfig, String key) {
    // No key is ever filtered out, including null or empty keys.
    return true;
  }
}
