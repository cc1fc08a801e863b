/*
 * Copies each page title the WebView reports into a Compose state, storing an empty string when
 * the title is null.
 */
package app.settings

import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.runtime.MutableState

internal class WebTitleChromeClient(
    private val titleState: MutableState<String>
) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        titleState.value = title ?: ""
    }
}
