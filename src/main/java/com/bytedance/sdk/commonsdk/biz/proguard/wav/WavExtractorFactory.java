/*
 * Gives ExoPlayer's extraction pipeline an array holding exactly one WAV extractor on each call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.wav;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

/**
 * Factory for {@link WavExtractor} instances.
 */
public final class WavExtractorFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    // A new extractor is built per call, so no parsing state is shared.
    return new Extractor[] {new WavExtractor()};
  }

}
