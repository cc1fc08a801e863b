/*
 * Follows an English VIP from purchase to one answered listening question. The card is bought and
 * marked paid through the API, the question's audio length is registered with ShadowMediaPlayer,
 * and then the chapter is opened from the bank tab's English page. The test checks the
 * QuestionEnViewModel's player state as the page moves to the next question. It then confirms on
 * the server that the answer was recorded under chapter 2001 and counted as missed in curriculum
 * 201.
 */
package app.exam.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import api.service.ApiService
import app.session.UserSession
import app.audio.AudioPlayer
import app.exam.question.QuestionEnViewModel
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** An English chapter's questions, from the question bank tab's English page, answered. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class QuestionEnPageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000901")

    @Test fun englishChapterQuestionAnswered() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        // the English bank is for English VIPs: buy a card, the stand-in marks it paid
        val audioUrl = runBlocking {
            val api = ApiService.api
            // The first card offered for kind 2 is bought. Its id and showDesc become the order's
            // product and description.
            val card = api.getCardKinds(2).data!!.first()
            val order = api.createOrder(card.id.toString(), card.showDesc, "2", "wx_app").data!!.order
            StandIn.markPaid(order.orderNo)
            // The profile fetched after payment is saved into the session before the English page
            // is opened.
            UserSession.saveUserProfile(api.getProfile().data)
            // The audio URL of 20001 is kept so the later check can match the player's playUrl
            // exactly.
            api.getQuestionsMultiple(arrayOf(20001)).data!!.first().audioUrl!!
        }
        // the shadowed MediaPlayer is told the length of the question's audio
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audioUrl), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // onNode expects exactly one 船考题库 node here, unlike the onAllNodes().onFirst() lookups in
        // the other tests.
        compose.onNode(hasText("船考题库")).performClick()
        compose.onNode(hasText("英语")).performClick()
        app.waitFor(hasText("航海英语听力与会话"))
        compose.onNode(hasText("航海英语听力与会话")).performClick()
        app.waitFor(hasText("Unit 1 Ship Handling Conversation"))
        compose.onNode(hasText("Unit 1 Ship Handling Conversation")).performClick()
        app.waitFor(hasText("\"Port ten\" means:", substring = true))
        // its audio plays and reports its length; the next page stops it
        val vm = app.pageViewModel<QuestionEnViewModel>()
        // Both the state and the playUrl must match; a start on some other URL would not pass.
        app.waitUntil { vm.getUiState().state == AudioPlayer.State.start && vm.getUiState().playUrl == audioUrl }
        app.pass(1000)
        // The duration equals the 60 000 ms registered for this URL.
        assertEquals(60_000, vm.getUiState().duration)
        // B is a wrong pick, so the page must then show A as the right answer.
        compose.onNode(hasText("B. Steer course 010")).performClick()
        app.waitFor(hasText("正确答案：A", substring = true))
        compose.onNode(hasText("下一题")).performClick()
        app.waitFor(hasText("What does \"Midships\" mean?", substring = true))
        // Going on to the next question must stop the player.
        app.waitUntil { vm.getUiState().state == AudioPlayer.State.stop }
        // the English bank (/api/eqs) kept the answer, and counts it wrong
        compose.waitUntil(15_000) {
            // The test polls the server until 20001 appears among chapter 2001's answered ids,
            // because the save can land after the UI has moved on.
            runBlocking { ApiService.api.getChapterQuestionIds(2001).data!!.userAnsweredIds.contains(20001) }
        }
        // The first chapter of curriculum 201 must count one miss: the wrong answer just given.
        assertEquals(1, runBlocking { ApiService.api.getChapterList(201).data!!.first().userMissedCount })
    }
}
