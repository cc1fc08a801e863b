/*
 * Runs two mock-exam scenarios. In the first, three of four 船舶管理 questions are answered and the
 * graded result is checked. In the second, an English card is bought and the test checks that a
 * listening question's audio starts and then stops. All setup goes through the API before the UI
 * is driven. The audio length comes from a ShadowMediaPlayer registration that has to be in place
 * before the page plays it. answer() and next() tap an option or the bottom bar's forward arrow;
 * next() finds that arrow only by its position among toggleable siblings.
 */
package app.exam.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.performClick
import api.service.ApiService
import app.session.UserSession
import app.audio.AudioPlayer
import app.exam.question.ExamQuestionViewModel
import com.velbetia.keeper.StandIn
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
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

/** The mock exam: summary, start, answer, save, submit and grade. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ExamDetailPageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000073")

    @Test fun answerSubmitAndGrade() {
        val app = AppDriver(compose)
        val api = ApiService.api
        // a returning user who chose 船舶管理 (4 questions, 25 points each, 60 to pass) before
        runBlocking { UserSession.saveUserProfile(api.updateProfile(lastChoiceCurriculum = 102).data) }
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        compose.onAllNodes(hasText("船考题库")).onFirst().performClick()
        app.waitFor(hasText("管理(0/4)"))
        compose.onNode(hasText("五套模拟考试")).performClick()
        app.waitPassingTime(hasText("考试名称", substring = true))
        app.waitFor(hasText("考试标准: 60分及格（满分100分）", substring = true))
        compose.onNode(hasText("全真在线模拟考试")).performClick()
        app.waitPassingTime(hasText("1. 船舶的主要横向构件是："))
        // 10007 B, 10008 A right; 10009 left out; 10010 B right: 75 of 100
        answer("B. 肋骨"); next()
        app.waitPassingTime(hasText("2. 双层底可以提高船舶的抗沉性。"))
        answer("A. 正确"); next()
        app.waitPassingTime(hasText("3. 下列不属于船舶纵向强度构件的是："))
        // Question 3 is skipped: next() without an answer leaves it open, which produces the
        // single unanswered count the dialog reports.
        next()
        app.waitPassingTime(hasText("4. 船舶吃水标志的数字高度为："))
        answer("B. 10厘米")
        // The submit control is the clickable node beside the 交卷 label.
        compose.onNode(hasClickAction().and(hasAnySibling(hasText("交卷")))).performClick()
        app.waitFor(hasText("您还有1道题未完成，是否确认交卷"))
        compose.onNode(hasText("确认")).performClick()
        // Worked example: three right answers of four at 25 points each make 75.0. That is over
        // the pass mark of 60, so 合格 must show.
        app.waitPassingTime(hasText("75.0分"))
        assertTrue(app.has("合格"))
        assertTrue(app.has("答对3题"))
        assertTrue(app.has("未答1题"))
    }

    @Test fun englishExamQuestionAudioPlays() {
        val app = AppDriver(compose)
        val api = ApiService.api
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        // an English VIP (the stand-in marks the card paid); the listening exam holds 20001, which has audio
        val audioUrl = runBlocking {
            val card = api.getCardKinds(2).data!!.first()
            // The card's id, its showDesc and kind "2" make the order, and StandIn.markPaid
            // receives the order number. The profile is then fetched again and saved into the
            // session.
            StandIn.markPaid(api.createOrder(card.id.toString(), card.showDesc, "2", "wx_app").data!!.order.orderNo)
            UserSession.saveUserProfile(api.getProfile().data)
            // Question 20001's audio URL is fetched so that the expected playUrl matches what the
            // page plays.
            api.getQuestionsMultiple(arrayOf(20001)).data!!.first().audioUrl!!
        }
        // Registers a length of 60 000 ms for that URL with Robolectric's ShadowMediaPlayer,
        // before the page sets it as a data source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), ShadowMediaPlayer.MediaInfo(60_000, 0))
        compose.onAllNodes(hasText("船考题库")).onFirst().performClick()
        compose.onNode(hasText("英语")).performClick()
        app.tap("航海英语听力与会话")
        app.waitFor(hasText("全真模拟考试", substring = true))
        compose.onNode(hasText("全真模拟考试", substring = true)).performClick()
        app.waitPassingTime(hasText("全真在线模拟考试"))
        // the listening curriculum's rules have loaded (3 questions): the button then starts its exam
        app.waitFor(hasText("考试规则: 3题", substring = true))
        compose.onNode(hasText("全真在线模拟考试")).performClick()
        app.waitPassingTime(hasText("\"Port ten\" means:", substring = true))
        // the first question's audio plays and reports its length; the next page stops it
        val vm = app.pageViewModel<ExamQuestionViewModel>()
        // The test waits on the view model's state rather than on the UI, because playback shows
        // no text to match. Both the start state and the URL must hold.
        app.waitUntil { vm.state.state == AudioPlayer.State.start && vm.state.playUrl == audioUrl }
        app.pass(1000)
        // The duration must equal the 60 000 ms registered for this URL.
        assertEquals(60_000, vm.state.duration)
        next()
        // Moving to the next question must leave the player state at stop.
        app.waitUntil { vm.state.state == AudioPlayer.State.stop }
    }

    private fun answer(option: String) {
        compose.onNode(hasText(option)).performClick()
        // waitForIdle lets the selection settle before the next tap runs.
        compose.waitForIdle()
    }

    /** The bottom bar's right arrow: the last plain button beside its three tick boxes. */
    private fun next() =
        compose.onAllNodes(hasClickAction().and(hasAnySibling(isToggleable())).and(isToggleable().not())).onLast().performClick()
}
