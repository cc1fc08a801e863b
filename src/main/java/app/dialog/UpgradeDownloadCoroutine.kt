package app.dialog

import api.service.ApiServices

/**
 * 升级下载协程
 *
 * @param viewModel 视图模型
 */
suspend fun UpgradeDownloadCoroutine(
    viewModel: UpgradeViewModel
) {
    val versionInfo = viewModel.uiState.versionInfo
    val updateUrl = versionInfo?.updateUrl
    val apkFile = viewModel.uiState.apkFile
    if (apkFile == null) return

    // 如果文件已存在，直接标记为下载完成
    if (apkFile.exists()) {
        viewModel.uiState = viewModel.uiState.copy(
            downloadProgress = 100,
            downloadComplete = true,
            apkPath = apkFile.absolutePath
        )
        return
    }

    // 下载APK到apkFile
    ApiServices.downloadFile(
        url = updateUrl!!,
        file = apkFile
    ).collect(
        DownloadProgressCollector(viewModel, apkFile)
    )
}
