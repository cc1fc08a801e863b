package app.login

import q0.j1_2

class ThrottledSecondaryAction(
    private val lastActionStore: j1_2,
    private val viewModel: LoginViewModel,
) : () -> Unit {

    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Same 400 ms window as the primary action, but dispatches ClickLoginEvent; only
        // dispatched clicks refresh the stored time.
        if (currentTime - 400L >= lastActionStore.a()) {
            viewModel.dispatch(LoginEvent.ClickLoginEvent)
            lastActionStore.t(currentTime)
        }
    }
}
