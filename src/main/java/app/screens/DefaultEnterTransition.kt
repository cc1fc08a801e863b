/*
 * Exit transition that fades the outgoing screen out over zero milliseconds, so it disappears at
 * once instead of animating.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.navigation.NavBackStackEntry

internal object DefaultEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition =
        fadeOut(tween(0))
}
