package app.screens

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import app.home.MainPage

/**
 * 主页面内容组件
 *
 * 创建并显示主页面内容
 *
 * @param viewModel 视图模型
 * @param scaffoldState 状态容器
 * @param dataSource 数据源
 * @param backStackEntry 导航返回栈条目
 * @param uiState 界面状态
 * @param navController 导航控制器
 * @param coroutineScope 协程作用域
 * @param snackbarHostState Snackbar主机状态
 */
class MainPageContent(
    private val viewModel: v7.b_2,
    private val scaffoldState: z0.f_2,
    private val dataSource: DataSource,
    private val backStackEntry: NavBackStackEntry,
    private val uiState: q0.k1_2<r2.f_2>,
    private val navController: x4.m0_2,
    private val coroutineScope: jf.e0_2,
    private val snackbarHostState: k0.o3,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // If the changed bits say nothing changed and Compose allows skipping, the whole body is
        // skipped and the last output is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // 获取公共ViewModel
        val commonState = StateHolders.commonViewModel(backStackEntry, navController, composer)
        // 获取当前UI状态
        val currentUiState = uiState.getValue().a
        // 创建主页面回调
        val callbacks = MainCallbacks(snackbarHostState, coroutineScope)

        // 按数据源缓存状态获取器
        composer.startReplaceableGroup(-879430686)
        // The getter is cached per dataSource, so recompositions reuse one instance and a new
        // dataSource replaces it.
        val dataSourceChanged = composer.changed(dataSource)
        var remembered = composer.rememberedValue()
        // Composer.Empty marks the first composition, when nothing has been stored in this slot
        // yet.
        if (dataSourceChanged || remembered === Composer.Empty) {
            remembered = ViewModelStateGetter(dataSource)
            composer.updateRememberedValue(remembered)
        }
        // The slot only ever holds the ViewModelStateGetter stored above, which is why this cast
        // holds.
        @Suppress("UNCHECKED_CAST")
        val s = remembered as () -> Unit
        composer.endReplaceableGroup()
        MainPage(
            viewModel,
            scaffoldState,
            dataSource,
            commonState,
            currentUiState,
            navController,
            callbacks,
            s,
            composer,
            262208,
            0
        )
    }
}
