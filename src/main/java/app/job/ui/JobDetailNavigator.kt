package app.job.ui

import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import com.velbetia.keeper.api.bean.job.PositionInfo

/**
 * Opens the post detail screen for a position, passing its id as the "id" route parameter with
 * state-restoring nav options.
 */
class JobDetailNavigator(private val navigator: NavHostController) : (PositionInfo) -> Unit {

    override fun invoke(info: PositionInfo) {
        // toString keeps the id as text even if it is null, giving "null" instead of failing.
        val params = listOf("id" to info.id.toString())
        navigator.appUrl(
            routePattern = "job_post_detail",
            params = params,
            navOptions = navOptions(RestoreStateNavOptions)
        )
    }

}
