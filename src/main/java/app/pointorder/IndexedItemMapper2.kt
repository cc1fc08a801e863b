/*
 * Wraps a list and a mapper as an index-to-mapped-element function.
 */
package app.pointorder

class IndexedItemMapper2(val items: List<Any?>, val mapper: (Any?) -> Any?) :
    (Int) -> Any? {

    override fun invoke(idx: Int): Any? = mapper(items[idx])

}
