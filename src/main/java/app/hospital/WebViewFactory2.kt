/*
 * Creates a WebView with overview mode off and text zoom fixed at 100.
 */
package app.hospital

import android.content.Context
import android.webkit.WebView

// 创建用于展示 HTML 内容的 WebView
val WebViewFactory2: (Context) -> WebView = {
    WebView(it).apply {
        settings.loadWithOverviewMode = false
        settings.textZoom = 100
    }
}
