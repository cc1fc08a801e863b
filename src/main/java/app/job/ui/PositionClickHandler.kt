/*
 * Navigates to the job_post_detail route for a clicked position, passing its id as a string
 * argument with SingleTopNavOptions4 applied.
 */
package app.job.ui

import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.velbetia.keeper.api.bean.job.PositionInfo

private class PositionClickHandler(private val navController: NavController) : (PositionInfo) -> Unit {
    override operator fun invoke(item: PositionInfo) {
        navController.navigateToRoute("job_post_detail", listOf("id" to item.id.toString()), navOptions(SingleTopNavOptions4))
    }
}
