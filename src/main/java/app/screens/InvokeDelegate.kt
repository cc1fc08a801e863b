/*
 * Wraps a no-argument action and runs it on every invocation.
 */
package app.screens

class InvokeDelegate(
    private val action: () -> Unit
) : () -> Unit {

    override fun invoke() {
        action.invoke()
    }
}
