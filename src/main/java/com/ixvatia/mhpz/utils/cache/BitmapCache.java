/*
 * Keeps one process-wide LRU map of bitmaps weighed by byte count, evicting the least recently
 * used once the total passes the limit.
 */
package com.ixvatia.mhpz.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Made share images (QR codes, posters) by key, bounded to an eighth of the heap.
 */
public class BitmapCache {

    private static BitmapCache instance;
    /**
     * The limit and sizeOf are both in bytes; a 256 MB heap gives a 32 MB cap.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    public static synchronized BitmapCache getInstance() {
        if (instance == null) {
            instance = new BitmapCache();
        }
        return instance;
    }

    public Bitmap getBitmapFromCache(String key) {
        return cache.get(key);
    }

    public void addBitmapToCache(String key, Bitmap bitmap) {
        // Null keys or bitmaps are skipped, since LruCache rejects them.
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }
}
