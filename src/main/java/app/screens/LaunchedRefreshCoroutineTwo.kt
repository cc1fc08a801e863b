package app.screens

import androidx.navigation.NavHostController

/**
 * Runs once a login has succeeded (the auth info is stored): the main page opens on its first tab
 * in place of the login page, and the system config (kefu phone) is fetched as at a logged-in start.
 */
class LaunchedRefreshCoroutineTwo(
    private val navController: NavHostController,
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() {
        // The tab is switched before navigating, so main opens on tab 0.
        viewModel.onEvent(MainEvent.SwitchTab(0))
        // Pops login, inclusive, from the back stack, so Back does not return to it.
        navController.navigate("main") { popUpTo("login") { inclusive = true } }
        viewModel.loadSystemConfig()
    }
}
