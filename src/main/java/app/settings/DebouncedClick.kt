package app.settings

import androidx.compose.runtime.MutableLongState
import app.setting.logout.SettingViewEvent
import app.setting.logout.SettingViewModel

/**
 * Asks to confirm the logout (AskLogout) at most once per 400 ms by comparing against the shared timestamp state.
 */
class DebouncedClick(
    val clickTimeState: MutableLongState,
    val settingsViewModel: SettingViewModel
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // A tap counts only when at least 400 ms have passed since the last accepted tap. Starting
        // from 0, the first tap always counts.
        if (currentTime - 400 >= clickTimeState.longValue) {
            settingsViewModel.onEvent(SettingViewEvent.AskLogout)
            clickTimeState.longValue = currentTime
        }
    }

}
