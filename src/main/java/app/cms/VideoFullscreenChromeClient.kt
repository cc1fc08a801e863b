package app.cms

import android.view.View
import android.widget.FrameLayout
import android.webkit.WebChromeClient
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.accompanist.web.AccompanistWebChromeClient
import com.velbetia.keeper.ui.pages.common.FullscreenHolder
import kotlin.jvm.internal.Ref

/**
 * Shows a page's fullscreen video over the decor view in landscape, in a black holder that
 * swallows touches; the refs are shared with exitFullscreen and the page's back handler, which
 * take it down again.
 */
class VideoFullscreenChromeClient(
    val fullscreenContainerViewRefs: Ref.ObjectRef<View?>,
    val fullscreenContainerRefs: Ref.ObjectRef<FrameLayout?>,
    val customViewCallbackRefs: Ref.ObjectRef<WebChromeClient.CustomViewCallback?>
) : AccompanistWebChromeClient() {

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A second fullscreen request while one is shown is refused.
        if (fullscreenContainerViewRefs.element != null) {
            // Tells the WebView the new view was not shown, so it does not wait on it.
            callback?.onCustomViewHidden()
            return
        }
        val activity = ActivityUtils.getTopActivity()
        // The view goes into the holder, and the holder goes onto the decor view, so it covers the
        // whole window.
        val container = FullscreenHolder(activity).apply { addView(view, fullscreenLayoutParams) }
        (activity.window.decorView as FrameLayout).addView(container, fullscreenLayoutParams)
        // exitFullscreen reads these refs later to remove the holder and call back the WebView.
        fullscreenContainerRefs.element = container
        fullscreenContainerViewRefs.element = view
        customViewCallbackRefs.element = callback
        // Landscape is set only after the views are in place.
        ScreenUtils.setLandscape(activity)
    }

    override fun onHideCustomView() {
        exitFullscreen(fullscreenContainerViewRefs, fullscreenContainerRefs, customViewCallbackRefs)
    }
}
