/*
 * A shared no-argument predicate that always returns false.
 */
package app.pointorder

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
