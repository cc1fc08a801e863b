package app.integral

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class GoodsOrderViewModel : BaseViewModel() {

    /**
     * Compose state holder. Flows publish changes by assigning a new OrderState, not by mutating
     * the current one.
     */
    val state: MutableState<OrderState> = mutableStateOf(OrderState())

    /**
     * Reads the current snapshot on each access, so two reads in one flow may see different
     * states.
     */
    val getState: OrderState
        get() = state.value
}
