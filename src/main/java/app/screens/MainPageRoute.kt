package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry

/**
 * 主页面路由
 *
 * 显示主界面内容
 *
 * @param snackbarHostState Snackbar主机状态
 * @param uiState 界面状态
 * @param scaffoldState 状态容器
 * @param navController 导航控制器
 * @param viewModel 视图模型
 * @param dataSource 数据源
 * @param coroutineScope 协程作用域
 */
class MainPageRoute(
    private val snackbarHostState: k0.o3,
    private val uiState: q0.k1_2<r2.f_2>,
    private val scaffoldState: z0.f_2,
    private val navController: x4.m0_2,
    private val viewModel: v7.b_2,
    private val dataSource: DataSource,
    private val coroutineScope: jf.e0_2,
) : Function4<s.l_2, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * The MainPage key is tied to this composition group, and the content is rebuilt from the
     * current back stack entry each time.
     */
    override fun invoke(
        contentScope: s.l_2,
        entry: NavBackStackEntry,
        composer: Composer,
        contentKey: Int,
    ) {
        // 以"MainPage"为键提供主页面内容
        scaffoldState.f(
            "MainPage",
            y0.b_2.b(
                composer,
                1237013955,
                MainPageContent(viewModel, scaffoldState, dataSource, entry, uiState, navController, coroutineScope, snackbarHostState)
            ),
            composer,
            566
        )
    }
}
