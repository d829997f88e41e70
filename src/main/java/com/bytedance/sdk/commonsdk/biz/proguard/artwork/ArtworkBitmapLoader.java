/*
 * Picks a bitmap-loading future for a media item's artwork. Embedded bytes are decoded first, the
 * URI is loaded only when there are no bytes, and null is returned when neither is set.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.artwork;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.BitmapLoader;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * 封面加载器
 */
public final class ArtworkBitmapLoader {

  @Nullable
  public static ListenableFuture loadArtwork(BitmapLoader bitmapLoader, MediaMetadata mediaMetadata) {
    byte[] artworkData = mediaMetadata.artworkData;
    ListenableFuture loadBitmap = null;
    // Bytes win even when a URI is also set. An empty array still goes to decodeBitmap, because
    // only null is checked.
    if (artworkData != null) {
      loadBitmap = bitmapLoader.decodeBitmap(artworkData);
    } else {
      Uri uri = mediaMetadata.artworkUri;
      if (uri != null) {
        loadBitmap = bitmapLoader.loadBitmap(uri);
      }
    }
    return loadBitmap;
  }
}
