/*
 * Drives the app from login through the question bank tab under Robolectric: it waits for the home
 * tab, opens the bank, checks the banner pagers, switches the curriculum and then opens the weekly
 * issue. Each step waits for visible text before it taps, so the order of waits matters. The
 * checks compare the UI with the local profile and with the API's answers for the same curriculum.
 */
package app.exam

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.click
import androidx.compose.ui.geometry.Offset
import api.service.ApiService
import app.session.UserSession
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The question bank tab: its banners, the curriculum picker (kinds) and the weekly issue. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ExamPageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000071")

    @Test fun pickCurriculumThenWeeklyIssue() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        compose.onAllNodes(hasText("船考题库")).onFirst().performClick()
        // The bank page's label with its bracketed count shows that the tab has loaded before the
        // pager check runs.
        app.waitFor(hasText("海量题库免费用(0/0)"))
        // the banner carousel is a pager inside the tab's pager; with no banners it is left out
        compose.waitUntil(15_000) { compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsActions.PageLeft)).fetchSemanticsNodes().size == 2 }

        compose.onNode(hasText("切换题库")).performClick()
        app.waitPassingTime(hasText("值班水手"))
        assertTrue(app.has("海船船员适任考试"))
        assertTrue(app.has("航海学"))
        compose.onNode(hasText("船舶管理")).performClick()
        // After 船舶管理 is picked, the header must read 管理(0/4): that curriculum's short name, with
        // none of its four questions answered.
        app.waitPassingTime(hasText("管理(0/4)"))
        // The choice is kept in two places. Both the locally saved profile and the server's
        // profile must carry 102 after the tap.
        assertEquals(102, UserSession.loadUserProfile()?.lastChoiceCurriculum)
        assertEquals(102, runBlocking { ApiService.api.getProfile() }.data?.lastChoiceCurriculum)

        // the menu's icon, just above its label, takes the tap
        compose.onNode(hasText("近7天易错题")).performTouchInput { click(Offset(width / 2f, -20f)) }
        // The issue's dates and hot count come from the same API the page reads, so the expected
        // text follows the data rather than fixed values.
        val issue = runBlocking { ApiService.api.getNewestIssue(102) }.data!!
        app.waitFor(hasText("${issue.startDate}至${issue.endDate}"))
        assertTrue(app.has("${issue.hot}船员已练习"))
    }
}
