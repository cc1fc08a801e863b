/*
 * Action that hands the captured text to callback on each call.
 */
package app.resume

private class StringCallbackInvoker(
    private val text: String,
    private val callback: (String) -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback(text)
    }
}
