/*
 * Wraps a no-argument action so it runs each time this object is invoked.
 */
package app.home

class CallbackInvoker(
    private val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
