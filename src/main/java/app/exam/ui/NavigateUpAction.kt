/*
 * A callback that pops the navigation back stack once per invoke.
 */
package app.exam.ui

class NavigateUpAction(
    private val navController: androidx.navigation.NavHostController
) : () -> Unit {
    override fun invoke(){

        navController.popBackStack()
    }
}
