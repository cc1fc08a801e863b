/*
 * Applies mapper to items[index]; unlike FilteredItemMapper, the mapper may return null.
 */
package app.address

internal class ListItemMapper(
    private val items: List<Any>,
    private val mapper: Function1<Any, Any?>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return mapper(items[p1])
    }
}
