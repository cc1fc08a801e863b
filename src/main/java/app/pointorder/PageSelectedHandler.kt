package app.pointorder

import androidx.compose.foundation.lazy.LazyListState
import app.integral.IntegralRecordViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Selects the record option at the given index, closes the option menu, reloads the records from
 * page 1 and scrolls the list back to its top.
 */
class PageSelectedHandler(
    private val listState: LazyListState,
    private val viewModel: IntegralRecordViewModel,
    private val scope: CoroutineScope,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // The menu is closed in the same copy that selects the option.
        viewModel.state = viewModel.state.copy(optionIndex = index, optionExpend = false)
        // A new option starts over at page 1 of its records.
        viewModel.getPointRecordIn(1)
        // scrollToItem suspends, so it runs in the given scope.
        scope.launch { listState.scrollToItem(0) }
    }
}
