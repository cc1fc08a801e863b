/*
 * Wraps a Job-returning action as () -> Unit, discarding the returned Job.
 */
package app.resume

import kotlinx.coroutines.Job

internal class ResumeDelegateRunner(private val action: () -> Job) : () -> Unit {
    override fun invoke() { action() }
}
