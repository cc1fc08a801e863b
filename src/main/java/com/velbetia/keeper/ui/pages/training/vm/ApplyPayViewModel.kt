/*
 * Keeps the apply-and-pay form in Compose state and turns UI actions and payment results into
 * state copies, toasts or launched work. Field actions replace the whole ApplyPayState through
 * setState. Submit and Pay check the state first and launch their suspend call only when the check
 * passes.
 */
package com.velbetia.keeper.ui.pages.training.vm

import ab.ApplyPayState
import androidx.compose.runtime.mutableStateOf
import v9.BaseViewModel
import v9.UiEffect
import z9.PayResult

class ApplyPayViewModel : BaseViewModel() {

    private val _state = mutableStateOf(ApplyPayState())
    val state: ApplyPayState get() = _state.value

    // Handles the result reported by the payment flow for the given order
    fun onPayResult(orderId: Int, result: PayResult) {
        // Only SUCCESS launches confirmPayment with the order id. FAILED shows the failure toast,
        // and any other result falls through to the cancel toast.
        if (result == PayResult.SUCCESS) {
            launch { confirmPayment(orderId) }
        } else if (result == PayResult.FAILED) {
            sendEffect(UiEffect.Toast("支付失败"))
        } else {
            sendEffect(UiEffect.Toast("支付取消"))
        }
    }

    fun onAction(action: ApplyPayAction) {
        when (action) {
            is ApplyPayAction.SchoolSelected -> {
                setState(state.copy(courseId = action.schoolId, courseName = action.schoolName))
                launch { refreshPayState() }
            }

            is ApplyPayAction.NameChanged -> setState(state.copy(name = action.value))
            is ApplyPayAction.PhoneChanged -> setState(state.copy(phone = action.value))
            is ApplyPayAction.IdNoChanged -> setState(state.copy(idNo = action.value))
            is ApplyPayAction.AgreedChanged -> setState(state.copy(agreed = action.value))
            is ApplyPayAction.ProtocolRead -> setState(state.copy(protocolRead = action.value))
            is ApplyPayAction.AttemptChanged -> setState(state.copy(attempt = action.value))

            ApplyPayAction.Submit -> {
                // The checks run top to bottom and stop at the first failure, so only one toast
                // shows. Because isEmpty is used, a value of a single space passes.
                when {
                    state.name.isEmpty() -> sendEffect(UiEffect.Toast("请填写您的姓名"))
                    state.phone.isEmpty() -> sendEffect(UiEffect.Toast("请填写您的联系电话"))
                    state.idNo.isEmpty() -> sendEffect(UiEffect.Toast("请填写您的身份证号"))
                    !state.protocolRead -> sendEffect(UiEffect.Toast("请阅读并同意《培训须知》及《相关协议》"))
                    else -> launch { submitApplication() }
                }
            }

            ApplyPayAction.Pay -> {
                // Pay does nothing without a selectedSchool; otherwise the Loading effect is sent
                // before the load is launched.
                if (state.selectedSchool != null) {
                    sendEffect(UiEffect.Loading)
                    launch { loadApplyPayResult() }
                }
            }
        }
    }

    fun setState(state: ApplyPayState) {
        _state.value = state
    }
}
