/*
 * Bundles the privacy dialog's visibility, agreement flag, callbacks and splash view model into a
 * composable function object, so that calling it renders activity.PrivacyDialog. All values are
 * fixed at construction, so a new instance is needed to show changed state.
 */
package app.di

import androidx.compose.runtime.Composable
import app.screens.SplashViewModel
import com.velbetia.keeper.MainActivity

class MainScreenComposable(private val activity: MainActivity, private val visible: Boolean, private val agreed: Boolean, private val onDisagree: () -> Unit, private val onAgree: () -> Unit, private val splashViewModel: SplashViewModel) : @Composable () -> Unit {
    @Composable
    override fun invoke() = activity.PrivacyDialog(
        visible = visible,
        agreed = agreed,
        onDisagree = onDisagree,
        onAgree = onAgree,
        splashViewModel = splashViewModel,
    )
}
