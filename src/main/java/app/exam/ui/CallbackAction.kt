/*
 * Wraps a plain callback as a function object that runs it on each invoke.
 */
package app.exam.ui

internal class CallbackAction(private val callback: () -> Unit) : () -> Unit {
    override fun invoke() {
        callback.invoke()
    }
}
