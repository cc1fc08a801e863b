/*
 * Turns a Modifier into a clickable settings row. invoke remembers a throttle timestamp for its
 * call site and builds a SettingClickAction with a 400 ms gap, the row's pair and the shared
 * states. The constructor's clickTimeState is passed on as the version-checking flag, not as the
 * throttle timestamp.
 */
package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.setting.logout.SettingViewModel
import com.velbetia.keeper.api.bean.app.VersionInfo

class ClickableModifier(
    private val settingItem: Pair<String, *>,
    private val clickTimeState: MutableState<Boolean>,
    private val versionInfoState: MutableState<VersionInfo?>,
    private val settingsViewModel: SettingViewModel,
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Starting at 0 means the first click always passes the gap check. remember keeps the
        // timestamp across recompositions.
        val throttleState = remember { mutableLongStateOf(0L) }
        return modifier.clickable(
            enabled = true,
            onClickLabel = null,
            role = null,
            onClick = SettingClickAction(
                throttleMs = 400,
                clickTimeState = throttleState,
                settingItem = settingItem,
                versionCheckingState = clickTimeState,
                versionInfoState = versionInfoState,
                settingsViewModel = settingsViewModel,
                navController = navController,
            )
        )
    }
}
