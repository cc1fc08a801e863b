/*
 * When pressedState is set, a touch event clears it and returns true; otherwise it returns false.
 * It never sets the flag.
 */
package app.exam.ui

import android.view.MotionEvent
import androidx.compose.runtime.MutableState

class ToggleOnTapHandler(private val pressedState: MutableState<Boolean>) : (MotionEvent) -> Boolean {
    override fun invoke(it: MotionEvent): Boolean {
        return if (pressedState.value) {
            pressedState.value = false
            true
        } else {
            false
        }
    }
}
