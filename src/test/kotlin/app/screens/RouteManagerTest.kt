package app.screens

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.lifecycle.lifecycleScope
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The click codes that banners, menus and recommends carry: each opens its route or tab and pager page. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class RouteManagerTest {
    /**
     * LoggedIn.chain wraps this rule, so the session is ready before MainActivity starts.
     */
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000036")

    private val rm get() = RouteManager.instance
    private fun route() = rm.navController?.currentDestination?.route
    /**
     * Throws until the main page has set its view model, so call it only once 首页 shows.
     */
    private fun tab() = rm.mainViewModel!!.currentState.selectTabIndex
    private fun click(type: String?, target: String? = null) {
        // onClickEvent navigates, so it runs on the UI thread. waitForIdle lets the route change
        // settle before the caller reads it.
        compose.runOnUiThread { RouteManager.onClickEvent(compose.activity.lifecycleScope, type, target, null) }
        compose.waitForIdle()
    }

    @Test fun clickCodesOpenRoutesTabsAndPages() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()

        click("5")  // mock exam: the exam tab on its second page
        app.waitUntil(5_000) { tab() == 1 && rm.examPagerState!!.currentPage == 1 }

        click("15")
        app.waitUntil(5_000) { route() == "mine_vip_exam" }
        click("10")  // certificates: back to main, training tab, third page
        app.waitUntil(5_000) { route() == "main" && tab() == 3 && rm.trainPagerState!!.currentPage == 2 }

        click("20")
        app.waitUntil(5_000) { tab() == 2 }

        click("2", "https://example.com/msa")
        app.waitUntil(5_000) { route() == "comm_web" }
        assertEquals("https://example.com/msa", shadowOf(app.webView()).lastLoadedUrl)

        // unknown codes, and a CMS page the stand-in doesn't have, leave the page as it is
        click("99"); click(null); click("1", "no-such-page")
        // The sleep gives any late navigation from the refused codes time to land. waitUntil {
        // true } then runs the main looper once before the route is read.
        Thread.sleep(1000); app.waitUntil { true }
        assertEquals("comm_web", route())

        click("1", "news-2")
        app.waitUntil(10_000) { route() == "cms_detail" }
        app.waitUntil { app.has("值班水手考试常见失分点") }
    }
}
