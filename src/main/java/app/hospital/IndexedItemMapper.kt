/*
 * Index lookups go straight to items, so an index out of range throws.
 */
package app.hospital

// Index mapper: index -> mapper(items[index])
class IndexedItemMapper(val items: List<Any?>, val mapper: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
