/*
 * A shared, reusable no-argument predicate that returns false on every call.
 */
package app.address

class AlwaysFalse : () -> Boolean {
    override fun invoke(): Boolean = false

    companion object {
        val ALWAYS_FALSE = AlwaysFalse()
    }

}
