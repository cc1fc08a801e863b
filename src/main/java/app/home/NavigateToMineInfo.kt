/*
 * Click handler that navigates the given controller to the mine_info route on each call.
 */
package app.home

import androidx.navigation.NavHostController

class NavigateToMineInfo(
    private val navController: NavHostController,
) : () -> Unit {

    override fun invoke() {
        navController.navigate("mine_info")
    }

}
