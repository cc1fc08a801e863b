package app.exam.question

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel
import app.base.ViewEvent

/**
 * Holds an IntegralSignState starting at 0; Compose recomposes on each replacement of state.value.
 */
internal class StateViewModel : BaseViewModel<IntegralSignState, ViewEvent>() {
    override val state: MutableState<IntegralSignState> = mutableStateOf(
        IntegralSignState(0)
    )
}
