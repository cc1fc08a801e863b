/*
 * Wraps a no-argument action as a function object whose invoke runs it.
 */
package app.job.ui

class InvokeDelegate(
    private val action: () -> Unit
): () -> Unit {
    override fun invoke() {
        action()
    }
}
