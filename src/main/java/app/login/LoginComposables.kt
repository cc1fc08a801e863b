/*
 * Holds reusable composable lambdas for the login screen: a flat top bar whose back action exits
 * the app, and the text labels of the two login buttons.
 */
package app.login

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.dialog.SimpleTopAppBar

internal object LoginComposables {
    /**
     * The bar has zero elevation and an empty title, and its back action closes the whole app.
     */
    val exitPageContent: @Composable () -> Unit = {
        SimpleTopAppBar(elevation = 0.0f, title = "", onBack = ExitAppAction)
    }

    val loginButtonContent: @Composable RowScope.() -> Unit = {
        Text("登录", fontSize = 16.sp)
    }

    val oneClickLoginButtonContent: @Composable RowScope.() -> Unit = {
        Text("本机号码一键登录", fontSize = 16.sp)
    }
}
