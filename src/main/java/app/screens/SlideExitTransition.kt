package app.screens

import androidx.compose.animation.core.tween

/**
 * Exit transition lasting 400 ms, paired with the enter transitions that use the same duration.
 */
object SlideExitTransition : Function1<s.n_2, Any> {
    override fun invoke(
        contentScope: s.n_2,
    ): Any = s.e0_2.d(
        tween(durationMillis = 400),
        2
    )
}
