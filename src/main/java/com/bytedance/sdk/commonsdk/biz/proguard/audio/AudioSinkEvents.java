/*
 * Static methods keyed to AudioSink events, each receiving the sink and an event value. Every body
 * is empty, so the sink is never touched and no state is kept between calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.audio;

import android.media.AudioDeviceInfo;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioSink;

/**
 * No-op hooks for {@link AudioSink}.
 *
 * @see AudioSink
 */
public final class AudioSinkEvents {

  public static void onAudioSinkReady(final AudioSink sink) {
  }

  public static void onAudioSinkPositionChanged(
      final AudioSink sink, final long position) {
  }

  public static void onAudioSinkPlayerIdChanged(
      final AudioSink sink, @Nullable final PlayerId playerId) {
  }

  /**
   * Restricted to API 23 and later because AudioDeviceInfo only exists from that level; the body
   * still does nothing.
   */
  @RequiresApi(23)
  public static void onAudioSinkDeviceChanged(
      final AudioSink sink, @Nullable final AudioDeviceInfo audioDeviceInfo) {
  }
}
