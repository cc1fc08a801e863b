/*
 * Returns null for every index, but reads the item first, so an out-of-range index throws.
 */
package app.train

class NullListItemLookup(val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
