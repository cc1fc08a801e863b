/*
 * Takes a chosen string, stores it as the certLevel of the job search filter, sets the text field
 * state to -1, then resets and reloads the result list through the given list state and scope.
 */
package app.job.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import app.job.viewmodel.JobSearchViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class SearchInputHandler(
    private val listState: LazyListState,
    private val textFieldState: MutableIntState,
    private val viewModel: JobSearchViewModel,
    private val scope: CoroutineScope
) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(it: String) {
        // copy keeps every other field of filterParam, so only certLevel changes in the new filter
        // value.
        viewModel.filterState.value = viewModel.filterParam.copy(certLevel = it)
        textFieldState.intValue = -1
        resetAndLoad(
            viewModel = viewModel,
            scope = scope,
            listState = listState
        )
    }
}
