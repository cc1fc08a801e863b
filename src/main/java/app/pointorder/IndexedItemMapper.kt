/*
 * Function object that applies mapper to the element of items at the given index.
 */
package app.pointorder

class IndexedItemMapper(private val items: List<Any?>, private val mapper: (Any?) -> Any?) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val mapped = mapper.invoke(items.get(index))
        return mapped
    }
}
