/*
 * Wraps a reset-and-load on the job search view model, followed by hiding the software keyboard,
 * as a no-argument function object.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.job.viewmodel.JobSearchViewModel
import kotlinx.coroutines.CoroutineScope

class ResumeActionInvoker(
    private val disposable: SoftwareKeyboardController?,
    private val resumeState: JobSearchViewModel,
    private val scope: CoroutineScope,
    private val saveableState: LazyListState,
) : () -> Unit {
    override fun invoke() {
        resumeState.resetAndLoad(scope, saveableState)
        // The keyboard is hidden only after the load call returns, and only if a controller was
        // supplied.
        disposable?.hide()
    }
}
