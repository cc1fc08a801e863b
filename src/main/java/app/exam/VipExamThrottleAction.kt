package app.exam

import androidx.compose.runtime.MutableLongState
import androidx.navigation.NavHostController

/**
 * Opens the exam VIP page at most once per lastShownAt milliseconds, measured from the stored
 * time.
 */
class VipExamThrottleAction(
    private val lastShownAt: Int,
    private val throttle: MutableLongState,
    private val viewModel: NavHostController
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Example: stored 1000, interval 400. A click at 1300 is ignored; a click at 1400 navigates
        // and stores 1400.
        if (currentTime - lastShownAt >= throttle.longValue) {
            viewModel.navigate("mine_vip_exam")
            throttle.longValue = currentTime
        }
    }
}
