/*
 * Binds a NavController and a position, and returns a lambda that goes to the job detail route
 * with the position id as a string argument.
 */
package app.job.ui

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.screens.navigateToRoute
import com.velbetia.keeper.api.bean.job.PositionInfo

val openJobDetail = { navController: NavController, position: PositionInfo ->
   { navController.navigateToRoute(
        route = "job_post_detail",
        args = listOf("id" to position.id.toString()),
        navOptions = navOptions(NavOptionsSave)
    )
   }
}
