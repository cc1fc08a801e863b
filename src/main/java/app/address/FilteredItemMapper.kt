/*
 * Maps an index to mapper(items[index]); an index outside the list throws from the lookup.
 */
package app.address

internal class FilteredItemMapper(
    private val items: List<Any>,
    private val mapper: Function1<Any, Any>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return items[p1].let(mapper)
    }
}
