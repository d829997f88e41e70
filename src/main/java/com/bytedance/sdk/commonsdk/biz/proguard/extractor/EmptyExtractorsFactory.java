/*
 * Implements ExoPlayer's ExtractorsFactory so that it never supplies an extractor: both overloads
 * end in a zero-length array from ExtractorFactories.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public final class EmptyExtractorsFactory implements ExtractorsFactory {

  public EmptyExtractorsFactory() {
  }

  @Override public final Extractor[] createExtractors() {
    return ExtractorFactories.emptyExtractors();
  }

  @Override
  public Extractor[] createExtractors(Uri uri, Map<String, List<String>> responseHeaders) {
    // The URI and headers are ignored: the helper calls back into the no-argument overload on this
    // instance, which returns an empty array.
    return ExtractorFactories.createExtractors(this, uri, responseHeaders);
  }
}
