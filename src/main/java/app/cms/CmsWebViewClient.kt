/*
 * Web view client that reacts to each http or https resource load, logs finished pages and lets
 * the WebView load every link itself.
 */
package app.cms

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.google.accompanist.web.AccompanistWebViewClient

class CmsWebViewClient() : AccompanistWebViewClient() {

    public override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        if (url != null && url.startsWith("http")) {
            // For each resource URL starting with http, which includes https, the view performs a
            // click 150 ms later.
            view?.postDelayed({ view.performClick() }, 150)
        }
    }

    public override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        println("onPageFinished===>$url")
    }

    public override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        println("shouldOverrideUrlLoading===>${request?.url}")
        // Returning false lets the WebView load the requested URL itself.
        return false
    }

}
