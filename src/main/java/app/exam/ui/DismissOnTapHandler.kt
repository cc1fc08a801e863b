/*
 * When pressedState is set, a touch event clears it and returns true. Otherwise it returns false;
 * the event's contents are never read.
 */
package app.exam.ui

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

class DismissOnTapHandler(private val pressedState: MutableState<Boolean>) : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        return if (pressedState.value) {
            pressedState.value = false
            true
        } else {
            false
        }
    }
}
