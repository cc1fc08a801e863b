/*
 * Wraps ModalBottomSheetState.hide as a suspend (CoroutineScope) -> Unit, so an instance can be
 * handed to launch to close the sheet.
 */
package app.resume

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class SheetSettleCoroutine2(
    private val sheetState: ModalBottomSheetState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.hide()
    }

}
