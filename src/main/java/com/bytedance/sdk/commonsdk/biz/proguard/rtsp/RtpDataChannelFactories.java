package com.bytedance.sdk.commonsdk.biz.proguard.rtsp;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.rtsp.RtpDataChannel;

/** Hook for {@link RtpDataChannel} factories. */
public final class RtpDataChannelFactories {

  /** Always returns {@code null}. */
  @Nullable
  public static RtpDataChannel.Factory wrapRtpDataChannelFactory(RtpDataChannel.Factory factory) {
    // The given factory is not returned, so a caller receives null even for a non-null input.
    return null;
  }


}
