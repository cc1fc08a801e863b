package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import android.os.Build
import com.velbetia.keeper.api.bean.train.TrainInfo
import records.TrainDetailPage

/**
 * Training detail route, reading "projectId" and a serialized TrainInfo.
 */
class TrainDetailRouteContent(
    private val navController: NavHostController
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {

    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        val arguments = p2.arguments
        val projectId =  arguments
            ?.getInt("projectId") ?: 0
        val arguments2 = p2.arguments
        val data = arguments2?.let {
            // API 33 and above use the typed getSerializable overload.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("data", TrainInfo::class.java)
            } else {
                val serializable = it.getSerializable("data")
                serializable as? TrainInfo
            }
        }
        // Missing or mistyped data draws nothing, even with a valid projectId.
        if (data != null) {
            TrainDetailPage(
                navController,
                data,
                projectId
            )
        }
    }
}
