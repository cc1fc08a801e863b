/*
 * Creates an order for the selected card and passes its trade parameters to the pay manager. The
 * card comes from state.cards at vipIndex. A payIndex of 0 selects zfb_app and pay type 2, and any
 * other index selects wx_app and pay type 1. The network call runs on the IO dispatcher, and every
 * exception becomes a code -1 response, so handleResponse always receives a value. Both pay
 * callbacks pass the order id and result to handlePayment.
 */
package app.mine.vm

import app.base.handleResponse
import android.util.Log
import app.base.ViewEvent
import app.util.AppLogger
import app.pay.PayListener
import app.pay.PayManager
import app.pay.PayResult
import com.velbetia.keeper.api.bean.BaseResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.UnknownHostException

suspend fun CreateOrderCoroutine(viewModel: VipViewModel) {
    val cards = viewModel.state.cards
    if (cards == null) {
        viewModel.send(ViewEvent.BackEvent)
        return
    }
    val card = cards[viewModel.state.vipIndex]
    // A null card at vipIndex sends a back event and creates no order.
    if (card == null) {
        viewModel.send(ViewEvent.BackEvent)
        return
    }
    val response = withContext(Dispatchers.IO) {
        try {
            viewModel.getService().createOrder(
                card.id.toString(), card.showDesc, card.type.toString(),
                if (viewModel.state.payIndex == 0) "zfb_app" else "wx_app"
            )
        } catch (e: UnknownHostException) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(-1, data = null, msg = "当前网络不可用")
        } catch (e: Throwable) {
            Log.e("BaseRepository", "e: " + e.message)
            BaseResponse(-1, data = null, msg = e.message ?: "请求异常")
        }
    }
    viewModel.handleResponse(response) { data ->
        val oderId = data?.order?.id
        data?.tradeParam?.let { tradeParam ->
            val payType = if (viewModel.state.payIndex == 0) 2 else 1
            PayManager.getInstance().pay(payType, tradeParam, object : PayListener {
                override fun onSuccess(result: PayResult) {
                    AppLogger.i(viewModel.TAG, "onWxPayResult ---> " + result.name)
                    // Nothing is passed on when the response held no order id.
                    oderId?.let { viewModel.handlePayment(it, result) }
                }

                override fun onFailure(result: PayResult) {
                    AppLogger.i(viewModel.TAG, "onAliPayResult ---> " + result.name)
                    oderId?.let { viewModel.handlePayment(it, result) }
                }
            })
        }
    }
    // Runs after handleResponse returns, whether or not its block ran.
    viewModel.send(ViewEvent.BackEvent)
}
