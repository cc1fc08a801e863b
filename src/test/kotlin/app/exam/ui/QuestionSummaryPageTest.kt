/*
 * Seeds curriculum 101 through the API with one wrong answer, one right answer and one collection.
 * It then checks the bank tab's header, the summary's completion rate and counts, and the
 * per-chapter counts that follow from those three records.
 */
package app.exam.ui

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import api.service.ApiService
import app.session.UserSession
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The question summary shows the user's counts for the chosen curriculum, then its chapters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class QuestionSummaryPageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000076")

    @Test fun countsOfTheChosenCurriculum() {
        val app = AppDriver(compose)
        val api = ApiService.api
        // a returning user of 航海学: one wrong and one right answer, one question collected
        runBlocking {
            UserSession.saveUserProfile(api.updateProfile(lastChoiceCurriculum = 101).data)
            api.saveQuestionAnswer2(10001, false, "A")
            api.saveQuestionAnswer2(10004, true, "C")
            api.addCollection2(10005)
        }
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        compose.onAllNodes(hasText("船考题库")).onFirst().performClick()
        // Two answers are saved, one wrong and one right, out of the curriculum's six questions.
        app.waitFor(hasText("航海(2/6)"))
        compose.onNode(hasText("顺序章节练习")).performClick()
        // Worked example: 2 of 6 answered is 33.3%, which is shown as 完成率 33%.
        app.waitPassingTime(hasText("完成率 33%"))
        assertTrue(app.has("2/6"))
        for (label in listOf("答对", "错题", "收藏"))
            // Each count of 1 is found as a 1 beside its label. The label is passed as the
            // assertion message, so a failure names the missing count.
            assertTrue(label, compose.onAllNodes(hasText("1").and(hasAnySibling(hasText(label)))).fetchSemanticsNodes().isNotEmpty())

        compose.onNode(hasText("章节练习")).performClick()
        app.waitPassingTime(hasText("第一章 天文航海"))
        // 10001 (wrong) and 10004 (right) fall in different chapters, so one row must read 1/3 错1
        // and another 1/3 错0.
        assertTrue(app.has("1/3  错1"))
        assertTrue(app.has("1/3  错0"))
    }
}
