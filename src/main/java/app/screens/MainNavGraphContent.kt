/*
 * A start route body that either sends the user on to "main" or shows LoginPage. LoginPage gets a
 * refresh coroutine bound to the nav controller and the view model.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.login.LoginPage
import app.session.UserSession

internal class MainNavGraphContent(
    private val navController: NavHostController,
    private val viewModel: MainViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // Stored auth info: go straight to the main route instead of showing the login page
        val info = UserSession.loadAuthInfo()
        if (info != null) {
            // Only an empty full-size Box is drawn before the navigation below runs.
            Box(Modifier.fillMaxSize())
            // The navigation runs in an effect keyed on Unit, so it fires once each time this
            // branch enters composition rather than on every recomposition.
            LaunchedEffect(Unit) {
                navController.navigate("main", SingleTopNavOptionsAlt)
            }
        } else {
            LoginPage(
                navController,
                LaunchedRefreshCoroutineTwo(navController, viewModel),
            )
        }
    }
}
