/*
 * Wraps a no-argument callback as a Function0 that simply runs it.
 */
package app.exam.ui

internal class ClickDelegateAction(
    val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
        return
    }
}
