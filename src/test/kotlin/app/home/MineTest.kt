/*
 * Exercises the mine tab for a logged-in user: the profile header, both VIP cards, the unread
 * badge, nickname editing, reading a message, sending feedback and the join application. Each step
 * acts through the UI, then checks the result on the server through ApiService.api, which runs as
 * the same user, or through UserSession, which the mine tab reads. AppDriver supplies the waiting,
 * tapping and navigation helpers. Each test first waits for the home page and dismisses the
 * upgrade prompt.
 */
package app.home

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import api.service.ApiService
import app.session.UserSession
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

/** The mine tab's profile and VIP cards; editing the nickname, messages, feedback, join us. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class MineTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000231")

    @Test fun profileMessagesAndFeedback() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        // The sign-in runs before the tab opens, so the header loads a balance that already
        // includes it; the value read here is what the header must show.
        val points = runBlocking { ApiService.api.signIn(); ApiService.api.getMyPoint().data!! }
        compose.onAllNodes(hasText("我的")).onFirst().performClick()
        app.waitFor(hasText("用户0231"))
        // the header shows the stand-in's point balance
        app.waitFor(hasText("${points}分"))
        assert(app.has("13900000231"))
        // neither VIP is held: both cards offer to buy, and the three seeded messages are unread
        assertEquals(2, compose.onAllNodes(hasText("立即开通", substring = true)).fetchSemanticsNodes().size)
        // 3 is the unread count of the seeded messages; reading one later brings the server's
        // count down to 2.
        app.waitFor(hasText("3"))

        // tapUntil keeps tapping the header name until the profile page's 个人资料 shows; the name is
        // matched in the unmerged tree.
        app.tapUntil("用户0231", "个人资料", useUnmergedTree = true)
        // the nickname's clear icon empties the field, which then shows its hint
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        app.waitFor(hasText("请输入昵称"))
        // Once the field is emptied, the first node that accepts text is the nickname field.
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextReplacement("船长0231")
        compose.onNode(hasText("保存")).performClick()
        // The save is confirmed on the server first, waiting up to 15 seconds, before the local
        // session is checked.
        compose.waitUntil(15_000) { runBlocking { ApiService.api.getProfile().data?.nickname } == "船长0231" }
        // the page keeps the stand-in's answer in the session the mine tab reads
        app.waitUntil { UserSession.loadUserProfile()?.nickname == "船长0231" }
        app.back()
        // After going back, the mine header must show the saved nickname instead of the 用户
        // default.
        app.waitPassingTime(hasText("船长0231"))

        // Index 1 opens the second of the mine tab's icon entries, the one that lists the
        // messages.
        app.openMineIcon(1)
        app.waitFor(hasText("欢迎使用本应用，祝您考试顺利！"))
        compose.onNode(hasText("欢迎使用本应用，祝您考试顺利！")).performClick()
        // Opening the message marks it read, so the server's unread count drops from 3 to 2.
        compose.waitUntil(15_000) { runBlocking { ApiService.api.getUnreadCount().data } == 2 }
        app.back()

        app.openFromMine("疑问反馈")
        app.waitFor(hasText("请输入您的宝贵意见"))
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("题库能否增加错题导出？")
        compose.onNode(hasText("提交")).performClick()
        // the page closes only once the stand-in took the feedback
        app.waitFor(hasText("我的订单"))
    }

    @Test fun joinUs() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        // joinUs fills only two fields, in order: the name first, then the mobile.
        app.openFromMine("入驻船掌柜")
        app.waitFor(hasText("入驻信息"))
        compose.onAllNodes(hasSetTextAction())[0].performTextReplacement("王老师")
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("13900000231")
        app.tap("提交")
        // the dialog shows only once the stand-in took the application
        app.waitFor(hasText("提交申请成功"))
        // Confirming the dialog leaves the page, and the mine tab's 我的订单 entry shows it is back.
        app.tap("确定")
        app.waitFor(hasText("我的订单"))
    }
}
