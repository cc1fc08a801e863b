/*
 * Supplies the matching horizontal slide-out exit transition, timed by a shared integer state read
 * on each call.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry

internal class AppNavGraphSecondary(private val navController: MutableIntState) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        // NegateIntAction turns the full width into its negative target offset, e.g. 1080 px
        // becomes -1080, so the screen leaves toward the left.
        return slideOutHorizontally(tween(navController.intValue), NegateIntAction)
    }
}
