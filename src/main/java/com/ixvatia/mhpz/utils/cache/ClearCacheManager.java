/*
 * Frees disk space: deletes the ObjectBox store, and measures or empties the internal and external
 * cache directories; the shared recursive delete removes children before their parent.
 */
package com.ixvatia.mhpz.utils.cache;

import android.content.Context;
import android.text.format.Formatter;

import java.io.File;

public class ClearCacheManager {

    /**
     * Deletes the ObjectBox store directory (files/objectbox), so a damaged store can be built
     * again empty.
     */
    public static void clearObjectBoxAllCache(Context context) {
        delete(new File(context.getFilesDir(), "objectbox"));
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or an unreadable directory, so the recursion stops
        // there.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Size of the app's cache dirs, as text ("1.2 MB"). */
    public static String getTotalCacheSize(Context context) {
        return Formatter.formatFileSize(context, size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    /** Empties the app's cache dirs. */
    public static void clearAllCache(Context context) {
        // Only the directories' contents are removed, so the cache directories themselves remain;
        // getExternalCacheDir can be null when external storage is unavailable.
        for (File dir : new File[]{context.getCacheDir(), context.getExternalCacheDir()}) {
            File[] children = dir == null ? null : dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
    }

    private static long size(File file) {
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            // A null directory counts as 0 bytes, and a plain file adds its own length.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File child : children) {
            size += size(child);
        }
        return size;
    }
}
