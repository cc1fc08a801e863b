/*
 * Turns a renderer of index and item into an index-only function by reading items[index].
 */
package app.job.ui

class IndexedItemRenderer<T>(
    private val renderer: (Int, T) -> Any,
    private val items: List<T>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        return renderer(index, items[index])
    }

}
