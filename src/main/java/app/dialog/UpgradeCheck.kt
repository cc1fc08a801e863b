/*
 * Shows the app-upgrade dialog from an UpgradeViewModel's UI state and installs the downloaded
 * APK. CheckUpgrade turns dialog actions into UpgradeEvent values for the view model. Three
 * LaunchedEffects react to the download finishing, to newly loaded version info and to the
 * caller's visible flag. installApk then either starts the system package viewer directly or goes
 * through the install contract launcher, depending on API level and install permission.
 */
package app.dialog

import android.content.Intent
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.Utils
import com.velbetia.keeper.api.bean.app.VersionInfo
import com.velbetia.keeper.ui.widgets.UpgradeViewModel
import app.contracts.InstallApkContract
import app.datastore.DataStoreUtils
import java.io.File

@Composable
fun CheckUpgrade(
    visible: MutableState<Boolean> = mutableStateOf(true),
    skipIgnoredVersion: Boolean = false,
    onVersionLoaded: (VersionInfo?) -> Unit = VersionIgnoreCallback,
    viewModel: UpgradeViewModel = viewModel<UpgradeViewModel>()
) {
    val state = viewModel.getUiState()
    // This local flag is set by the effects below and is remembered so it survives recomposition.
    val dialogVisible = remember { mutableStateOf(false) }
    // The launcher takes the APK path as a String, and its boolean result is only logged.
    val launcher = rememberLauncherForActivityResult(
        contract = InstallApkContract(),
        onResult = LauncherResultLogger
    )

    // The effect is keyed on downloadComplete, so installation starts on its own each time the
    // flag becomes true, without the user pressing confirm.
    LaunchedEffect(state.downloadComplete) {
        if (state.downloadComplete) {
            installApk(state = state, launcher = launcher)
        }
    }

    LaunchedEffect(state.versionInfo) {
        val info = state.versionInfo
        // This callback runs for every change of versionInfo, including null, before the
        // new-version check.
        onVersionLoaded.invoke(info)
        if (info == null || !info.hasNewVersion()) return@LaunchedEffect
        // With skipIgnoredVersion set (the check at start), a version the user chose to ignore does
        // not open the dialog; the settings page's check shows it anyway
        if (
            !skipIgnoredVersion ||
            info.versionCode != DataStoreUtils.readStringData("ignore_version", "")
        ) {
            dialogVisible.value = true
        }
    }

    LaunchedEffect(visible.value) {
        if (visible.value) {
            // Reopening through visible does not consult the ignored version, so any known newer
            // version shows the dialog again.
            dialogVisible.value = state.versionInfo?.hasNewVersion() == true
        }
    }

    // The dialog shows only while both flags are true, and it is a forced upgrade only when
    // forceUpdate is exactly true. downloadProgress is divided by 100, so 45 becomes 0.45f.
    // Dismiss sends UpgradeEvent.Dismiss, clears both flags and passes the version code (or an
    // empty string) with the ignore_version key to DataStoreUtils.saveData. Cancel only sends
    // Dismiss and leaves both flags unchanged. Confirm calls installApk directly.
    upgradeDialog(
        show = dialogVisible.value && visible.value,
        forceUpgrade = state.versionInfo?.forceUpdate == true,
        versionName = state.versionInfo?.versionName,
        versionUpdateDesc = state.versionInfo?.versionDescription,
        upgradeProgress = state.downloadProgress / 100f,
        onDismiss = {
            viewModel.onEvent(UpgradeEvent.Dismiss)
            dialogVisible.value = false
            visible.value = false
            DataStoreUtils.saveData(
                state.versionInfo?.versionCode ?: "",
                "ignore_version"
            )
        },
        onCancel = {
            viewModel.onEvent(UpgradeEvent.Dismiss)
        },
        onStartDownload = {
            viewModel.onEvent(UpgradeEvent.StartDownload)
        },
        onConfirmUpgrade = {
            installApk(state, launcher)
        }
    )
}

/**
 * Requires apkPath to be set on every branch; a null path throws.
 */
fun installApk(state: UpgradeViewState, launcher: ActivityResultLauncher<String>) {
    if (
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
        Utils.getApp().packageManager.canRequestPackageInstalls()
    ) {
        val apkPath = state.apkPath!!
        val i = Intent("android.intent.action.VIEW").apply {
            // NEW_TASK is required because the activity is started from the application context
            // rather than from an Activity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setDataAndType(
                UriUtils.file2Uri(File(apkPath)),
                "application/vnd.android.package-archive"
            )
        }
        Utils.getApp().startActivity(i)
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Install permission is missing, so the contract handles the install
        launcher.launch(state.apkPath!!)
    } else {
        // Below API 26 no install permission is checked, so the package viewer is started
        // directly.
        val apkPath = state.apkPath!!
        Utils.getApp().startActivity(
            Intent("android.intent.action.VIEW").apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Within this branch only API 24 and 25 get the read grant; older levels start the
                // viewer without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                setDataAndType(
                    UriUtils.file2Uri(File(apkPath)),
                    "application/vnd.android.package-archive"
                )
            }
        )
    }
}
