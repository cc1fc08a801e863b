/*
 * A shared no-argument function object that returns true on every call.
 */
package app.exam.ui

object AlwaysTrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
