/*
 * Gives ExoPlayer's extraction pipeline an array holding exactly one ADTS extractor on each call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tsextractors;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;

/**
 * Factory for {@link AdtsExtractor} instances.
 */
public final class AdtsExtractorFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    // A new extractor is built per call, so no parsing state is shared.
    return new Extractor[] {new AdtsExtractor()};
  }

}
