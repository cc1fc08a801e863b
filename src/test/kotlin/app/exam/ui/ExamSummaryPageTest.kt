/*
 * Checks the mock-exam summary's VIP gate and a failing grade, using one account. Without exam
 * VIP, tapping the 优先未考题 mode must show a dialog instead of the exam. A VIP month card is then
 * ordered and marked paid through the API, and the same tap opens a four-question exam. The test
 * asserts isExamVip on the saved profile before that second tap. Submitting with a single right
 * answer must then grade below the pass mark.
 */
package app.exam.ui

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import api.service.ApiService
import app.session.UserSession
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.StandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The mock exam's rules: 优先未考题 (type 2) is refused without exam VIP, and a score under the pass mark fails. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class ExamSummaryPageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000074")

    @Test fun vipGateThenAFailingGrade() {
        val app = AppDriver(compose)
        val api = ApiService.api
        // Curriculum 102 is chosen through the API and saved locally, so the tab opens on 船舶管理.
        runBlocking { UserSession.saveUserProfile(api.updateProfile(lastChoiceCurriculum = 102).data) }
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        compose.onAllNodes(hasText("船考题库")).onFirst().performClick()
        app.waitFor(hasText("管理(0/4)"))
        compose.onNode(hasText("五套模拟考试")).performClick()
        app.waitPassingTime(hasText("优先未考题"))

        // without exam VIP the VIP prompt stands in the exam's place
        compose.onNode(hasText("优先未考题")).performClick()
        app.waitFor(isDialog())
        // The absence of the 1/4 progress counter shows the exam did not open behind the dialog.
        assertFalse(app.has("1/4"))
        // The last clickable node without label text is taken as the dialog's close control. The
        // wait after it makes sure every dialog is gone before the order is made.
        compose.onAllNodes(hasClickAction().and(hasText("", substring = true).not())).onLast().performClick()
        compose.waitUntil(15_000) { compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }

        // a 题库VIP月卡 ordered through the app's API, then paid at the stand-in
        runBlocking {
            // Product id "1", the card name, kind "1" and the channel string make the order. The
            // returned order number is what StandIn.markPaid receives.
            val order = api.createOrder("1", "题库VIP月卡", "1", "wx_app").data!!.order
            StandIn.markPaid(order.orderNo)
            UserSession.saveUserProfile(api.getProfile().data)
        }
        // The saved session profile must show exam VIP before the gate is tried again.
        assertTrue(UserSession.loadUserProfile()!!.isExamVip)
        Thread.sleep(400) // the button drops taps within 400 ms (wall clock) of the last one
        compose.onNode(hasText("优先未考题")).performClick()
        // 1/4 is the exam's progress counter, on the first of four questions.
        app.waitPassingTime(hasText("1/4"))

        // one right answer of four: 25 of 100, under the 60 to pass
        app.waitPassingTime(hasText("1. 船舶的主要横向构件是："))
        compose.onNode(hasText("B. 肋骨")).performClick()
        compose.onNode(hasClickAction().and(hasAnySibling(hasText("交卷")))).performClick()
        app.waitFor(hasText("您还有3道题未完成，是否确认交卷"))
        compose.onNode(hasText("确认")).performClick()
        // Worked example: one right answer at 25 points gives 25.0 of 100. That is below 60, so
        // 不合格 must follow.
        app.waitPassingTime(hasText("25.0分"))
        app.waitFor(hasText("不合格"))
    }
}
