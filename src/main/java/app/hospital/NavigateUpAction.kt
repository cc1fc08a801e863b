/*
 * Callable wrapper that calls navigateUp on its NavController when invoked.
 */
package app.hospital

import androidx.navigation.NavController

class NavigateUpAction(val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigateUp()
    }

}
