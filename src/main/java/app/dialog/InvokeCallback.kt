/*
 * Wraps a callback so that invoking this object calls it once per invocation.
 */
package app.dialog

public class InvokeCallback(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
