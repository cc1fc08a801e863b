/*
 * Navigates to the exam detail route with one PhysicalInfo captured at construction, so it can be
 * passed where a no-argument callback is expected.
 */
package app.hospital

import com.velbetia.keeper.api.bean.physical.PhysicalInfo
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.screens.navigateToRoute

class ExamDetailNavigator(
    private val navController: NavHostController,
    private val info: PhysicalInfo
) : () -> kotlin.Unit {

    override fun invoke() {
        // Every call reopens the same record under the key "info", and DetailNavOptions2 makes the
        // navigation single-top.
        navController.navigateToRoute(
            "examine_detail",
            listOf(
                Pair(
                    "info",
                    info
                )
            ),
            navOptions(DetailNavOptions2)
        )
    }
}
