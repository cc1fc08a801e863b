package app.exam

/**
 * Logs the VIP exam event at most once per lastShownAt milliseconds, measured from the stored
 * time.
 */
class VipExamThrottleAction(
    private val lastShownAt: Int,
    private val throttle: q0.j1_2,
    private val viewModel: x4.m0_2
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Example: stored 1000, interval 400. A click at 1300 is ignored; a click at 1400 logs and
        // stores 1400.
        if (currentTime - lastShownAt >= throttle.a()) {
            x4.i_2.l(viewModel, "mine_vip_exam", null, 6)
            throttle.t(currentTime)
        }
    }
}
