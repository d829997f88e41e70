/*
 * Checks two ExoPlayer helpers: an MP3 extractors factory with its empty counterpart, and an
 * artwork loader that chooses between embedded bytes and a URI. A dynamic proxy implements
 * BitmapLoader and logs each call, so the test can assert which method ran and with what argument.
 */
package com.bytedance.sdk.commonsdk.biz.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.bytedance.sdk.commonsdk.biz.proguard.artwork.ArtworkBitmapLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.extractor.EmptyExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.mp3.Mp3ExtractorsFactory;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.util.BitmapLoader;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Robolectric supplies working Android classes such as Uri, which a plain JVM unit test lacks.
 */
@RunWith(RobolectricTestRunner.class)
public class ExoPlayerHelpersTest {

    @Test
    public void extractorFactoryReturnsANewExtractorEachTimeAndTheEmptyOneNone() {
        ExtractorsFactory factory = new Mp3ExtractorsFactory();
        Extractor[] extractors = factory.createExtractors(Uri.EMPTY, Collections.emptyMap());
        assertEquals(1, extractors.length);
        assertSame(Mp3Extractor.class, extractors[0].getClass());
        // Compares against a fresh array from the no-argument overload by identity, so the factory
        // must build new extractor instances on each call rather than share one.
        assertTrue(extractors[0] != factory.createExtractors()[0]);
        assertEquals(0, new EmptyExtractorsFactory().createExtractors(Uri.EMPTY, Collections.emptyMap()).length);
    }

    @Test
    public void loadArtworkPrefersDataThenUriElseNothing() {
        List<String> log = new ArrayList<>();
        ListenableFuture<?> future = Futures.immediateFuture(null);
        BitmapLoader loader = (BitmapLoader) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BitmapLoader.class}, (p, m, args) -> {
                    // Byte arrays are logged by length and other arguments as their string form,
                    // for example decodeBitmap:3 for the three-byte artwork.
                    log.add(m.getName() + ":" + (args[0] instanceof byte[] ? ((byte[]) args[0]).length : args[0]));
                    return future;
                });
        Uri uri = Uri.parse("http://localhost/cover.png");
        MediaMetadata both = new MediaMetadata.Builder().setArtworkData(new byte[3], null).setArtworkUri(uri).build();
        assertSame(future, ArtworkBitmapLoader.loadArtwork(loader, both));
        assertSame(future, ArtworkBitmapLoader.loadArtwork(loader, new MediaMetadata.Builder().setArtworkUri(uri).build()));
        // Metadata with neither artwork data nor a URI yields null and makes no call, which is why
        // the log holds only two entries.
        assertNull(ArtworkBitmapLoader.loadArtwork(loader, MediaMetadata.EMPTY));
        assertEquals(Arrays.asList("decodeBitmap:3", "loadBitmap:" + uri), log);
    }
}
