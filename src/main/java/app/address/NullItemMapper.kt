/*
 * Returns null for every index in range; an index out of range still throws from the list read.
 */
package app.address

internal class NullItemMapper(
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(p1: Int): Any? {
        return items[p1].let { null }
    }
}
