/*
 * Wraps a callback as a no-argument function and runs it on each invoke.
 */
package app.exam.ui

class InvokeCallbackAction(private val callback: () -> Unit) : () -> Unit {

    override fun invoke() {
        callback.invoke()
    }
}
