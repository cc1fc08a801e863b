package app.exam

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
    private val state: d0.i0_2,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            viewModel.refreshSelected(curIndex = index, pageState = state)
        }
    }
}
