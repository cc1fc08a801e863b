package app.pointorder

import androidx.navigation.NavController

class PopBackStackAction2(private val navController: NavController) : Function0<Unit> {
    override operator fun invoke() {
        // Calls m on the shared controller when the action runs.
        navController.m()
    }
}
