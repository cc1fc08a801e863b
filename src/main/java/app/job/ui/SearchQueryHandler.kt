/*
 * Handles a new search keyword. It copies the current UI state with the keyword replaced, sets
 * updater to -1, and then calls resetAndLoad, so the reload runs after the new keyword is stored.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import app.job.viewmodel.JobSearchViewModel

class SearchQueryHandler(
    val listState: LazyListState,
    val updater: MutableIntState,
    val state: JobSearchViewModel,
    val scope: CoroutineScope
) : (String) -> Unit {

    override operator fun invoke(p1: String) {
        state.uiState.value = state.getUiState()
            .copy(
                keyword = p1
            )
        updater.intValue = -1
        resetAndLoad(state, scope, listState)
    }
}
