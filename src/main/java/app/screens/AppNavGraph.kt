/*
 * Supplies a horizontal slide-in enter transition for navigation, using NumberToInt for the
 * starting offset and a tween whose duration comes from a shared integer state.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavBackStackEntry

/**
 * Builds a transition from the integer value read from navController, mapped through NumberToInt.
 */
internal class AppNavGraph(private val navController: MutableIntState) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    /**
     * The state is read on every call, so a changed value only affects transitions built
     * afterwards; the scope argument is not used.
     */
    override fun invoke(p1: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // 动画时长取自状态中的整数值
        return slideInHorizontally(tween(navController.intValue), NumberToInt)
    }
}
