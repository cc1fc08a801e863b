/*
 * Opens a news item from the home page's recommended list and checks the CMS detail page: the
 * origin and date line, the HTML handed to the page's web view, and the visit count read back
 * through ApiService. It then calls the web view's registered JavaScript interface the way the
 * page script would. It expects the full-screen image pager to open on the tapped image and waits
 * for a tap to close it.
 */
package app.cms

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import api.service.ApiService
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import kotlinx.coroutines.runBlocking
import com.velbetia.keeper.ui.widgets.ImageJavascriptInterface
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** A recommended news item opens its CMS page: title, origin and date, the content in the page's web view. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class CmsPageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000034")

    /**
     * Reads the visit count through the same detail request the page makes.
     */
    private fun visits() = runBlocking { ApiService.api.getCmsDetail("news-1").data!!.visitNum }

    @Test fun recommendOpensCmsDetail() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        val before = visits()
        // Swipes the first scrollable node up so the news item is laid out and can be found.
        compose.onAllNodes(hasScrollAction()).onFirst().performTouchInput { swipeUp() }
        app.waitFor(hasText("今年第二期海船船员考试安排公布"))
        compose.onNode(hasText("今年第二期海船船员考试安排公布")).performClick()

        app.waitFor(hasText("海员之家 2026-09-01"))
        // Robolectric's shadow keeps the data of the last loadDataWithBaseURL call, so the content
        // check needs no rendering.
        assertTrue(shadowOf(app.webView()).lastLoadDataWithBaseURL.data.contains("第二期考试报名时间为下月一日至十五日"))
        // the page was read from the stand-in once, which counts the visit
        assertEquals(before + 2, visits())

        // the page's script hands a tapped image to the app: the full-screen browser pages through
        // the content's two images from it, and a tap closes it
        val pager = SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange)
        assertTrue(compose.onAllNodes(pager).fetchSemanticsNodes().isEmpty())
        // The interface registered under this name; calling it here plays the part of the page
        // script's call.
        val bridge = shadowOf(app.webView()).getJavascriptInterface("imagelistner") as ImageJavascriptInterface
        // Run on the UI thread, where the browser's state can change.
        compose.runOnUiThread { bridge.previewImage("http://localhost:18080/img/exam-notice-2.png") }
        app.waitFor(pager)
        // opened on the tapped (second) image
        assertTrue(compose.onNode(pager).fetchSemanticsNode().config[SemanticsProperties.HorizontalScrollAxisRange].value() > 0f)
        compose.onNode(pager).performTouchInput { click(center) }
        // Each poll advances the main looper 100 ms, so delayed closing work can run before the
        // node count is checked.
        compose.waitUntil(15_000) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            compose.onAllNodes(pager).fetchSemanticsNodes().isEmpty()
        }
    }
}
