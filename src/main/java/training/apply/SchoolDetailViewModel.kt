/*
 * Holds school detail state as Compose state, starting from two nulls.
 */
package training.apply

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.base.BaseViewModel

class SchoolDetailViewModel : BaseViewModel() {
	val uiState: MutableState<SchoolDetailViewState> = mutableStateOf(SchoolDetailViewState(null, null))
}
