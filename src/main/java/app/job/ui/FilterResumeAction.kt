/*
 * Closes the filter screen after handing its current state back to the screen beneath it.
 */
package app.job.ui

import androidx.navigation.NavGraph
import androidx.navigation.NavHostController
import app.job.viewmodel.JobFilterViewModel

internal class FilterResumeAction(
    private val filterHost: NavHostController,
    private val jobState: JobFilterViewModel
) : () -> Unit {

    override fun invoke() {
        // Reversing and dropping one skips the top entry, so the first non-graph entry below it
        // gets the state, keyed by uiState.a, before popBackStack removes the top; with no such
        // entry nothing is written.
        filterHost.backQueue
            .reversed()
            .drop(1)
            .firstOrNull { it.destination !is NavGraph }
            ?.savedStateHandle
            ?.let { handle ->
                if (jobState.uiState.a) {
                    handle["filter_job"] = jobState.uiState
                } else {
                    handle["filter_resume"] = jobState.uiState
                }

            }
        filterHost.popBackStack()
    }
}
