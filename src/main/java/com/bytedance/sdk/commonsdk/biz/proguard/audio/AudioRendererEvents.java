/*
 * Static methods that mirror the AudioRendererEventListener callbacks. Each one takes the listener
 * plus that event's values and returns at once from an empty body. The listener is never called
 * and nothing is stored. The class keeps no state, so callers may invoke these in any order, or
 * not at all, with no observable effect.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.audio;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * No-op hooks for {@link AudioRendererEventListener} events.
 *
 * @see AudioRendererEventListener
 */
public final class AudioRendererEvents {

  public static void onAudioEnabled(
      final AudioRendererEventListener eventListener, final DecoderCounters counters) {
  }

  public static void onAudioDecoderInitialized(
      final AudioRendererEventListener eventListener,
      final String decoderName,
      final long initializedTimestampMs,
      final long initializationDurationMs) {
  }

  public static void onAudioDecoderReleased(
      final AudioRendererEventListener eventListener, final String decoderName) {
  }

  /**
   * Marked deprecated; the next method takes the same listener and format plus a nullable reuse
   * evaluation, and neither of them reads its arguments.
   */
  @Deprecated
  public static void onAudioInputFormatChanged(
      final AudioRendererEventListener eventListener, final Format format) {
  }

  /**
   * decoderReuseEvaluation may be null by its annotation; that is harmless here because no
   * argument is dereferenced.
   */
  public static void onAudioInputFormatChangedWithEvaluation(
      AudioRendererEventListener eventListener,
      Format format,
      @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
  }

  public static void onAudioPositionAdvancing(
      final AudioRendererEventListener eventListener, final long playoutStartSystemTimeMs) {
  }

  /**
   * The buffer size arrives as an int while both durations are long milliseconds; all three are
   * ignored.
   */
  public static void onAudioUnderrun(
      final AudioRendererEventListener eventListener,
      final int bufferSize,
      final long bufferSizeMs,
      final long elapsedSinceLastFeedMs) {
  }

  public static void onAudioDisabled(
      final AudioRendererEventListener eventListener, final DecoderCounters counters) {
  }

  public static void onAudioSinkError(
      final AudioRendererEventListener eventListener, final Exception audioSinkError) {
  }

  public static void onAudioSkipSilenceChanged(
      final AudioRendererEventListener eventListener, boolean skipSilenceEnabled) {
  }

  /**
   * Like onAudioSinkError above, the exception is neither rethrown nor logged, so errors passed
   * here vanish.
   */
  public static void onAudioRendererError(
      final AudioRendererEventListener eventListener, final Exception error) {
  }
}
