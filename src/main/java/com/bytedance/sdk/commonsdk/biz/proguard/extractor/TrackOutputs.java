/*
 * Static forwarders to two TrackOutput sampleData overloads, each passing 0 as the final int
 * argument.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.extractor;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

public final class TrackOutputs {
  /**
   * Equivalent to {@link TrackOutput#sampleData(DataReader, int, boolean,
   * int)}.
   */
  public static int readSampleData(
      TrackOutput output, DataReader input, int length, boolean allowEndOfInput)
      throws IOException {
    // The count reported by the output is returned unchanged, and any IOException it throws
    // reaches the caller.
    return output.sampleData(input, length, allowEndOfInput, 0);
  }

  /**
   * Equivalent to {@link TrackOutput#sampleData(ParsableByteArray, int,
   * int)}.
   */
  public static void writeSampleData(
      TrackOutput output, ParsableByteArray data, int length) {
    // The length is not checked here; it goes straight to the output with the same trailing 0, and
    // nothing is returned.
    output.sampleData(data, length, 0);
  }
}
