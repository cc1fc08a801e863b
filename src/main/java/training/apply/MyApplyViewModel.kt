/*
 * Fetches a trainings list once when created and publishes it as Compose state, keeping the
 * previous list if the call fails.
 */
package training.apply

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import api.service.ApiService
import app.base.BaseViewModel

class MyApplyViewModel : BaseViewModel() {
    var state: MyApplyViewState by mutableStateOf(MyApplyViewState())

    init {
        launch {
            // isRefreshing stays false throughout; the state is rebuilt rather than copied, so
            // only the list carries over.
            state = MyApplyViewState(isRefreshing = false, trainInfos = state.trainInfos)
            val response = ApiService.call { getMyTrainings(1, 100) }
            handle(response, { state = MyApplyViewState(isRefreshing = false, trainInfos = it) }) { _, _ ->
                state = MyApplyViewState(isRefreshing = false, trainInfos = state.trainInfos)
                false
            }
        }
    }
}
