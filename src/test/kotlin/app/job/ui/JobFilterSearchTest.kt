/*
 * Checks that the job list's filter and search narrow the positions the server returns. Local
 * helpers wrap the compose rule: tap clicks the first node with a text. waitUntil waits up to 15
 * seconds and, on failure, prints the whole semantics tree labelled with what was awaited. The
 * filter is set and then cleared through the same sheet. A keyword search is then narrowed further
 * with a route from the drop-down.
 */
package app.job.ui

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The jobs filter (a second tap clears an option, the page opens with the filter in use) and search (keyword with a drop-down option). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class JobFilterSearchTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000162")

    private fun tap(text: String) = compose.onAllNodes(hasText(text)).onFirst().performClick()

    /**
     * Any failure, the timeout included, is rethrown after printing, so the test still fails.
     */
    private fun waitUntil(what: String, check: () -> Boolean) = try { compose.waitUntil(15_000) { check() } } catch (e: Throwable) {
        println("TREE $what " + compose.onRoot().printToString()); throw e
    }

    private fun wait(app: AppDriver, text: String) = waitUntil(text) { app.has(text) }

    @Test fun filterAndSearchNarrowThePositions() {
        val app = AppDriver(compose)
        wait(app, "首页"); app.dismissUpgrade()
        tap("求职招聘")
        wait(app, "轮机长")
        // 散货船: 大副 (1) and 机工 (4), not 轮机长 (油轮)
        tap("筛选"); wait(app, "确认")
        tap("船舶类型"); wait(app, "散货船")
        tap("散货船"); tap("确认")
        // Both conditions are needed: 轮机长 missing alone could just mean the list is still
        // reloading.
        waitUntil("filtered") { !app.has("轮机长") && app.has("机工") }
        // the filter page opens with 散货船 chosen; tapping it again clears it
        tap("筛选"); wait(app, "确认")
        tap("船舶类型"); wait(app, "散货船")
        tap("散货船"); tap("确认")
        // Tapping the chosen option a second time clears it, so 轮机长 comes back.
        waitUntil("cleared") { app.has("轮机长") }

        // 北方 is in the company name of 轮机长 (3) and 大副 (5); of these only 轮机长 sails 远洋
        tap("职位/公司/内容")
        // Tapping the search hint opens the search field; the wait is for a node that accepts
        // text.
        waitUntil("search") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("北方")
        // The IME action submits the keyword.
        compose.onNode(hasSetTextAction()).performImeAction()
        // 北方 keeps 轮机长 and 大副, and drops 机工 and 水手.
        waitUntil("keyword") { app.has("轮机长") && app.has("大副") && !app.has("机工") && !app.has("水手") }
        tap("航线"); wait(app, "远洋")
        compose.onAllNodes(hasText("远洋")).onLast().performClick()
        // With the keyword still set, the 远洋 route leaves 轮机长 and drops 大副.
        waitUntil("route") { app.has("轮机长") && !app.has("大副") }
    }
}
