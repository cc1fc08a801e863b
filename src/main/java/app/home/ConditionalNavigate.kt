package app.home

import androidx.navigation.NavHostController

class ConditionalNavigate(
    private val taskType: Int,
    private val navController: NavHostController,
) : () -> Unit {

    /**
     * Only task type 1 (the points chip) navigates, to the points page; any other type does
     * nothing.
     */
    override fun invoke() {
        if (taskType == 1) {
            navController.navigate("integral")
        }
    }

}
