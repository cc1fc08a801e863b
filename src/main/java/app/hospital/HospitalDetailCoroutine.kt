package app.hospital

import k0.o3
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// 在给定作用域中启动协程调用 state 的挂起方法
fun HospitalDetailCoroutine(state: o3, scope: CoroutineScope): () -> Unit = {
    scope.launch {
        // The suspend call runs inside the launched coroutine, so the returned callback never
        // blocks.
        state.e()
    }
}
