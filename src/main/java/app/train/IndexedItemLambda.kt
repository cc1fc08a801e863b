/*
 * Maps an index to content(index, items[index]); an index outside the list throws from the lookup.
 */
package app.train

class IndexedItemLambda(content: IndexedItemFunction, val items: List<*>) : Function1<Int, Any?> {
    val content: Function2<Int, Any?, Any?> = content

    override fun invoke(index: Int): Any? {
        return content(index, items[index])
    }
}
