package app.screens

import androidx.compose.animation.core.tween

// 400毫秒的转场动画
object SlideEnterTransition : Function1<s.n_2, Any> {
    /**
     * Enter transition that lasts 400 ms, matching the exit transition and the debounce window.
     */
    override fun invoke(
        contentScope: s.n_2,
    ): Any = s.e0_2.c(
        tween(durationMillis = 400),
        2
    )
}
