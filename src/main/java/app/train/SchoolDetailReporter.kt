package app.train

import androidx.navigation.NavHostController
import app.screens.navigateToRoute
import com.velbetia.keeper.api.bean.train.SchoolInfo

/**
 * Opens the detail page of the school a list row shows.
 */
class SchoolDetailReporter(
    private val navController: NavHostController,
    private val school: SchoolInfo
) : () -> Unit {
    /**
     * Being a () -> Unit, it can be passed straight as an onClick. Every call navigates again,
     * with the school under "data".
     */
    override fun invoke() {
        navController.navigateToRoute("school_detail", listOf("data" to school))
    }
}
