package app.hospital

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

// 协程体：调用 state 的挂起方法
@OptIn(ExperimentalMaterialApi::class)
fun LaunchDetailLoad(state: ModalBottomSheetState): suspend CoroutineScope.() -> Unit = {
    state.show()
}
