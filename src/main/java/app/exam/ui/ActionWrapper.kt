/*
 * Forwards each invocation straight to the wrapped action, adding nothing.
 */
package app.exam.ui

/** 调用被包装的回调 */
class ActionWrapper(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
