/*
 * Static hooks for an ExoPlayer metadata entry. populateMetadata leaves the builder unchanged, and
 * entryToFormat and entryToBytes return null for every entry, so callers must handle a null
 * result.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.metadata;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

public final class MetadataUtils {
    public static void populateMetadata(Metadata.Entry entry, MediaMetadata.Builder builder) {
    }

    @Nullable
    public static Format entryToFormat(Metadata.Entry entry) {
        return null;
    }

    @Nullable
    public static byte[] entryToBytes(Metadata.Entry entry) {
        return null;
    }
}
