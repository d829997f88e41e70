package com.bytedance.sdk.commonsdk.biz.proguard.upstream;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.Collections;
import java.util.Map;

/**
 * Default response headers for a {@link DataSource}.
 */
public final class DataSourceHeaders {

  /**
   * Returns an empty map of response headers.
   */
  public static Map getResponseHeaders(DataSource dataSource) {
    // The data source is ignored. The map is immutable, so callers cannot add headers to it.
    return Collections.emptyMap();
  }
}
