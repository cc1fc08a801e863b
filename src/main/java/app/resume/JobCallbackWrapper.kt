package app.resume

import kotlinx.coroutines.Job

// Runs the job-returning action and discards the job.
internal class JobCallbackWrapper(
    private val action: () -> Job,
) : () -> Unit {
    /**
     * Fire-and-forget: the returned job is neither awaited nor cancelled here.
     */
    override fun invoke() {
        action.invoke()
    }
}
