/*
 * Touch handler that collapses an expanded state: it clears the flag and returns true if expanded,
 * else returns false unchanged.
 */
package app.exam.ui

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

internal class ToggleExpandTouchAction(
    val expanded: MutableState<Boolean>,
) : Function1<MotionEvent, Boolean> {
    override fun invoke(p1: MotionEvent): Boolean {
        return if (expanded.value) {
            expanded.value = false
            true
        } else {
            false
        }
    }
}
