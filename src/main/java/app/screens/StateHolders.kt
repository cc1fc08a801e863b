package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

/** View models that destinations share. */
object StateHolders {
    /**
     * The CommonViewModel of the "main" entry (see AppNavGraph2.findMainEntry), so every screen
     * reads and refreshes the same user data.
     */
    @Composable
    fun commonViewModel(entry: NavBackStackEntry, navController: NavHostController): CommonViewModel =
        AppNavGraph2.findMainEntry(entry, navController)
}
