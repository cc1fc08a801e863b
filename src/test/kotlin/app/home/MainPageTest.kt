/*
 * Drives the logged-in main activity through its bottom bar in a Robolectric run on a 360 by 720
 * dp screen. The rule chain logs a user in and wraps the compose rule. The test taps each tab in
 * turn and waits for a text that only that tab's page shows. It then checks the main view model's
 * selected index, and that back returns to the first tab instead of leaving.
 */
package app.home

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.screens.RouteManager
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The main page's five tabs, switched from the bottom bar; back leads to the first tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class MainPageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Only chain is annotated as a rule, so the compose rule runs inside the chain that
     * LoggedIn.chain builds around it.
     */
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000031")

    @Test fun bottomBarSwitchesTabsAndBackReturnsHome() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.waitFor(hasText("体检医院"))
        // each tab with something only its page shows, loaded from the stand-in
        for ((tab, shown) in listOf("船考题库" to "顺序章节练习", "求职招聘" to "轮机长", "培训" to "基本安全培训", "我的" to "13900000031")) {
            // onFirst takes the first of the nodes carrying the label, so a repeat of the same
            // text elsewhere does not make the click ambiguous.
            compose.onAllNodes(hasText(tab)).onFirst().performClick()
            app.waitFor(hasText(shown, substring = true))
        }
        // The tabs are indexed 0 to 4, and the loop ends on 我的, so the index is 4; 体检医院 is on the
        // first tab's page and must be gone.
        assertEquals(4, RouteManager.instance.mainViewModel!!.currentState.selectTabIndex)
        assertEquals(false, app.has("体检医院"))

        // Back is sent through the dispatcher on the UI thread; from a later tab it selects tab 0
        // rather than finishing the activity.
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        app.waitFor(hasText("体检医院"))
        assertEquals(0, RouteManager.instance.mainViewModel!!.currentState.selectTabIndex)
    }
}
