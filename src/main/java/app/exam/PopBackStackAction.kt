/*
 * A back action that pops the top entry off the navigation back stack.
 */
package app.exam

import androidx.navigation.NavHostController

class PopBackStackAction(private val navController: NavHostController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
