/*
 * Keeps the missed-or-collected curriculum screen state in Compose state and changes it only by
 * copying. Init records which list is wanted, fetches it and starts a newest-issue load alongside.
 * Idle flips and persists the auto-remove setting.
 */
package app.exam.viewmodel

import app.base.handleResponse
import api.service.ApiService
import androidx.compose.runtime.mutableStateOf
import app.session.UserSession
import app.datastore.DataStoreUtils
import app.base.BaseViewModel
import app.util.AppLogger

class MissedOrCollectedViewModel() : BaseViewModel() {
    private val uiState = mutableStateOf(WViewState())
    fun getUiState() = uiState.value
    /**
     * Replaces the whole state with the block's result, so callers should return a copy of the
     * receiver.
     */
    fun update(block: WViewState.() -> WViewState) {
        uiState.value = getUiState().block()
    }

    fun onAction(action: WState) {
        AppLogger.log(TAG, "action ------> $action")
        when (action) {
            is WState.Init -> {
                uiState.value = getUiState().copy(
                    isWrong = action.isWrong
                )
                launch {
                    val response = ApiService.call {
                        // isWrong is read here after being set above, so it must be assigned
                        // before this launch.
                        if (getUiState().isWrong) {
                            getService().getMissedCurriculums()
                        } else {
                            getService().getCollectionCurriculums()
                        }

                    }
                    handleResponse(response) {
                        // A null body leaves the existing list unchanged.
                        it?.let {
                            uiState.value = getUiState().copy(curriculumInfoList = it)
                        }
                    }
                }
                // This runs as a separate coroutine, so it does not wait for the list request
                // above.
                launch { WrongOrCollectionLoadNewestIssue(this@MissedOrCollectedViewModel).invoke() }
            }

            is WState.Idle -> {
                UserSession.currentProfile
                val isAutoDelete = !getUiState().isAutoRemoveMissed
                // The key is per user; with no loaded profile, the template yields
                // "remove_auto_null".
                val key = "remove_auto_${UserSession.loadUserProfile()?.id}"
                DataStoreUtils.saveData(isAutoDelete, key)


                // Stores the same negated value that was saved, keeping state and storage equal.
                uiState.value = getUiState().copy(isAutoRemoveMissed = !getUiState().isAutoRemoveMissed)
            }
        }
    }
}
