/*
 * Keeps the detail screen's state in Compose state and changes it for each ApplyEvent: Init starts
 * two loaders once, and SelectProject stores a project id.
 */
package training.apply

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.BaseViewModel

class ApplyDetailViewModel : BaseViewModel() {
    var state: ApplyDetailViewState by mutableStateOf(ApplyDetailViewState())

    fun handleEvent(event: ApplyEvent) {
        when (event) {
            is ApplyEvent.Init -> {
                if (!state.inited) {
                    // Setting inited first makes later Init events do nothing; id falls back to
                    // the info's id when event.id is null.
                    state = state.copy(inited = true, id = event.id ?: event.info?.id, trainInfo = event.info)
                    launch { TrainDetailLoader(this)() }
                    launch { TrainAdLoader(this)() }
                }
            }

            is ApplyEvent.SelectProject -> {
                state = state.copy(projectId = event.id)
            }
        }
    }

}
