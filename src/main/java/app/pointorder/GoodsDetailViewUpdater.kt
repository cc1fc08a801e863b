/*
 * Fills a WebView with the goods' HTML description, wrapped in a page that fits the device width.
 * The goods are read from the state at each call, so calling it again shows whichever goods are
 * current.
 */
package app.pointorder

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import com.velbetia.keeper.api.bean.goods.GoodsInfo

/**
 * Loads the current goods' picture-and-text description (graphicDesc, HTML) into the detail view.
 */
class GoodsDetailViewUpdater(private val goodsState: MutableState<GoodsInfo>) : (WebView) -> Unit {
    override fun invoke(view: WebView) {
        // The wrapper fixes the viewport scale, removes all default margins and stretches images
        // to the view's width. A null description gives an empty body.
        view.loadDataWithBaseURL(
            null,
            "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>*{margin:0;padding:0;}img{max-width: 100%; width:100%; height:auto;}</style></head><body>" +
                    (goodsState.value.graphicDesc ?: "") + "</body></html>",
            "text/html",
            "utf-8",
            null
        )
    }
}
