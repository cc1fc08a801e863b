/*
 * Factory that creates a WebView for the given Context, with overview mode off and text zoom set
 * to 90 percent.
 */
package app.train

import android.content.Context
import android.webkit.WebView

class CreateWebViewFactory : Function1<Context, WebView> {
    override fun invoke(ctx: Context): WebView {
        return WebView(ctx).apply {
            settings.loadWithOverviewMode = false
            settings.textZoom = 90
        }
    }
}
