/*
 * Resets the navigator to tab 0, navigates single-top to the "main" route, then launches
 * GetSystemConfigCoroutine through the navigator.
 */
package app.screens

import androidx.navigation.NavHostController
import androidx.navigation.navOptions

fun onBootstrap(
    navigator: MainViewModel,
    navController: NavHostController,
) {
    navigator.onEvent(MainEvent.SwitchTab(0))
    navController.navigate(
        route = "main",
        navOptions = navOptions(SingleTopNavOptionsAlt)
    )
    navigator.launch(GetSystemConfigCoroutine(navigator))
}
