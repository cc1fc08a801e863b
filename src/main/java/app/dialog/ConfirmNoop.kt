/*
 * Provides a confirm callback that does nothing when called.
 */
package app.dialog

internal object ConfirmNoop : () -> Unit {
    override fun invoke() = Unit
}
