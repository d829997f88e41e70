package com.ixvatia.mhpz.utils.cache;

import android.content.Context;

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
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
