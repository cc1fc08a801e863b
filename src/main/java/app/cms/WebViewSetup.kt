/*
 * Configures a newly created WebView with JavaScript enabled, no wide-viewport or overview
 * scaling, text zoomed to 130 percent and media playback without a user gesture. It also adds a
 * bridge named imagelistner whose setter writes into imageUrlState.
 */
package app.cms

import android.webkit.WebView
import com.velbetia.keeper.ui.widgets.ImageJavascriptInterface
import androidx.compose.runtime.MutableState

class WebViewSetup(val imageUrlState: MutableState<String?>) : (WebView) -> Unit {
    public override fun invoke(webView: WebView): Unit {
        webView.settings.apply {
            this.javaScriptEnabled = true
            this.useWideViewPort = false
            this.loadWithOverviewMode = false
            this.textZoom = 130
            this.mediaPlaybackRequiresUserGesture = false
        }
        webView.addJavascriptInterface(ImageJavascriptInterface(ImageUrlSetter(imageUrlState)), "imagelistner")
    }
}
