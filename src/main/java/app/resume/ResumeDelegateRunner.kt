package app.resume

import kotlinx.coroutines.Job

/**
 * Runs the action and discards its returned Job.
 */
private class ResumeDelegateRunner(private val action: () -> Job) : () -> Unit {
    override fun invoke() { action() }
}
