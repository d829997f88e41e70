package com.bytedance.sdk.commonsdk.biz.proguard.text;

import com.google.android.exoplayer2.text.TextOutput;

import java.util.List;

/** A collection of utility methods for dealing with cues. */
public final class TextCues {

  /** No-op cue callback. */
  @Deprecated
  public static void flushCues(TextOutput output, List cues) {
  }
}
