/*
 * Returns transform applied to items[index]. Indices out of range throw.
 */
package app.invite2

class IndexedItemMapper(private val items: List<Any?>, private val transform: ResumeApi) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
