/*
 * Two static methods keyed to RTSP message listener errors; both have empty bodies, so the
 * listener is never told.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.rtsp;

import com.google.android.exoplayer2.source.rtsp.RtspMessageChannel;

import java.util.List;

/** No-op hooks for {@link RtspMessageChannel.MessageListener}. */
public final class RtspMessageEvents {

  public static void onRtspMessageError(RtspMessageChannel.MessageListener listener, Exception error) {
  }

  /**
   * incompleteMessages uses the raw List type, so its element type is unchecked; it is never read.
   */
  public static void onRtspMessageListError(
      RtspMessageChannel.MessageListener listener, List incompleteMessages, Exception error) {}
}
