/*
 * Provides a shared dismiss callback that returns Unit and does nothing.
 */
package app.dialog

internal object DismissNoop : () -> Unit {
    override fun invoke() = Unit
}
