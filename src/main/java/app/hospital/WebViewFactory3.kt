/*
 * Builds a new WebView per invocation for the given context, with overview mode disabled and text
 * zoom pinned at 100 percent.
 */
package app.hospital

import android.content.Context
import android.webkit.WebView

object WebViewFactory3 : (Context) -> WebView {
    override fun invoke(p1: Context): WebView {
        val context = p1
        val webView = WebView(context)
        webView.getSettings().setLoadWithOverviewMode(false)
        webView.getSettings().setTextZoom(100)
        return webView
    }
}
