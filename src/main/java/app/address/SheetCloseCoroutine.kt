/*
 * Hides the modal bottom sheet and returns once hide() finishes, so it must be run inside a
 * coroutine.
 */
package app.address

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
class SheetCloseCoroutine(
    private val sheetState: ModalBottomSheetState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        sheetState.hide()
    }
}
