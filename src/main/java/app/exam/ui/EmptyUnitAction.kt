/*
 * No-argument callback that does nothing when invoked.
 */
package app.exam.ui

object EmptyUnitAction : () -> Unit { override fun invoke() {} }
