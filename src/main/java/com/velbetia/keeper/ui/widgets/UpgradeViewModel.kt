/*
 * Keeps the upgrade screen's state in Compose state, starts a version check once at creation, and
 * turns upgrade events into a download job or a reset. Only one download job is tracked: a new
 * start cancels the previous one, and dismissing cancels it before clearing the file and progress.
 */
package com.velbetia.keeper.ui.widgets

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.dialog.UpgradeDownloadCoroutine
import app.dialog.UpgradeEvent
import app.dialog.UpgradeViewState
import app.dialog.VersionCheckCoroutine
import kotlinx.coroutines.Job

class UpgradeViewModel : BaseViewModel() {
    private var downloadJob: Job? = null
    /**
     * Readers get the current value through getUiState, and setUiState replaces it as a whole.
     */
    private val uiState = mutableStateOf(UpgradeViewState())

    init {
        launch { VersionCheckCoroutine(this).run() }
    }

    internal fun getUiState(): UpgradeViewState {
        return uiState.value
    }

    internal fun setUiState(value: UpgradeViewState) {
        uiState.value = value
    }

    fun onEvent(event: UpgradeEvent) {
        if (event is UpgradeEvent.StartDownload) {
            // Cancel any earlier job before its reference is replaced, or it would keep running
            // with no handle left to stop it.
            downloadJob?.cancel()
            downloadJob = launch { UpgradeDownloadCoroutine(this) }
        } else if (event is UpgradeEvent.Dismiss) {
            downloadJob?.cancel()
            downloadJob = null
            // Remove the partly downloaded file and reset the download state
            val file = getUiState().apkFile
            // A null apkFile or a missing file skips the deletion, but the state reset below still
            // runs.
            if (file?.exists() == true) {
                file.delete()
            }
            // Reset after deleting the file, so a dismissed download never leaves stale progress.
            setUiState(getUiState().copy(downloadProgress = 0, downloadComplete = false, apkPath = null))
        }
    }

}
