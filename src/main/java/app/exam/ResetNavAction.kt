/*
 * Action that pops the current destination off the navigation back stack.
 */
package app.exam

import androidx.navigation.NavHostController

internal class ResetNavAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
