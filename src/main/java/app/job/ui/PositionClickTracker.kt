/*
 * On a position click, navigates to the job_post_detail route with the position id passed as a
 * string argument named id.
 */
package app.job.ui

import androidx.navigation.NavHostController
import app.navigation.navigateImpl
import com.velbetia.keeper.api.bean.job.PositionInfo

class PositionClickTracker(private val tracker: NavHostController) : (PositionInfo) -> Unit {
    override fun invoke(item: PositionInfo) {
        navigateImpl(
            tracker,
            "job_post_detail",
            listOf(("id" to item.id.toString()))
        )
    }
}
