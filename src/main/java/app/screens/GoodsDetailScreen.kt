/*
 * Shows the goods detail page for a navigation entry by reading a serialized GoodsInfo stored
 * under the key "info" in the entry's arguments.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import android.os.Build
import androidx.compose.runtime.Composable
import app.pointorder.GoodsPage
import com.velbetia.keeper.api.bean.goods.GoodsInfo

internal class GoodsDetailScreen(private val appState: NavHostController) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        entry.arguments?.let {
            // API 33+ uses the typed getSerializable overload; older versions cast safely, so a
            // value of another type yields null.
            val item =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getSerializable(
                    "info", GoodsInfo::class.java
                ) else it.getSerializable("info") as? GoodsInfo
            // A missing argument bundle or missing or mistyped item draws nothing.
            item?.let { GoodsPage(appState, it) }
        }
    }

}
