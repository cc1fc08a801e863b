/*
 * Web view update callback that renders the view model's hospital explanation as an HTML page.
 * Each call logs a separator, wraps the current explain text in a fixed head with a non-scalable
 * device-width viewport and full-width images, loads it, and then resets the view's layout params.
 */
package app.hospital

import android.view.ViewGroup
import android.webkit.WebView
import app.util.AppLogger
import app.hospital.physical.HospitalViewModel

class HospitalInfoWebView(
    private val viewModel: HospitalViewModel
) : (WebView) -> kotlin.Unit {

    override fun invoke(
        webView: WebView
    ) {
        AppLogger.log(
            "update",
            "------------------------"
        )

        // A null info makes the body empty, because a missing explanation is joined in as an empty string.
        val info = viewModel.getState().hospitalInfo

        // Base URL and history URL are both null, and the markup is declared as UTF-8 text/html.
        webView.loadDataWithBaseURL(
            null,
            (
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:100%; height:auto;}</style></head><body>" +
                (info?.explain ?: "") +
                "</body></html>"
            ),
            "text/html",
            Charsets.UTF_8.name(),
            null
        )
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the view takes the full width and its
        // height follows the content.
        webView.layoutParams =
            ViewGroup.LayoutParams(
                -1,
                -2
            )
    }
}
