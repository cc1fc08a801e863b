/*
 * Builds a lazy-list key by passing the index and items[index] to keyFactory.
 */
package app.address

class ItemKeyLambda(
    private val keyFactory: (Int, Any?) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyFactory(index, item)
    }
}
