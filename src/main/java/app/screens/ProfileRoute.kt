package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.settings.UserScreen

/**
 * 用户中心路由
 *
 * 显示用户中心页面
 *
 * @param navController 导航控制器
 */
class ProfileRoute(
    private val navController: x4.m0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // The common ViewModel is resolved against this entry, so the user screen shares its state
        // through this back stack entry.
        UserScreen(navController, StateHolders.commonViewModel(entry, navController, composer), null, composer, 8, 4)
    }
}
