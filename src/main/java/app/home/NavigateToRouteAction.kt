/*
 * Callback that navigates the held controller to any route string passed to it.
 */
package app.home

import androidx.navigation.NavHostController

class NavigateToRouteAction(private val navController: NavHostController) : Function1<String, Unit> {
    override fun invoke(route: String) {
       navController.navigate(route)
     }
}
