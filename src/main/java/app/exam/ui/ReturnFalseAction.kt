/*
 * Supplier that always returns false.
 */
package app.exam.ui

object ReturnFalseAction : () -> Boolean { override fun invoke() = false }
