/*
 * Exercises two pages reached from home. The search page waits for its full first load, then a
 * submitted query narrows the list to trainings whose names contain the text. The menu page of
 * frequent links opens a link in a WebView, and the test reads that WebView's loaded URL through
 * its Robolectric shadow. Back presses return to home between the two parts, and the test waits
 * for 常用查询 each time before going on.
 */
package home.menu

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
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

/** The search page (from the home search bar) and the menu page of frequent links (from the home menu). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class MenuAndSearchTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000033")

    /**
     * Checks once for any node whose text contains the string; it does not wait.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    /**
     * Back presses are sent on the UI thread, where the activity's dispatcher runs.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }

    @Test fun searchTrainingsAndOpenAFrequentLink() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        app.waitFor(hasText("常用查询"))

        compose.onNode(hasText("搜培训学校/课程")).performClick()
        app.waitFor(hasText("学校名称/课程名称"))
        // the page's own first load of every training comes in before the search is typed
        compose.waitUntil(15_000) { shown("三副适任培训") }
        // The text is typed first, then the IME action on the same field submits the search.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("基本")
        compose.onAllNodes(hasSetTextAction()).onFirst().performImeAction()
        // only the training whose name holds the text is left
        compose.waitUntil(15_000) { shown("基本安全培训") && !shown("三副适任培训") }
        // Home must be back before 常用查询 is tapped.
        back(); app.waitFor(hasText("常用查询"))

        compose.onNode(hasText("常用查询")).performClick()
        app.waitFor(hasText("海事服务网"))
        assertEquals(true, app.has("船员考试报名"))
        compose.onNode(hasText("海事服务网")).performClick()
        // runCatching covers the time before a WebView exists, and the loop ends when the link's
        // URL is loaded.
        compose.waitUntil(10_000) { runCatching { shadowOf(app.webView()).lastLoadedUrl }.getOrNull() == "https://example.com/msa" }
    }
}
