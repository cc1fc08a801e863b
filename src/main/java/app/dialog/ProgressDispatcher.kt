/*
 * Routes a click by exact progress: 0f calls onIdle and 1f calls onComplete. Values between them,
 * such as 0.5f, do nothing.
 */
package app.dialog

internal class ProgressDispatcher(
    private val progress: Float,
    private val onIdle: () -> Unit,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        when (progress) {
            0f -> onIdle()
            1f -> onComplete()
        }
    }
}
