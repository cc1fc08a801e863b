package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry

/**
 * Enter transition for the main graph, using a tween whose length comes from intValue.
 */
class MainNavGraphEnter(
    private val navController: MutableIntState,
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    override fun invoke(target: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // NegateInt passes the value negated, for example 100 becomes -100.
        return slideInHorizontally(tween(navController.intValue), NegateInt)
    }
}
