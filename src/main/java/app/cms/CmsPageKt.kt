/*
 * Composes the article detail screen: a title bar overlay, the content body, and an image browser
 * shown while a preview URL is set. Three remembered Ref holders carry the fullscreen video view,
 * its container and the WebView's callback; the chrome client fills them and exitFullscreen
 * empties them. Back presses are layered, with the preview handler clearing the image and the
 * screen handler leaving fullscreen in landscape or else popping navigation. An orientation-keyed
 * effect re-tints the status bar after rotation.
 */
package app.cms

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.widget.FrameLayout
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.navigation.NavHostController
import app.dialog.ImageBrowserScreen
import app.screen.Screen
import app.util.AppLogger
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ScreenUtils
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.velbetia.keeper.api.bean.cms.CmsInfo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

/**
 * 资讯新闻详情
 */
@SuppressLint("SetJavaScriptEnabled")
@Composable
public fun CmsPage(navCtrl: NavHostController, cmsInfo: CmsInfo): Unit {
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // A non-empty value opens the image browser; the WebView bridge writes it and ClearTextAction
    // resets it to null.
    val previewImageUrl: MutableState<String?> = remember {
        mutableStateOf<String?>(null)
    }

    val systemBarsColorizer: SystemUiController = rememberSystemUiController()

    // Runs on every recomposition and sets a transparent status bar with dark icons.
    systemBarsColorizer.setStatusBarColor(Color.Transparent, true)

    // Fullscreen video views, shared with the chrome client and the back handler
    val customView: Ref.ObjectRef<View?> = remember { Ref.ObjectRef() }
    val customViewContainer: Ref.ObjectRef<FrameLayout?> = remember { Ref.ObjectRef() }
    val customViewCallback: Ref.ObjectRef<WebChromeClient.CustomViewCallback?> = remember { Ref.ObjectRef() }

    val backPressedDispatcher: OnBackPressedDispatcher = (LocalOnBackPressedDispatcherOwner.current
        ?: throw IllegalStateException(
            "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
        )).onBackPressedDispatcher

    // Reading orientation here makes the effect below restart on every rotation.
    val orientation: Int = LocalConfiguration.current.orientation
    LaunchedEffect(orientation) {
        AppLogger.log("HTTP", "LaunchedEffect -> ${ScreenUtils.isPortrait()}")
        val resetEffect = PortraitResetEffect(systemBarsColorizer)
        // Launched in the composition scope rather than the effect's own scope, so a later
        // rotation does not cancel a pending reset; it ends when CmsPage leaves composition.
        coroutineScope.launch { resetEffect.invokeSuspend() }
    }

    rememberSaveableStateHolder().SaveableStateProvider("cms") {
        // Remembered so the chrome client keeps filling the same three Ref holders that the back
        // handler later empties.
        val videoFullscreenChromeClient: VideoFullscreenChromeClient = remember {
            VideoFullscreenChromeClient(
                fullscreenContainerViewRefs = customView,
                fullscreenContainerRefs = customViewContainer,
                customViewCallbackRefs = customViewCallback
            )
        }
        Screen("CmsPage", overlay = { CmsTitleBarContent(cmsInfo, backPressedDispatcher)() }) {
            CmsContentBody(cmsInfo, videoFullscreenChromeClient, previewImageUrl)()
        }
        if (!previewImageUrl.value.isNullOrEmpty()) {
            val clearTextAction: ClearTextAction = remember { ClearTextAction(previewImageUrl) }
            // Registered only while a preview is set, so it is added after the screen-level
            // handler below and receives back presses first.
            BackHandler(true, clearTextAction)
            // The full-screen browser pages through the content's images from the tapped one; a
            // tap closes it.
            val imageUrl = previewImageUrl.value.orEmpty()
            // Collects image sources from the raw content and re-parses only when cmsInfo changes;
            // with images [a, b], tapping b pages through [a, b] starting at b, while an unknown c
            // opens [c] alone.
            val images = remember(cmsInfo) { Jsoup.parse(cmsInfo.content ?: "").select("img").map { it.attr("src") } }
            ImageBrowserScreen(if (imageUrl in images) images else listOf(imageUrl), imageUrl, clearTextAction)
        }
    }
    BackHandler(true) {
        // Landscape is taken to mean a fullscreen video is showing, so back leaves fullscreen
        // instead of popping the page.
        if (ScreenUtils.isLandscape()) {
            exitFullscreen(customView, customViewContainer, customViewCallback)
            return@BackHandler
        }
        navCtrl.popBackStack()
    }
}

/**
 * Removes the fullscreen video container from the decor view and returns to portrait.
 */
fun exitFullscreen(
    fullscreenContainerViewRefs: Ref.ObjectRef<View?>,
    fullscreenContainerRefs: Ref.ObjectRef<FrameLayout?>,
    customViewCallbackRefs: Ref.ObjectRef<WebChromeClient.CustomViewCallback?>
) {
    // With no fullscreen view recorded, this does nothing, so a second call changes nothing.
    if (fullscreenContainerViewRefs.element != null) {
        val decorView: FrameLayout = ActivityUtils.getTopActivity().window.decorView as FrameLayout
        decorView.removeView(fullscreenContainerRefs.element)
        fullscreenContainerRefs.element = null
        fullscreenContainerViewRefs.element = null
        // The WebView is told the view is hidden only after the container is removed and the refs
        // are cleared; the top activity is then forced back to portrait.
        customViewCallbackRefs.element?.onCustomViewHidden()
        ScreenUtils.setPortrait(ActivityUtils.getTopActivity())
    }
}

val fullscreenLayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
)
