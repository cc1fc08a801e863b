/*
 * Walks one 航海学 chapter. The curriculum is chosen through the API, the chapter list is opened from
 * the bank tab, and the first question is answered wrongly. The question is then collected and
 * reset through the footer icons. After each UI action the test reads the server's chapter ids or
 * collection ids, so every check waits on the same API the page writes to. The footer icons have
 * no labels and are picked by index among the unlabelled clickable siblings of 上一题.
 */
package app.exam.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.performClick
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

/** A chapter's questions answered and checked, collected, reset. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class QuestionPageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000072")

    @Test fun answerCollectAndResetAChapter() {
        val app = AppDriver(compose)
        val api = ApiService.api
        // a returning user who chose 航海学 before
        runBlocking { UserSession.saveUserProfile(api.updateProfile(lastChoiceCurriculum = 101).data) }
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        compose.onAllNodes(hasText("船考题库")).onFirst().performClick()
        // 航海(0/6) means none of curriculum 101's six questions have been answered yet.
        app.waitFor(hasText("航海(0/6)"))
        compose.onNode(hasText("顺序章节练习")).performClick()
        app.waitPassingTime(hasText("章节练习"))
        compose.onNode(hasText("章节练习")).performClick()
        app.waitPassingTime(hasText("第一章 天文航海"))
        // The first chapter's row reads answered/total with its missed count, all zero before any
        // answer.
        assertTrue(app.has("0/3  错0"))
        compose.onNode(hasText("第一章 天文航海")).performClick()
        app.waitPassingTime(hasText("太阳在一年中", substring = true))
        compose.onNode(hasText("A. 自东向西")).performClick()
        // the page reveals the right key beside the pick; the stand-in books the question as missed
        app.waitPassingTime(hasText("正确答案：B    你的答案：A"))
        assertTrue(app.has("解析：太阳周年视运动沿黄道自西向东。"))
        // For chapter 1001, 10001 must now be listed both as answered and as missed after the
        // wrong pick A.
        val ids = runBlocking { api.getChapterQuestionIds2(1001) }.data!!
        assertEquals(listOf(10001), ids.userAnsweredIds)
        assertEquals(listOf(10001), ids.userMissedIds)
        // the footer's icons between 上一题 and 下一题: font size, reset, collect
        val icons = hasClickAction().and(hasAnySibling(hasText("上一题"))).and(hasText("", substring = true).not())
        // Index 2 is collect. The wait polls curriculum 101's collection ids until they hold
        // exactly 10001.
        compose.onAllNodes(icons)[2].performClick()
        compose.waitUntil(15_000) { runBlocking { api.getCollectionIds(101) }.data == listOf(10001) }
        // Index 1 is reset, which asks for confirmation first. More than one node reads 重置练习, and
        // the last one is tapped to confirm.
        compose.onAllNodes(icons)[1].performClick()
        app.waitFor(hasText("是否确认重置练习?"))
        compose.onAllNodes(hasText("重置练习")).onLast().performClick()
        // The reset must empty the chapter's answered ids on the server.
        compose.waitUntil(15_000) { runBlocking { api.getChapterQuestionIds2(1001) }.data!!.userAnsweredIds.isEmpty() }
    }
}
