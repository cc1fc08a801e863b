/*
 * Forwards a picker selection to openSheetByKey with the given scope, title state and sheet state.
 */
package app.resume

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class TitleSelectedAction(
    private val scope: CoroutineScope,
    private val titleState: MutableState<PickerState>,
    private val state: ModalBottomSheetState,
) : (String, String) -> Unit {
    /**
     * Only the second argument, title, is used; the first is ignored.
     */
    override fun invoke(ignored: String, title: String) {
        openSheetByKey(scope, titleState, state, title)
    }
}
