/*
 * Each invoke runs action and discards its Job, so callers cannot await it.
 */
package app.resume

import kotlinx.coroutines.Job

internal class InvokeOnceAction(private val action: () -> Job) : () -> Unit {
    override fun invoke() {
        action()
    }
}
