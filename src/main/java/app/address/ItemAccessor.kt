/*
 * Reads items[index], which throws if the index is out of range, and always returns null.
 */
package app.address

class ItemAccessor(
    private val items: List<Any>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
