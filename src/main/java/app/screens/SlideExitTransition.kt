/*
 * Builds the exit transition, a fade-out over a 400 ms tween that matches the 400 ms enter fades
 * so both screens animate together.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

object SlideExitTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    /**
     * The scope is ignored, so every departing entry fades out the same way.
     */
    override fun invoke(
        contentScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): ExitTransition = fadeOut(
        tween(durationMillis = 400)
    )
}
