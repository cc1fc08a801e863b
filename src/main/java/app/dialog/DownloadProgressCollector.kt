/*
 * Mirrors each emitted download state into the upgrade view model's UI state by copying the
 * current state and changing only the named fields.
 */
package app.dialog

import api.service.DownloadState
import com.velbetia.keeper.ui.widgets.UpgradeViewModel
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

/**
 * The absolute path of file becomes apkPath on success, and file is deleted on error.
 */
class DownloadProgressCollector(
    val viewModel: UpgradeViewModel,
    val file: File
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        // Success leaves downloadProgress at its last reported value.
        when (value) {
            is DownloadState.InProgress -> {
                // 更新下载进度
                viewModel.setUiState(viewModel.getUiState().copy(
                    downloadProgress = value.progress
                ))
            }

            is DownloadState.Success -> {
                // 下载完成
                viewModel.setUiState(viewModel.getUiState().copy(
                    downloadComplete = true,
                    apkPath = file.absolutePath
                ))
            }

            is DownloadState.Error -> {
                // 下载错误, 删除文件, and the progress goes back to 0 so the dialog offers the download again
                if (file.exists()) file.delete()
                // downloadComplete and apkPath keep their previous values here.
                viewModel.setUiState(viewModel.getUiState().copy(downloadProgress = 0))
            }
        }
    }
}
