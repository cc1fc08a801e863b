package app.screens

import androidx.compose.animation.core.tween

/**
 * This repeats the slide enter transition exactly, using the same call, a 400 ms tween and the
 * same second argument.
 */
object FadeEnterTransition2 : Function1<s.n_2, Any> {
    override fun invoke(
        contentScope: s.n_2,
    ): Any = s.e0_2.c(
        tween(durationMillis = 400),
        2
    )
}
