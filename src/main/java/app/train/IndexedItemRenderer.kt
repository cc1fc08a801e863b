/*
 * Calls content with an index and the list item at that index, and returns its result.
 */
package app.train

class IndexedItemRenderer(
    val content: (Any?, Any?) -> Any?,
    val list: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return content.invoke(index, list.get(index))
    }
}
