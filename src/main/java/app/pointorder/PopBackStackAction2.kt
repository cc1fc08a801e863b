package app.pointorder

import androidx.navigation.NavController

class PopBackStackAction2(private val navController: NavController) : Function0<Unit> {
    override operator fun invoke() {
        // Pops the shared controller's back stack when the action runs.
        navController.popBackStack()
    }
}
