package app.di

import androidx.compose.runtime.Composable
import app.screens.SplashViewModel
import com.velbetia.keeper.MainActivity

/**
 * Holds the dialog arguments so the activity's PrivacyDialog can be called later as a plain
 * composable.
 */
class MainScreenComposable(private val activity: MainActivity, private val showTopBar: Boolean, private val showBottomBar: Boolean, private val onBack: () -> Unit, private val onSettings: () -> Unit, private val uiState: SplashViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() = activity.PrivacyDialog(
        showTopBar = showTopBar,
        showBottomBar = showBottomBar,
        onBack = onBack,
        onSettings = onSettings,
        uiState = uiState,
    )
}
