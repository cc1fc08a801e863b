package app.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.unit.Dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.home.MainPage
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.CoroutineScope

/**
 * 主页面内容组件
 *
 * 创建并显示主页面内容
 *
 * @param viewModel 系统栏控制器
 * @param scaffoldState 状态容器
 * @param dataSource 数据源
 * @param backStackEntry 导航返回栈条目
 * @param uiState 界面状态
 * @param navController 导航控制器
 * @param coroutineScope 协程作用域
 * @param snackbarHostState 客服弹窗状态
 */
@OptIn(ExperimentalMaterialApi::class)
class MainPageContent(
    private val viewModel: SystemUiController,
    private val scaffoldState: SaveableStateHolder,
    private val dataSource: MainViewModel,
    private val backStackEntry: NavBackStackEntry,
    private val uiState: MutableState<Dp>,
    private val navController: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val snackbarHostState: ModalBottomSheetState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // 获取公共ViewModel
        val commonState = StateHolders.commonViewModel(backStackEntry, navController)
        // 获取当前UI状态
        val currentUiState = uiState.value
        // 创建主页面回调
        val callbacks = LaunchScaffoldAction(snackbarHostState, coroutineScope)

        // 按数据源缓存状态获取器
        // The getter is cached per dataSource, so recompositions reuse one instance and a new
        // dataSource replaces it.
        val s = remember(dataSource) { ViewModelStateGetter(dataSource) }
        MainPage(
            viewModel,
            scaffoldState,
            dataSource,
            commonState,
            currentUiState,
            navController,
            callbacks,
            s,
        )
    }
}
