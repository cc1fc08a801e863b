/*
 * Shows a full-screen web page under a simple top app bar whose back action pops the navigation
 * stack. The page title is held in state shared with the WebView factory, and the bar reads it on
 * each recomposition.
 */
package app.settings

import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.dialog.SimpleTopAppBar
import app.screen.Screen
import app.screen.withTopPadding
import androidx.navigation.NavHostController

@Composable
fun PrivacyPage(navCtrl: NavHostController) {
    val weburl = remember { mutableStateOf("https://app.example/h5/plain/yszc") }
    val titleName = remember { mutableStateOf("") }
    Screen("PrivacyPage") {
        Box(
            Modifier.fillMaxSize(),
            propagateMinConstraints = false,
            contentAlignment = Alignment.TopStart
        ) {
            // The update lambda reads weburl.value. Compose runs it after the view is created and
            // again whenever that state changes, so changing weburl reloads the page.
            AndroidView(
                factory = remember { WebViewFactory(titleName) },
                modifier = Modifier.withTopPadding(),
                update = remember<(WebView) -> Unit> {
                    { it.loadUrl(weburl.value) }
                }
            )
            // The bar is placed after the WebView in the Box, so it is drawn on top of it.
            SimpleTopAppBar(title = titleName.value) {
                navCtrl.popBackStack()
            }
        }
    }
}
