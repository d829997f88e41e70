/*
 * Static methods keyed to AudioSink.Listener events. Each takes the listener and, for some, an
 * extra value; all bodies are empty, so the listener is never invoked.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.audio;

import com.google.android.exoplayer2.audio.AudioSink;

/**
 * No-op hooks for {@link AudioSink.Listener}.
 *
 * @see AudioSink.Listener
 */
public final class AudioSinkListenerEvents {

  public static void onAudioSinkListenerError(
      final AudioSink.Listener listener, final Exception error) {
  }

  public static void onAudioSinkListenerAttached(final AudioSink.Listener listener) {
  }

  /**
   * bufferSize is a long here, unlike the int taken by AudioRendererEvents.onAudioUnderrun; it is
   * not read.
   */
  public static void onAudioSinkListenerUnderrun(final AudioSink.Listener listener, long bufferSize) {
  }

  public static void onAudioSinkListenerStarted(final AudioSink.Listener listener) {
  }

  public static void onAudioSinkListenerStopped(final AudioSink.Listener listener) {
  }
}
