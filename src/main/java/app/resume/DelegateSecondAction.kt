/*
 * Adapts a Job-returning function into a plain action; the returned Job is ignored here.
 */
package app.resume

import kotlinx.coroutines.Job

internal class DelegateSecondAction(
    private val action: () -> Job,
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
