/*
 * Holds the order detail state in Compose state, which the extension functions read and replace.
 */
package app.integral

import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class PointOrderDetailViewModel : BaseViewModel() {

    // UI State
    internal val viewState = mutableStateOf(PointOrderDetailViewState())

    fun getViewState(): PointOrderDetailViewState = viewState.value

}
