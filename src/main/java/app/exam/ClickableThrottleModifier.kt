package app.exam

/**
 * Composed modifier that keeps its throttle time per call site and adds the throttled click.
 */
class ClickableThrottleModifier(
    private val viewModel: x4.m0_2
) : Function3<androidx.compose.ui.d_2, q0.j_2, Int, androidx.compose.ui.d_2> {
    override fun invoke(modifier: androidx.compose.ui.d_2, composer: q0.j_2, it: Int): androidx.compose.ui.d_2 {
        var throttle = h0.m_2.f(it, modifier, "\$this\$composed", composer, 105841932, 1942190665)

        // First composition only: the last-click time starts at 0, so the first click always
        // passes.
        if (throttle === q0.j_2.a_2.a) {
            throttle = ag.f_2.y(0L)
            composer.C(throttle)
        }
        val lastShownAt = throttle as q0.j1_2
        composer.G()
        val modifierClicked =
            androidx.compose.foundation.d_2.c(
                modifier,
                true,
                null,
                null,
                VipExamThrottleAction(400, lastShownAt, viewModel),
            )
        composer.G()
        return modifierClicked
    }
}
