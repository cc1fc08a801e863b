/*
 * Holds the form state for a training application and payment, and turns UI events into state
 * changes or side effects. Each field event copies the current ApplyPayViewState with one value
 * replaced. Dismiss validates the required fields before it launches order confirmation. Payment
 * results come in through the companion function, which either starts an order check or shows a
 * toast.
 */
package training.apply

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.base.ViewEvent
import app.pay.PayResult

class ApplyPayViewModel : BaseViewModel() {

    /**
     * This is Compose snapshot state, so composables that read getState recompose when setState
     * assigns a new value.
     */
    private val state = mutableStateOf(ApplyPayViewState())

    fun getState(): ApplyPayViewState {
        return state.value
    }

    fun setState(newState: ApplyPayViewState) {
        state.value = newState
    }

    fun handleAction(action: ApplyOnlineEvent2) {
        when (action) {
            is ApplyOnlineEvent2.Name -> setState(getState().copy(name = action.value))
            is ApplyOnlineEvent2.Phone -> setState(getState().copy(phone = action.value))
            is ApplyOnlineEvent2.Id -> setState(getState().copy(idNumber = action.value))
            is ApplyOnlineEvent2.Remark -> setState(getState().copy(remark = action.value))
            is ApplyOnlineEvent2.Agree -> setState(getState().copy(isAgree = action.value))
            is ApplyOnlineEvent2.PickPay -> setState(getState().copy(payIndex = action.value))
            is ApplyOnlineEvent2.Dismiss -> {
                // The checks run in order: name, phone, ID number, then agreement. Only the first
                // failure is reported, and confirmation starts only when all of them pass.
                if (getState().name.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写您的姓名"))
                } else if (getState().phone.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写您的联系电话"))
                } else if (getState().idNumber.isEmpty()) {
                    send(ViewEvent.ShowToast("请填写您的身份证号"))
                } else if (!getState().isAgree) {
                    send(ViewEvent.ShowToast("请阅读并同意《培训须知》及《相关协议》"))
                } else {
                    launch { confirmOrderCoroutine() }
                }
            }
            is ApplyOnlineEvent2.Reset -> if (getState().orderInfo != null) {
                // This runs only when an order already exists, and the reset event is sent before
                // a new order is created.
                send(ViewEvent.ResetEvent)
                createOrder()
            }
            is ApplyOnlineEvent2.Init -> {
                // trainInfo and projectId are stored before the detail banners load.
                setState(getState().copy(trainInfo = action.info, projectId = action.projectId))
                getTrainDetailAd()
            }
        }
    }

    companion object{
        fun onPaymentResult(viewModel: ApplyPayViewModel, orderId: Int, result: PayResult) {
            if (result == PayResult.SUCCESS) {
                viewModel.launch { viewModel.checkOrderCoroutine(orderId) }
            } else if(result == PayResult.FAILED) {
                viewModel.send(ViewEvent.ShowToast("支付失败"))
            } else {
                viewModel.send(ViewEvent.ShowToast("支付取消"))
            }
        }
    }

}
