/*
 * Takes a serialized PointOrder from the "info" argument and shows OrderDetailPage for it, reading
 * the bundle with the call that fits the device's Android version.
 */
package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import android.os.Build
import androidx.navigation.NavBackStackEntry
import app.pointorder.OrderDetailPage
import com.velbetia.keeper.api.bean.point.PointOrder

/**
 * 积分订单路由
 *
 * 从导航参数中提取订单信息并显示订单详情
 *
 * @param navController 导航控制器
 */
class PointOrderRoute(
    private val navController: NavHostController,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        // 从导航参数中提取订单信息
        val orderInfo = entry.arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and above, the typed overload checks the class and returns null when
                // the type does not match.
                args.getSerializable("info", PointOrder::class.java)
            } else {
                // Older versions use the untyped call, and the safe cast turns a value of any
                // other type into null.
                args.getSerializable("info") as? PointOrder
            }
        }
        // A missing bundle, a missing key or a value of the wrong type leaves orderInfo null, and
        // then nothing is drawn.
        if (orderInfo != null) {
            OrderDetailPage(navController, orderInfo)
        }
    }
}
