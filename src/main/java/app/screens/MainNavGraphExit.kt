package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import q0.i1_2
import s.e0_2

/**
 * Exit transition for the main graph with the same tween length as the enter transition.
 */
class MainNavGraphExit(
    private val navController: i1_2,
) : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(target: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        // NumberToInt passes the value unchanged, mirroring the negation used on enter.
        return e0_2.h(tween(navController.d()), NumberToInt)
    }
}
