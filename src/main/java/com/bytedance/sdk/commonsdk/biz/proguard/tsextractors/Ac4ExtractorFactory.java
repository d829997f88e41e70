/*
 * Gives ExoPlayer's extraction pipeline an array holding exactly one AC-4 extractor on each call.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.tsextractors;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;

/**
 * Factory for {@link Ac4Extractor} instances.
 */
public final class Ac4ExtractorFactory implements ExtractorsFactory {

  @Override
  public Extractor[] createExtractors() {
    // A new extractor is built per call, so no parsing state is shared.
    return new Extractor[] {new Ac4Extractor()};
  }

}
