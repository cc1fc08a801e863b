/*
 * Opens the "message" route on invoke, ignoring calls that arrive less than 400 ms after the
 * previous accepted one.
 */
package app.home

import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavHostController

class DebouncedMessage(
    val lastShownAt: MutableLongState,
    val snackbarState: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // Ignore repeated triggers within 400 ms of the last one
        if (now - 400 >= lastShownAt.longValue) {
            snackbarState.navigate("message")
            // Only accepted calls move the window: with last 1000, now 1300 is ignored and now
            // 1400 navigates.
            lastShownAt.longValue = now
        }
    }
}
