/*
 * Builds a navigation enter transition that is a plain fade-in over a 400 ms tween, with no
 * offset.
 */
package app.screens

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.navigation.NavBackStackEntry

// 400毫秒的转场动画
object SlideEnterTransition : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition> {
    /**
     * The transition scope is ignored, so the effect is the same for every pair of entries.
     */
    override fun invoke(
        contentScope: AnimatedContentTransitionScope<NavBackStackEntry>,
    ): EnterTransition = fadeIn(
        tween(durationMillis = 400)
    )
}
