/*
 * Opens the related-questions chapters through RouteManager's click routing rather than a visible
 * button. It answers the first sub-question of a collision case, then moves through the
 * sub-question, answer card and font-setting controls. The server's chapter list confirms that the
 * answer was kept, and the page's QuestionRelateViewModel confirms the font choice.
 */
package app.exam.ui

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import api.service.ApiService
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import androidx.lifecycle.lifecycleScope
import app.screens.RouteManager
import app.exam.question.QuestionRelateViewModel
import androidx.compose.ui.test.performScrollTo
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A related-questions chapter from the question bank tab, a sub-question answered. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class QuestionRelatePageTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000902")

    @Test fun relatedSubQuestionAnswered() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        // a banner or menu item with click code 8 opens the related questions
        compose.runOnUiThread { RouteManager.onClickEvent(compose.activity.lifecycleScope, "8", null, null) }
        app.waitPassingTime(hasText("船舶避碰案例"))
        app.passThrottle()
        compose.onNode(hasText("船舶避碰案例")).performClick()
        app.waitPassingTime(hasText("夜间在狭水道中", substring = true))
        // The 我知道了 notice may or may not appear, so it is dismissed only when present.
        if (app.has("我知道了")) compose.onNode(hasText("我知道了")).performClick()
        app.waitFor(hasText("长度50米以上的机动船", substring = true))
        // The option is matched by part of its text. The right answer A must show once it is
        // picked.
        compose.onNode(hasText("长度50米以上的机动船", substring = true)).performClick()
        app.waitFor(hasText("正确答案：A", substring = true))
        compose.waitUntil(15_000) {
            // The test polls until the first chapter's answered count on the server reaches 1.
            runBlocking { ApiService.api.getChapterList().data!!.first().userAnsweredCount } == 1
        }
        // the sub-question buttons; the footer's 切换卡片 (the answer card) and 设置 (the font sizes)
        app.tap("下一子题")
        app.waitFor(hasText("看到他船红灯", substring = true))
        app.tap("切换卡片")
        app.waitFor(hasText("答题卡"))
        // Tapping 1 on the answer card returns to the first sub-question.
        app.tap("1")
        app.tap("设置")
        app.tap("A大号")
        // Picking A大号 must set the view model's fontScale to exactly 1.2.
        app.waitUntil { app.pageViewModel<QuestionRelateViewModel>().state.value.fontScale == 1.2f }
    }
}
