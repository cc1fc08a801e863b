package app.exam

import androidx.compose.foundation.pager.PagerState
import app.exam.viewmodel.SecondViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click handler that launches the selected-curriculum refresh in the given scope, so the caller's
 * click returns at once.
 */
class SelectCurriculumAction(
    private val scope: CoroutineScope,
    private val viewModel: SecondViewModel,
    private val index: Int,
    private val state: PagerState,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // The row is marked selected first, then the pager turns to that kind's page.
            viewModel.state.value = viewModel.currentState().copy(selectedIndex1 = index)
            state.scrollToPage(index)
        }
    }
}
