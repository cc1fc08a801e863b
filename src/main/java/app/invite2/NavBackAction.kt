/*
 * Invoked as a back callback; it pops the navigation back stack once.
 */
package app.invite2

import androidx.navigation.NavController

class NavBackAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
