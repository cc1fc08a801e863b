/*
 * Drives the certificate payment form: each QuestionAction copies one field into a new
 * CertPayState, validates the form on Submit, or starts the payment load on Pay. onPayResult
 * handles the payment outcome. All writes go through setState, which swaps the whole value held in
 * Compose state so that readers of state recompose.
 */
package com.velbetia.keeper.ui.pages.training.vm

import ab.CertPayState
import androidx.compose.runtime.mutableStateOf
import v9.BaseViewModel
import v9.UiEffect
import z9.PayResult

class CertPayViewModel : BaseViewModel() {

    private val _state = mutableStateOf(CertPayState())
    val state: CertPayState get() = _state.value

    // Handles the result reported by the payment flow for the given order
    fun onPayResult(orderId: Int, result: PayResult) {
        // SUCCESS launches confirmPayment for orderId, FAILED shows the failure toast, and any
        // other result shows the cancel toast.
        if (result == PayResult.SUCCESS) {
            launch { confirmPayment(orderId) }
        } else if (result == PayResult.FAILED) {
            sendEffect(UiEffect.Toast("支付失败"))
        } else {
            sendEffect(UiEffect.Toast("支付取消"))
        }
    }

    fun onAction(action: QuestionAction) {
        when (action) {
            is QuestionAction.SchoolSelected -> setState(state.copy(selectedSchool = action.school))
            is QuestionAction.NameChanged -> setState(state.copy(name = action.value))
            is QuestionAction.PhoneChanged -> setState(state.copy(phone = action.value))
            is QuestionAction.IdNoChanged -> setState(state.copy(idNo = action.value))
            is QuestionAction.PasswordChanged -> setState(state.copy(password = action.value))
            is QuestionAction.RealNameChanged -> setState(state.copy(realName = action.value))
            is QuestionAction.ContactChanged -> setState(state.copy(contact = action.value))
            is QuestionAction.AddressChanged -> setState(state.copy(address = action.value))
            is QuestionAction.FieldChanged -> setState(state.copy(field = action.value))
            is QuestionAction.AgreedChanged -> setState(state.copy(agreed = action.value))

            QuestionAction.Submit -> {
                // Seven text fields are checked in order, then protocolRead. The first failing
                // check shows its toast and stops, so submitCertPayment is launched only when all
                // of them pass. The agreed and field values are not checked here.
                when {
                    state.name.isEmpty() -> sendEffect(UiEffect.Toast("请填写您的姓名"))
                    state.phone.isEmpty() -> sendEffect(UiEffect.Toast("请填写您的联系电话"))
                    state.idNo.isEmpty() -> sendEffect(UiEffect.Toast("请填写您的身份证号"))
                    state.password.isEmpty() -> sendEffect(UiEffect.Toast("请填写您的平台登录密码"))
                    state.realName.isEmpty() -> sendEffect(UiEffect.Toast("请填写姓名"))
                    state.contact.isEmpty() -> sendEffect(UiEffect.Toast("请填写联系电话"))
                    state.address.isEmpty() -> sendEffect(UiEffect.Toast("请填写地址"))
                    !state.protocolRead -> sendEffect(UiEffect.Toast("请阅读并同意《培训须知》及《相关协议》"))
                    else -> launch { submitCertPayment() }
                }
            }

            QuestionAction.Pay -> {
                // Pay is ignored while orderInfo is null; otherwise Loading is sent before
                // loadCertPayResult is launched.
                if (state.orderInfo != null) {
                    sendEffect(UiEffect.Loading)
                    launch { loadCertPayResult() }
                }
            }

            is QuestionAction.Reset -> setState(state.copy(protocolRead = action.from))
        }
    }

    fun setState(state: CertPayState) {
        _state.value = state
    }
}
