/*
 * Called with a PositionInfo, it navigates to the job_post_detail route and passes the position's
 * id, as a String, in the "id" parameter.
 */
package app.job.ui

import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.screens.navigateToRoute
import com.velbetia.keeper.api.bean.job.PositionInfo

class JobDetailNavigator(private val navigator: NavController) : (PositionInfo) -> Unit {

    override fun invoke(info: PositionInfo) {
        val params = listOf("id" to info.id.toString())
        navigator.navigateToRoute(
            "job_post_detail",
            params,
            navOptions(navOptionsSave)
        )
    }

}
