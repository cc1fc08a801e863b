package app.train

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

// 在协程中展开底部弹窗
@OptIn(ExperimentalMaterialApi::class)
fun showSheetBlock(sheetState: ModalBottomSheetState): suspend CoroutineScope.() -> Unit = {
    sheetState.show()
}
