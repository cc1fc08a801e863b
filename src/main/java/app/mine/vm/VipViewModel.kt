package app.mine.vm

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import api.service.UserApi
import app.base.BaseViewModel
import app.base.ViewEvent
import app.pay.PayResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

class VipViewModel : BaseViewModel() {
    var state by mutableStateOf(VipViewState())

    suspend fun loadCardKinds(orderId: Int) {
        val response = withContext(Dispatchers.IO) {
            // Runs off the main thread; unlike the other requests, a failure here is not caught.
            getService<UserApi>().checkOrder(orderId.toString(), null)
        }
        handleResponse(response, VipCheckOrderCoroutine(orderId, this))
    }

    fun handlePayment(vipType: Int, payResult: PayResult) {
        when (payResult) {
            // Only a successful payment triggers the follow-up coroutine; failure and cancel just
            // show a toast.
            PayResult.SUCCEED -> launch(CompletePayCoroutine(vipType, this))
            PayResult.FAILED -> send(ViewEvent.ShowToast("支付失败"))
            PayResult.CANCEL -> {
                send(ViewEvent.ShowToast("支付取消"))
            }
        }
    }
    fun onAction(action: VipAction) {
        AppLogger.debug(TAG, "action ------> $action")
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
                // The reset event is sent before the refresh starts, so the UI clears before new
                // data arrives.
                send(ViewEvent.ResetEvent)
                launch(RefreshCoroutine(this))
            }
        }
    }
}
