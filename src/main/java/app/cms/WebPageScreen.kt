package app.cms

import android.annotation.SuppressLint
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dialog.SimpleTopAppBar
import app.screen.Screen
import app.screen.withTopPadding
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState

/**
 * Web page of the comm_web route: the url in a WebView under a top bar titled with the page's
 * title. Back goes through the activity's back dispatcher, so the WebView's own history is walked
 * first.
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
fun WebPageScreen(url: String) {
    val webViewState = rememberWebViewState(url)
    // Null when no dispatcher owner is provided. Back then does nothing.
    val backPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Screen(
        "WebPage",
        overlay = {
            SimpleTopAppBar(title = webViewState.pageTitle ?: "", onBack = { backPressedDispatcher?.onBackPressed() })
        }
    ) {
        WebView(
            webViewState,
            Modifier.withTopPadding().fillMaxSize(),
            true,
            onCreated = { it.settings.javaScriptEnabled = true }
        )
    }
}
