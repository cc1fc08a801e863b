/*
 * Action that removes the current destination from the navigation back stack.
 */
package app.settings

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
