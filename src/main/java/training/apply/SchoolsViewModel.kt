/*
 * Keeps the school-list screen state in a Compose MutableState and replaces it with copies on each
 * change. Loading starts in init with the area options, and then getSchoolList fetches schools for
 * the current aId. Each fetched list is cached by area id.
 */
package training.apply

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import api.service.ApiService
import app.base.BaseViewModel
import app.base.handleResponse

class SchoolsViewModel : BaseViewModel() {
    val uiState: MutableState<SchoolsViewState> = mutableStateOf(SchoolsViewState())

    init {
        // The area options come first; their first key selects the list that is loaded.
        launch {
            GetSelectOptionCoroutine(this@SchoolsViewModel).run()
        }
    }

    fun getSchoolList(isRefreshing: Boolean) {
        // The flag is set before the coroutine starts, so the indicator shows at once.
        setUiState(getUiState().copy(isRefreshing = isRefreshing))
        launch {
            // aId is read inside the coroutine, so it is the value current when the coroutine
            // runs.
            val schoolId = getUiState().aId
            schoolId ?.run {
                // Lists already loaded for this area are served from the cache
                if (getUiState().cache.containsKey(schoolId)) {
                    setUiState(getUiState().copy(schools = getUiState().cache[schoolId]))
                } else {
                    handleResponse(ApiService.call {
                        getSchoolList(schoolId)
                    }) {
                        // The cache map is changed in place; copy() passes on the same map
                        // reference.
                        getUiState().cache[schoolId] = it
                        setUiState(getUiState().copy(schools = it))
                    }
                }
                // Runs after either branch, including after a failed request.
                setUiState(getUiState().copy(isRefreshing = false))
            } ?: setUiState(getUiState().copy(isRefreshing = false))
        }
    }

    fun getUiState(): SchoolsViewState {
        return uiState.value
    }

    fun setUiState(value: SchoolsViewState) {
        uiState.value = value
    }

}
