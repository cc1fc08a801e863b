/*
 * Provides a shared no-argument callback that does nothing when invoked.
 */
package app.dialog

internal object CancelNoop : () -> Unit {
    override fun invoke() = Unit
}
