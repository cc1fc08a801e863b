package app.dialog

import com.velbetia.keeper.api.bean.app.VersionInfo
import java.io.File

/**
 * State of the upgrade check and download: the offered version, download progress (0 to 100),
 * and the apk file once it is there.
 */
data class UpgradeViewState(
    val versionInfo: VersionInfo? = null,
    val downloadProgress: Int = 0,
    val downloadComplete: Boolean = false,
    val apkPath: String? = null,
    val apkFile: File? = null,
)
