/*
 * Toggles a row's selection. Picking a different row selects it, and picking the already selected
 * row resets the index to -1.
 */
package app.train

import androidx.compose.runtime.MutableIntState

/* ---------- 行点击：切换当前选中行 ---------- */
class SelectIndexAction(
    private val indexState: MutableIntState,
    private val targetIndex: Int,
) : () -> Unit {
    override fun invoke() {
        val current = indexState.intValue
        // Example: with index 3, tapping row 3 gives -1 and tapping row 5 gives 5.
        if (current != targetIndex) {
            indexState.intValue = targetIndex
        } else {
            indexState.intValue = -1
        }
    }
}
