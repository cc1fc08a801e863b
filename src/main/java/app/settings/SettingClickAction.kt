/*
 * A click runs only if at least throttleMs have passed since the last accepted click, as stored in
 * clickTimeState. The version key sets the checking flag and shows a toast unless a new version is
 * known. Three keys send confirmation events to the view model, and any other key is used as a
 * navigation route. An IllegalArgumentException from these calls is logged, not rethrown.
 */
package app.settings

import android.util.Log
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.base.ViewEvent
import app.setting.logout.SettingViewEvent
import app.setting.logout.SettingViewModel
import com.velbetia.keeper.api.bean.app.VersionInfo

// 设置项的点击处理：防抖后按 key 分发事件，其余 key 作为路由跳转
class SettingClickAction(
    private val throttleMs: Int,
    private val clickTimeState: MutableLongState,
    private val settingItem: Pair<String, *>,
    private val versionCheckingState: MutableState<Boolean>,
    private val versionInfoState: MutableState<VersionInfo?>,
    private val settingsViewModel: SettingViewModel,
    private val navController: NavHostController,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Example with throttleMs 400 and a last click at 1000: a click at 1300 is dropped (900 <
        // 1000), and a click at 1400 passes (1000 >= 1000).
        if (currentTime - throttleMs >= clickTimeState.longValue) {
            try {
                val key = settingItem.first
                when (key) {
                    BY_SETTING_VERSION -> {
                        versionCheckingState.value = true
                        // A null versionInfoState also counts as no new version, so the toast
                        // appears before any version info has loaded.
                        if (versionInfoState.value?.hasNewVersion() != true) {
                            settingsViewModel.send(ViewEvent.ShowToast("已经是最新版本了~"))
                        }
                    }
                    BY_SETTING_PRIVACY_WITHDRAW -> {
                        settingsViewModel.onEvent(SettingViewEvent.AskWithdrawConsent)
                    }
                    BY_SETTING_CACHE -> {
                        settingsViewModel.onEvent(SettingViewEvent.AskClearCache)
                    }
                    BY_SETTING_UNREGISTER -> {
                        settingsViewModel.onEvent(SettingViewEvent.AskDeleteAccount)
                    }
                    else -> {
                        navController.navigate(settingItem.first)
                    }
                }
            } catch (e: IllegalArgumentException) {
                Log.e("SettingPage", "SettingPage: " + e.message)
            }
            // This runs after the try, so a click whose navigate threw still starts a new throttle
            // window.
            clickTimeState.longValue = currentTime
        }
    }

}

private const val BY_SETTING_VERSION = "setting_version"
private const val BY_SETTING_PRIVACY_WITHDRAW = "setting_privacy_withdraw"
private const val BY_SETTING_CACHE = "setting_cache"
private const val BY_SETTING_UNREGISTER = "setting_unregister"
