/*
 * Animated-visibility content that renders the splash body through Screen under the name
 * SplashScreen. The scope argument is never used.
 */
package app.di

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.screen.Screen
import app.screens.SplashViewModel

class SplashVisibilityContent(private val splashState: SplashViewModel) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Screen("SplashScreen", splashState, content = splashComposable)
    }
}
