package com.bytedance.sdk.commonsdk.biz.proguard.upstream;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/** Minimal helpers to work with {@linkplain HttpDataSource.Factory HTTP data source factories}. */
public final class HttpDataSourceFactories {

  /**
   * Creates the {@link DataSource} from a {@link HttpDataSource.Factory}.
   */
  public static DataSource createDataSourceFrom(HttpDataSource.Factory factory) {
    // A null factory throws NullPointerException. Nothing is cached, so each call asks the factory
    // again.
    return factory.createDataSource();
  }
}
