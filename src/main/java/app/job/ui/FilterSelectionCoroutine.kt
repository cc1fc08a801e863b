package app.job.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import app.job.viewmodel.JobFilterViewModel

/**
 * Scrolls the grid to the filter the user picked among the first==1 entries.
 */
class FilterSelectionCoroutine(
    private val gridState: LazyGridState,
    private val viewModel: JobFilterViewModel,
    private val selectedIndex: Int
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val filters = viewModel.state.filters
        // The selected index counts only entries whose first value is 1; map it back to the full list
        val typeOneFilters = viewModel.state.filters.filter { it.first == 1 }

        // Throws if selectedIndex is outside the filtered list. indexOf finds the first equal
        // entry, so duplicates resolve to the earliest one.
        val index = filters.indexOf(typeOneFilters[selectedIndex])
        gridState.scrollToItem(index)
    }
}
