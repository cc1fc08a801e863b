/*
 * Creates a full-size WebView for Compose with file access and password saving turned off. It
 * wires in WebTitleChromeClient so page titles flow into titleState.
 */
package app.settings

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewFactory(
    private val titleState: MutableState<String>
) : Function1<Context, WebView> {
    override fun invoke(ctx: Context): WebView = WebView(ctx).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        settings.allowFileAccess = false
        settings.savePassword = false
        // Each call creates a new WebView with its own client, but every client writes to the same
        // titleState.
        webChromeClient = WebTitleChromeClient(titleState)
    }
}
