/*
 * Turns a bare index into content(index, items[index]); an index outside items throws.
 */
package app.train

class IndexedItemContent(
    private val content: (Int, Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return content.invoke(index, item)
    }
}
