/*
 * Adapts an index lambda to a per-element mapper for lazy-list keys or content types. An
 * out-of-range index throws.
 */
package app.address

/**
 * LazyColumn items 的索引映射：按索引取出元素后交给 mapper
 */
class ListItemMapper2<T>(
    private val items: List<T>,
    private val mapper: (T) -> Any?
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
