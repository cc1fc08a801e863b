/*
 * Pops the NavHostController's back stack when invoked, ignoring whether anything was popped.
 */
package app.settings

import androidx.navigation.NavHostController

class PopBackStackAction2(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
