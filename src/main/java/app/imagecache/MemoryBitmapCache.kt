/*
 * Holds bitmaps only through weak references, so the cache never keeps a bitmap alive by itself.
 * Each key maps to a list of entries kept highest priority first: put inserts by priority, and get
 * returns the first entry whose bitmap is still reachable. A sweep drops cleared entries and empty
 * keys; it runs on every eleventh counted get or put and on strong memory-trim levels.
 */
package app.imagecache

import android.content.ComponentCallbacks2
import android.graphics.Bitmap
import java.lang.ref.WeakReference

class MemoryBitmapCache : LevelBitmapCache {
    
    private val entries = LinkedHashMap<CacheKey, ArrayList<CacheEntry>>()
    
    /**
     * Counts calls since the last sweep. A put always counts, but a get counts only when its key
     * is present.
     */
    private var hitCount = 0
    
    class CacheEntry(
        val identityHash: Int,
        val reference: WeakReference<Bitmap>,
        val extras: Map<String, Any>,
        val priority: Int
    )
    
    @Synchronized
    override fun get(key: CacheKey): CacheResult? {
        var result: CacheResult? = null
        val entryList = entries[key] ?: return null
        /**
         * Entries are scanned in priority order, so the highest-priority bitmap not yet collected
         * wins; cleared entries are skipped here, not removed.
         */
        for (entry in entryList) {
            val map = entry.extras
            val bitmap = entry.reference.get()
            result = if (bitmap != null) CacheResult(bitmap, map) else null
            if (result != null) {
                break
            }
        }
        /**
         * This is a post-increment. After a sweep resets the count to 0, the check first succeeds
         * when it reads 10, so the sweep runs on every eleventh counted call.
         */
        if (hitCount++ >= MAX_HIT_COUNT) {
            removeCollectedEntries()
        }
        return result
    }
    
    @Synchronized
    override fun put(key: CacheKey, bitmap: Bitmap, extras: Map<String, Any>, priority: Int) {
        val entryList = entries.getOrPut(key) { ArrayList() }
        val hashCode = System.identityHashCode(bitmap)
        val newEntry = CacheEntry(hashCode, WeakReference(bitmap), extras, priority)
        
        // Find the right position based on priority
        var insertIndex = entryList.size
        // Inserts before the first entry whose priority is not above the new one. For example,
        // with priorities [9, 5, 5, 2], priority 5 goes in at index 1, ahead of the existing 5s.
        for (i in entryList.indices) {
            val entry = entryList[i]
            if (priority < entry.priority) {
                continue
            }
            insertIndex = i
            break
        }
        
        if (insertIndex != entryList.size) {
            val existingEntry = entryList[insertIndex]
            // The identity hash is a cheap pre-check. The same bitmap object in that slot is
            // replaced, so its extras and priority are updated rather than added twice.
            if (existingEntry.identityHash == hashCode && existingEntry.reference.get() === bitmap) {
                entryList[insertIndex] = newEntry
            } else {
                entryList.add(insertIndex, newEntry)
            }
        } else {
            entryList.add(newEntry)
        }
        
        if (hitCount++ >= MAX_HIT_COUNT) {
            removeCollectedEntries()
        }
    }
    
    @Synchronized
    override fun trimToLevel(level: Int) {
        // Sweeps on RUNNING_LOW and higher levels except UI_HIDDEN; RUNNING_MODERATE is below the
        // threshold.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW && 
            level != ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            removeCollectedEntries()
        }
    }
    
    /**
     * Reached from the synchronized get, put and trimToLevel, so on those paths it runs under the
     * instance lock.
     */
    fun removeCollectedEntries() {
        hitCount = 0
        val entryIterator = entries.values.iterator()
        while (entryIterator.hasNext()) {
            val entryList = entryIterator.next()
            
            if (entryList.isEmpty()) {
                entryIterator.remove()
                continue
            }
            
            if (entryList.size > 1) {
                var removedCount = 0
                // The range is fixed at the original size while removedCount shifts the index
                // back. For [cleared, live, cleared] it removes index 0, keeps the live entry at
                // 0, then removes index 1, leaving one entry.
                for (i in entryList.indices) {
                    val index = i - removedCount
                    if (entryList[index].reference.get() == null) {
                        entryList.removeAt(index)
                        removedCount++
                    }
                }
                
                if (entryList.isEmpty()) {
                    entryIterator.remove()
                }
                continue
            }
            
            val entry = entryList[0]
            val refValue = entry.reference.get()
            if (refValue == null) {
                entryIterator.remove()
            }
        }
    }
    
    companion object {
        private const val MAX_HIT_COUNT = 10
    }
}
