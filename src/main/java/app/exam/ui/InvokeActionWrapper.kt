/*
 * Wraps a callback in a class instance that runs it when invoked.
 */
package app.exam.ui

class InvokeActionWrapper(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
