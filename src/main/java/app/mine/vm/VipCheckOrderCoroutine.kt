/*
 * Checks an order's state. Below 6, it waits three seconds and reloads. Otherwise it shows the
 * state's label, and for state 6 it marks payment as successful and finishes.
 */
package app.mine.vm

import app.base.ViewEvent
import com.velbetia.keeper.api.bean.order.OrderDetail
import kotlinx.coroutines.delay

suspend fun VipCheckOrderCoroutine(
    orderId: Int,
    viewModel: VipViewModel,
    result: OrderDetail?
) {
    // A null result counts as -1, so it is retried like a pending order.
    val orderState = result?.orderState ?: -1
    if (orderState < 6) {
        // 每隔3秒查询一次
        delay(3000)
        viewModel.loadCardKinds(orderId)
    } else {
        val tips = when (result?.orderState) {
            6 -> "已完成"
            7 -> "已关闭"
            8 -> "已过期"
            9 -> "付款失败"
            10 -> "已退款"
            11 -> "无效订单"
            else -> null
        }
        // States above 11 get no toast but still send a back event.
        if (tips != null) {
            viewModel.send(ViewEvent.ShowToast(tips))
        }
        if (result?.orderState == 6) {
            viewModel.state = viewModel.state.copy(paySuccess = true)
            viewModel.send(ViewEvent.FinishEvent)
        }
        viewModel.send(ViewEvent.BackEvent)
    }
}
