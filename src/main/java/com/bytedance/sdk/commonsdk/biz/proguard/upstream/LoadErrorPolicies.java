package com.bytedance.sdk.commonsdk.biz.proguard.upstream;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

/** No-op helpers for {@link LoadErrorHandlingPolicy}. */
public final class LoadErrorPolicies {

  /** Does nothing. */
  public static void setRetryDelay(LoadErrorHandlingPolicy loadErrorHandlingPolicy, long retryDelay) {}
}
