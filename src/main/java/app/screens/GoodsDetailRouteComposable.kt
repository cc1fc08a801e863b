/*
 * Builds route content that reads a serialized GoodsInfo from the "info" argument and shows
 * GoodsOrderPage for it. It passes along the view model returned by AppNavGraph2.findMainEntry for
 * this entry and the controller.
 */
package app.screens

import android.os.Build
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.pointorder.GoodsOrderPage
import com.velbetia.keeper.api.bean.goods.GoodsInfo

fun GoodsDetailRouteComposable(navController: NavHostController): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    { navBackStackEntry ->
        val bundle = navBackStackEntry.arguments
        val goodsInfo = if (bundle != null) {
            // API 33 added the class-typed getSerializable overload. Older versions use the
            // untyped call with a safe cast, so an object of the wrong type becomes null.
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("info", GoodsInfo::class.java)
            } else {
                bundle.getSerializable("info") as? GoodsInfo
            }
        } else {
            null
        }
        if (goodsInfo != null) {
            // The page is skipped entirely when the argument is absent or is not a GoodsInfo.
            GoodsOrderPage(
                navController = navController,
                id = goodsInfo,
                commonViewModel = AppNavGraph2.findMainEntry(
                    currentEntry = navBackStackEntry,
                    navController = navController
                )
            )
        }
    }
