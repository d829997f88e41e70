package com.bytedance.sdk.commonsdk.biz.proguard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.net.Uri;

import androidx.core.location.LocationListenerCompat;

import com.bytedance.sdk.commonsdk.biz.proguard.amr.AmrExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.artwork.ArtworkBitmapLoader;
import com.bytedance.sdk.commonsdk.biz.proguard.drm.DrmSessions;
import com.bytedance.sdk.commonsdk.biz.proguard.extra.LocationListenerCompats;
import com.bytedance.sdk.commonsdk.biz.proguard.extractor.EmptyExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.flac.FlacExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.flv.FlvExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.mp3.Mp3ExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.mp4.FragmentedMp4ExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.mp4.Mp4ExtractorsFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.offline.CursorUtils;
import com.bytedance.sdk.commonsdk.biz.proguard.ogg.OggExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.Ac3ExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.Ac4ExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.AdtsExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.PsExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.tsextractors.TsExtractorFactory;
import com.bytedance.sdk.commonsdk.biz.proguard.wav.WavExtractorFactory;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.drm.DrmSession;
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
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;
import com.google.android.exoplayer2.util.BitmapLoader;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProguardHelpersTest {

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
    public void cursorPositionRules() {
        FakeCursor empty = new FakeCursor(0);
        assertFalse(CursorUtils.moveToFirst(empty));
        assertFalse(CursorUtils.moveToLast(empty));
        assertTrue(CursorUtils.isBeforeFirst(empty) && CursorUtils.isAfterLast(empty));
        empty.position = 0;
        assertFalse(CursorUtils.isFirst(empty) || CursorUtils.isLast(empty));

        FakeCursor three = new FakeCursor(3);
        assertTrue(CursorUtils.isBeforeFirst(three));
        assertFalse(CursorUtils.moveToPrevious(three));
        assertTrue(CursorUtils.moveToFirst(three));
        assertTrue(CursorUtils.isFirst(three) && !CursorUtils.isLast(three) && !CursorUtils.isBeforeFirst(three));
        assertTrue(CursorUtils.moveToNext(three));
        assertEquals(1, three.position);
        assertTrue(CursorUtils.moveToLast(three));
        assertTrue(CursorUtils.isLast(three) && !CursorUtils.isFirst(three) && !CursorUtils.isAfterLast(three));
        assertFalse(CursorUtils.moveToNext(three));
        assertTrue(CursorUtils.isAfterLast(three));
        assertTrue(CursorUtils.moveToPrevious(three));
        assertEquals(2, three.position);
    }

    @Test
    public void replaceDrmSessionAcquiresTheNewBeforeReleasingTheOld() {
        List<String> log = new ArrayList<>();
        DrmSession a = session("a", log);
        DrmSession b = session("b", log);
        DrmSessions.replaceDrmSession(a, b);
        assertEquals(Arrays.asList("b.acquire", "a.release"), log);
        log.clear();
        DrmSessions.replaceDrmSession(a, a);
        DrmSessions.replaceDrmSession(null, null);
        assertTrue(log.isEmpty());
        DrmSessions.replaceDrmSession(null, b);
        DrmSessions.replaceDrmSession(a, null);
        assertEquals(Arrays.asList("b.acquire", "a.release"), log);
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

    @Test
    public void notifyLocationsChangedCallsOncePerElementInOrder() {
        List<Location> got = new ArrayList<>();
        LocationListenerCompat listener = got::add;
        Location first = new Location("gps");
        Location second = new Location("network");
        LocationListenerCompats.notifyLocationsChanged(listener, Arrays.asList(first, second));
        LocationListenerCompats.notifyLocationsChanged(listener, Collections.emptyList());
        assertEquals(Arrays.asList(first, second), got);
    }

    private static DrmSession session(String name, List<String> log) {
        return (DrmSession) Proxy.newProxyInstance(DrmSession.class.getClassLoader(),
                new Class<?>[] {DrmSession.class}, (p, m, args) -> {
                    log.add(name + "." + m.getName());
                    return null;
                });
    }

    /** Moves like a database cursor: positions clamp to -1..count and only 0..count-1 hold a row. */
    private static final class FakeCursor implements DownloadCursor {
        final int count;
        int position = -1;

        FakeCursor(int count) {
            this.count = count;
        }

        @Override public int getCount() { return count; }
        @Override public int getPosition() { return position; }
        @Override public boolean moveToPosition(int p) {
            position = Math.max(-1, Math.min(p, count));
            return position == p && p >= 0 && p < count;
        }
        @Override public Download getDownload() { return null; }
        @Override public boolean isClosed() { return false; }
        @Override public void close() { }
    }
}
