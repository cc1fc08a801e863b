/*
 * Supplies a no-argument predicate that returns true on every call.
 */
package app.exam.ui

object AlwaysTrueCheck : () -> Boolean { override fun invoke(): Boolean = true }
