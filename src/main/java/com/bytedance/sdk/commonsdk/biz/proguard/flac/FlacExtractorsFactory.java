package com.bytedance.sdk.commonsdk.biz.proguard.flac;

import android.net.Uri;

import com.bytedance.sdk.commonsdk.biz.proguard.extractor.ExtractorFactories;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;

import java.util.Map;

/** {@link ExtractorsFactory} allow creating an {@link FlacExtractor} instance. */
public final class FlacExtractorsFactory implements ExtractorsFactory {

  @Override
  public final Extractor[] createExtractors() {
    // The array comes straight from FlacExtractor.FACTORY; nothing is added, filtered or copied here.
    return FlacExtractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // This factory is passed along with the uri and map, so the result depends on that helper, not
    // on this class.
    return ExtractorFactories.createExtractors(this, uri, map);
  }
}
