/*
 * Enter transition for navigation that ignores the transition scope and returns the same 400 ms
 * tween fade-in for every destination change, starting from fully transparent.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

/**
 * Fade-in transition lasting 400 ms.
 */
object FadeTransitionSpec2 : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(animationSpec = tween(durationMillis = 400))
    }
}
