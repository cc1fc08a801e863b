/*
 * Fetches the item at an index and returns content's result for that index and item.
 */
package app.dialog

class IndexedItemCallback(
    private val content: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return content(index, item)
    }
}
