/*
 * Supplies a navigation enter transition that fades in over a 400 ms tween, the same transition
 * SlideEnterTransition builds.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

object FadeEnterTransition2 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * The scope is unused, so every destination gets the same timing.
     */
    override fun invoke(
        contentScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition = fadeIn(
        tween(durationMillis = 400)
    )
}
