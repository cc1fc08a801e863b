package app.hospital

import k0.o3
import kotlinx.coroutines.CoroutineScope

// 协程体：调用 state 的挂起方法
fun LaunchDetailLoad(state: o3): suspend CoroutineScope.() -> Unit = {
    state.e()
}
