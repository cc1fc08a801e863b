package app.dialog

import api.service.DownloadState
import java.io.File
import kotlinx.coroutines.flow.FlowCollector

class DownloadProgressCollector(
    val viewModel: UpgradeViewModel,
    val file: File
) : FlowCollector<DownloadState> {
    override suspend fun emit(value: DownloadState) {
        when (value) {
            is DownloadState.ProgressState -> {
                // 更新下载进度
                viewModel.uiState = viewModel.uiState.copy(
                    downloadProgress = value.progress
                )
            }

            is DownloadState.SuccessState -> {
                // 下载完成
                viewModel.uiState = viewModel.uiState.copy(
                    downloadComplete = true,
                    apkPath = file.absolutePath
                )
            }

            is DownloadState.ErrorState -> {
                // 下载错误, 删除文件
                if (file.exists()) file.delete()
            }
        }
    }
}
