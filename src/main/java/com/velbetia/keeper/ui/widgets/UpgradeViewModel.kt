package com.velbetia.keeper.ui.widgets

import c1.j0_2
import cb.CheckUpdateCoroutine
import cb.DownloadCoroutine
import cb.UpgradeEvent
import cb.UpgradeState
import te.v1_2
import v9.BaseViewModel

/**
 * A check for updates starts as soon as the view model is created.
 */
class UpgradeViewModel : BaseViewModel() {
    private var downloadJob: v1_2? = null
    private val uiState = j0_2.E0(UpgradeState())

    init {
        launch(CheckUpdateCoroutine(this, null))
    }

    internal fun getUiState(): UpgradeState {
        return uiState.value as UpgradeState
    }

    internal fun setUiState(value: UpgradeState) {
        uiState.value = value
    }

    fun onEvent(event: UpgradeEvent) {
        if (event is UpgradeEvent.StartDownload) {
            // Any earlier download is stopped before a new one starts, so only one download
            // coroutine ever writes the file and the progress fields.
            downloadJob?.c(null)
            downloadJob = launch(DownloadCoroutine(this, null))
        } else if (event is UpgradeEvent.Dismiss) {
            downloadJob?.c(null)
            downloadJob = null
            // Remove the partly downloaded file and reset the download state
            val file = getUiState().file
            if (file?.exists() == true) {
                file.delete()
            }
            // Reset after deleting the file, so a dismissed download never leaves stale progress
            // or an old error.
            setUiState(getUiState().copy(isDownloading = false, progress = 0, error = null))
        }
    }

}
