/*
 * Starts the summary page's loading: fetches the given curriculum's detail and loads the newest
 * issue, as two separate coroutines launched through the view model. invoke returns once both are
 * started, without waiting for either.
 */
package app.exam.ui

import androidx.lifecycle.viewModelScope
import app.exam.question.CurriculumDetailFetch
import app.exam.question.LoadNewestIssueSuspend
import app.exam.question.StateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// --- Helper Classes ---

class SummaryLoader(
    private val curriculumId: Int,
    private val viewModel: StateViewModel
) : suspend (CoroutineScope) -> Unit {
    /**
     * The first fetch runs in viewModelScope, so cancelling the calling effect does not cancel it;
     * the second is launched through viewModel.launch.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.viewModelScope.launch { CurriculumDetailFetch(curriculumId, viewModel).fetch() }
        viewModel.launch { LoadNewestIssueSuspend(viewModel).run() }
    }
}
