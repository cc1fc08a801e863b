/*
 * Click callback that navigates to the exam detail route with the clicked PhysicalInfo passed
 * under the key "info".
 */
package app.hospital

import com.velbetia.keeper.api.bean.physical.PhysicalInfo
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import app.screens.navigateToRoute

// Opens the exam detail page for the clicked item.
class ExamItemClickHandler(
    private val navController: NavHostController
) : (PhysicalInfo) -> kotlin.Unit {

    override fun invoke(info: PhysicalInfo) {
        // Unlike ExamDetailNavigator, the record arrives with each call, so one instance can serve
        // every item; ExamNavOptions sets single-top.
        navController.navigateToRoute(
            "examine_detail",
            listOf(
                Pair(
                    "info",
                    info
                )
            ),
            navOptions(ExamNavOptions)
        )
    }
}
