package app.home

import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavHostController

// Opens the settings page, ignoring clicks that come within 400 ms of the last accepted one
class DebouncedClick(private val  lastClickTime: MutableLongState, private  val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        // Wall-clock time, so a change to the device clock shifts the window.
        val currentTime = System.currentTimeMillis()
        val deltaTime = 400
        // The first click is accepted whenever the stored time starts at 0 or earlier. The time is
        // stored only on accepted clicks, so steady tapping still opens the page once every 400
        // ms.
        if (currentTime - deltaTime >= lastClickTime.longValue) {
            navController.navigate("setting")
            lastClickTime.longValue = currentTime
        }
    }
}
