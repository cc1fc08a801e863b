package app.resume

import app.base.ViewEvent
import app.screens.BaseViewModel
import app.screens.NoOpCallback

class ResumeResultHandler(
    private val controller: BaseViewModel,
) : (ViewEvent) -> Unit {
    /**
     * Only the logout event resets the state; all other events are ignored.
     */
    override fun invoke(event: ViewEvent) {
        when (event) {
            ViewEvent.LogoutEvent -> controller.uiState(NoOpCallback)
            else -> {}
        }
    }
}
