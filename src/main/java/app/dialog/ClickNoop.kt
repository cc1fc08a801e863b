/*
 * Provides a reusable click callback whose invocation has no effect.
 */
package app.dialog

internal object ClickNoop : () -> Unit {
    override fun invoke() = Unit
}
