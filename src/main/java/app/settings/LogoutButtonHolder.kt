/*
 * Holds composable lambdas in JVM fields: the logout button's row content, which fills the button
 * with the themed background colour and centres its label, and a preview that renders
 * settingScreen.
 */
package app.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.theme.buttonBackground

object LogoutButtonHolder {
    // Content of the logout TextButton
    @JvmField
    val logoutButtonContent: @Composable RowScope.() -> Unit = {
        Box(
            modifier = Modifier.background(buttonBackground()).fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text("退出登录")
        }
    }

    /**
     * The preview passes settingScreen a new NavHostController built from the composition's
     * current LocalContext.
     */
    @JvmField
    val settingScreenPreview: @Composable () -> Unit = {
        settingScreen(NavHostController(LocalContext.current))
    }
}
