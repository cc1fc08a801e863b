/*
 * Supplies the enter transition for navigation: each call returns a 400 ms tween fade-in, whatever
 * the transition scope holds.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

class EnterTransitionSpec : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {

    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return fadeIn(tween(400))
    }

    companion object {
        /**
         * One shared instance is enough, since the spec holds no state.
         */
        val INSTANCE = EnterTransitionSpec()
    }
}
