/*
 * Throttles the wrapped action; the state holds the last run time and is updated only when the
 * action runs.
 */
package app.train

import androidx.compose.runtime.MutableLongState

class ThrottledClickAction2(private val timer: MutableLongState, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        val interval = 400L
        // 距上次执行不足 400 毫秒时忽略本次点击
        if (now - interval >= timer.longValue) {
            action()
            timer.longValue = now
        }
    }
}
