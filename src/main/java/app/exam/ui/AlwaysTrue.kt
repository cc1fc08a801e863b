/*
 * Zero-argument predicate object whose invoke returns true on every call.
 */
package app.exam.ui

object AlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
