/*
 * Cursor navigation helpers for a DownloadCursor, built only on getCount, getPosition and
 * moveToPosition. The checks treat -1 as before the first row and count as after the last row.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.offline;

import com.google.android.exoplayer2.offline.DownloadCursor;

public final class CursorUtils {
    public static boolean isLast(DownloadCursor cursor) {
        int count = cursor.getCount();
        // The count check matters for an empty cursor: count - 1 is then -1, which equals the
        // before-first position, so without the check isLast would be true.
        return cursor.getPosition() == count - 1 && count != 0;
    }

    public static boolean isFirst(DownloadCursor cursor) {
        return cursor.getPosition() == 0 && cursor.getCount() != 0;
    }

    public static boolean isAfterLast(DownloadCursor cursor) {
        // An empty cursor counts as both after the last row and, below, before the first row.
        return cursor.getCount() == 0 || cursor.getPosition() == cursor.getCount();
    }

    public static boolean isBeforeFirst(DownloadCursor cursor) {
        return cursor.getCount() == 0 || cursor.getPosition() == -1;
    }

    public static boolean moveToPrevious(DownloadCursor cursor) {
        // moveToPosition decides the result for out-of-range targets; for example, from position 0
        // this asks for position -1.
        return cursor.moveToPosition(cursor.getPosition() - 1);
    }

    public static boolean moveToNext(DownloadCursor cursor) {
        return cursor.moveToPosition(cursor.getPosition() + 1);
    }

    public static boolean moveToLast(DownloadCursor cursor) {
        // On an empty cursor this asks for position -1.
        return cursor.moveToPosition(cursor.getCount() - 1);
    }

    public static boolean moveToFirst(DownloadCursor cursor) {
        return cursor.moveToPosition(0);
    }
}
