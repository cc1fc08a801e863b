/*
 * Dispatches ClickLoginEvent on a press, ignoring presses within 400 ms of the last accepted one,
 * using a timestamp kept in a MutableLongState.
 */
package app.login

import androidx.compose.runtime.MutableLongState

class ThrottledSecondaryAction(
    private val lastActionStore: MutableLongState,
    private val viewModel: LoginViewModel,
) : () -> Unit {

    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - 400L >= lastActionStore.longValue) {
            viewModel.dispatch(LoginEvent.ClickLoginEvent)
            // Only accepted presses move the timestamp, so ignored taps never lengthen the wait.
            lastActionStore.longValue = currentTime
        }
    }
}
