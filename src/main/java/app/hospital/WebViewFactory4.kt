package app.hospital

import android.content.Context
import android.webkit.WebView

/**
 * WebView 工厂，用于创建和配置 WebView 实例。
 */
object WebViewFactory4 : (Context) -> WebView {

    /**
     * 创建并配置一个 WebView 实例。
     *
     * @param context 上下文。
     * @return 新创建的 WebView 对象。
     */
    override operator fun invoke(context: Context): WebView {
        // Same settings as the inline WebView factories, so every page renders HTML at 100% text
        // scale.
        return WebView(context).apply {
            settings.loadWithOverviewMode = false
            // 文字缩放固定为 100%
            settings.textZoom = 100
        }
    }
}
