package app.mine.vm

import app.base.BaseViewModel

class VipViewModel : BaseViewModel() {


    /**
     * Returns the wrapped detail response for the given order id without changing any state.
     */
    private suspend fun checkOrder(orderId: Int) =
        call {
           getOrderDetail(orderId)
    }
}
