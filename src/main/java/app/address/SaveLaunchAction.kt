/*
 * Hides the modal bottom sheet without blocking the caller by launching SheetCloseCoroutine in the
 * given scope. The edit page uses it as the picker's cancel action.
 */
package app.address

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SaveLaunchAction(
    private val sheetState: ModalBottomSheetState,
    private val scope: CoroutineScope,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { SheetCloseCoroutine(sheetState).invoke() }
    }
}
