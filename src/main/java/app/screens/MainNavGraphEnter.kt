package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import q0.i1_2
import s.e0_2

/**
 * Enter transition for the main graph, using a tween whose length comes from d().
 */
class MainNavGraphEnter(
    private val navController: i1_2,
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(target: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        // NegateInt passes the value negated, for example 100 becomes -100.
        return e0_2.g(tween(navController.d()), NegateInt)
    }
}
