package app.integral

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import com.velbetia.keeper.AppDriver

/** On the points page: [label] opens the calendar dialog, whose own [label] button signs in. */
internal fun signIn(app: AppDriver, compose: ComposeTestRule, label: String = "签到") {
    // The page's own button is tapped first; it opens the calendar dialog.
    app.tap(label)
    app.waitFor(hasText("每日签到"))
    // The dialog's button is the last node with the label, after the page's own button. With no
    // match the index would be −1 and the tap fails.
    compose.onAllNodes(hasText(label)).let { it[it.fetchSemanticsNodes().size - 1] }.performClick()
    compose.waitForIdle()
}

/** From the points page's mall tab: goods detail, then 立即兑换 and 确认兑换 on the order page. */
internal fun exchange(app: AppDriver, goods: String) {
    app.tap("积分商城")
    app.tap(goods)
    app.waitFor(hasText("商品详情"))
    app.tap("立即兑换")
    app.waitFor(hasText("确认订单"))
    app.tap("确认兑换")
}
