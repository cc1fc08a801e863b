/*
 * Creates a training order on the server for the order and training held in state, then passes the
 * returned trade parameters to PayManager for the chosen channel. The payment listener forwards
 * each success or failure to ApplyPayViewModel.onPaymentResult, together with the order id from
 * the same response. The call requires orderInfo and trainInfo to be set in state, because the
 * `!!` reads throw when either is null.
 */
package training.apply

import api.service.ApiService
import app.base.ViewEvent
import app.base.handleResponse
import app.util.AppLogger
import app.pay.PayListener
import app.pay.PayManager
import app.pay.PayResult
import com.velbetia.keeper.api.bean.constants.OrderType

/**
 * 生成订单
 */
internal fun ApplyPayViewModel.createOrder() {
    launch {
        handleResponse(ApiService.call {
            createOrder(
                getState().orderInfo!!.id.toString(),
                getState().trainInfo!!.name,
                OrderType.TRAIN.value.toString(),
                if (getState().payIndex == 0) "zfb_app" else "wx_app"
            )
        }) {
            // The order id is captured here so both callbacks can report it; if it is null, a
            // result is only logged.
            val orderId = it?.order?.id
            // A response without tradeParam starts no payment.
            it?.tradeParam?.let { trade ->
                // payIndex 0 is Alipay (pay type 2), anything else WeChat Pay (pay type 1)
                val payType = if (getState().payIndex == 0) 2 else 1
                val pay = PayManager.getInstance()
                pay.pay(payType, trade, object : PayListener {
                    override fun onSuccess(result: PayResult) {
                        AppLogger.log(TAG, "onWxPayResult ---> ${result.name}")
                        orderId?.let {
                            // Inside the listener object, plain `this` is the listener, so the
                            // view model is named explicitly.
                            ApplyPayViewModel.onPaymentResult(this@createOrder, it, result)
                        }
                    }

                    override fun onFailure(result: PayResult) {
                        AppLogger.log(TAG, "onAliPayResult ---> ${result.name}")
                        orderId?.let {
                            ApplyPayViewModel.onPaymentResult(this@createOrder, it, result)
                        }
                    }
                })
            }
        }
        // BackEvent is sent once handleResponse returns, whatever the response held.
        send(ViewEvent.BackEvent)
    }
}
