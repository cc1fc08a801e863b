/*
 * Navigates to the apply_detail route, passing the given train as its only argument under the key
 * data.
 */
package app.train

import androidx.navigation.NavHostController
import com.velbetia.keeper.api.bean.train.TrainInfo
import app.screens.navigateWithArgs

internal fun ApplyDetailAction2(navController: NavHostController, trainInfo: TrainInfo) {
        navController.navigateWithArgs(
            "apply_detail",
            listOf(Pair("data", trainInfo))
        )
}
