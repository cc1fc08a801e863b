/*
 * Reads the item at the index, so a bad index throws, then always returns null.
 */
package app.job.ui

class NullItemProvider(
    private val items: ArrayList<*>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
