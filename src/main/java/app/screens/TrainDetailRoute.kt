package app.screens

import androidx.compose.runtime.Composable
import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.velbetia.keeper.api.bean.train.TrainInfo
import app.train.showLocationAndSheet

/**
 * Reads "id" and "data" from the entry arguments and hands both to the training detail page.
 */
internal class TrainDetailRoute(private val navController: NavHostController) :
    @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(p1: AnimatedContentScope, p2: NavBackStackEntry) {
        // The id arrives as a string; a value that is not numeric throws NumberFormatException,
        // while a missing one gives null.
        val id = p2.arguments?.getString("id")?.toInt()
        // On Android 13 and above the typed getSerializable is used; on older versions, or when
        // that returns null, the untyped call is tried with a safe cast.
        val data = p2.arguments?.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU }
            ?.getSerializable("data", TrainInfo::class.java)
            ?: p2.arguments?.getSerializable("data") as? TrainInfo
        showLocationAndSheet(navController, id, data)
    }
}
