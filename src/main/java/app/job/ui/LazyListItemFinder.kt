/*
 * Returns the delegate's result for the item at the given index. An out-of-range index throws.
 */
package app.job.ui

class LazyListItemFinder(
    private val items: List<Any?>,
    private val delegate: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = delegate(items[index])
}
