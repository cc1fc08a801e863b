/*
 * Wraps clickable in a composed modifier that drops taps arriving under 400 ms after the last
 * accepted one; an accepted tap records its time, sets state to false, then runs onClick.
 */
package app.train

import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import training.apply.ApplyDetailViewModel

fun Modifier.debouncedClickable(
    viewModel: ApplyDetailViewModel,
    state: MutableState<Boolean>,
    onClick: () -> Unit
): Modifier = composed {
    // Starts at 0, so the first tap always passes.
    val lastClickTime = remember { mutableLongStateOf(0L) }
    clickable(enabled = true, onClickLabel = null, role = null) {
        // Ignore clicks that follow the previous one within 400 ms
        val now = System.currentTimeMillis()
        if (now - lastClickTime.longValue >= 400) {
            lastClickTime.longValue = now
            state.value = false
            onClick()
        }
    }
}
