/*
 * Builds a WebView with overview mode off and text zoom fixed at 100.
 */
package app.hospital

import android.content.Context
import android.webkit.WebView

// WebView factory
val WebViewFactory: (Context) -> WebView = { context ->
    WebView(context).apply {
        settings.loadWithOverviewMode = false
        settings.textZoom = 100
    }
}
