/*
 * Creates a new WebView on each call, with overview mode off and text zoom set to 100 percent.
 */
package app.pointorder

import android.content.Context
import android.webkit.WebView

object WebViewFactory : (Context) -> WebView {
    override fun invoke(ctx: Context): WebView {
        val webView = WebView(ctx)
        webView.settings.apply {
            loadWithOverviewMode = false
            textZoom = 100
        }
        return webView
    }
}
