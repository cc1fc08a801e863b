/*
 * Turns a one-Int callback into a no-argument action that passes the captured value.
 */
package app.home

internal class IntCallbackInvoker(
    private val value: Int,
    private val callback: (Int) -> Unit
) : () -> Unit {

    override fun invoke() {
        callback.invoke(value)
    }
}
