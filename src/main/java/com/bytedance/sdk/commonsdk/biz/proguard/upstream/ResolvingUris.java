package com.bytedance.sdk.commonsdk.biz.proguard.upstream;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ResolvingDataSource;

/** Uri resolution helper. */
public final class ResolvingUris {

  /** Returns the given {@link Uri} unchanged. */
  public static Uri resolveUri(ResolvingDataSource.Resolver resolver, Uri uri) {
    // The resolver is never consulted. The same Uri instance is returned, so a null uri yields
    // null.
    return uri;
  }
}
