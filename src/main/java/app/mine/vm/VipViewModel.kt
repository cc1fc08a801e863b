/*
 * Drives the VIP purchase screen through one observable state. onAction turns user actions into
 * state copies or view events. handlePayment maps a payment result to a follow-up coroutine or a
 * toast. loadCardKinds checks an order off the main thread before passing the order to
 * VipCheckOrderCoroutine.
 */
package app.mine.vm

import app.base.handleResponse
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import api.service.ApiService
import app.base.BaseViewModel
import app.base.ViewEvent
import app.pay.PayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.AppLogger

class VipViewModel : BaseViewModel() {
    var state by mutableStateOf(VipViewState())

    /**
     * Despite its name, this fetches the order detail. It then passes the order id and the
     * response data on to VipCheckOrderCoroutine.
     */
    suspend fun loadCardKinds(orderId: Int) {
        val response = withContext(Dispatchers.IO) {
            checkOrder(orderId)
        }
        handleResponse(response) { VipCheckOrderCoroutine(orderId, this, it) }
    }

    private suspend fun checkOrder(orderId: Int) =
        ApiService.call {
           getOrderDetail(orderId)
    }

    fun handlePayment(vipType: Int, payResult: PayResult) {
        when (payResult) {
            // Only SUCCESS starts further work; FAILED and CANCEL just show a toast.
            PayResult.SUCCESS -> launch { CompletePayCoroutine(vipType, this) }
            PayResult.FAILED -> send(ViewEvent.ShowToast("支付失败"))
            PayResult.CANCEL -> {
                send(ViewEvent.ShowToast("支付取消"))
            }
        }
    }
    fun onAction(action: VipAction) {
        AppLogger.d(TAG, "action ------> $action")
        // Dismiss toggles isPayPage only while isAgree is true; otherwise it shows a toast asking
        // the user to accept the agreements.
        when (action) {
            is VipAction.UpdateAgreementState -> state = state.copy(isAgree = action.isChecked)
            is VipAction.Dismiss -> if (state.isAgree) state =
                state.copy(isPayPage = !state.isPayPage) else send(ViewEvent.ShowToast("请选择同意《云帆会员服务协议》和《VIP会员购买须知》"))
            is VipAction.PickVip -> {
                state = state.copy(vipIndex = action.index)
            }
            is VipAction.PickPay -> {
                state = state.copy(payIndex = action.index)
            }
            is VipAction.Refresh -> {
                // ResetEvent is sent before CreateOrderCoroutine is launched.
                send(ViewEvent.ResetEvent)
                launch { CreateOrderCoroutine(this) }
            }
        }
    }
}
