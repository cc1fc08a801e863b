/*
 * Keys files by path, optionally adding their last-modified time.
 */
package cachekey

import java.io.File

import z5.m_2

/** [CacheKeyer] implementation for [File]s. */
internal class FileCacheKey(
    private val includeLastModified: Boolean,
) : CacheKeyer {

    override fun key(data: File, options: m_2): String {
        // With the flag on, "/x/a.png" modified at 12345 keys as "/x/a.png:12345", so editing the
        // file changes the key.
        return if (includeLastModified) {
            data.path + ':' + data.lastModified()
        } else {
            data.path
        }
    }
}
