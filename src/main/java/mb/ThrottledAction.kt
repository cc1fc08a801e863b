/*
 * Wraps an action so that it runs at most once per throttleMs.
 */
package mb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember

/**
 * 创建节流回调
 * 规则：距上次触发达到间隔后才执行，执行后记录本次时间
 */
@Composable
private fun rememberThrottledAction(throttleMs: Int, action: () -> Unit): () -> Unit {
    var lastTime = remember { mutableLongStateOf(0L) }

    return {
        val now = System.currentTimeMillis()
        // Elapsed time must reach throttleMs. With 500 and a last run at 1000, a call at 1400 is
        // dropped and one at 1500 runs. The initial 0 lets the first call through.
        if (now - throttleMs >= lastTime.longValue) {
            action()
            lastTime.longValue = now
        }
    }
}
