/*
 * Results from ApiService.download: whole-percent progress values, ending with Success or Error.
 */
package api.service

import java.io.File

sealed class DownloadState {
    data class Error(val throwable: Throwable) : DownloadState()
    data class InProgress(val progress: Int) : DownloadState()
    data class Success(val file: File) : DownloadState()
}
