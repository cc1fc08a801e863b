package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry
import s.e0_2

/**
 * Transition that always uses a fixed 400 ms tween, independent of the entries involved.
 */
object FadeTransitionSpec : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, Any?> {
    override fun invoke(p0: AnimatedContentTransitionScope<NavBackStackEntry>): Any? {
        return e0_2.d(tween(400), 2)
    }
}
