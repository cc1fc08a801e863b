package app.resume

import app.base.ViewEvent
import app.screens.CommonViewModel
import app.screens.NoOpCallback
import app.screens.ResumeInfoLoader

class ResumeResultHandler(
    private val controller: CommonViewModel,
) : (ViewEvent) -> Unit {
    /**
     * Only the logout event resets the state; all other events are ignored.
     */
    override fun invoke(event: ViewEvent) {
        when (event) {
            ViewEvent.LogoutEvent -> controller.launch { ResumeInfoLoader(controller, NoOpCallback).load() }
            else -> {}
        }
    }
}
