package com.bytedance.sdk.commonsdk.biz.proguard.mp4;

import android.net.Uri;

import com.bytedance.sdk.commonsdk.biz.proguard.extractor.ExtractorFactories;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;

import java.util.Map;

/** An {@link ExtractorsFactory} for MP4 streams. */
public final class Mp4ExtractorsFactory implements ExtractorsFactory {

  /**
   * 创建Mp4提取器
   */
  @Override
  public final Extractor[] createExtractors() {
    // Returns the array from Mp4Extractor.FACTORY as is. This factory adds no extractors of its own.
    return Mp4Extractor.FACTORY.createExtractors();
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
