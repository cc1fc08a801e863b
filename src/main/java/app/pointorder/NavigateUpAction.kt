/*
 * Pops the navigation back stack each time the action is invoked.
 */
package app.pointorder

import androidx.navigation.NavController

class NavigateUpAction(private val navController: NavController) : Function0<Unit> {
    override operator fun invoke() {
        navController.popBackStack()
    }
}
