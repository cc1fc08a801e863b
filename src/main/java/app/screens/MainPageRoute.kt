package app.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

/**
 * 主页面路由
 *
 * 显示主界面内容
 *
 * @param snackbarHostState 客服弹窗状态
 * @param uiState 界面状态
 * @param scaffoldState 状态容器
 * @param navController 导航控制器
 * @param viewModel 系统栏控制器
 * @param dataSource 数据源
 * @param coroutineScope 协程作用域
 */
@OptIn(ExperimentalMaterialApi::class)
class MainPageRoute(
    private val snackbarHostState: ModalBottomSheetState,
    private val uiState: MutableState<Dp>,
    private val scaffoldState: SaveableStateHolder,
    private val navController: NavHostController,
    private val viewModel: SystemUiController,
    private val dataSource: MainViewModel,
    private val coroutineScope: CoroutineScope,
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    /**
     * The MainPage key is tied to the saveable state holder, and the content is rebuilt from the
     * current back stack entry each time.
     */
    @Composable
    override fun invoke(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        // 以"MainPage"为键提供主页面内容
        scaffoldState.SaveableStateProvider("MainPage") {
            MainPageContent(viewModel, scaffoldState, dataSource, entry, uiState, navController, coroutineScope, snackbarHostState)()
        }
    }
}
