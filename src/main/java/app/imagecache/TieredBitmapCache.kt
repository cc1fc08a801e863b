/*
 * Keeps bitmaps strongly in a size-bounded LRU and hands every value that leaves it, and every
 * bitmap too large for it, to a LevelBitmapCache delegate, with the bitmap's size as the delegate
 * priority. get reads only the LRU. Memory-trim callbacks shrink or empty the LRU, which moves
 * those bitmaps into the delegate.
 */
package app.imagecache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import androidx.collection.LruCache
import imageutil.BitmapSizes

class TieredBitmapCache(
    maxSize: Int,
    private val delegate: LevelBitmapCache
) : BitmapCache {

    class CachedBitmap(
        val bitmap: Bitmap,
        val extras: Map<String, Any>,
        val sizeBytes: Int
    )

    // Entries pushed out of this cache are handed to the delegate
    private val lruCache: LruCache<CacheKey, CachedBitmap> = object : LruCache<CacheKey, CachedBitmap>(maxSize) {
        override fun sizeOf(key: CacheKey, value: CachedBitmap): Int {
            return value.sizeBytes
        }

        /**
         * LruCache calls this on eviction, on explicit remove and on replacement by put, so every
         * outgoing bitmap reaches the delegate with its size as priority.
         */
        override fun entryRemoved(
            evicted: Boolean,
            key: CacheKey,
            oldValue: CachedBitmap,
            newValue: CachedBitmap?
        ) {
            delegate.put(key, oldValue.bitmap, oldValue.extras, oldValue.sizeBytes)
        }
    }

    override fun get(key: CacheKey): CacheResult? {
        val cached = lruCache.get(key) ?: return null
        return CacheResult(cached.bitmap, cached.extras)
    }

    override fun put(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>) {
        val sizeBytes = BitmapSizes.sizeOf(bitmap)
        val maxSize = lruCache.maxSize()
        if (sizeBytes <= maxSize) {
            lruCache.put(key, CachedBitmap(bitmap, extras, sizeBytes))
        } else {
            // Removing the key first sends any older value for it to the delegate before the
            // oversized bitmap is added there.
            lruCache.remove(key)
            delegate.put(key, bitmap, extras, sizeBytes)
        }
    }

    override fun trimToLevel(level: Int) {
        when {
            // trimToSize(-1) evicts every entry. RUNNING_LOW up to UI_HIDDEN halves the content,
            // for example 8,000,000 down to 4,000,000, and other levels leave it unchanged.
            level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND -> lruCache.trimToSize(-1)
            level in ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW until ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN ->
                lruCache.trimToSize(lruCache.size() / 2)
        }
    }
}
