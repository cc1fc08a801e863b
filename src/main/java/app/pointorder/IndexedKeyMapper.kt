/*
 * Turns an item-based key function into an index-based one by reading items[index].
 */
package app.pointorder

internal class IndexedKeyMapper(
    private val items: List<Any?>,
    private val delegate: Function1<Any?, Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return delegate(items[index])
    }
}
