/*
 * Handles a new keyword by storing it as the selected value, setting the page state to -1 and
 * calling resetAndLoad with the list state.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import app.job.viewmodel.JobSearchViewModel
import kotlinx.coroutines.CoroutineScope

class KeywordChangeHandler(
    private val listState: LazyListState,
    private val pageState: MutableIntState,
    private val viewModel: JobSearchViewModel,
    private val scope: CoroutineScope
) : (String) -> Unit {
    override fun invoke(keyword: String) {
        // The selection is stored before resetAndLoad is called.
        viewModel.uiState = viewModel.uiState.copy(selectedValue = keyword)
        pageState.intValue = -1
        resetAndLoad(viewModel, scope, listState)
    }
}
