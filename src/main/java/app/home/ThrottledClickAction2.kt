/*
 * Click handler that runs onMenuItemClick with the controller, route and callback at most once per
 * 400 ms.
 */
package app.home

import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavController

class ThrottledClickAction2(private val clickTimer: MutableLongState, private val navController: NavController, private val route: String, private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        val current = System.currentTimeMillis();
        // Example: with a last click at 1000, a click at 1399 is ignored, while one at 1400 runs
        // and stores 1400.
        if (current - 400 >= clickTimer.longValue) {
            onMenuItemClick(navController, route, onClick);
            clickTimer.longValue = current;
        }
    }

}
