/*
 * Gives ExoPlayer's extraction pipeline an array holding exactly one Ogg extractor on each call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.ogg;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;

/**
 * Factory for {@link OggExtractor} instances.
 */
public final class OggExtractorFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    // A new extractor is built per call, so no parsing state is shared.
    return new Extractor[] {new OggExtractor()};
  }

}
