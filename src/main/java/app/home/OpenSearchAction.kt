/*
 * Click action that navigates the held controller to the "search" route.
 */
package app.home

import androidx.navigation.NavHostController

class OpenSearchAction(controller: NavHostController): Function0<Unit> {
    @Override
    override fun invoke() {
        navController.navigate("search")
    }

    private val navController: NavHostController = controller

}
