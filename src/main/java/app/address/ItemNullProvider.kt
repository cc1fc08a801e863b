/*
 * Indexes the list, so an out-of-range index still throws, and then always returns null.
 */
package app.address

class ItemNullProvider(
    private val items: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        items[p1]
        return null
    }
}
