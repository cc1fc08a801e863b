/*
 * Click handler that opens the "mine_vip_en" route. It ignores calls that come less than
 * delayMillis after the last accepted one, whose time is kept in the shared MutableLongState.
 */
package app.exam

import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavHostController

class ThrottledVipClick(
    val delayMillis: Int,
    val lastClickTime: MutableLongState,
    val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val currentTimeMillis = System.currentTimeMillis()
        // With delayMillis 400 and a last click at 5000, a click at 5399 fails the check and a
        // click at 5400 passes.
        if (currentTimeMillis - delayMillis >= lastClickTime.longValue) {
            navController.navigate("mine_vip_en")
            lastClickTime.longValue = currentTimeMillis
        }
    }

}
