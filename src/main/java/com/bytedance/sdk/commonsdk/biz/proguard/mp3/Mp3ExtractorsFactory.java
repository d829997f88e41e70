package com.bytedance.sdk.commonsdk.biz.proguard.mp3;

import android.net.Uri;

import com.bytedance.sdk.commonsdk.biz.proguard.extractor.ExtractorFactories;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;

import java.util.Map;

/** An {@link ExtractorsFactory} for MP3 streams. */
public final class Mp3ExtractorsFactory implements ExtractorsFactory {

  /**
   * 创建Mp3提取器
   */
  @Override
  public final Extractor[] createExtractors() {
    // Returns the array from Mp3Extractor.FACTORY as is. This factory adds no extractors of its own.
    return Mp3Extractor.FACTORY.createExtractors();
  }

  /**
   * Passes the URI and map, with this factory, to the shared ExtractorFactories helper instead of
   * choosing here.
   */
  @Override
  public Extractor[] createExtractors(Uri uri, Map map) {
    return ExtractorFactories.createExtractors(this, uri, map);
  }
}
