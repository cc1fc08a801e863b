/*
 * Pops the back stack when invoked and ignores the returned Boolean.
 */
package app.settings

import androidx.navigation.NavController

class NavigationPopAction(
    private val navController: NavController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
