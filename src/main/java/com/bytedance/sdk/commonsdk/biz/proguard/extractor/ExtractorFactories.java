package com.bytedance.sdk.commonsdk.biz.proguard.extractor;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

/** Utility methods for {@link ExtractorsFactory} instances. */
public final class ExtractorFactories {
  // Reads ExtractorsFactory.EMPTY so that it is initialized with this class.
  static {
    ExtractorsFactory factory = ExtractorsFactory.EMPTY;
  }

  /** Creates an array of {@link Extractor}s. */
  public static Extractor[] createExtractors(
      ExtractorsFactory extractorsFactory, Uri uri, Map<String, List<String>> responseHeaders) {
    // The uri and responseHeaders are ignored. The result depends only on the factory's
    // no-argument overload.
    return extractorsFactory.createExtractors();
  }

  /** Returns an empty array of {@link Extractor}s. */
  public static Extractor[] emptyExtractors() {
    // A zero-length array rather than null, so callers can iterate it without a null check.
    return new Extractor[0];
  }
}
