/*
 * Provides static entry points, one per video renderer event. Each takes a listener plus that
 * event's values, such as decoder name and timings, dropped-frame count and elapsed time, the new
 * size, or the input format. Every body is empty, so calling any of them has no effect and never
 * forwards to the listener. Since no argument is dereferenced, a null listener or null event value
 * throws nothing. The order in which callers invoke them makes no difference.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.video;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.video.VideoSize;

/** 视频事件通知器 */
public final class VideoEventNotifier {

  /**
   * 视频解码器错误
   */
  public static void onVideoDecoderError(VideoRendererEventListener videoRendererEventListener, Exception error) {
  }

  /**
   * 视频解码器初始化
   */
  public static void onVideoDecoderInitialized(VideoRendererEventListener videoRendererEventListener, String decoderName, long initializedTimestampMs, long initializationDurationMs) {
  }

  /** 视频解码器释放 */
  public static void onVideoDecoderReleased(VideoRendererEventListener videoRendererEventListener, String decoderName) {
  }

  /** 视频启用 */
  public static void onVideoEnabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
  }

  /** 视频禁用 */
  public static void onVideoDisabled(VideoRendererEventListener videoRendererEventListener, DecoderCounters decoderCounters) {
  }

  /** 渲染第一帧 */
  public static void onRenderedFirstFrame(VideoRendererEventListener videoRendererEventListener, Object output, long renderTimeMs) {
  }

  /** 丢帧 */
  public static void onDroppedFrames(VideoRendererEventListener videoRendererEventListener, int count, long elapsedMs) {
  }

  /** 视频尺寸变化 */
  public static void onVideoSizeChanged(VideoRendererEventListener videoRendererEventListener, VideoSize videoSize) {
  }

  /** 视频输入格式改变 */
  public static void onVideoInputFormatChanged(VideoRendererEventListener videoRendererEventListener, Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
  }

  /**
   * This variant takes only the format, with no DecoderReuseEvaluation, unlike
   * onVideoInputFormatChanged above. Like the others, it ignores both arguments and does nothing.
   */
  @Deprecated
  public static void onVideoInputFormatChangedDeprecated(VideoRendererEventListener videoRendererEventListener, Format format) {
  }

  /** 视频帧处理偏移 */
  public static void onVideoFrameProcessingOffset(VideoRendererEventListener videoRendererEventListener, long totalProcessingOffsetUs, int frameCount) {
  }
}
