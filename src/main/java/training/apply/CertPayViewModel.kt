/*
 * Holds the form state for paying for a certificate and turns screen inputs into state changes,
 * validation, order requests and payment. Every input goes through dispatch. Field inputs copy one
 * value into the immutable uiState, while Idle and Confirm drive the flow. Idle validates the form
 * and launches confirmOrderBlock. Confirm creates a payment order from the stored order info and
 * passes its trade parameters to PayManager, whose callbacks feed handlePayResult. Init must be
 * dispatched before Confirm, because the certificate name is read from certInfo.
 */
package training.apply

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.base.BaseViewModel
import app.base.ViewEvent
import app.base.handleResponse
import app.util.AppLogger
import app.pay.PayListener
import app.pay.PayManager
import app.pay.PayResult
import api.service.ApiService
import com.velbetia.keeper.api.bean.constants.OrderType

class CertPayViewModel : BaseViewModel() {
    /**
     * Starts with payIndex 0, which selects Alipay in both the channel string and the PayManager
     * pay way; any other index selects WeChat Pay.
     */
    var uiState by mutableStateOf(CertPayViewState(payIndex = 0))

    /**
     * Every branch replaces uiState with a copy rather than mutating it, so Compose observes each
     * change through the state delegate.
     */
    fun dispatch(action: PayInput) {
        when(action) {
            is PayInput.Init -> {
                uiState = uiState.copy(certInfo = action.info)
            }
            is PayInput.Name -> {
                uiState = uiState.copy(name = action.value)
            }
            is PayInput.Phone -> {
                uiState = uiState.copy(phone = action.value)
            }
            is PayInput.IdNumber -> {
                uiState = uiState.copy(idNumber = action.value)
            }
            is PayInput.Password -> {
                uiState = uiState.copy(password = action.value)
            }
            is PayInput.RecipientName -> {
                uiState = uiState.copy(recipientName = action.value)
            }
            is PayInput.RecipientTel -> {
                uiState = uiState.copy(recipientTel = action.value)
            }
            is PayInput.RecipientAddr -> {
                uiState = uiState.copy(recipientAddr = action.value)
            }
            is PayInput.Remark -> {
                uiState = uiState.copy(remark = action.value)
            }
            is PayInput.PickPay -> {
                uiState = uiState.copy(payIndex = action.value)
            }
            is PayInput.Idle -> {
                // Checks run in a fixed order and stop at the first gap, so only one toast is
                // shown. For example, with a name filled in and an empty phone, the phone toast is
                // sent and the ID number, password, recipient fields and agreement are not
                // checked. isEmpty lets whitespace-only values pass.
                if (uiState.name.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写您的姓名"))
                    return
                }
                if (uiState.phone.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写您的联系电话"))
                    return
                }
                if (uiState.idNumber.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写您的身份证号"))
                    return
                }
                if (uiState.password.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写您的平台登录密码"))
                    return
                }
                if (uiState.recipientName.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写姓名"))
                    return
                }
                if (uiState.recipientTel.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写联系电话"))
                    return
                }
                if (uiState.recipientAddr.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写地址"))
                    return
                }
                if (!uiState.isAgree) {
                    send(ViewEvent.ShowToast("请阅读并同意《培训须知》及《相关协议》"))
                    return
                }
                // The order is confirmed from a coroutine, so validation returns before the request
                // starts; paying it is the separate Confirm input.
                launch {
                    confirmOrderBlock(this@CertPayViewModel)
                }
            }
            is PayInput.Confirm -> {
                // Without orderInfo in state, Confirm does nothing; ResetEvent is sent before the
                // request is launched.
                if (uiState.orderInfo != null) {
                    send(ViewEvent.ResetEvent)
                    launch {
                        handleResponse(
                            ApiService.call {
                                // Arguments are the stored order id as text, the certificate name
                                // or an empty string, the CERT order type code and the channel
                                // string picked from payIndex; certInfo!! throws if Init was never
                                // dispatched.
                                createOrder(
                                    uiState.orderInfo?.id.toString(),
                                    uiState.certInfo!!.name ?: "",
                                    OrderType.CERT.value.toString(),
                                    if (uiState.payIndex == 0) "zfb_app" else "wx_app",
                                )
                            }
                        ) { orderPay ->
                            uiState = uiState.copy(
                                orderNo = if (orderPay?.order != null && orderPay.order != null) orderPay.order?.orderNo else null,
                            )
                            // Both orderNo and orderId fall back to null when the response carries
                            // no order, and with a null orderId the payment callbacks never reach
                            // handlePayResult.
                            val orderId = if (orderPay?.order != null && orderPay.order != null) orderPay.order?.id else null
                            // If the response has no tradeParam, no payment is started, yet
                            // BackEvent below is still sent.
                            orderPay?.tradeParam?.let { prepayOrderInfo ->
                                // pay way: 2 for Alipay (payIndex 0), 1 for WeChat Pay
                                PayManager.getInstance().pay(
                                    if (uiState.payIndex == 0) 2 else 1,
                                    prepayOrderInfo,
                                    object : PayListener {
                                        // Both callbacks forward to handlePayResult, so the
                                        // PayResult value, not which callback fires, decides the
                                        // outcome.
                                        override fun onSuccess(result: PayResult) {
                                            AppLogger.i(TAG, "onWxPayResult ---> ${result.name}")

                                            orderId?.let {
                                                handlePayResult(orderId, result)
                                            }
                                        }

                                        override fun onFailure(result: PayResult) {
                                            AppLogger.i(TAG, "onAliPayResult ---> ${result.name}")

                                            orderId?.let {
                                                handlePayResult(orderId, result)
                                            }
                                        }
                                    }
                                )
                            }
                        }
                        // Sent from the same coroutine once handleResponse returns, whether or not
                        // a payment was started.
                        send(ViewEvent.BackEvent)
                    }
                }
            }
            is PayInput.Agree -> {
                uiState = uiState.copy(isAgree = action.value)
            }
        }
    }

    /**
     * Maps a payment result to the next step: SUCCESS launches checkOrderBlock with the order id,
     * FAILED shows a failure toast, and every other result is reported as a cancellation.
     */
    private fun handlePayResult(orderId: Int, result: PayResult) {
        if (result == PayResult.SUCCESS) {
            launch {
                checkOrderBlock(this@CertPayViewModel, orderId)
            }
        } else if (result == PayResult.FAILED) {
            send(ViewEvent.ShowToast("支付失败"))
        } else {
            send(ViewEvent.ShowToast("支付取消"))
        }
    }
}
