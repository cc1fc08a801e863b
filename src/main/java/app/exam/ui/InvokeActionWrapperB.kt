/*
 * Wraps a callback in a class instance that runs it when invoked.
 */
package app.exam.ui

class InvokeActionWrapperB(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action()
    }
}
