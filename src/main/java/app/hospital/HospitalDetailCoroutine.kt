/*
 * Returns a callback that opens the modal bottom sheet without blocking its caller.
 */
package app.hospital

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 在给定作用域中启动协程调用 state 的挂起方法
@OptIn(ExperimentalMaterialApi::class)
fun HospitalDetailCoroutine(state: ModalBottomSheetState, scope: CoroutineScope): () -> Unit = {
    scope.launch {
        // show() is a suspend call, so it runs in a coroutine launched on the given scope.
        state.show()
    }
}
