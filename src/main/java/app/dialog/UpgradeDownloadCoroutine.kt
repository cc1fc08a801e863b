/*
 * Puts the upgrade APK into the file named by the view model's state: without a file it returns,
 * an existing file is reported done at 100 percent, else the download is streamed into it.
 */
package app.dialog

import api.service.ApiService
import com.velbetia.keeper.ui.widgets.UpgradeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * 升级下载协程
 *
 * @param viewModel 视图模型
 */
suspend fun UpgradeDownloadCoroutine(
    viewModel: UpgradeViewModel
) {
    val versionInfo = viewModel.getUiState().versionInfo
    val updateUrl = versionInfo?.updateUrl
    val apkFile = viewModel.getUiState().apkFile
    if (apkFile == null) return

    // 如果文件已存在，直接标记为下载完成
    if (apkFile.exists()) {
        viewModel.setUiState(viewModel.getUiState().copy(
            downloadProgress = 100,
            downloadComplete = true,
            apkPath = apkFile.absolutePath
        ))
        return
    }

    // 下载APK到apkFile
    ApiService.download(
        url = updateUrl!!,
        file = apkFile
    ).flowOn(Dispatchers.IO).collect(
        DownloadProgressCollector(viewModel, apkFile)
    )
}
