/*
 * Runs the optional callback only when more than 500 ms have passed since the last click; every
 * click, even an ignored one, restarts that window.
 */
package app.dialog

import androidx.compose.runtime.MutableLongState

internal class DebouncedClick(
    private val clickState: MutableLongState,
    private val onClick: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        if (System.currentTimeMillis() - clickState.longValue > 500L) {
            onClick?.invoke()
        } else {
            println("navigationClick ========> " + "invalid")
        }
        clickState.longValue = System.currentTimeMillis()
    }
}
