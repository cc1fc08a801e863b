/*
 * Supplier that always returns false.
 */
package app.exam.ui

object FalseProvider : () -> Boolean { override fun invoke() = false }
