/*
 * Dispatches CheckUpdateEvent on a press, ignoring presses within 400 ms of the last accepted one,
 * using a timestamp kept in a MutableLongState.
 */
package app.login

import androidx.compose.runtime.MutableLongState

class ThrottledPrimaryAction(
    private val lastActionStore: MutableLongState,
    private val viewModel: LoginViewModel,
) : () -> Unit {

    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // With the last press at 1000, a press at 1300 gives 900, so it is ignored; a press at
        // 1400 passes.
        if (currentTime - 400L >= lastActionStore.longValue) {
            viewModel.dispatch(LoginEvent.CheckUpdateEvent)
            lastActionStore.longValue = currentTime
        }
    }
}
