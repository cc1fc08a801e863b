package app.login

import q0.j1_2

/**
 * Click handler that dispatches CheckUpdateEvent at most once per 400 ms window.
 */
class ThrottledPrimaryAction(
    private val lastActionStore: j1_2,
    private val viewModel: LoginViewModel,
) : () -> Unit {

    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Fires when at least 400 ms passed since the stored time; 1000 stored, 1400 fires, 1399
        // does not.
        if (currentTime - 400L >= lastActionStore.a()) {
            viewModel.dispatch(LoginEvent.CheckUpdateEvent)
            lastActionStore.t(currentTime)
        }
    }
}
