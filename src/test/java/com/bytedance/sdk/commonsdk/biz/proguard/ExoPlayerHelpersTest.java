package com.bytedance.sdk.commonsdk.biz.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.bytedance.sdk.commonsdk.biz.proguard.amr.AmrExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.artwork.ArtworkBitmapLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.extractor.EmptyExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.flac.FlacExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.flv.FlvExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.mp3.Mp3ExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.mp4.FragmentedMp4ExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.mp4.Mp4ExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.ogg.OggExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.Ac3ExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.Ac4ExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.AdtsExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.PsExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.TsExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.wav.WavExtractorFactory;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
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

@RunWith(RobolectricTestRunner.class)
public class ExoPlayerHelpersTest {

    @Test
    public void extractorFactoriesReturnTheirOneExtractorAndTheEmptyOneNone() {
        Object[][] cases = {
                {new AmrExtractorsFactory(), AmrExtractor.class}, {new FlacExtractorsFactory(), FlacExtractor.class},
                {new FlvExtractorsFactory(), FlvExtractor.class}, {new Mp3ExtractorsFactory(), Mp3Extractor.class},
                {new Mp4ExtractorsFactory(), Mp4Extractor.class},
                {new FragmentedMp4ExtractorsFactory(), FragmentedMp4Extractor.class},
                {new OggExtractorFactory(), OggExtractor.class}, {new Ac3ExtractorFactory(), Ac3Extractor.class},
                {new Ac4ExtractorFactory(), Ac4Extractor.class}, {new AdtsExtractorFactory(), AdtsExtractor.class},
                {new PsExtractorFactory(), PsExtractor.class}, {new TsExtractorFactory(), TsExtractor.class},
                {new WavExtractorFactory(), WavExtractor.class}};
        for (Object[] c : cases) {
            ExtractorsFactory factory = (ExtractorsFactory) c[0];
            Extractor[] extractors = factory.createExtractors(Uri.EMPTY, Collections.emptyMap());
            assertEquals(1, extractors.length);
            assertSame(c[1], extractors[0].getClass());
            assertTrue(extractors[0] != factory.createExtractors()[0]);
        }
        assertEquals(0, new EmptyExtractorsFactory().createExtractors(Uri.EMPTY, Collections.emptyMap()).length);
    }

    @Test
    public void loadArtworkPrefersDataThenUriElseNothing() {
        List<String> log = new ArrayList<>();
        ListenableFuture<?> future = Futures.immediateFuture(null);
        BitmapLoader loader = (BitmapLoader) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {BitmapLoader.class}, (p, m, args) -> {
                    log.add(m.getName() + ":" + (args[0] instanceof byte[] ? ((byte[]) args[0]).length : args[0]));
                    return future;
                });
        Uri uri = Uri.parse("http://localhost/cover.png");
        MediaMetadata both = new MediaMetadata.Builder().setArtworkData(new byte[3], null).setArtworkUri(uri).build();
        assertSame(future, ArtworkBitmapLoader.loadArtwork(loader, both));
        assertSame(future, ArtworkBitmapLoader.loadArtwork(loader, new MediaMetadata.Builder().setArtworkUri(uri).build()));
        assertNull(ArtworkBitmapLoader.loadArtwork(loader, MediaMetadata.EMPTY));
        assertEquals(Arrays.asList("decodeBitmap:3", "loadBitmap:" + uri), log);
    }
}
