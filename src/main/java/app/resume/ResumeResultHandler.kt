package app.resume

import app.base.ViewEvent
import app.screens.CommonViewModel
import app.screens.NoOpCallback
import app.screens.ResumeInfoLoader

class ResumeResultHandler(
    private val controller: CommonViewModel,
) : (ViewEvent) -> Unit {
    /**
     * Only a resume change reloads the shared resume info; all other events are ignored.
     */
    override fun invoke(event: ViewEvent) {
        when (event) {
            ViewEvent.ResumeChangedEvent -> controller.launch { ResumeInfoLoader(controller, NoOpCallback).load() }
            else -> {}
        }
    }
}
