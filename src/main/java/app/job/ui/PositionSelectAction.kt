/*
 * Each call launches PositionSelect in the given scope with the list state and the chosen index.
 */
package app.job.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class PositionSelectAction(
    private val listState: d0.i0_2,
    private val scope: CoroutineScope
) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        scope.launch(block = PositionSelect(listState, idx, null))
    }
}
