/*
 * Seeds answers and a collection through the API, then uses the wrong-question book on the bank
 * tab. The test checks that a right answer removes a question only while the auto-remove switch is
 * on, and that the collected list counts the seeded collection. The helpers find footer icons and
 * menu entries by their position relative to labels. back() goes through the activity's back
 * dispatcher, and missed() reads the server's wrong list for curriculum 101 after each answer.
 */
package app.exam

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import api.service.ApiService
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The wrong-question book with its 答对后自动移除错题 switch, and the collected list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class MissedOrCollectedPageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000075")

    @Test fun wrongBookRemovesOnlyWhileSwitchedOn() {
        val app = AppDriver(compose)
        val api = ApiService.api
        // a returning user who missed two 航海学 questions and collected one
        runBlocking {
            // Two wrong picks (A and C) and one collection are saved before the UI starts, so the
            // book opens with a count of 2 for 航海学.
            api.saveQuestionAnswer2(10001, false, "A")
            api.saveQuestionAnswer2(10002, false, "C")
            api.addCollection2(10004)
        }
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        compose.onAllNodes(hasText("船考题库")).onFirst().performClick()
        menu("我的错题")
        // the curriculum's row with its count of wrong questions
        app.waitPassingTime(hasText("航海学").and(hasText("2")))
        // the switch is the first tappable beside its label
        val switch = hasClickAction().and(hasAnySibling(hasText("答对后自动移除错题")))

        // switched on, a right answer takes the question out of the book
        compose.onAllNodes(switch).onFirst().performClick()
        // The book opens on 10001, whose saved wrong pick was A. redo clears that pick so a fresh
        // one can be made.
        compose.onNode(hasText("航海学")).performClick()
        app.waitPassingTime(hasText("太阳在一年中", substring = true))
        redo("正确答案：B    你的答案：A")
        compose.onNode(hasText("B. 自西向东")).performClick()
        // The server list must drop 10001 and keep 10002, because the right answer B was given
        // while the switch was on.
        compose.waitUntil(15_000) { missed() == listOf(10002) }

        // switched off again, a right answer leaves it there
        back()
        app.waitFor(hasText("答对后自动移除错题"))
        // A second tap on the switch turns it off again. The test relies on the switch keeping
        // that setting across the back navigation.
        compose.onAllNodes(switch).onFirst().performClick()
        compose.onNode(hasText("航海学")).performClick()
        app.waitPassingTime(hasText("测者子午圈", substring = true))
        redo("正确答案：A    你的答案：C")
        compose.onNode(hasText("A. 上点")).performClick()
        app.waitPassingTime(hasText("正确答案：A    你的答案：A"))
        // No server change is expected here, so the test sleeps one second of wall-clock time and
        // then lets Compose settle. Any removal request has time to land before the list is
        // compared.
        Thread.sleep(1000); compose.waitForIdle()
        assertEquals(listOf(10002), missed())

        // Two backs leave the wrong book and return to the bank tab, where the 我的收藏 menu can be
        // reached.
        back(); back()
        menu("我的收藏")
        // The collected list shows 航海学 with a count of 1, the single seeded collection.
        app.waitPassingTime(hasText("航海学").and(hasText("1")))
    }

    /** The book shows the last wrong pick; the footer's middle icon clears it for another go. */
    private fun redo(shown: String) {
        AppDriver(compose).waitPassingTime(hasText(shown))
        // The clickable siblings of 上一题 that carry no label text are the footer icons. Index 1 is
        // the middle one.
        compose.onAllNodes(hasClickAction().and(hasAnySibling(hasText("上一题"))).and(hasText("", substring = true).not()))[1].performClick()
        // The test waits for the old answer line to disappear, which confirms the clear took
        // effect before a new option is tapped.
        compose.waitUntil(15_000) { !AppDriver(compose).has(shown) }
    }

    private fun missed() = runBlocking { ApiService.api.getMissedQuestionIds(101) }.data

    /** The tab's menu icons stand just above their labels. */
    private fun menu(label: String) =
        compose.onNode(hasText(label)).performTouchInput { click(Offset(width / 2f, -20f)) }

    /**
     * Back is sent through the activity's OnBackPressedDispatcher on the UI thread, so the app's
     * own back callbacks run as they would for the system button.
     */
    private fun back() = compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
}
