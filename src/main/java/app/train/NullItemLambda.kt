/*
 * Reads items[index], so a bad index still throws, and then always returns null.
 */
package app.train

class NullItemLambda(val items: List<*>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
