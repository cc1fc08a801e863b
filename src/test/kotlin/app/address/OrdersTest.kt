/*
 * Creates two orders for a fresh user directly through the API: a VIP card order that is then
 * marked paid with StandIn.markPaid, and a certificate order left as placed. It then checks which
 * of them the order list shows on the all-orders page and on each kind tab.
 */
package app.address

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import api.service.ApiService
import api.service.CertService
import com.velbetia.keeper.AppDriver
import com.velbetia.keeper.LoggedIn
import com.velbetia.keeper.MainActivity
import com.velbetia.keeper.StandIn
import http.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** My orders, all of them and by kind: a paid VIP order and an unpaid certificate order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
class OrdersTest {
    val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val chain = LoggedIn.chain(compose, mobile = "13900000251")

    @Test fun allAndByKind() {
        val app = AppDriver(compose)
        app.waitFor(hasText("首页")); app.dismissUpgrade()
        runBlocking {
            val api = ApiService.api
            // The !! fails the test at once if order creation returns no data.
            StandIn.markPaid(api.createOrder("1", "题库VIP月卡", "1", "zfb_app").data!!.order.orderNo)
            // The certificate order needs a confirmed form first, and the form's id becomes the
            // order's first argument.
            val form = RetrofitClient.retrofit.value.create(CertService::class.java).confirmOrder(
                "1", "11010519491231002X", null, "张三", "上海市浦东新区滨江路1号", "张三", "13900000251", "13900000251", "", null
            ).data!!
            api.createOrder(form.id.toString(), "海员证办理", "4", "zfb_app")
        }
        // vip and cert say which order must show; because the checks compare with ==, false also
        // requires that order and its state label to be absent.
        val shows = { vip: Boolean, cert: Boolean ->
            // waited for: the previous tab's list stays until the new one has loaded
            app.waitUntil {
                app.has("订单编号") && app.has("题库VIP月卡") == vip && app.has("已完成") == vip &&
                    app.has("海员证办理") == cert && app.has("已下单") == cert
            }
        }
        app.openFromMine("全部订单")
        shows(true, true)
        app.back()
        app.openFromMine("证书办理")
        shows(false, true)
        // onLast picks the last of the nodes showing this text.
        compose.onAllNodes(hasText("VIP订单")).onLast().performClick()
        shows(true, false)
        compose.onAllNodes(hasText("培训订单")).onLast().performClick()
        // The training tab must end up showing neither order.
        app.waitUntil { !app.has("题库VIP月卡") && !app.has("海员证办理") }
    }
}
