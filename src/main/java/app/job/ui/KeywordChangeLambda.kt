/*
 * Handler for changes to the search text. It writes the new keyword into the view model's UI
 * state, sets the selected index to -1, then calls resetAndLoad with the list state and scope.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import app.job.viewmodel.JobSearchViewModel
import kotlinx.coroutines.CoroutineScope

internal class KeywordChangeLambda
(
    val listState: LazyListState,
    private val selectedIndex: MutableIntState,
    private val viewModel: JobSearchViewModel,
    private val scope: CoroutineScope,
) : Function1<String, Unit> {
  override fun invoke(it: String) {
    viewModel.mutableUiState.value = viewModel.uiState.copy(
        keyword = it
    )
    selectedIndex.intValue = -1
    resetAndLoad(
        viewModel = viewModel,
        scope = scope,
        scrollState = listState,
    )
  }
}
