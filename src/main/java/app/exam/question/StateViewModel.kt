package app.exam.question

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

/**
 * Holds a QSViewState; Compose recomposes on each replacement of state.value.
 */
class StateViewModel : BaseViewModel() {
    val state: MutableState<QSViewState> = mutableStateOf(
        QSViewState()
    )
}
