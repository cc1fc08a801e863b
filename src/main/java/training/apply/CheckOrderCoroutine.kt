/*
 * Fetches one order's detail by id and reacts to its orderState: states 3 to 11 each show a toast
 * with fixed text, and states 3 to 6 also mark payment as successful in the view state.
 */
package training.apply

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse

suspend fun ApplyPayViewModel.checkOrderCoroutine(id: Int) {
    val response = ApiService.call { getOrderDetail(id) }
    handleResponse(response) { data ->
        val text = when (data?.orderState) {
            3, 4, 5 -> {
                "已付款"
            }

            6 -> {
                "已完成"
            }

            7 -> {
                "已关闭"
            }

            8 -> {
                "已过期"
            }

            9 -> {
                "付款失败"
            }

            10 -> {
                "已退款"
            }

            11 -> {
                "无效订单"
            }

            else -> {
                null
            }
        }

        text?.also {
            send(ViewEvent.ShowToast(it))
        }

        // State 6, for example, shows its own toast, then sets paySuccess and shows a second
        // toast; a null state fails this range check.
        if (data?.orderState in 3..6) {
            setState(getState().copy(paySuccess = true))
            send(ViewEvent.ShowToast("支付成功"))
        }
    }
}
