/*
 * Returns null for every index. Reading items[index] still throws if the index is outside the
 * list.
 */
package app.dialog

class EmptyItemLambda(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
