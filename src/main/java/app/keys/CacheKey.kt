/*
 * Cache key whose equality and hash use only source, name and kind, so keys with equal fields act
 * as the same key in hash maps.
 */
package app.keys

import r5.d_2
import r5.m_2
import app.keys.g

class CacheKey(
    val source: m_2,
    val name: String?,
    val kind: d_2,
) : g() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        return source == other.source && name == other.name && kind == other.kind
    }

    override fun hashCode(): Int {
        var result = source.hashCode()
        // A null name hashes to 0 through Kotlin's nullable hashCode extension.
        result = 31 * result + name.hashCode()
        result = 31 * result + kind.hashCode()
        return result
    }
}
