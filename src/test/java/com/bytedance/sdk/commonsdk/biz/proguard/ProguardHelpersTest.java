/*
 * Unit tests for three small helpers: cursor navigation over DownloadCursor, swapping DRM
 * sessions, and passing a list of locations to a listener. A small cursor class and logging
 * proxies record what the helpers do, so each test can assert positions and call order.
 */
package com.bytedance.sdk.commonsdk.biz.proguard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import androidx.core.location.LocationListenerCompat;

import com.bytedance.sdk.commonsdk.biz.proguard.drm.DrmSessions;
import com.bytedance.sdk.commonsdk.biz.proguard.extra.LocationListenerCompats;
import com.bytedance.sdk.commonsdk.biz.proguard.offline.CursorUtils;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.offline.Download;
import com.google.android.exoplayer2.offline.DownloadCursor;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProguardHelpersTest {

    @Test
    public void cursorPositionRules() {
        // An empty cursor must report both before-first and after-last, and must refuse moves to
        // the first or last row.
        FakeCursor empty = new FakeCursor(0);
        assertFalse(CursorUtils.moveToFirst(empty));
        assertFalse(CursorUtils.moveToLast(empty));
        assertTrue(CursorUtils.isBeforeFirst(empty) && CursorUtils.isAfterLast(empty));
        // The position is forced to 0 so isFirst and isLast are checked at a spot that holds no
        // row; both must still be false.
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
        // This move is expected to fail yet leave the cursor after the last row, as the next line
        // checks; moving back from there lands on row 2.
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
        // Passing the same session twice, or null twice, must touch nothing, so no acquire or
        // release runs on an unchanged session.
        DrmSessions.replaceDrmSession(a, a);
        DrmSessions.replaceDrmSession(null, null);
        assertTrue(log.isEmpty());
        // With one side null, only the other side is touched: null to b acquires b, and a to null
        // releases a.
        DrmSessions.replaceDrmSession(null, b);
        DrmSessions.replaceDrmSession(a, null);
        assertEquals(Arrays.asList("b.acquire", "a.release"), log);
    }

    @Test
    public void notifyLocationsChangedCallsOncePerElementInOrder() {
        List<Location> got = new ArrayList<>();
        LocationListenerCompat listener = got::add;
        Location first = new Location("gps");
        Location second = new Location("network");
        LocationListenerCompats.notifyLocationsChanged(listener, Arrays.asList(first, second));
        // An empty list must call the listener zero times, so got still holds only the first two
        // locations.
        LocationListenerCompats.notifyLocationsChanged(listener, Collections.emptyList());
        assertEquals(Arrays.asList(first, second), got);
    }

    private static DrmSession session(String name, List<String> log) {
        return (DrmSession) Proxy.newProxyInstance(DrmSession.class.getClassLoader(),
                new Class<?>[] {DrmSession.class}, (p, m, args) -> {
                    // Records each call as name.method, for example b.acquire, and returns null.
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
            // Clamping keeps a failed move at the edge: on three rows, moveToPosition(3) leaves
            // position 3 (after last) and moveToPosition(-2) leaves -1, and both return false.
            position = Math.max(-1, Math.min(p, count));
            return position == p && p >= 0 && p < count;
        }
        @Override public Download getDownload() { return null; }
        @Override public boolean isClosed() { return false; }
        @Override public void close() { }
    }
}
