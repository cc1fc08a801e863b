/*
 * Drives the VIP purchase page. onAction turns user actions into new VipState copies held in
 * Compose state, and Pay sends a loading event before launching StartPayTask. The companion's
 * fetchVip runs FetchVipTask on the IO dispatcher and passes the response to handleResponse along
 * with FetchVipSuccessTask. handlePayResult maps a payment outcome to either a confirm task or a
 * toast.
 */
package com.velbetia.keeper.ui.pages.mine.vm

import androidx.compose.runtime.mutableStateOf
import base.BaseViewModel
import base.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mine.ConfirmPayTask
import mine.FetchVipSuccessTask
import mine.FetchVipTask
import mine.StartPayTask
import mine.VipState
import pay.PayResult
import util.logE

class VipViewModel: BaseViewModel() {

    val state = mutableStateOf(VipState())
    val vipState: VipState
        get() = state.value

    fun setVipState(newState: VipState) {
        state.value = newState
    }

    fun onAction(action: VipAction) {
        logE(TAG, "action ------> $action")

        // Each selection case replaces the whole state with a copy, so observers get one new value
        // per action.
        when (action) {
            is VipAction.ToggleCurrencySelection -> setVipState(vipState.copy(isCurrencySelection = !vipState.isCurrencySelection))
            is VipAction.SelectLevel -> setVipState(vipState.copy(selectedVipLevel = action.level))
            is VipAction.SelectCurrency -> setVipState(vipState.copy(currencyType = action.currencyType))
            is VipAction.Pay -> {
                this.sendEvent(UiEvent.ShowLoading)
                this.launch(
                    StartPayTask(this, null)
                )
            }
        }
    }

    companion object {
        suspend fun fetchVip(page: Int, vipViewModel: VipViewModel) {
            val response = withContext(Dispatchers.IO, FetchVipTask(page, vipViewModel, null))

            vipViewModel.handleResponse(
                response,
                FetchVipSuccessTask(page, vipViewModel, null)
            )
        }

        fun handlePayResult(vipViewModel: VipViewModel, orderId: Int, result: PayResult) {
            // Only SUCCESS confirms the order by orderId; FAILED shows a failure toast, and every
            // other result shows a cancellation toast.
            when (result) {
                PayResult.SUCCESS -> vipViewModel.launch(
                    ConfirmPayTask(orderId, vipViewModel, null)
                )

                PayResult.FAILED -> vipViewModel.sendEvent(
                    UiEvent.ShowToast(
                        message = "支付失败"
                    )
                )

                else -> vipViewModel.sendEvent(
                    UiEvent.ShowToast(
                        message = "支付取消"
                    )
                )
            }
        }
    }

}
