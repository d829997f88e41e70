package com.bytedance.sdk.commonsdk.biz.proguard.flv;

import android.net.Uri;

import com.bytedance.sdk.commonsdk.biz.proguard.extractor.ExtractorFactories;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;

import java.util.Map;

/** {@link ExtractorsFactory} allow creating an {@link FlvExtractor} instance. */
public final class FlvExtractorsFactory implements ExtractorsFactory {

  @Override
  public final Extractor[] createExtractors() {
    // The array comes straight from FlvExtractor.FACTORY; nothing is added, filtered or copied here.
    return FlvExtractor.FACTORY.createExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    // This factory is passed along with the uri and map, so the result depends on that helper, not
    // on this class.
    return ExtractorFactories.createExtractors(this, uri, map);
  }
}
