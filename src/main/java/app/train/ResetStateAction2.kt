/*
 * Sets the int state to -1 each time it is invoked.
 */
package app.train

import androidx.compose.runtime.MutableIntState

// 重置状态的回调类
class ResetStateAction2(private val state: MutableIntState) : () -> Unit {
    override fun invoke() {
        state.intValue = -1
    }
}
