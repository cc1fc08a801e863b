/*
 * Pass-through Function0: each invoke runs onClick once and returns Unit.
 */
package app.exam.ui

internal class ClickDelegateAction2(
    val onClick: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onClick.invoke()
        return
    }
}
