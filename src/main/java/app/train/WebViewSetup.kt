/*
 * Mutates the passed WebView in place, so repeated calls leave the same settings and scrollbar
 * state.
 */
package app.train

import android.webkit.WebView

/**
 * 关闭宽视口与概览模式，并隐藏滚动条。
 */
object WebViewSetup : Function1<WebView, Unit> {

    override fun invoke(view: WebView) {
        val settings = view.settings
        settings.useWideViewPort = false
        settings.loadWithOverviewMode = false
        view.isScrollbarFadingEnabled = false
        // A scrollbar size of 0, together with fading switched off, keeps scrollbars at zero
        // width.
        view.scrollBarSize = 0
    }

}
