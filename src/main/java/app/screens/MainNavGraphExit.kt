/*
 * Builds an exit transition that slides the outgoing destination right by its full width, since
 * NumberToInt returns the width unchanged. The duration is read from the MutableIntState each time
 * the transition is built.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry

class MainNavGraphExit(
    private val navController: MutableIntState,
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition> {
    override fun invoke(target: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(tween(navController.intValue), NumberToInt)
    }
}
