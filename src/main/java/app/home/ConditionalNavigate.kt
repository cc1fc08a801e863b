package app.home

import androidx.navigation.NavHostController

class ConditionalNavigate(
    private val taskType: Int,
    private val navController: NavHostController,
) : () -> Unit {

    /**
     * Only task type 1 navigates; any other type does nothing.
     */
    override fun invoke() {
        if (taskType == 1) {
            navController.navigate("integral")
        }
    }

}
