package app.hospital

import android.view.ViewGroup
import android.webkit.WebView
import hf.a_2
import m7.b_2
import app.hospital.physical.HospitalViewModel

/**
 * Update callback for the web view: on every update it loads the current hospital explanation as
 * HTML.
 */
class HospitalInfoWebView(
    private val viewModel: HospitalViewModel
) : (WebView) -> kotlin.Unit {

    override fun invoke(
        webView: WebView
    ) {
        b_2.c0(
            "update",
            "------------------------"
        )

        // A null info makes the body empty, because the explanation is joined in as null.
        val info = viewModel.currentState().info

        // The viewport meta and CSS stretch images to the device width and remove the default
        // margins. There is no base URL, so relative links cannot resolve.
        webView.loadDataWithBaseURL(
            null,
            a6.j_2.k(
                "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:100%; height:auto;}</style></head><body>",
                info?.explain,
                "</body></html>"
            ),
            "text/html",
            a_2.b.name(),
            null
        )
        // Full width and wrap-content height, so the view grows to fit the loaded HTML.
        webView.layoutParams =
            ViewGroup.LayoutParams(
                -1,
                -2
            )
    }
}
