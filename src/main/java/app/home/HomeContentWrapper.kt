/*
 * A composable wrapper that shows MinePage with the stored navigation controller and refresh
 * callback.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class HomeContentWrapper(
    private val navController: NavHostController,
    private val onRefresh: () -> Unit
) {
    @Composable
    operator fun invoke() {

        MinePage(navController, onRefresh)
    }
}
