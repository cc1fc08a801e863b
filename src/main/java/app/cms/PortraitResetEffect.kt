package app.cms

import androidx.compose.ui.graphics.Color
import com.blankj.utilcode.util.ScreenUtils
import com.google.accompanist.systemuicontroller.SystemUiController
import kotlinx.coroutines.delay

/**
 * After a short delay, sets the status bar icons to match the current orientation.
 */
class PortraitResetEffect(val systemBarsColorizer: SystemUiController) {
    public suspend fun invokeSuspend(): Unit {
        // The 200 ms delay lets the rotation settle before isPortrait is read; dark icons are used
        // only in portrait.
        delay(200); systemBarsColorizer.setStatusBarColor(Color.Transparent, ScreenUtils.isPortrait())
    }
}
