/*
 * An LruCache for bitmaps whose size is counted in bytes.
 */
package app.ads;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmaps kept in memory by key, up to maxSize bytes; the least recently used go first.
 */
public final class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Bytes rather than entries are counted, so a 100x100 ARGB_8888 bitmap counts as 40000.
        return value.getByteCount();
    }
}
